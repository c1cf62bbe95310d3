package com.calnedor.imageviz.engines.edgedetection.otherderivatives;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * <p>Calculates the Hessian matrix of each pixel of a 3D image.</p>
 * The first calculation step is to calculate the second derivatives along
 * the x, y and z directions of an image.
 * Then for each pixel p of the input image to process, we construct the
 * 3x3 matrix:
 * <code>
    | d2I(p)/ddx      d2I(p)/ddxdy    d2I(p)/ddxdz |
    | d2I(p)/ddxdy    d2I(p)/ddy      d2I(p)/ddydz |
    | d2I(p)/ddxdz    d2I(p)/ddydz    d2I(p)/ddz  |
 * </code>
 * where I corresponds to the intensity of the processed pixels and d to the
 * partial derivatives.
 * The processing output has 6 components: one for each different value of the Hessian matrix.
 * The processing accepts either a 2D image or a 3D image.
 *
 **/
public class SoHessianMatrixProcessing3d extends  SoImageVizEngine {



/**
 * Input image
 *  
 **/
  public final SoSFImageDataAdapter inImage;
/**
 * Scale of the Gaussian filter along x, y and z dimensions (isotropic by default). The
 * larger it is, the larger the scale of elements to differentiate.
 *  
 **/
  public final SoSFVec3f standardDeviation;
/**
 * Image containing the result of the processing
 *  
 **/
  public final SoImageVizEngineOutput<
                   SoSFImageDataAdapter,                    SoImageDataAdapter> outSymmetricMatrixImage;
  /**
   * Native getter for the six-component output, one component per distinct entry of the symmetric
   * 3x3 matrix.
   */
  private static native long getOutSymmetricMatrixImageFieldHandle(long id);
  /**
   * Creates an empty processing.
   */
  public SoHessianMatrixProcessing3d()
  {
    // Native creation runs under the global lock before the fields are bound.
    super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      initializeFields();
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      // One value per axis, x, y and z; equal values give an isotropic filter.
      standardDeviation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class,
                                          getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
      // Of the nine matrix entries, the three mirrored off-diagonal pairs are equal, leaving 9 - 3
      // = 6 stored components.
      outSymmetricMatrixImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutSymmetricMatrixImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }


  /**
   * The global lock serializes native creation and is released in finally, even when creation
   * fails.
   */
  private static long ctorImplSync()
  {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long
      ctorImpl();

  // Constructor called internally by ObjectManager to reference an instance of this object
  protected SoHessianMatrixProcessing3d(Inventor.ConstructorCommand c, long nativeHandle)
  {
    // Wraps an existing native engine; the bindings must match the public constructor's.
    super(c, nativeHandle);
      initializeFields();
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      standardDeviation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class,
                                          getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
      outSymmetricMatrixImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutSymmetricMatrixImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }
}
