package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Calculates the absolute value on a given image separately on each channel. The output image has the same number of channels
 * and the same size as the input image.
 */
public class SoAbsoluteValueProcessing extends SoImageVizEngine {
  protected SoAbsoluteValueProcessing(Inventor.ConstructorCommand cmd, long ptr) {
    super(cmd, ptr);
    initializeFields();
    // Each public field wraps a native field looked up by name, so the string must match the
    // native field name exactly. The lookup runs after initializeFields, in the same order as the
    // other constructors.
    inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    // The output is fetched through its own native accessor rather than by name. Its wrapper is
    // typed with the field class and the image class that outImage declares.
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Default constructor.
   *
   */
  public SoAbsoluteValueProcessing() {
    // The native instance is created before this object exists, and its handle is passed to the
    // protected constructor that wraps it.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
  private static long ctorImplSync() {
    // Native construction runs under the global object-manager lock, and finally releases the lock
    // even if ctorImpl throws.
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
 * Input image connection.
 */
  public final SoSFImageDataAdapter inImage;

  /**
   * Output image connection.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
