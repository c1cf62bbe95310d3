/*
 * Binds a native image engine to Java. The public constructor creates the native object while
 * holding ObjectManager's global lock and hands its handle to the superclass. The protected
 * constructor then wraps the binary image input, the precision mode and the map image output as
 * final fields. PrecisionModes and the deprecated int constants get their codes from native calls
 * when their classes initialize, so the native library must already be loaded by then.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoLocalThicknessMapProcessing3d extends com.calnedor.imageviz.engines.SoImageVizEngine {
  /**
   * Each constant's code comes from a native getter when the enum initializes. getValue returns
   * that code, and valueOf(int) maps a code back to a constant through IntegerValuedEnumHelper.
   */
  public enum PrecisionModes implements IntegerValuedEnum {
    FASTER(getFASTER()),
    PRECISE(getPRECISE());

    private PrecisionModes(int value) {
      this.value = value;
    }
  
    private native static int getPRECISE();
    private native static int getFASTER();
  
    @Deprecated
    public static PrecisionModes fromValue(int intValue) { return valueOf(intValue); }

    public static PrecisionModes valueOf(int intValue) { return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, intValue); }
    
    @Override public int getValue() { return value; }
    
    private int value;
  }

  /**
   * Calling the enum's native getter initializes PrecisionModes first. This int holds a code from
   * the same getter that the FASTER constant uses.
   */
  @Deprecated
  public final static int FASTER = PrecisionModes.getFASTER();
  @Deprecated
  public final static int PRECISE = PrecisionModes.getPRECISE();
  
  private native static long ctorImpl(); 
  private static long ctorImplSync() {
    // The finally block releases the global lock even if native creation throws, so a failed
    // construction never leaves the lock held.
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl(); 
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  
  private native static long getOutMapImageFieldHandle(long nativeHandle);
  
  protected SoLocalThicknessMapProcessing3d(Inventor.ConstructorCommand command, long nativeHandle) {
    super(command, nativeHandle);
    // The wrappers are fetched after super has received the handle, because every lookup below
    // reads it back through getNativeResourceHandle().
    initializeFields();
    this.inBinaryImage = ObjectManager.<com.calnedor.imageviz.fields.SoSFImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "inBinaryImage")));
    // The output handle comes from its own native getter, not from a name lookup like the ones the
    // inputs use.
    this.outMapImage = ObjectManager.<com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>>getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutMapImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
    this.precisionMode = ObjectManager.<com.calnedor.inventor.fields.SoSFEnum<SoLocalThicknessMapProcessing3d.PrecisionModes>>getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(com.calnedor.imageviz.engines.SoImageVizEngine.getFieldHandle(getNativeResourceHandle(), "precisionMode")), SoLocalThicknessMapProcessing3d.PrecisionModes.class);
  }

  public SoLocalThicknessMapProcessing3d() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inBinaryImage;
  public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outMapImage;
  public final com.calnedor.inventor.fields.SoSFEnum<SoLocalThicknessMapProcessing3d.PrecisionModes> precisionMode;
}
