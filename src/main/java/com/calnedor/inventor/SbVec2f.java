/*
 * Keeps a two-component float vector in a Java array that native methods read and write directly
 * instead of going through a handle. Mutating operations (add, substract, both multiply overloads,
 * divide, negate, normalize) change the array in place, while times, plus, minus and over return a
 * newly built vector holding the result. Besides scalar scaling, this type offers component-wise
 * multiplication by another vector, and a constructor that takes a single value.
 */
package com.calnedor.inventor;

public class SbVec2f extends SbBasic {
   /**
    * The array itself is final and exposed. getValue hands out this reference, not a copy, so
    * callers can change the vector through it.
    */
   public final float[] array;
   /**
    * Storage only; each public constructor passes 2 and then fills the components.
    */
   protected SbVec2f(int size) {
      this.array = new float[size];
   }

   /**
    * Package-private: begins at (0, 0) and then has native code load the components stored at
    * nativeHandle.
    */
   SbVec2f(long nativeHandle) {
      this();
      setValueFromHandle(this.array, nativeHandle);
   }

   private static native void checkSize();
   static {
      checkSize();
   }
   public SbVec2f() {
      this(2);
      setValue(0, 0);
   }

   public SbVec2f(float x, float y) {
      this(2);
      setValue(x, y);
   }

   public SbVec2f(SbVec2f other) {
      this();
      this.setValue(other);
   }

   /**
    * Native code decides how the single value fills the two components.
    */
   public SbVec2f(float value) {
      this(2);
      ctorImpl3(array, value);
   }

   /**
    * Validates null and length before copying, so only a two-element array such as {3f, 4f} gets
    * through.
    */
   public SbVec2f(float[] arr) {
      this(2);
      if (arr == null) {
         throw new IllegalArgumentException("Expected a non-null argument.");
      }
      if (arr.length != 2) {
         throw new IllegalArgumentException("Expected size is " + 2 + ".");
      }
      this.setValue(arr);
   }
   public void setValue(SbVec2f other) {
      setValue(other.array);
   }
   public float[] getValue() {
      return array;
   }
   public SbVec2f setValue(float x0, float x1) {
      array[0] = x0; array[1] = x1;
      return this;
   }
   /**
    * Reads tp[nc] and tp[nc + 1]. For a four-element tp, nc may be 0, 1 or 2, and nc 3 throws
    * IllegalArgumentException because it is greater than 4 - 2. A null tp throws
    * NullPointerException at tp.length.
    */
   public SbVec2f setValue(float[] tp, int nc) {
      if (nc < 0 || nc > (tp.length - 2)) {
         throw new IllegalArgumentException();
      }
      array[0] = tp[0 +nc]; array[1] = tp[1 +nc];
      return this;
   }
   /**
    * Unchecked copy of the first two elements; extra elements are ignored and a shorter array
    * throws ArrayIndexOutOfBoundsException.
    */
   public SbVec2f setValue(float[] x) {
      array[0] = x[0]; array[1] = x[1];
      return this;
   }
   public float getValueAt(int inx) {
      return array[inx];
   }
   public void setValueAt(int i, float x) {
      array[i] = x;
   }
   public void setX(float x) {
      setValueAt(0, x);
   }
   public float getX() {
      return getValueAt(0);
   }
   public void setY(float y) {
      setValueAt(1, y);
   }
   public float getY() {
      return getValueAt(1);
   }
   @Deprecated public void setCoord(int i, float x) {
      setValueAt(i, x);
   }
   @Deprecated public float getCoord(int i) {
      return getValueAt(i);
   }
   public float length() {
      return lengthImpl(array);
   }
   @Override
   public boolean equals(Object obj) {
      if (obj == this) return true;
      if ((obj instanceof SbVec2f) == false) {
         return false;
      }
      SbVec2f other = (SbVec2f) obj;
      return equalsImpl(array, other.array);
   }
   @Override
   public int hashCode() {
      return hashOf(array);
   }
   /**
    * Tolerance comparison runs natively; a null v2 reaches native code as null.
    */
   public boolean equals(SbVec2f v2, float tolerance) {
      return equalsImpl1(array, v2 != null ? v2.array : null, tolerance);
   }
   /**
    * Zero vectors are created first so native code copies from p into arrays that already exist.
    */
   public static SbVec2f[] toArray(long p, long numVecs) {
      SbVec2f[] ret = new SbVec2f[(int) numVecs];
      for (int i = 0; i < numVecs; ++i) {
         ret[i] = new SbVec2f();
      }
      toArrayImpl(p, ret);
      return ret;
   }

