package com.calnedor.imageviz.engines.edgedetection.otherderivatives;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec2f;

/**
 * <p>Calculates the Hessian matrix of each pixel of a 2D image.</p>
 * The first calculation step is to calculate the second derivatives along
 * the x and y directions of an image.
 * Then for each pixel p of the input image to process, we construct the
 * 2x2 matrix:
 * <code>
    | d2I(p)/ddx      d2I(p)/ddxdy |
    | d2I(p)/ddxdy    d2I(p)/ddy   |
 * </code>
 * where I corresponds to the intensity of the processed pixels and d to the
 * partial derivatives.
 * The processing output has 3 components: one for d2I(p)/ddx, one for d2I(p)/ddxdy and one for d2I(p)/ddy.
 * The processing accepts either a 2D image or a 3D image.
 *
 **/
public class SoHessianMatrixProcessing2d extends  SoImageVizEngine {



/**
 * Input image
 *  
 **/
  public final SoSFImageDataAdapter inImage;
/**
 * Scale of the Gaussian filter along x and y dimensions (isotropic by default). The
 * larger it is, the larger the scale of elements to differentiate.
 *  
 **/
  public final SoSFVec2f standardDeviation;
/**
 * Image containing the result of the processing
 *  
 **/
  public final SoImageVizEngineOutput<
                   SoSFImageDataAdapter,                    SoImageDataAdapter> outSymmetricMatrixImage;
  /**
   * Native getter for the three-component matrix output: d2I/ddx, d2I/ddxdy and d2I/ddy.
   */
  private static native long getOutSymmetricMatrixImageFieldHandle(long id);
  /**
   * Creates an empty processing.
   */
  public SoHessianMatrixProcessing2d()
  {
    // Native creation runs under the global lock before the fields are bound.
    super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      initializeFields();
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      // Two values, x then y; equal values give an isotropic filter, and larger values target
      // larger structures.
      standardDeviation = ObjectManager.<SoSFVec2f>getManagedObjectFor(SoSFVec2f.class,
                                          getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
      // A symmetric 2x2 matrix needs only three stored values, because the two off-diagonal terms
      // are equal.
      outSymmetricMatrixImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutSymmetricMatrixImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }


  /**
   * The global lock serializes native creation and is released in finally.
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
  protected SoHessianMatrixProcessing2d(Inventor.ConstructorCommand c, long nativeHandle)
  {
    // Wraps an existing native engine; these bindings must stay the same as the public
    // constructor's.
    super(c, nativeHandle);
      initializeFields();
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      standardDeviation = ObjectManager.<SoSFVec2f>getManagedObjectFor(SoSFVec2f.class,
                                          getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
      outSymmetricMatrixImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutSymmetricMatrixImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }
}
