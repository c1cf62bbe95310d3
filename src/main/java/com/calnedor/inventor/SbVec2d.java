/*
 * Holds a two-component double vector in a Java array, and native methods receive that array
 * directly rather than a handle. Arithmetic comes in two forms: add, substract, multiply, divide,
 * negate and normalize change the array in place, while times, plus, minus and over write into a
 * newly built vector and return it. The package-private handle constructor and toArray copy
 * component values out of native memory into the Java array.
 */
package com.calnedor.inventor;

public class SbVec2d extends SbBasic {
   /**
    * The reference is final but the contents are not. getValue returns this same array, so writes
    * through it change the vector.
    */
   public final double[] array;
   /**
    * Only allocates storage; the public constructors pass 2 and then set the components.
    */
   protected SbVec2d(int size) {
      this.array = new double[size];
   }

   /**
    * Starts from (0, 0) and then has native code copy the components found at nativeHandle into
    * array.
    */
   SbVec2d(long nativeHandle) {
      this();
      setValueFromHandle(this.array, nativeHandle);
   }

   private static native void checkSize();
   static {
      checkSize();
   }
   public SbVec2d() {
      this(2);
      setValue(0, 0);
   }

   public SbVec2d(double x, double y) {
      this(2);
      setValue(x, y);
   }

   public SbVec2d(SbVec2d other) {
      this();
      this.setValue(other);
   }

   /**
    * Unlike setValue(double[]), this checks for null and length, so {1, 2} is accepted and a
    * three-element array throws IllegalArgumentException.
    */
   public SbVec2d(double[] arr) {
      this(2);
      if (arr == null) {
         throw new IllegalArgumentException("Expected a non-null argument.");
      }
      if (arr.length != 2) {
         throw new IllegalArgumentException("Expected size is " + 2 + ".");
      }
      this.setValue(arr);
   }
   public void setValue(SbVec2d other) {
      setValue(other.array);
   }
   public double[] getValue() {
      return array;
   }
   public SbVec2d setValue(double x0, double x1) {
      array[0] = x0; array[1] = x1;
      return this;
   }
   /**
    * nc is the offset of the first of two consecutive values. For a six-element tp, nc from 0 to 4
    * is accepted (nc 4 reads tp[4] and tp[5]), and nc 5 throws.
    */
   public SbVec2d setValue(double[] tp, int nc) {
      if (nc < 0 || nc > (tp.length - 2)) {
         throw new IllegalArgumentException();
      }
      array[0] = tp[0 +nc]; array[1] = tp[1 +nc];
      return this;
   }
   /**
    * There are no checks: only x[0] and x[1] are read, so a longer array is accepted and a shorter
    * one throws ArrayIndexOutOfBoundsException.
    */
   public SbVec2d setValue(double[] x) {
      array[0] = x[0]; array[1] = x[1];
      return this;
   }
   public double getValueAt(int inx) {
      return array[inx];
   }
   public void setValueAt(int i, double x) {
      array[i] = x;
   }
   public void setX(double x) {
      setValueAt(0, x);
   }
   public double getX() {
      return getValueAt(0);
   }
   public void setY(double y) {
      setValueAt(1, y);
   }
   public double getY() {
      return getValueAt(1);
   }
   @Deprecated public void setCoord(int i, double x) {
      setValueAt(i, x);
   }
   @Deprecated public double getCoord(int i) {
      return getValueAt(i);
   }
   public double length() {
      return lengthImpl(array);
   }
   @Override
   public boolean equals(Object obj) {
      if (obj == this) return true;
      if ((obj instanceof SbVec2d) == false) {
         return false;
      }
      SbVec2d other = (SbVec2d) obj;
      return equalsImpl(array, other.array);
   }
   @Override
   public int hashCode() {
      return hashOf(array);
   }
   /**
    * Comparison within tolerance is done by native code, and a null v2 is passed on as null.
    */
   public boolean equals(SbVec2d v2, double tolerance) {
      return equalsImpl1(array, v2 != null ? v2.array : null, tolerance);
   }
   /**
    * Builds numVecs zero vectors first so native code fills existing arrays from the address p,
    * element i into ret[i].
    */
   public static SbVec2d[] toArray(long p, long numVecs) {
      SbVec2d[] ret = new SbVec2d[(int) numVecs];
      for (int i = 0; i < numVecs; ++i) {
         ret[i] = new SbVec2d();
      }
      toArrayImpl(p, ret);
      return ret;
   }

