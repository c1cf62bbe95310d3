/*
 * Wraps four doubles in a public, fixed backing array and sends the numeric work to static native
 * methods that take raw arrays. These include length, normalization, tolerance comparison,
 * conversion from SbVec4f and extraction of an SbVec3d. Java code allocates result vectors, checks
 * divisors and indexes, and copies values. plus, minus, over, times and getReal fill a new vector,
 * while add, substract, divide, multiply, negate and normalize pass only this vector's array.
 * checkSize runs in the static block when the class initializes.
 */
package com.calnedor.inventor;

@SuppressWarnings({ "javadoc", "unused" })
public class SbVec4d extends SbBasic {
	static
	{
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  value contents
	 */
    public final double[] array;

    
    // Leaves the array at 0.0 values of the requested length; the public constructors always ask
    // for 4, matching the fixed indexes used by setValue.
    protected SbVec4d(int size)
	{
		array = new double[size];
	}

	SbVec4d(long handle)
	{
		// this() allocates and zeroes four slots before the native side copies from the handle
		// into them.
		this();
		setValueFromHandle(array, handle);
	}
	private static native void setValueFromHandle(double[] array, long handle);

    /**
     *  Constructors
     */

    public SbVec4d(double[] vec) {
		this(4);

		// Null and wrong length are rejected up front, so setValue never indexes past a short
		// array; new SbVec4d(new double[5]) throws here.
		if ((vec == null))
			throw new IllegalArgumentException("Expected a non-null argument.");
		if ((vec.length != 4))
			throw new IllegalArgumentException("Expected size is 4.");

		setValue(vec);
    }

    public SbVec4d() {
		this(4);

		setValue(0.0d, 0.0d, 0.0d, 0.0d);
    }

    public SbVec4d(double x0, double x1, double x2, double x3) {
		this(4);

		setValue(x0, x1, x2, x3);
    }

    public SbVec4d(SbVec4d vec) {
		// Copies rather than aliases the source array; a null source throws NullPointerException
		// in setValue.
		this();
		setValue(vec);
    }

    /**
     *  Methods
     */

    public double getX() {
	return getValueAt(0);
    }
    public double getY() {
	return getValueAt(1);
    }
    public double getZ() {
	return getValueAt(2);
    }
    public double getW() {
	return getValueAt(3);
    }

    @Deprecated
    public double getCoord(int index) {
	return getValueAt(index);
    }

    public double getValueAt(int index) {
	return array[index];
    }

    // Hands out the backing array itself, so callers can mutate this vector through it.
    public double[] getValue() {
	return array;
    }

    public double lengthSquared() {
		return lengthSquaredImpl(array);
    }
	private static native double lengthSquaredImpl(double[] thiz);

    // Each slot gets a zero vector before the native call fills it. size is cast to int, so
    // negative values such as -1 throw NegativeArraySizeException first.
    public static SbVec4d[] toArray(long handle, long size) {
		SbVec4d[] result = new SbVec4d[(int)size];

		for (int i = 0; i < size; i++)
			result[i] = new SbVec4d();
	
		toArrayImpl(handle, result);
		return result;
    }
	private static native void toArrayImpl(long handle, SbVec4d[] result);

    public boolean equals(Object vec) {
	// The same instance returns true without a native call, and a null argument fails instanceof
	// and returns false.
	if ((vec == this))
	    return true;
	if ((vec instanceof SbVec4d)) {
	    SbVec4d ovec = (SbVec4d)vec;
	    return equalsImpl(array, ovec.array);
	} else {
	    return false;
	}
    }
	private static native boolean equalsImpl(double[] thiz, double[] vec);

    // Passes the live array to the inherited hashOf, so the array's contents at call time are what
    // gets hashed.
    public int hashCode() {
	return hashOf(array);
    }

    // The native side receives the tolerance unchanged, and a null vec is forwarded as null.
    public boolean equals(SbVec4d vec, double tolerance) {
	    return equalsImpl1(array, vec != null ? vec.array : null, tolerance);
    }
	private static native boolean equalsImpl1(double[] thiz, double[] vec, double tolerance);

    public SbVec4d  plus(SbVec4d vec2) {
		SbVec4d ret = new SbVec4d();
			plusImpl(array, vec2 != null ? vec2.array : null, ret.array);
		return ret;
    }
	private static native void plusImpl(double[] thiz, double[] vec2, double[] ret);

    public SbVec4d  minus(SbVec4d vec2) {
		SbVec4d ret = new SbVec4d();
			minusImpl(array, vec2 != null ? vec2.array : null, ret.array);
		return ret;
    }
	private static native void minusImpl(double[] thiz, double[] vec2, double[] ret);

    public SbVec4d  over(double divisor) {
		// Zero is caught in Java before allocation; since -0.0d == 0.0d holds, negative zero also
		// throws, but NaN does not.
		if ((divisor == 0.0d))
			throw new ArithmeticException("Divide by zero");
		SbVec4d ret = new SbVec4d();
			overImpl(array, divisor, ret.array);
		return ret;
    }
	private static native void overImpl(double[] thiz, double divisor, double[] ret);

    public double length() {
	return lengthImpl(array);
    }
	private static native double lengthImpl(double[] thiz);

    public void negate() {
    	negateImpl(array);
    }
	private static native void negateImpl(double[] thiz);

    public SbVec3d getReal() {
		// A new three-component vector receives the native result, and this vector's array is
		// passed only as input.
		SbVec3d ret = new SbVec3d();
			getRealImpl(array, ret != null ? ret.array : null);
		return ret;
    }
	private static native void getRealImpl(double[] thiz, double[] ret);

    public double dot(SbVec4d vec) {
	return dotImpl(array, vec != null ? vec.array : null);
    }
	private static native double dotImpl(double[] thiz, double[] vec);

    public double normalize() {
	// The native call receives this vector's array and returns a double; nothing else in Java
	// touches the components.
	return normalizeImpl(array);
    }
	private static native double normalizeImpl(double[] thiz);

    public SbVec4d setValue(double x0, double x1, double x2, double x3) {
	array[0] = x0;
	array[1] = x1;
	array[2] = x2;
	array[3] = x3;
	return this;
    }
	
    public SbVec4d setValue(double vec[]) {
	array[0] = vec[0];
	array[1] = vec[1];
	array[2] = vec[2];
	array[3] = vec[3];
	return this;
    }

    public SbVec4d setValue(double vec[], int offset) {
	// For a backing source of length 8 the valid offsets are 0 to 4; offset 5 fails since 5 > 8 -
	// 4, and a negative offset always fails.
	if (offset < 0 || offset > vec.length - 4)
	    throw new IllegalArgumentException();
	array[0] = vec[offset+0];
	array[1] = vec[offset+1];
	array[2] = vec[offset+2];
	array[3] = vec[offset+3];
	return this;
    }

    public void setValue(SbVec4d vec) {
	setValue(vec.array);
    }

    public SbVec4d setValue(SbVec4f vec) {
	    // Unlike the other setValue overloads, this one returns a newly allocated SbVec4d instead
	    // of this. The native call receives this vector's array, the source floats (or null) and
	    // that new array.
	    SbVec4d ret = new SbVec4d();
		setValueImpl2(array, vec != null ? vec.array : null, ret.array);
	    return ret;
    }
	private static native void setValueImpl2(double[] thiz, float[] vec, double[] ret);

    public void setX(double val) {
	setValueAt(0, val);
    }
    public void setY(double val) {
	setValueAt(1, val);
    }
    public void setZ(double val) {
	setValueAt(2, val);
    }
    public void setW(double val) {
	setValueAt(3, val);
    }

    @Deprecated
    public void setCoord(int index, double val) {
	setValueAt(index, val);
    }

    // The index is bounded only by the length-4 array, so 4 or -1 throws
    // ArrayIndexOutOfBoundsException.
    public void setValueAt(int index, double val) {
	array[index] = val;
    }

    // No zero or NaN check, unlike over; the product goes into a fresh vector.
    public SbVec4d  times(double divisor) {
		SbVec4d ret = new SbVec4d();
			timesImpl(array, divisor, ret.array);
		return ret;
    }
	private static native void timesImpl(double[] thiz, double divisor, double[] ret);

    public void add(SbVec4d vec2) {
    	addImpl(array, vec2 != null ? vec2.array : null);
    }
	private static native void addImpl(double[] thiz, double[] vec2);

    public void substract(SbVec4d vec2) {
    	substractImpl(array, vec2 != null ? vec2.array : null);
    }
	private static native void substractImpl(double[] thiz, double[] vec2);

    public void divide(double divisor) {
		// Zero is rejected before anything reaches the native call, with the same -0.0 and NaN
		// behaviour as over.
		if ((divisor == 0.0d))
			throw new ArithmeticException("Divide by zero");
    	divideImpl(array, divisor);
    }
	private static native void divideImpl(double[] thiz, double divisor);

    // Accepts any factor, including zero, without a check.
    public void multiply(double divisor) {
    	multiplyImpl(array, divisor);
    }
	private static native void multiplyImpl(double[] thiz, double divisor);

}
