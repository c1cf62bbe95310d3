package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Calculates the sum, difference, product or division between two images. This node can also calculate the minimum or the
 * maximum of two images. In both cases, images must have the same number of components and some dimensions. Whatever the
 * choice, the arithmetic operator is applied component by component. In the case of division, the second image components
 * pixel values are checked for value 0 for each component. If one of them is found, the associated component value in the
 * first image is displayed with the same value.
 *
 * @see ArithmeticOperators
 */
public class SoArithmeticImageProcessing extends SoImageVizEngine {
  /**
   * Possible arithmetic operations.
   */
  public enum ArithmeticOperators implements IntegerValuedEnum {
    /**
     * Addition
     */
    ADD (getADD()),
    /**
     * Subtraction
     */
    SUBTRACT (getSUBTRACT()),
    /**
     * Multiplication
     */
    MULTIPLY (getMULTIPLY()),
    /**
     * Division
     */
    DIVIDE (getDIVIDE()),
    /**
     * Minimun
     */
    MINIMUM (getMINIMUM()),
    /**
     * Maximun
     */
    MAXIMUM (getMAXIMUM());

    /**
     * Each constant takes its integer from native code when the enum class is initialized, so the
     * Java values always follow the native library rather than the declaration order.
     */
    private ArithmeticOperators(int value) {
      this.value = value;
    }
    private int value;
    /**
     * These getters run during enum class initialization, so the native library must already be
     * loaded before ArithmeticOperators is first touched.
     */
    private static native int getADD();
  private static native int getSUBTRACT();
  private static native int getMULTIPLY();
  private static native int getDIVIDE();
  private static native int getMINIMUM();
  private static native int getMAXIMUM();

    /**
     * Gets the integer value corresponding of this enum constant.
     *
     * @return Integer associated to this constant.
     */
    @Override
    public int getValue() {
      return this.value;
    }

    /**
     * Kept only as an alias; it delegates straight to valueOf(int).
     */
    @Deprecated
    public static ArithmeticOperators fromValue(int value) {
      return valueOf(value);
    }
    public static ArithmeticOperators valueOf(int value) {
      // Maps a native integer back to its constant through the shared helper. What happens with an
      // unknown integer depends on that helper.
      return IntegerValuedEnumHelper.fromIntValue(ArithmeticOperators.class, value);
    }
  }
  /**
   * Addition
   */
  @Deprecated
public static final int ADD = ArithmeticOperators.getADD();
/**
 * Subtraction
 */
@Deprecated
public static final int SUBTRACT = ArithmeticOperators.getSUBTRACT();
/**
 * Multiplication
 */
@Deprecated
public static final int MULTIPLY = ArithmeticOperators.getMULTIPLY();
/**
 * Division
 */
@Deprecated
public static final int DIVIDE = ArithmeticOperators.getDIVIDE();
/**
 * Minimun
 */
@Deprecated
public static final int MINIMUM = ArithmeticOperators.getMINIMUM();
/**
 * Maximun
 */
@Deprecated
public static final int MAXIMUM = ArithmeticOperators.getMAXIMUM();

  protected SoArithmeticImageProcessing(Inventor.ConstructorCommand cmd, long ptr) {
    super(cmd, ptr);
    initializeFields();
    // The enum class is passed along so the field reads and writes ArithmeticOperators constants
    // instead of raw integers.
    arithmeticOperator = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "arithmeticOperator"), ArithmeticOperators.class);
    // The first and second images are looked up under separate native names. Swapping them changes
    // the order of operands for SUBTRACT and DIVIDE.
    inImage1 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage1"));
    inImage2 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Default constructor.
   *
   */
  public SoArithmeticImageProcessing() {
    // The handle comes from ctorImplSync, so the native engine is created under the global lock
    // before the fields are wrapped.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  private static native long ctorImpl();

  private static native long getOutImageFieldHandle(long nativeResourceHandle);

/**
 * Arithmetic operation applied to input images.
 */
  public final SoSFEnum<ArithmeticOperators> arithmeticOperator;

  /**
   * First input image.
   */
  public final SoSFImageDataAdapter inImage1;

  /**
   * Second input image.
   */
  public final SoSFImageDataAdapter inImage2;

  /**
   * Output images connection.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