   public float dot(SbVec2f v2) {
      return dotImpl(array, v2 != null ? v2.array : null);
   }

   public void add(SbVec2f addend) {
      addImpl(array, addend != null ? addend.array : null);
   }

   public void substract(SbVec2f sustrahend) {
      substractImpl(array, sustrahend != null ? sustrahend.array : null);
   }

   public SbVec2f setValue(SbVec2d v) {
      SbVec2f ret = new SbVec2f();
      setValueImpl2(array, v != null ? v.array : null, ret.array);
      return ret;
   }

   /**
    * Component-wise product with v, stored back into this vector; a null v is passed to native
    * code as null.
    */
   public void multiply(SbVec2f v) {
      multiplyImpl1(array, v != null ? v.array : null);
   }

   public void multiply(float nb) {
      multiplyImpl(array, nb);
   }

   /**
    * Zero, and -0.0 because it compares equal to 0, is rejected in Java before native code runs.
    */
   public void divide(float nb) {
      if (nb == 0) {
         throw new ArithmeticException("Divide by zero");
      }
      divideImpl(array, nb);
   }

   public SbVec2f times(float nb) {
      SbVec2f ret = new SbVec2f();
      timesImpl1(array, nb, ret.array);
      return ret;
   }

   /**
    * Component-wise product returned in a new vector; times(float) scales both components by one
    * number instead.
    */
   public SbVec2f times(SbVec2f v) {
      SbVec2f ret = new SbVec2f();
      timesImpl(array, v != null ? v.array : null, ret.array);
      return ret;
   }

   public SbVec2f plus(SbVec2f addend) {
      SbVec2f ret = new SbVec2f();
      plusImpl(array, addend != null ? addend.array : null, ret.array);
      return ret;
   }

   public float lengthSquared() {
      return lengthSquaredImpl(array);
   }

   public SbVec2f minus(SbVec2f subtrahend) {
      SbVec2f ret = new SbVec2f();
      minusImpl(array, subtrahend != null ? subtrahend.array : null, ret.array);
      return ret;
   }

   public void negate() {
      negateImpl(array);
   }

   /**
    * Normalizes the array in place and returns whatever float native code produces.
    */
   public float normalize() {
      return normalizeImpl(array);
   }

   /**
    * Same zero check as divide, with the quotient written into a new vector.
    */
   public SbVec2f over(float nb) {
      if (nb == 0) {
         throw new ArithmeticException("Divide by zero");
      }
      SbVec2f ret = new SbVec2f();
      overImpl(array, nb, ret.array);
      return ret;
   }

   private static native void toArrayImpl(long p, SbVec2f[] ret);

   private static native boolean equalsImpl(float[] array, float[] whsArray);

   private static native boolean equalsImpl1(float[] array, float[] v2Array, float tolerance);

   private static native float lengthImpl(float[] array);

   private static native float dotImpl(float[] array, float[] v2Array);

   private static native void addImpl(float[] array, float[] addendArray);

   private static native void setValueFromHandle(float[] array, long nativeHandle);

   private static native void substractImpl(float[] array, float[] subtrahendArray);

   private static native void setValueImpl2(float[] array, double[] vArray, float[] ohandleArray);

   private static native void multiplyImpl(float[] array, float nb);

   private static native void divideImpl(float[] array, float nb);

   private static native void timesImpl1(float[] array, float nb, float[] ohandleArray);

   private static native void plusImpl(float[] array, float[] naddendArray, float[] ohandleArray);

   private static native float lengthSquaredImpl(float[] array);

   private static native void minusImpl(float[] array, float[] nsubtrahendArray, float[] ohandleArray);

   private static native float normalizeImpl(float[] array);

   private static native void overImpl(float[] array, float nb, float[] ohandleArray);

   private static native void ctorImpl3(float[] array, float value);

   private static native void multiplyImpl1(float[] array, float[] vArray);

   private static native void timesImpl(float[] array, float[] vArray, float[] ohandleArray);

   private static native void negateImpl(float[] array);
}