   public double dot(SbVec2d v2) {
      return dotImpl(array, v2 != null ? v2.array : null);
   }

   public void add(SbVec2d addend) {
      addImpl(array, addend != null ? addend.array : null);
   }

   public void substract(SbVec2d sustrahend) {
      substractImpl(array, sustrahend != null ? sustrahend.array : null);
   }

   public SbVec2d setValue(SbVec2f v) {
      SbVec2d ret = new SbVec2d();
      setValueImpl2(array, v != null ? v.array : null, ret.array);
      return ret;
   }

   public void multiply(double nb) {
      multiplyImpl(array, nb);
   }

   /**
    * A zero divisor, including -0.0, is rejected before the native call; NaN is not caught.
    */
   public void divide(double nb) {
      if (nb == 0) {
         throw new ArithmeticException("Divide by zero");
      }
      divideImpl(array, nb);
   }

   /**
    * The product is written into a new vector's array, so this vector keeps its value; multiply
    * scales in place instead.
    */
   public SbVec2d times(double nb) {
      SbVec2d ret = new SbVec2d();
      timesImpl(array, nb, ret.array);
      return ret;
   }

   public SbVec2d plus(SbVec2d addend) {
      SbVec2d ret = new SbVec2d();
      plusImpl(array, addend != null ? addend.array : null, ret.array);
      return ret;
   }

   public double lengthSquared() {
      return lengthSquaredImpl(array);
   }

   public SbVec2d minus(SbVec2d subtrahend) {
      SbVec2d ret = new SbVec2d();
      minusImpl(array, subtrahend != null ? subtrahend.array : null, ret.array);
      return ret;
   }

   public void negate() {
      negateImpl(array);
   }

   public double normalize() {
      return normalizeImpl(array);
   }

   /**
    * Same zero check as divide, but the quotient goes into a new vector.
    */
   public SbVec2d over(double nb) {
      if (nb == 0) {
         throw new ArithmeticException("Divide by zero");
      }
      SbVec2d ret = new SbVec2d();
      overImpl(array, nb, ret.array);
      return ret;
   }

   private static native void toArrayImpl(long p, SbVec2d[] ret);

   private static native boolean equalsImpl(double[] array, double[] whsArray);

   private static native boolean equalsImpl1(double[] array, double[] v2Array, double tolerance);

   private static native double lengthImpl(double[] array);

   private static native double dotImpl(double[] array, double[] v2Array);

   private static native void addImpl(double[] array, double[] addendArray);

   private static native void setValueFromHandle(double[] array, long nativeHandle);

   private static native void substractImpl(double[] array, double[] subtrahendArray);

   private static native void setValueImpl2(double[] array, float[] vArray, double[] ohandleArray);

   private static native void multiplyImpl(double[] array, double nb);

   private static native void divideImpl(double[] array, double nb);

   private static native void timesImpl(double[] array, double nb, double[] ohandleArray);

   private static native void plusImpl(double[] array, double[] naddendArray, double[] ohandleArray);

   private static native double lengthSquaredImpl(double[] array);

   private static native void minusImpl(double[] array, double[] nsubtrahendArray, double[] ohandleArray);

   private static native void negateImpl(double[] array);

   private static native double normalizeImpl(double[] array);

   private static native void overImpl(double[] array, double nb, double[] ohandleArray);
}
