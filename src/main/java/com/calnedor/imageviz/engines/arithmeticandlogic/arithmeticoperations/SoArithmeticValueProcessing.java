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
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Calculates the sum, difference, product or division between an image and a numerical value. This node can also calculate
 * the minimum or the maximum between an image and a numerical value. Whatever the mode, the node applies the arithmetic
 * operator component by component. The image displayed is corrected to fit value range of the image input pixel.
 *
 * @see ArithmeticOperators
 */
public class SoArithmeticValueProcessing extends SoImageVizEngine {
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
     * Each constant's integer comes from native code, not from its ordinal, so new constants need
     * a matching native getter.
     */
    private ArithmeticOperators(int value) {
      this.value = value;
    }
    private int value;
    /**
     * The native library must be loaded before this enum is initialized, because the constant
     * values come from these getters.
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

    @Deprecated
    public static ArithmeticOperators fromValue(int value) {
      return valueOf(value);
    }
    /**
     * Converts a stored field integer back to a constant. Prefer this over the deprecated
     * fromValue.
     */
    public static ArithmeticOperators valueOf(int value) {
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

  protected SoArithmeticValueProcessing(Inventor.ConstructorCommand cmd, long ptr) {
    super(cmd, ptr);
    initializeFields();
    // The arithmetic operator field is bound to this class's own nested enum. It is a separate
    // type from the enum of the same name in SoArithmeticImageProcessing.
    arithmeticOperator = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "arithmeticOperator"), ArithmeticOperators.class);
    inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    // The operand is a float field, so it is applied to every component as a single scalar.
    operandValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "operandValue"));
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Default constructor.
   *
   */
  public SoArithmeticValueProcessing() {
    // The native object is built under the global lock before the Java wrapper binds its fields.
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
   * Input image.
   */
  public final SoSFImageDataAdapter inImage;

  /**
   * Numerical value used in the calculation.
   */
  public final SoSFFloat operandValue;

  /**
   * Output image.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
