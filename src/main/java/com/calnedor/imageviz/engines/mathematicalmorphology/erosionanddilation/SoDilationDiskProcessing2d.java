/*
 * Binds a native image engine to Java that has an image input, an integer element size, a
 * precision mode and an image output. The public constructor creates the native object under
 * ObjectManager's global lock and passes its handle to the protected constructor, which wraps each
 * native field as a final object. The codes of PrecisionModes and of the deprecated int constants
 * come from native methods during class initialization, so the native library must be loaded
 * before either class is first used.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.erosionanddilation;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoDilationDiskProcessing2d extends com.calnedor.imageviz.engines.SoImageVizEngine {
  /**
   * Native getters supply the constants' integer codes when the enum initializes. getValue returns
   * a constant's code, and valueOf(int) turns a code back into a constant through
   * IntegerValuedEnumHelper.
   */
  public enum PrecisionModes implements IntegerValuedEnum {
    FASTER(getFASTER()),
    PRECISE(getPRECISE());

    private PrecisionModes(int value) {
      this.value = value;
    }
  
    private native static int getPRECISE();
    private native static int getFASTER();
  
    /**
     * This deprecated alias does nothing but forward to valueOf(int).
     */
    @Deprecated
    public static PrecisionModes fromValue(int intValue) { return valueOf(intValue); }

    public static PrecisionModes valueOf(int intValue) { return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, intValue); }
    
    @Override public int getValue() { return value; }
    
    private int value;
  }

  /**
   * Reading these ints calls PrecisionModes' native getters, which first initializes the enum.
   * Each int comes from the same getter as its matching constant.
   */
  @Deprecated
  public final static int FASTER = PrecisionModes.getFASTER();
  @Deprecated
  public final static int PRECISE = PrecisionModes.getPRECISE();
  
  private native static long ctorImpl(); 
  /**
   * The global lock is held during native creation, and the finally block releases it even if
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
  
  protected SoDilationDiskProcessing2d(Inventor.ConstructorCommand command, long nativeHandle) {
    super(command, nativeHandle);
    // Field lookups follow the super call because they read the handle back through
    // getNativeResourceHandle().
    initializeFields();
    // Input fields are located by name, so each string must equal the native field's name.
    this.inImage = ObjectManager.<com.calnedor.imageviz.fields.SoSFImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "inImage")));
    this.elementSize = ObjectManager.<com.calnedor.inventor.fields.SoSFInt32>getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "elementSize")));
    this.precisionMode = ObjectManager.<com.calnedor.inventor.fields.SoSFEnum<SoDilationDiskProcessing2d.PrecisionModes>>getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "precisionMode")), SoDilationDiskProcessing2d.PrecisionModes.class);
    // The output uses its own native handle getter, and it is typed with both its field class and
    // its image class.
    this.outImage = ObjectManager.<com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>>getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
  }

  public SoDilationDiskProcessing2d() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
  public final com.calnedor.inventor.fields.SoSFInt32 elementSize;
  public final com.calnedor.inventor.fields.SoSFEnum<SoDilationDiskProcessing2d.PrecisionModes> precisionMode;
  public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
}
