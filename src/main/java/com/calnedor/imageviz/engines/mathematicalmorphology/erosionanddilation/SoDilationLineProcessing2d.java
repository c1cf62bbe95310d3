/*
 * Binds a native image engine to Java that has an image input, one float orientation angle, an
 * integer element size and an image output. The public constructor creates the native object while
 * holding ObjectManager's global lock. The protected constructor passes the handle to the
 * superclass and wraps the native fields as public final objects.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.erosionanddilation;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDilationLineProcessing2d extends com.calnedor.imageviz.engines.SoImageVizEngine {
  
  private native static long ctorImpl(); 
  /**
   * The global lock serializes native creation, and the finally block releases it even if ctorImpl
   * throws.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl(); 
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  
  private native static long getOutImageFieldHandle(long nativeHandle);
  
  protected SoDilationLineProcessing2d(Inventor.ConstructorCommand command, long nativeHandle) {
    super(command, nativeHandle);
    // Wrapping happens after super, since each lookup reads the handle through
    // getNativeResourceHandle().
    initializeFields();
    this.inImage = ObjectManager.<com.calnedor.imageviz.fields.SoSFImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "inImage")));
    // Fields are found by name, so this string must equal the native field's name.
    this.orientationAngle = ObjectManager.<com.calnedor.inventor.fields.SoSFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "orientationAngle")));
    this.elementSize = ObjectManager.<com.calnedor.inventor.fields.SoSFInt32>getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "elementSize")));
    // The output alone comes from its own native getter, typed with both its field class and its
    // image class.
    this.outImage = ObjectManager.<com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>>getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
  }

  public SoDilationLineProcessing2d() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
  public final com.calnedor.inventor.fields.SoSFFloat orientationAngle;
  public final com.calnedor.inventor.fields.SoSFInt32 elementSize;
  public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
}
