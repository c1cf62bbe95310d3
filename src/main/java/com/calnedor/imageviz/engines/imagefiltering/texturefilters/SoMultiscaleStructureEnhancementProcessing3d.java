/*
 * Wraps a native three-dimensional multiscale structure enhancement engine, exposing its inputs
 * and output as public Java field objects. A locked native creation produces a handle, and the
 * protected constructor then binds each field through it, by name for inputs and through a
 * dedicated getter for the output. The nested enums read their integer codes from native getters
 * when they initialise and map codes back through the shared helper. Compared with the 2d engine,
 * the structure types add PLANE, and a matching deprecated constant follows.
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

/**
 * These nested enums are distinct types from the same-named ones in the 2d engine, so a constant
 * of one cannot be stored in the other's fields.
 */
public class SoMultiscaleStructureEnhancementProcessing3d extends SoImageVizEngine {
  /** Structure enhancement tensor types enumerated values list...
   */
  public enum TensorTypes implements IntegerValuedEnum
  {
      /** Hessian matrix mode */
      HESSIAN(getHESSIAN()),
    
      /** Structure tensor mode */
      GRADIENT(getGRADIENT());
    
    
      /**
       * HESSIAN and GRADIENT codes are read from the native library at enum initialisation.
       */
      private static native int getHESSIAN();
    
      private static native int getGRADIENT();
    
  
    /**
     * Keeps the native code that getValue returns.
     */
    TensorTypes(int v)
    {
      value = v;
    }
  
    /**
     * Forwards to valueOf(int), returning the same constant for a code.
     */
    @Deprecated
    public static TensorTypes fromValue(int value) { return valueOf(value); }

/**
 * Resolves a code to its constant through IntegerValuedEnumHelper; this int overload is separate
 * from the generated valueOf(String).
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
       * BRIGHT and DARK codes come from these native getters.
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
 * Reverse lookup for lightness codes through the shared helper.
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
      BALL(getBALL()),
    
      /** Enhance plane-like structures */
      PLANE(getPLANE());
    
    
      /**
       * Three structure codes are fetched natively here: ROD, BALL and the PLANE type that only
       * the 3d engine offers.
       */
      private static native int getROD();
    
      private static native int getBALL();
    
      private static native int getPLANE();
    
  
    StructureTypes(int v)
    {
      value = v;
    }
  
    @Deprecated
    public static StructureTypes fromValue(int value) { return valueOf(value); }

/**
 * Reverse lookup for all three structure codes, PLANE included.
 */
public static StructureTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(StructureTypes.class, value); }
    @Override
    public int getValue() { return value; }
  
    private int value;
  }
  /**
   * Final fields, each assigned once in the protected constructor from ObjectManager for a native
   * field handle; the range field is a two-component vector and the step a single float.
   */
  public final SoSFImageDataAdapter inImage;
  public final SoSFEnum<TensorTypes> tensorType;
  public final SoSFVec2f standardDeviationRange;
  public final SoSFFloat standardDeviationStep;
  public final SoSFEnum<LightnessType> lightness;
  public final SoSFEnum<StructureTypes> structureType;
  /**
   * Output field parameterised by field class and image class, bound through a dedicated native
   * getter.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

  /**
   * Creates the native engine under ObjectManager.globalLock; the finally block releases the lock
   * even when ctorImpl throws.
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
   * The superclass must store the handle before the lookups below, which read it through
   * getNativeResourceHandle.
   */
  protected SoMultiscaleStructureEnhancementProcessing3d(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    // Runs after super and before this class binds any field.
    initializeFields();
    // Name strings are the keys getFieldHandle resolves natively and must equal the native field
    // names; enum fields pass their enum class as well.
    inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    tensorType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "tensorType"), TensorTypes.class);
    standardDeviationRange = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "standardDeviationRange"));
    standardDeviationStep = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "standardDeviationStep"));
    lightness = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "lightness"), LightnessType.class);
    structureType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "structureType"), StructureTypes.class);
    // The output handle comes from getOutImageFieldHandle instead of a name lookup.
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Creates the native instance first, then binds the fields to it through the protected
   * constructor.
   */
  public SoMultiscaleStructureEnhancementProcessing3d() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * Deprecated tensor codes, equal to the matching TensorTypes values since they call the same
   * getters.
   */
  @Deprecated public static final int HESSIAN = SoMultiscaleStructureEnhancementProcessing3d.TensorTypes.getHESSIAN();
  @Deprecated public static final int GRADIENT = SoMultiscaleStructureEnhancementProcessing3d.TensorTypes.getGRADIENT();

  /**
   * Deprecated lightness codes, equal to LightnessType.BRIGHT and DARK values.
   */
  @Deprecated public static final int BRIGHT = SoMultiscaleStructureEnhancementProcessing3d.LightnessType.getBRIGHT();
  @Deprecated public static final int DARK = SoMultiscaleStructureEnhancementProcessing3d.LightnessType.getDARK();

  /**
   * Deprecated structure codes for ROD and BALL.
   */
  @Deprecated public static final int ROD = SoMultiscaleStructureEnhancementProcessing3d.StructureTypes.getROD();
  @Deprecated public static final int BALL = SoMultiscaleStructureEnhancementProcessing3d.StructureTypes.getBALL();

  /**
   * Deprecated PLANE code, equal to StructureTypes.PLANE.getValue(); this constant exists only in
   * the 3d engine.
   */
  @Deprecated public static final int PLANE = SoMultiscaleStructureEnhancementProcessing3d.StructureTypes.getPLANE();

}
