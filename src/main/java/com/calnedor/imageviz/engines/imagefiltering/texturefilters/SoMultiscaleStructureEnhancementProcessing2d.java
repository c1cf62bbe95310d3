/*
 * Wraps a native two-dimensional multiscale structure enhancement engine, exposing its inputs and
 * output as public Java field objects. Construction runs in two steps: a locked native creation
 * yields a handle, and the protected constructor then binds every field through that handle. Three
 * nested enums, for tensor type, lightness and structure type, take their integer codes from
 * native getters at enum initialisation. The enums resolve codes back to constants through the
 * shared helper, and deprecated int constants repeat the same codes.
 */
package com.calnedor.imageviz.engines.imagefiltering.texturefilters;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoMultiscaleStructureEnhancementProcessing2d extends SoImageVizEngine {
  /** Structure enhancement tensor types enumerated values list...
   */
  public enum TensorTypes implements IntegerValuedEnum
  {
      /** Hessian matrix mode */
      HESSIAN(getHESSIAN()),
    
      /** Structure tensor mode */
      GRADIENT(getGRADIENT());
    
    
      /**
       * Codes are read natively when the enum initialises, so HESSIAN and GRADIENT carry whatever
       * numbers the native library reports.
       */
      private static native int getHESSIAN();
    
      private static native int getGRADIENT();
    
  
    /**
     * Stores the native code that getValue later returns.
     */
    TensorTypes(int v)
    {
      value = v;
    }
  
    /**
     * Forwards to valueOf(int), giving the same constant for the same code.
     */
    @Deprecated
    public static TensorTypes fromValue(int value) { return valueOf(value); }

/**
 * Maps a code back to its constant through IntegerValuedEnumHelper; it is an int overload,
 * separate from the generated valueOf(String).
 */
public static TensorTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(TensorTypes.class, value); }
    @Override
    public int getValue() { return value; }
  
    private int value;
  }
  /** enhance dark or bright structures
   */
  public enum LightnessType implements IntegerValuedEnum
  {
      /** Enhance bright structures */
      BRIGHT(getBRIGHT()),
    
      /** Enhance dark structures */
      DARK(getDARK());
    
    
      /**
       * BRIGHT and DARK codes come from these getters in the same way.
       */
      private static native int getBRIGHT();
    
      private static native int getDARK();
    
  
    LightnessType(int v)
    {
      value = v;
    }
  
    @Deprecated
    public static LightnessType fromValue(int value) { return valueOf(value); }

/**
 * Reverse lookup for lightness codes, done by the same helper.
 */
public static LightnessType valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(LightnessType.class, value); }
    @Override
    public int getValue() { return value; }
  
    private int value;
  }
  /** Structure enhancement structure types enumerated values list...
   */
  public enum StructureTypes implements IntegerValuedEnum
  {
      /** Enhance rod-like structures */
      ROD(getROD()),
    
      /** Enhance ball-like structures */
      BALL(getBALL());
    
    
      /**
       * ROD and BALL codes are fetched natively; this 2d variant offers only these two structure
       * types.
       */
      private static native int getROD();
    
      private static native int getBALL();
    
  
    StructureTypes(int v)
    {
      value = v;
    }
  
    @Deprecated
    public static StructureTypes fromValue(int value) { return valueOf(value); }

/**
 * Reverse lookup for structure codes through the shared helper.
 */
public static StructureTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(StructureTypes.class, value); }
    @Override
    public int getValue() { return value; }
  
    private int value;
  }
  /**
   * Final fields, each assigned once in the protected constructor from ObjectManager for a native
   * field handle; standardDeviationRange is a two-component vector and standardDeviationStep a
   * single float.
   */
  public final SoSFImageDataAdapter inImage;
  public final SoSFEnum<TensorTypes> tensorType;
  public final SoSFVec2f standardDeviationRange;
  public final SoSFFloat standardDeviationStep;
  public final SoSFEnum<LightnessType> lightness;
  public final SoSFEnum<StructureTypes> structureType;
  /**
   * Output field, typed by its field class and image class, with a handle from a dedicated native
   * getter.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

  /**
   * Creates the native engine under ObjectManager.globalLock, and the finally block unlocks even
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
  private static native long ctorImpl();
private static native long getOutImageFieldHandle(long pointer);

  /**
   * Calls super first because the field lookups below read the handle back through
   * getNativeResourceHandle.
   */
  protected SoMultiscaleStructureEnhancementProcessing2d(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    // Runs before any field in this class is bound.
    initializeFields();
    // Each name string is the key getFieldHandle resolves natively and has to match the native
    // field name; enum-typed fields also pass their enum class.
    inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    tensorType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "tensorType"), TensorTypes.class);
    standardDeviationRange = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "standardDeviationRange"));
    standardDeviationStep = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "standardDeviationStep"));
    lightness = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "lightness"), LightnessType.class);
    structureType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "structureType"), StructureTypes.class);
    // The output handle comes from getOutImageFieldHandle rather than a name lookup.
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Creates the native instance, then binds the fields to it through the protected constructor.
   */
  public SoMultiscaleStructureEnhancementProcessing2d() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * Deprecated copies of the tensor codes; HESSIAN equals TensorTypes.HESSIAN.getValue() because
   * both call the same getter.
   */
  @Deprecated public static final int HESSIAN = SoMultiscaleStructureEnhancementProcessing2d.TensorTypes.getHESSIAN();
  @Deprecated public static final int GRADIENT = SoMultiscaleStructureEnhancementProcessing2d.TensorTypes.getGRADIENT();

  /**
   * Deprecated lightness codes, equal to the matching LightnessType values.
   */
  @Deprecated public static final int BRIGHT = SoMultiscaleStructureEnhancementProcessing2d.LightnessType.getBRIGHT();
  @Deprecated public static final int DARK = SoMultiscaleStructureEnhancementProcessing2d.LightnessType.getDARK();

  /**
   * Deprecated structure codes; BALL here is the StructureTypes code.
   */
  @Deprecated public static final int ROD = SoMultiscaleStructureEnhancementProcessing2d.StructureTypes.getROD();
  @Deprecated public static final int BALL = SoMultiscaleStructureEnhancementProcessing2d.StructureTypes.getBALL();

}
