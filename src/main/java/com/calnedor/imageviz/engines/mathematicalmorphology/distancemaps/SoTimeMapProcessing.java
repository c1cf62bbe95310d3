/*
 * Binds a native image engine to Java that has one compute-mode setting, two image inputs and one
 * image output. The public constructor creates the native object while holding ObjectManager's
 * global lock. The protected constructor hands the handle to the superclass, then wraps the four
 * public final fields from handles that the native object returns.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoTimeMapProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine {
  
  private native static long ctorImpl(); 
  /**
   * The global lock serializes native creation, and the finally block releases it even when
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
  
  private native static long getOutIntensityImageFieldHandle(long nativeHandle);
  
  protected SoTimeMapProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
    super(command, nativeHandle);
    // The lookups come after super and initializeFields because each one reads the handle back
    // through getNativeResourceHandle().
    initializeFields();
    // Input fields are found by name, so each string must match the native field's name exactly.
    this.computeMode = ObjectManager.<com.calnedor.inventor.fields.SoSFEnum<ComputeModes>>getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "computeMode")), ComputeModes.class);
    this.inBinaryImage = ObjectManager.<com.calnedor.imageviz.fields.SoSFImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "inBinaryImage")));
    this.inIntensityImage = ObjectManager.<com.calnedor.imageviz.fields.SoSFImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "inIntensityImage")));
    // Only the output is found through a dedicated native getter rather than by name, and it is
    // typed with both its field class and its image class.
    this.outIntensityImage = ObjectManager.<com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>>getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutIntensityImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
  }

  public SoTimeMapProcessing() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public final com.calnedor.inventor.fields.SoSFEnum<ComputeModes> computeMode;
  public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inBinaryImage;
  public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inIntensityImage;
  public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outIntensityImage;
}
