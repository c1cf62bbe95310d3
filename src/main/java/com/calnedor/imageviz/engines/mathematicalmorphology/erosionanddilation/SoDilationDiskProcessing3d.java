/*
 * Binds a native image engine to Java that has an image input, two float angle fields, an integer
 * element size and an image output. The public constructor creates the native object while holding
 * ObjectManager's global lock. The protected constructor gives the handle to the superclass, then
 * wraps each native field as a public final object.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.erosionanddilation;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDilationDiskProcessing3d extends com.calnedor.imageviz.engines.SoImageVizEngine {
  
  private native static long ctorImpl(); 
  /**
   * Native creation runs under the global lock, and the finally block unlocks it even when
   * ctorImpl throws.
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
  
  protected SoDilationDiskProcessing3d(Inventor.ConstructorCommand command, long nativeHandle) {
    super(command, nativeHandle);
    // The lookups come after super because each one reads the handle back through
    // getNativeResourceHandle().
    initializeFields();
    this.inImage = ObjectManager.<com.calnedor.imageviz.fields.SoSFImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "inImage")));
    // Both angle fields are wrapped as SoSFFloat objects found by name, so each string must match
    // the native field's name.
    this.thetaAngle = ObjectManager.<com.calnedor.inventor.fields.SoSFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "thetaAngle")));
    this.phiAngle = ObjectManager.<com.calnedor.inventor.fields.SoSFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "phiAngle")));
    this.elementSize = ObjectManager.<com.calnedor.inventor.fields.SoSFInt32>getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "elementSize")));
    // Unlike the inputs, the output is fetched through a dedicated native getter rather than by
    // name.
    this.outImage = ObjectManager.<com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>>getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
  }

  public SoDilationDiskProcessing3d() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
  public final com.calnedor.inventor.fields.SoSFFloat thetaAngle;
  public final com.calnedor.inventor.fields.SoSFFloat phiAngle;
  public final com.calnedor.inventor.fields.SoSFInt32 elementSize;
  public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
}
