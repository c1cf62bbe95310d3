/*
 * Binds a native image engine to Java that has compute-mode and 3D-neighborhood enum settings, an
 * image input, an integer element size and an image output. The public constructor creates the
 * native object while holding ObjectManager's global lock. The protected constructor passes the
 * handle to the superclass and then wraps each native field as a final public object.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.erosionanddilation;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDilationCubeProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine {
  
  private native static long ctorImpl(); 
  /**
   * Creation is serialized by the global lock, and the finally block releases it even when
   * ctorImpl fails.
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
  
  protected SoDilationCubeProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
    super(command, nativeHandle);
    // The wrappers are built only after super has the handle, because each lookup reads it back
    // through getNativeResourceHandle().
    initializeFields();
    // Inputs and settings are found by name, so this string and the others below must match the
    // native field names.
    this.computeMode = ObjectManager.<com.calnedor.inventor.fields.SoSFEnum<ComputeModes>>getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "computeMode")), ComputeModes.class);
    // Enum-typed fields also pass their enum class, which fixes the generic type of the SoSFEnum
    // wrapper.
    this.neighborhood3d = ObjectManager.<com.calnedor.inventor.fields.SoSFEnum<Neighborhood3ds>>getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "neighborhood3d")), Neighborhood3ds.class);
    this.inImage = ObjectManager.<com.calnedor.imageviz.fields.SoSFImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "inImage")));
    this.elementSize = ObjectManager.<com.calnedor.inventor.fields.SoSFInt32>getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "elementSize")));
    // The output is the one field fetched through a dedicated native getter rather than by name.
    this.outImage = ObjectManager.<com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>>getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
  }

  public SoDilationCubeProcessing() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public final com.calnedor.inventor.fields.SoSFEnum<ComputeModes> computeMode;
  public final com.calnedor.inventor.fields.SoSFEnum<Neighborhood3ds> neighborhood3d;
  public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
  public final com.calnedor.inventor.fields.SoSFInt32 elementSize;
  public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
}
