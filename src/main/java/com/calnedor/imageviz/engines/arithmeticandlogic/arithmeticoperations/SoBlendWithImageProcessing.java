package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Blends two images together. The output image is a weighted combination of two images. For each pixel P in output image,
 * P=Wa*P1+Wb*P2 where Wa=1-W and Wb=W and W is a weight value. The output image has the same characteristics as the input
 * images (size, number of components). The type is automatically adjusted depending on images input type. SoBlendWithImage
 * node supports all RGBA formats.
 */
public class SoBlendWithImageProcessing extends SoImageVizEngine {
  /**
   * The fields are wrapped only after initializeFields; each name string must match the native
   * field exactly.
   */
  protected SoBlendWithImageProcessing(Inventor.ConstructorCommand cmd, long ptr) {
    super(cmd, ptr);
    initializeFields();
    inImage1 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage1"));
    inImage2 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
    // The weight W gives the second image the factor W and the first the factor 1-W. For example,
    // with W=0.25, P=0.75*P1+0.25*P2.
    weight = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "weight"));
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Default constructor.
   *
   */
  public SoBlendWithImageProcessing() {
    // The native instance is created under the global lock, and its handle is handed to the
    // wrapping constructor.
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
   * Weight used when blending two images.
   */
  public final SoSFFloat weight;

  /**
   * The output image.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
