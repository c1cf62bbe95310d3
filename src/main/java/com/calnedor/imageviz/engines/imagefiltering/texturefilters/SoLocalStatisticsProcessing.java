/*
 * Wraps a native local-statistics filter engine as a Java object whose public fields are Java
 * objects for the native engine's own fields. The public constructor first creates the native
 * instance under the global object lock. The protected constructor then binds each field through a
 * native field handle: inputs are looked up by name, and the output comes from a dedicated getter.
 * The two nested enums read their integer codes from native getters when the enum class
 * initialises, and they map codes back to constants through the shared helper. The deprecated int
 * constants read the same getters.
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
import com.calnedor.inventor.fields.SoSFInt32;

public class SoLocalStatisticsProcessing extends SoImageVizEngine {
  /** Local Statistics types enumerated values list...
   */
  public enum StatisticalOperators implements IntegerValuedEnum
  {
      /** mean mode */
      MEAN(getMEAN()),
    
      /** variance mode */
      VARIANCE(getVARIANCE()),
    
      /** skewness mode */
      SKEWNESS(getSKEWNESS()),
    
      /** kurtosis mode */
      KURTOSIS(getKURTOSIS()),
    
      /** contrast mode */
      CONTRAST(getCONTRAST()),
    
      /** variation mode */
      VARIATION(getVARIATION()),
    
      /** energy mode */
      ENERGY(getENERGY()),
    
      /** entropy mode */
      ENTROPY(getENTROPY());
    
    
      /**
       * Each constant's code comes from one of these native getters during enum initialisation, so
       * no number is written in Java and the native library has to be linked before the enum is
       * first touched.
       */
      private static native int getKURTOSIS();
    
      private static native int getCONTRAST();
    
      private static native int getENERGY();
    
      private static native int getENTROPY();
    
      private static native int getVARIANCE();
    
      private static native int getSKEWNESS();
    
      private static native int getMEAN();
    
      private static native int getVARIATION();
    
  
    /**
     * Keeps the code obtained from the native getter; getValue returns it unchanged.
     */
    StatisticalOperators(int v)
    {
      value = v;
    }
  
    /**
     * Alias that forwards to valueOf(int), so both return the same constant for a given code.
     */
    @Deprecated
    public static StatisticalOperators fromValue(int value) { return valueOf(value); }

/**
 * Reverse lookup from a code to a constant, done by IntegerValuedEnumHelper; this int overload
 * sits beside the compiler-generated valueOf(String), and the argument type decides which one
 * runs.
 */
public static StatisticalOperators valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(StatisticalOperators.class, value); }
    @Override
    public int getValue() { return value; }
  
    private int value;
  }
  /** Kernel shapes enumerated values list...
   */
  public enum KernelShapes implements IntegerValuedEnum
  {
      /** Cube shape. */
      CUBE(getCUBE()),
    
      /** Ball shape. */
      BALL(getBALL());
    
    
      /**
       * Same pattern as the statistics enum: the CUBE and BALL codes are fetched natively when
       * this enum initialises.
       */
      private static native int getCUBE();
    
      private static native int getBALL();
    
  
    KernelShapes(int v)
    {
      value = v;
    }
  
    @Deprecated
    public static KernelShapes fromValue(int value) { return valueOf(value); }

public static KernelShapes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(KernelShapes.class, value); }
    @Override
    public int getValue() { return value; }
  
    private int value;
  }
  /**
   * Each public field is final and is assigned exactly once in the protected constructor, to the
   * object ObjectManager returns for the matching native field handle.
   */
  public final SoSFEnum<StatisticalOperators> statisticalOperator;
  public final SoSFImageDataAdapter inImage;
  public final SoSFInt32 kernelSize;
  public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
  public final SoSFEnum<SoLocalStatisticsProcessing.KernelShapes> kernelShape;
  /**
   * Output of the engine, parameterised by both the field class and the image class it carries;
   * its handle is not looked up by name.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

  /**
   * Creates the native engine while holding ObjectManager.globalLock; the finally block releases
   * the lock even when ctorImpl throws, so a failed creation cannot keep other threads waiting.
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
   * The superclass stores the handle first, because every lookup below reads it back through
   * getNativeResourceHandle.
   */
  protected SoLocalStatisticsProcessing(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    // Runs after the superclass constructor and before any field here is bound.
    initializeFields();
    // The string names are the keys getFieldHandle resolves on the native side, so they must match
    // the native field names exactly; enum fields also pass their enum class to ObjectManager.
    computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
    statisticalOperator = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "statisticalOperator"), StatisticalOperators.class);
    inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    kernelSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
    kernelShape = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "kernelShape"), KernelShapes.class);
    // Bound last, with a handle from its own native getter and both type arguments passed as
    // classes.
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Normal entry point: the native instance is created first and its handle flows into the
   * protected constructor with CreateInstance.
   */
  public SoLocalStatisticsProcessing() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * Old int constants equal to getValue of the matching enum constant, since both call the same
   * native getter; MEAN, for example, holds the same number as
   * StatisticalOperators.MEAN.getValue().
   */
  @Deprecated public static final int KURTOSIS = SoLocalStatisticsProcessing.StatisticalOperators.getKURTOSIS();
  @Deprecated public static final int CONTRAST = SoLocalStatisticsProcessing.StatisticalOperators.getCONTRAST();
  @Deprecated public static final int ENERGY = SoLocalStatisticsProcessing.StatisticalOperators.getENERGY();
  @Deprecated public static final int ENTROPY = SoLocalStatisticsProcessing.StatisticalOperators.getENTROPY();
  @Deprecated public static final int VARIANCE = SoLocalStatisticsProcessing.StatisticalOperators.getVARIANCE();
  @Deprecated public static final int SKEWNESS = SoLocalStatisticsProcessing.StatisticalOperators.getSKEWNESS();
  @Deprecated public static final int MEAN = SoLocalStatisticsProcessing.StatisticalOperators.getMEAN();
  @Deprecated public static final int VARIATION = SoLocalStatisticsProcessing.StatisticalOperators.getVARIATION();

  /**
   * Same for the kernel shapes: CUBE equals KernelShapes.CUBE.getValue() and BALL equals
   * KernelShapes.BALL.getValue().
   */
  @Deprecated public static final int CUBE = SoLocalStatisticsProcessing.KernelShapes.getCUBE();
  @Deprecated public static final int BALL = SoLocalStatisticsProcessing.KernelShapes.getBALL();

}
