/*
 * Wraps a native Gaussian derivative engine. Its inputs are an image, a compute mode, a float
 * vector of standard deviations and an integer vector of derivative orders, each vector with three
 * components. The public constructor creates the native instance under ObjectManager's global
 * lock, and the protected one adopts a given handle. Each then calls initializeFields and binds
 * every input to the native field named by its string. The output is bound through
 * getOutImageFieldHandle.
 */
package com.calnedor.imageviz.engines.edgedetection.otherderivatives;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * <p>Computes the Gaussian derivative of the image.</p>
 * The derivation is applied separately in each direction
 * and can be of any order from 0 to 2.
 *
 **/
public class SoGaussianDerivativeProcessing extends  SoImageVizEngine {



  /**
   * ComputeModes.class is passed at binding because the SoSFEnum type argument is erased at run
   * time.
   */
  public final SoSFEnum<ComputeModes> computeMode;
/**
 * Input image
 *  
 **/
  public final SoSFImageDataAdapter inImage;
/**
 * Standard deviation of filter
 *  
 **/
  public final SoSFVec3f standardDeviation;
/**
 * Order of derivation along each image direction
 *  
 **/
  public final SoSFVec3i32 orderDerivative;
/**
 * Image containing the result of the processing
 *  
 **/
  public final SoImageVizEngineOutput<
                   SoSFImageDataAdapter,                    SoImageDataAdapter> outImage;
  /**
   * Returns the output field's handle from the engine's native resource handle, in place of a
   * lookup by name.
   */
  private static native long getOutImageFieldHandle(long id);
  /**
   * Creates an empty processing.
   */
  public SoGaussianDerivativeProcessing()
  {
    // super has to come first, so ctorImplSync creates the native instance while the arguments are
    // evaluated.
    super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      initializeFields();
      computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "computeMode"),
                                          ComputeModes.class);
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      // Holds three float components, one deviation per direction; this class does not validate
      // them.
      standardDeviation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class,
                                          getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
      // Holds three integer orders, one per direction. The class comment allows 0 to 2, but no
      // check happens here.
      orderDerivative = ObjectManager.<SoSFVec3i32>getManagedObjectFor(SoSFVec3i32.class,
                                          getFieldHandle(getNativeResourceHandle(), "orderDerivative"));
      // The two trailing Class arguments restore the output's erased generic types.
      outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }


  private static long ctorImplSync()
  {
    // The lock is held only for ctorImpl and is released in finally even if the native call
    // throws.
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Native creation call; only ctorImplSync invokes it.
   */
  private static native long
      ctorImpl();

  // Constructor called internally by ObjectManager to reference an instance of this object
  protected SoGaussianDerivativeProcessing(Inventor.ConstructorCommand c, long nativeHandle)
  {
    // Adopts a handle supplied from outside instead of creating a native instance, then performs
    // the same bindings in the same order.
    super(c, nativeHandle);
      initializeFields();
      computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "computeMode"),
                                          ComputeModes.class);
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      standardDeviation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class,
                                          getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
      orderDerivative = ObjectManager.<SoSFVec3i32>getManagedObjectFor(SoSFVec3i32.class,
                                          getFieldHandle(getNativeResourceHandle(), "orderDerivative"));
      outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }
}
