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
 * <p>Computes the Laplacian image with an 8 connectivity
 * and recursive IIR Deriche-Canny implementation of Gaussian derivative filters
 * </p>
 * The filter is applied in two recursive passes in all directions
 * (X+, X-, Y+, Y-, Z+, Z-).
 * The input image is considered with zero outside its boundaries.
 *
 **/
public class SoRecursiveLaplacianProcessing extends  SoImageVizEngine {



  /**
   * Compute mode, bound as an enum field typed by ComputeModes.
   */
  public final SoSFEnum<ComputeModes> computeMode;
/**
 * Input image
 *  
 **/
  public final SoSFImageDataAdapter inImage;
/**
 * Size of the smoothing spread of the recurrent filter
 *  
 **/
  public final SoSFInt32 spreadValue;
  /**
   * Laplacian result; its handle comes from a dedicated native getter.
   */
  public final SoImageVizEngineOutput<
                   SoSFImageDataAdapter,                    SoImageDataAdapter> outImage;
  private static native long getOutImageFieldHandle(long id);
  /**
   * Creates an empty processing.
   */
  public SoRecursiveLaplacianProcessing()
  {
    // Native creation runs under the global lock before the wrapper binds its fields.
    super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      initializeFields();
      computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "computeMode"),
                                          ComputeModes.class);
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      // Spread of the recursive smoothing; the input is treated as zero beyond its borders, so a
      // larger spread reaches further into that zero padding near the edges.
      spreadValue = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class,
                                          getFieldHandle(getNativeResourceHandle(), "spreadValue"));
      outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }


  /**
   * Holds the global lock only for native creation and releases it in finally on both success and
   * failure.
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
  protected SoRecursiveLaplacianProcessing(Inventor.ConstructorCommand c, long nativeHandle)
  {
    // Rebinds the fields of an existing native engine; this list must match the public
    // constructor's.
    super(c, nativeHandle);
      initializeFields();
      computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "computeMode"),
                                          ComputeModes.class);
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      spreadValue = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class,
                                          getFieldHandle(getNativeResourceHandle(), "spreadValue"));
      outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }
}
