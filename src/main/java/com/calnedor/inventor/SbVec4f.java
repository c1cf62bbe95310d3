/*
 * Stores four floats in a public, fixed backing array and forwards arithmetic, length,
 * normalization, dot product, comparison and conversion to static native methods operating on raw
 * arrays. Java code allocates, validates divisors, offsets and lengths, and copies components.
 * plus, minus, over, times and getReal return fresh vectors filled by native code. add, substract,
 * divide, multiply, negate and normalize pass only this vector's array. checkSize runs once, from
 * the static block, when the class initializes.
 */
package com.calnedor.inventor;

@SuppressWarnings({ "javadoc", "unused" })
public class SbVec4f extends SbBasic {
	static
	{
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  value contents
	 */
    public final float[] array;

    
    // Makes an unfilled float array of the requested length; all public constructors request 4,
    // which the fixed-index setValue code relies on.
    protected SbVec4f(int size)
	{
		array = new float[size];
	}

	SbVec4f(long handle)
	{
		// Allocation and zeroing through this() must happen before the native side copies from the
		// handle into the array.
		this();
		setValueFromHandle(array, handle);
	}
	private static native void setValueFromHandle(float[] array, long handle);

    /**
     *  Constructors
     */

    public SbVec4f(float[] vec) {
		this(4);

		// Guards that setValue cannot: a null source or one whose length is not exactly 4, such as
		// new float[2], throws IllegalArgumentException.
		if ((vec == null))
			throw new IllegalArgumentException("Expected a non-null argument.");
		if ((vec.length != 4))
			throw new IllegalArgumentException("Expected size is 4.");

		setValue(vec);
    }

    public SbVec4f() {
		this(4);

		setValue(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public SbVec4f(float x0, float x1, float x2, float x3) {
		this(4);

		setValue(x0, x1, x2, x3);
    }

    public SbVec4f(SbVec4f vec) {
		// Copies the four floats, so the new vector and the source stay independent; a null source
		// fails with NullPointerException.
		this();
		setValue(vec);
    }

    /**
     *  Methods
     */

    public float getX() {
	return getValueAt(0);
    }
    public float getY() {
	return getValueAt(1);
    }
    public float getZ() {
	return getValueAt(2);
    }
    public float getW() {
	return getValueAt(3);
    }

    @Deprecated
    public float getCoord(int index) {
	return getValueAt(index);
    }

    public float getValueAt(int index) {
	return array[index];
    }

    // Exposes the internal array, not a copy, so writes through it alter the vector and its hash.
    public float[] getValue() {
	return array;
    }

    public float lengthSquared() {
		return lengthSquaredImpl(array);
    }
	private static native float lengthSquaredImpl(float[] thiz);

    // Each element is pre-filled with a zero vector for the native side to overwrite. (int)size of
    // a negative value such as -3 throws NegativeArraySizeException before any native call.
    public static SbVec4f[] toArray(long handle, long size) {
		SbVec4f[] result = new SbVec4f[(int)size];

		for (int i = 0; i < size; i++)
			result[i] = new SbVec4f();
	
		toArrayImpl(handle, result);
		return result;
    }
	private static native void toArrayImpl(long handle, SbVec4f[] result);

    public boolean equals(Object vec) {
	// Identity returns true immediately; anything not an SbVec4f, including null, returns false
	// without a native call.
	if ((vec == this))
	    return true;
	if ((vec instanceof SbVec4f)) {
	    SbVec4f ovec = (SbVec4f)vec;
	    return equalsImpl(array, ovec.array);
	} else {
	    return false;
	}
    }
	private static native boolean equalsImpl(float[] thiz, float[] vec);

    public int hashCode() {
	// Hashes the live array through the inherited hashOf, so mutations after insertion into a
	// hash-based collection affect lookup.
	return hashOf(array);
    }

    public boolean equals(SbVec4f vec, float tolerance) {
	    // The tolerance and both arrays go to the native side as given; a null vec becomes a null
	    // array.
	    return equalsImpl1(array, vec != null ? vec.array : null, tolerance);
    }
	private static native boolean equalsImpl1(float[] thiz, float[] vec, float tolerance);

    public SbVec4f  plus(SbVec4f vec2) {
		SbVec4f ret = new SbVec4f();
			plusImpl(array, vec2 != null ? vec2.array : null, ret.array);
		return ret;
    }
	private static native void plusImpl(float[] thiz, float[] vec2, float[] ret);

    public SbVec4f  minus(SbVec4f vec2) {
		SbVec4f ret = new SbVec4f();
			minusImpl(array, vec2 != null ? vec2.array : null, ret.array);
		return ret;
    }
	private static native void minusImpl(float[] thiz, float[] vec2, float[] ret);

    public SbVec4f  over(float divisor) {
		// Rejects 0.0f and -0.0f before allocating; NaN is not equal to 0.0f, so it reaches the
		// native code.
		if ((divisor == 0.0f))
			throw new ArithmeticException("Divide by zero");
		SbVec4f ret = new SbVec4f();
			overImpl(array, divisor, ret.array);
		return ret;
    }
	private static native void overImpl(float[] thiz, float divisor, float[] ret);

    public float length() {
	return lengthImpl(array);
    }
	private static native float lengthImpl(float[] thiz);

    public void negate() {
    	negateImpl(array);
    }
	private static native void negateImpl(float[] thiz);

    public SbVec3f getReal() {
		// The native call reads this vector's four floats and fills a newly created SbVec3f.
		SbVec3f ret = new SbVec3f();
			getRealImpl(array, ret != null ? ret.array : null);
		return ret;
    }
	private static native void getRealImpl(float[] thiz, float[] ret);

    public float dot(SbVec4f vec) {
	return dotImpl(array, vec != null ? vec.array : null);
    }
	private static native float dotImpl(float[] thiz, float[] vec);

    public float normalize() {
	// Only this vector's array is passed, and the float the native side returns is handed straight
	// back.
	return normalizeImpl(array);
    }
	private static native float normalizeImpl(float[] thiz);

    public SbVec4f setValue(float x0, float x1, float x2, float x3) {
	array[0] = x0;
	array[1] = x1;
	array[2] = x2;
	array[3] = x3;
	return this;
    }
	
    public SbVec4f setValue(float vec[]) {
	array[0] = vec[0];
	array[1] = vec[1];
	array[2] = vec[2];
	array[3] = vec[3];
	return this;
    }

    public SbVec4f setValue(float vec[], int offset) {
	// Four elements must exist from offset onward: for a source of length 4 only offset 0 passes,
	// and offset 1 fails since 1 > 0.
	if (offset < 0 || offset > vec.length - 4)
	    throw new IllegalArgumentException();
	array[0] = vec[offset+0];
	array[1] = vec[offset+1];
	array[2] = vec[offset+2];
	array[3] = vec[offset+3];
	return this;
    }

    public void setValue(SbVec4f vec) {
	setValue(vec.array);
    }

    public SbVec4f setValue(SbVec4d vec) {
	    // Returns a newly allocated SbVec4f, not this, unlike the array-based setValue overloads.
	    // The native side is given this vector's array, the source doubles (or null) and the new
	    // array.
	    SbVec4f ret = new SbVec4f();
		setValueImpl2(array, vec != null ? vec.array : null, ret.array);
	    return ret;
    }
	private static native void setValueImpl2(float[] thiz, double[] vec, float[] ret);

    public void setX(float val) {
	setValueAt(0, val);
    }
    public void setY(float val) {
	setValueAt(1, val);
    }
    public void setZ(float val) {
	setValueAt(2, val);
    }
    public void setW(float val) {
	setValueAt(3, val);
    }

    @Deprecated
    public void setCoord(int index, float val) {
	setValueAt(index, val);
    }

    // Every named setter and setCoord funnels into this, so any index outside 0..3 throws
    // ArrayIndexOutOfBoundsException.
    public void setValueAt(int index, float val) {
	array[index] = val;
    }

    // There is no divisor check here, unlike over; the result lands in a new vector.
    public SbVec4f  times(float divisor) {
		SbVec4f ret = new SbVec4f();
			timesImpl(array, divisor, ret.array);
		return ret;
    }
	private static native void timesImpl(float[] thiz, float divisor, float[] ret);

    public void add(SbVec4f vec2) {
    	addImpl(array, vec2 != null ? vec2.array : null);
    }
	private static native void addImpl(float[] thiz, float[] vec2);

    public void substract(SbVec4f vec2) {
    	substractImpl(array, vec2 != null ? vec2.array : null);
    }
	private static native void substractImpl(float[] thiz, float[] vec2);

    public void divide(float divisor) {
		// A zero divisor is caught in Java, so the native division never sees 0.0f or -0.0f.
		if ((divisor == 0.0f))
			throw new ArithmeticException("Divide by zero");
    	divideImpl(array, divisor);
    }
	private static native void divideImpl(float[] thiz, float divisor);

    // Applies no check on the factor; zero and NaN both reach the native side.
    public void multiply(float divisor) {
    	multiplyImpl(array, divisor);
    }
	private static native void multiplyImpl(float[] thiz, float divisor);

}
