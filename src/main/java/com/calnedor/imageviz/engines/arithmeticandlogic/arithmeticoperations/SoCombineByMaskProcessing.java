package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Combine two images according to a binary mask. Any ‘mask level value’ (binary image level values) of 63 or less are
 * transferred from the first input image to the output image. ‘mask level value’ greater than 63 are copied from the second
 * input image in the output image. Images must have the same number of components and some dimensions.
 */
public class SoCombineByMaskProcessing extends SoImageVizEngine {
  /**
   * The three inputs are bound by native name. inBinaryImage picks which of the other two images
   * supplies each output pixel.
   */
  protected SoCombineByMaskProcessing(Inventor.ConstructorCommand cmd, long ptr) {
    super(cmd, ptr);
    initializeFields();
    inImage1 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage1"));
    inImage2 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
    // Mask values up to 63 take the pixel from inImage1, and larger values take it from inImage2.
    // For example, 63 selects the first image and 64 selects the second.
    inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Default constructor.
   *
   */
  public SoCombineByMaskProcessing() {
    // The native object is created under the global lock before its fields are wrapped.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  private static native long ctorImpl();

  private static native long getOutImageFieldHandle(long nativeResourceHandle);

/**
 * First input image.
 */
  public final SoSFImageDataAdapter inImage1;

  /**
   * Second input image.
   */
  public final SoSFImageDataAdapter inImage2;

  /**
   * Mask applied with other images to perform combination of image. The image input type must be of unsigned byte. This
   * image performs a threshold on the value that is put on. Any value of 63 or less is considered as 0. Any other value is
   * considered as 1.
   */
  public final SoSFImageDataAdapter inBinaryImage;

  /**
   * The output images.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
