/*
 * Binds a native image engine to Java that has an image input, an integer element size, a
 * precision mode and an image output. The public constructor creates the native object under
 * ObjectManager's global lock and passes the handle up. The protected constructor then wraps each
 * native field as a final Java object. PrecisionModes and the two deprecated int constants read
 * their codes from native methods during class initialization, so the native library has to be
 * loaded first.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.erosionanddilation;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoDilationBallProcessing3d extends com.calnedor.imageviz.engines.SoImageVizEngine {
  /**
   * The constants' integer codes are not fixed in Java; native getters supply them when the enum
   * initializes. getValue returns a constant's code, and valueOf(int) maps a code back to a
   * constant.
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
     * This deprecated alias only forwards to valueOf(int).
     */
    @Deprecated
    public static PrecisionModes fromValue(int intValue) { return valueOf(intValue); }

    public static PrecisionModes valueOf(int intValue) { return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, intValue); }
    
    @Override public int getValue() { return value; }
    
    private int value;
  }

  /**
   * Reading these ints calls PrecisionModes' native getters, which initializes the enum first.
   * Each int therefore comes from the same getter as the matching constant.
   */
  @Deprecated
  public final static int FASTER = PrecisionModes.getFASTER();
  @Deprecated
  public final static int PRECISE = PrecisionModes.getPRECISE();
  
  private native static long ctorImpl(); 
  /**
   * The native object is created while the global lock is held. The finally block unlocks it even
   * if ctorImpl throws.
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
  
  protected SoDilationBallProcessing3d(Inventor.ConstructorCommand command, long nativeHandle) {
    super(command, nativeHandle);
    // This step must follow the super call, because these lookups use the handle through
    // getNativeResourceHandle().
    initializeFields();
    this.inImage = ObjectManager.<com.calnedor.imageviz.fields.SoSFImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "inImage")));
    this.elementSize = ObjectManager.<com.calnedor.inventor.fields.SoSFInt32>getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "elementSize")));
    this.precisionMode = ObjectManager.<com.calnedor.inventor.fields.SoSFEnum<SoDilationBallProcessing3d.PrecisionModes>>getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "precisionMode")), SoDilationBallProcessing3d.PrecisionModes.class);
    // The output is fetched through its own native getter instead of by name, and it is typed with
    // both its field class and its image class.
    this.outImage = ObjectManager.<com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>>getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
  }

  public SoDilationBallProcessing3d() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
  public final com.calnedor.inventor.fields.SoSFInt32 elementSize;
  public final com.calnedor.inventor.fields.SoSFEnum<SoDilationBallProcessing3d.PrecisionModes> precisionMode;
  public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
}
