package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFMaterial;
import com.calnedor.inventor.nodes.SoNode;

/** 
 * Draw styles and parameters for volume visualization. 
 * <P> 
 * SoVolumeDataDrawStyle defines the draw style to be used for volume visualization. 
 * <p> 
 * 
 */
public class SoVolumeDataDrawStyle extends SoNode {
  /**
   * Creates the native node. Only `ctorImplSync` should call this.
   */
  native private static long ctorImpl();
  /**
   * Holds the global lock during native creation and releases it in `finally` even on failure.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  native static String getClassTypeId();

  /** 
   * Draw styles for volume data visualization node 
   * <UL> 
   * <LI><CODE>NONE</CODE> -- do not render volume data </LI> 
   * <LI><CODE>VOLUME_RENDER</CODE> -- render volume data </LI> 
   * <LI><CODE>MASK_BOUNDARY</CODE> -- render mask data as boundaries </LI> 
   * <LI><CODE>ISOSURFACE</CODE> -- render isosurfaces </LI> 
   * </UL> 
   * 
   */
  public static enum DrawStyles implements IntegerValuedEnum {
    /**
     * Values come from native getters at class initialization. Use `getValue()`, never
     * `ordinal()`.
     */
    NONE(getNONE()),
    VOLUME_RENDER(getVOLUMERENDER()),
    MASK_BOUNDARY(getMASKBOUNDARY()),
    ISOSURFACE(getISOSURFACE());
    
    DrawStyles(int value) {
    this.value = value;
    }
    
    private int value;

    native private static int getNONE();
    native private static int getVOLUMERENDER();
    native private static int getMASKBOUNDARY();
    native private static int getISOSURFACE();

    /** @deprecated */
    @Deprecated()
    public static DrawStyles fromValue(int e) {
    // Same as `valueOf(int)`.
    return valueOf(e);
    }
    public static DrawStyles valueOf(int e) {
    return IntegerValuedEnumHelper.fromIntValue(DrawStyles.class, e);
    }
    public int getValue() {
    return value;
    }
  }


  /** 
   * Deprecated. Use enum DrawStyles instead. 
   * 
   */
  @Deprecated
  public final static int NONE = DrawStyles.getNONE();
  /** 
   * Deprecated. Use enum DrawStyles instead. 
   * 
   */
  @Deprecated
  public final static int VOLUME_RENDER = DrawStyles.getVOLUMERENDER();
  /** 
   * Deprecated. Use enum DrawStyles instead. 
   * 
   */
  @Deprecated
  public final static int MASK_BOUNDARY = DrawStyles.getMASKBOUNDARY();
  /** 
   * Deprecated. Use enum DrawStyles instead. 
   * 
   */
  @Deprecated
  public final static int ISOSURFACE = DrawStyles.getISOSURFACE();

  /**
   * Wrapper path used by the default constructor and by `ObjectManager`. Unlike `SoVolumeData`, no
   * one-time check runs here.
   */
  protected SoVolumeDataDrawStyle(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    // `initializeFields()` runs before any field is bound, so every field below is looked up
    // afterwards.
    initializeFields();
    // `style` is a bit-mask field keyed by `DrawStyles`, not a plain enum field. The name string
    // must match the native field.
    style = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "style"),DrawStyles.class);
    boundaryMaterial = ObjectManager.getManagedObjectFor(SoSFMaterial.class, getFieldHandle(getNativeResourceHandle(), "boundaryMaterial"));
    isovalues = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "isovalues"));
    isosurfacesMaterial = ObjectManager.getManagedObjectFor(SoSFMaterial.class, getFieldHandle(getNativeResourceHandle(), "isosurfacesMaterial"));
  }

  /** 
   * Default Constructor. 
   * 
   */
  public SoVolumeDataDrawStyle() {
    // The native node is created under the lock before the protected constructor binds the fields.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /** 
   * Draw style for volume data visualization node 
   * 
   */
  public final SoSFBitMask<DrawStyles> style;
  /** 
   * Material for MASK_BOUNDARY rendering 
   * 
   */
  public final SoSFMaterial boundaryMaterial;
  /** 
   * Isovalues for ISOSURFACE rendering 
   * 
   */
  public final SoMFFloat isovalues;
  /** 
   * Material for isosurfaces 
   * 
   */
  public final SoSFMaterial isosurfacesMaterial;
}
