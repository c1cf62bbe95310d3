/*
 * Wraps a native engine that takes three gradient images and a marker image and offers a normal
 * image as output. Each constructor gets a native handle: the public one creates a new instance
 * while holding ObjectManager's global lock, and the protected one takes a handle it is given. It
 * then calls initializeFields and binds each public input to the native field found under its
 * string name through ObjectManager.getManagedObjectFor. The output is bound through
 * getOutNormalImageFieldHandle instead of a name lookup, and the class does no image arithmetic
 * itself.
 */
package com.calnedor.imageviz.engines.edgedetection.gradient;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * <p>Calculates the x,y,z normalized vector of the edge direction from its gradients</p>
 * The role of this filter is to compute the stationary direction of the edges
 *
 **/
public class SoRadialGradientLabelProcessing3d extends  SoImageVizEngine {

  /**
 * Gradient of the image along x dimension
 *  
 **/
  public final SoSFImageDataAdapter inGradientXImage;
/**
 * Gradient of the image along y dimension
 *  
 **/
  public final SoSFImageDataAdapter inGradientYImage;
/**
 * Gradient of the image along z dimension
 *  
 **/
  public final SoSFImageDataAdapter inGradientZImage;
/**
 * Large scale marker image along 3 dimensions to limit the processing to particular regions
 *  
 **/
  public final SoSFImageDataAdapter inMarkerImage;
  /**
   * Final, so each constructor must assign it exactly once. Because generics are erased at run
   * time, its two type arguments are also passed as Class objects when it is bound.
   */
  public final SoImageVizEngineOutput<
                   SoSFImageDataAdapter,                    SoImageDataAdapter> outNormalImage;
  /**
   * Takes the engine's native resource handle and returns the handle of the output field. The
   * output is found this way rather than by getFieldHandle with a name.
   */
  private static native long getOutNormalImageFieldHandle(long id);
  /**
   * Creates an empty processing.
   */
  public SoRadialGradientLabelProcessing3d()
  {
    // super must be the first statement, so the native instance is created inside its argument
    // list before any field is bound.
    super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      // Both constructors call this before any field binding; keep that order when adding fields.
      initializeFields();
      // The literal string, not the Java identifier, decides which native field is bound, so
      // renaming the field leaves the lookup unchanged.
      inGradientXImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inGradientXImage"));
      inGradientYImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inGradientYImage"));
      inGradientZImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inGradientZImage"));
      inMarkerImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inMarkerImage"));
      // The raw SoImageVizEngineOutput.class and the two trailing Class arguments supply the
      // erased generic types.
      outNormalImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutNormalImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }


  private static long ctorImplSync()
  {
    // The lock is held only for the native creation call, and the finally block releases it even
    // if ctorImpl throws.
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Returns the new native instance's handle as a long; only ctorImplSync calls it.
   */
  private static native long
      ctorImpl();

  // Constructor called internally by ObjectManager to reference an instance of this object
  protected SoRadialGradientLabelProcessing3d(Inventor.ConstructorCommand c, long nativeHandle)
  {
    // Adopts an existing native handle instead of creating one, then binds the same fields in the
    // same order as the public constructor.
    super(c, nativeHandle);
      initializeFields();
      inGradientXImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inGradientXImage"));
      inGradientYImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inGradientYImage"));
      inGradientZImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inGradientZImage"));
      inMarkerImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inMarkerImage"));
      outNormalImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutNormalImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }
}
