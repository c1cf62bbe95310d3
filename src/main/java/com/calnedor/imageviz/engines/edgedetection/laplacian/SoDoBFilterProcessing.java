/*
 * Wraps a native engine that computes the difference of two box filters on one input image. The
 * filter is set by a compute mode and two integer box sizes. After initializeFields, each public
 * field is bound to the native field named by its string, and the output is bound through
 * getOutImageFieldHandle. The public constructor creates the native instance under ObjectManager's
 * global lock, and the protected one adopts an existing handle. Both repeat the same binding
 * sequence, so any new field has to be added to each.
 */
package com.calnedor.imageviz.engines.edgedetection.laplacian;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * <p>Calculates the difference of box filters of different size.</p>
 * It allows to extract features from an image which size is between that of the two boxes.
 *
 **/
public class SoDoBFilterProcessing extends  SoImageVizEngine {



  /**
   * Bound with ComputeModes.class as an extra argument, because the SoSFEnum type argument is
   * erased at run time.
   */
  public final SoSFEnum<ComputeModes> computeMode;
/**
 * Input image
 *  
 **/
  public final SoSFImageDataAdapter inImage;
/**
 * size of the smaller box
 *  
 **/
  public final SoSFInt32 smallBoxSize;
/**
 * size of the larger box
 *  
 **/
  public final SoSFInt32 largeBoxSize;
  /**
   * Output slot for the filtered image. It is located through its own native handle getter, not by
   * name.
   */
  public final SoImageVizEngineOutput<
                   SoSFImageDataAdapter,                    SoImageDataAdapter> outImage;
  private static native long getOutImageFieldHandle(long id);
  /**
   * Creates an empty processing.
   */
  public SoDoBFilterProcessing()
  {
    // The native instance is created by ctorImplSync while the arguments to super are evaluated,
    // ahead of every field binding.
    super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      initializeFields();
      computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "computeMode"),
                                          ComputeModes.class);
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      // This class never compares smallBoxSize with largeBoxSize and never checks their sign.
      smallBoxSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class,
                                          getFieldHandle(getNativeResourceHandle(), "smallBoxSize"));
      largeBoxSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class,
                                          getFieldHandle(getNativeResourceHandle(), "largeBoxSize"));
      outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }


  private static long ctorImplSync()
  {
    // Holds the global lock only around ctorImpl, and finally releases it even when the native
    // call throws.
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Native creation call; its long result becomes the native handle passed to super.
   */
  private static native long
      ctorImpl();

  // Constructor called internally by ObjectManager to reference an instance of this object
  protected SoDoBFilterProcessing(Inventor.ConstructorCommand c, long nativeHandle)
  {
    // Used when a native instance already exists. No new one is created, and the same five
    // bindings follow.
    super(c, nativeHandle);
      initializeFields();
      computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "computeMode"),
                                          ComputeModes.class);
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      smallBoxSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class,
                                          getFieldHandle(getNativeResourceHandle(), "smallBoxSize"));
      largeBoxSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class,
                                          getFieldHandle(getNativeResourceHandle(), "largeBoxSize"));
      outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }
}
