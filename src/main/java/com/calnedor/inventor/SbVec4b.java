/*
 * Holds a four-component byte vector in a public, fixed backing array and hands arithmetic,
 * comparison and text conversion to static native methods that take raw arrays. The Java side does
 * allocation, argument checks and plain element access. plus, minus, over and times give each
 * native call a freshly allocated vector's array for the result, so this vector is left unchanged.
 * add, substract, divide, multiply and negate pass only this vector's array and return nothing.
 * The static block runs checkSize once, when the class is initialized and before any instance
 * exists.
 */
package com.calnedor.inventor;

@SuppressWarnings({ "javadoc", "unused" })
public class SbVec4b extends SbBasic {
	static
	{
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  value contents
	 */
    public final byte[] array;

    
    // Allocates the backing array at the given length without filling it. Every public constructor
    // passes 4, and the setValue methods write indexes 0 to 3, so a smaller size would make them
    // throw ArrayIndexOutOfBoundsException.
    protected SbVec4b(int size)
	{
		array = new byte[size];
	}

	SbVec4b(long handle)
	{
		// Zeroes all four components first, so the native copy from the handle writes into an
		// array that already has length 4.
		this();
		setValueFromHandle(array, handle);
	}
	private static native void setValueFromHandle(byte[] array, long handle);

    /**
     *  Constructors
     */

    public SbVec4b(byte[] vec) {
		this(4);

		// A null or wrong-length source is rejected here with IllegalArgumentException before
		// setValue runs; for example, a three-element array fails the length test.
		if ((vec == null))
			throw new IllegalArgumentException("Expected a non-null argument.");
		if ((vec.length != 4))
			throw new IllegalArgumentException("Expected size is 4.");

		setValue(vec);
    }

    public SbVec4b() {
		this(4);

		setValue((byte)0, (byte)0, (byte)0, (byte)0);
    }

    public SbVec4b(byte x0, byte x1, byte x2, byte x3) {
		this(4);

		setValue(x0, x1, x2, x3);
    }

    public SbVec4b(SbVec4b vec) {
		// Starts from zeros and then copies the other vector's four bytes, so the two vectors
		// never share an array; a null argument throws NullPointerException inside setValue.
		this();
		setValue(vec);
    }

    /**
     *  Methods
     */

    public byte getX() {
	return getValueAt(0);
    }
    public byte getY() {
	return getValueAt(1);
    }
    public byte getZ() {
	return getValueAt(2);
    }
    public byte getW() {
	return getValueAt(3);
    }

    @Deprecated
    public byte getCoord(int index) {
	return getValueAt(index);
    }

    // Java's own bounds check is the only one, so an index outside 0..3 throws
    // ArrayIndexOutOfBoundsException.
    public byte getValueAt(int index) {
	return array[index];
    }

    // Returns the live backing array, not a copy, so writes through it change this vector and its
    // hashCode.
    public byte[] getValue() {
	return array;
    }

    // Creates size zero-valued vectors first so the native fill has one target per element. size
    // is narrowed to int, so a size of -1 throws NegativeArraySizeException before the native
    // call, and a size of 0 hands the native side an empty array.
    public static SbVec4b[] toArray(long handle, long size) {
		SbVec4b[] result = new SbVec4b[(int)size];

		for (int i = 0; i < size; i++)
			result[i] = new SbVec4b();
	
		toArrayImpl(handle, result);
		return result;
    }
	private static native void toArrayImpl(long handle, SbVec4b[] result);

    public SbVec4b  minus(SbVec4b vec2) {
		// Writes the result into a new vector so this one stays unchanged; a null argument is
		// forwarded to the native side as null rather than rejected here.
		SbVec4b ret = new SbVec4b();
			minusImpl(array, vec2 != null ? vec2.array : null, ret.array);
		return ret;
    }
	private static native void minusImpl(byte[] thiz, byte[] vec2, byte[] ret);

    public SbVec4b  plus(SbVec4b vec2) {
		SbVec4b ret = new SbVec4b();
			plusImpl(array, vec2 != null ? vec2.array : null, ret.array);
		return ret;
    }
	private static native void plusImpl(byte[] thiz, byte[] vec2, byte[] ret);

    public SbVec4b  over(double divisor) {
		// The check runs before any allocation, so a zero divisor throws ArithmeticException in
		// Java. -0.0 compares equal to 0 and is rejected too, while NaN passes through to the
		// native code.
		if ((divisor == 0))
			throw new ArithmeticException("Divide by zero");
		SbVec4b ret = new SbVec4b();
			overImpl1(array, divisor, ret.array);
		return ret;
    }
	private static native void overImpl1(byte[] thiz, double divisor, byte[] ret);

    public SbVec4b  over(int divisor) {
		if ((divisor == 0))
			throw new ArithmeticException("Divide by zero");
		SbVec4b ret = new SbVec4b();
			overImpl(array, divisor, ret.array);
		return ret;
    }
	private static native void overImpl(byte[] thiz, int divisor, byte[] ret);

    public void divide(double divisor) {
		if ((divisor == 0))
			throw new ArithmeticException("Divide by zero");
    	divideImpl1(array, divisor);
    }
	private static native void divideImpl1(byte[] thiz, double divisor);

    public void divide(int divisor) {
		if ((divisor == 0))
			throw new ArithmeticException("Divide by zero");
    	divideImpl(array, divisor);
    }
	private static native void divideImpl(byte[] thiz, int divisor);

    // Unlike divide, there is no zero check, so any factor, including 0, goes straight to the
    // native side.
    public void multiply(double divisor) {
    	multiplyImpl1(array, divisor);
    }
	private static native void multiplyImpl1(byte[] thiz, double divisor);

    public void multiply(int divisor) {
    	multiplyImpl(array, divisor);
    }
	private static native void multiplyImpl(byte[] thiz, int divisor);

    public SbVec4b  times(double divisor) {
		SbVec4b ret = new SbVec4b();
			timesImpl1(array, divisor, ret.array);
		return ret;
    }
	private static native void timesImpl1(byte[] thiz, double divisor, byte[] ret);

    public SbVec4b  times(int divisor) {
		SbVec4b ret = new SbVec4b();
			timesImpl(array, divisor, ret.array);
		return ret;
    }
	private static native void timesImpl(byte[] thiz, int divisor, byte[] ret);

    public void add(SbVec4b vec2) {
    	addImpl(array, vec2 != null ? vec2.array : null);
    }
	private static native void addImpl(byte[] thiz, byte[] vec2);

    public void substract(SbVec4b vec2) {
    	substractImpl(array, vec2 != null ? vec2.array : null);
    }
	private static native void substractImpl(byte[] thiz, byte[] vec2);

    // The native side computes the result from both arrays and returns it as an int, not a byte.
    public int dot(SbVec4b vec2) {
		return dotImpl(array, vec2 != null ? vec2.array : null);
    }
	private static native int dotImpl(byte[] thiz, byte[] vec2);

    public void negate() {
    	negateImpl(array);
    }
	private static native void negateImpl(byte[] thiz);

    /**
     * Comparison functions
     */

    public boolean equals(Object vec) {
	// The identity test skips the native call. A null or non-SbVec4b argument fails instanceof and
	// yields false.
	if ((vec == this))
	    return true;
	if ((vec instanceof SbVec4b)) {
	    SbVec4b ovec = (SbVec4b)vec;
	    return equalsImpl(array, ovec.array);
	} else {
	    return false;
	}
    }
	private static native boolean equalsImpl(byte[] thiz, byte[] vec);

    // Hashes the current contents, so mutating a vector held in a hash-based collection changes
    // its hash and can strand it there.
    public int hashCode() {
	return java.util.Arrays.hashCode(array);
    }

    public String getString() {
	return getStringImpl(array);
    }
	private static native String getStringImpl(byte[] thiz);

    // Returns this so calls can be chained, as in v.setValue(a, b, c, d).getString().
    public SbVec4b setValue(byte x0, byte x1, byte x2, byte x3) {
	array[0] = x0;
	array[1] = x1;
	array[2] = x2;
	array[3] = x3;
	return this;
    }
	
    // Copies indexes 0 to 3 only: extra elements are ignored, a shorter array throws
    // ArrayIndexOutOfBoundsException and null throws NullPointerException.
    public SbVec4b setValue(byte vec[]) {
	array[0] = vec[0];
	array[1] = vec[1];
	array[2] = vec[2];
	array[3] = vec[3];
	return this;
    }

    public SbVec4b setValue(byte vec[], int offset) {
	// Needs four elements starting at offset. With vec.length 6 the allowed offsets are 0, 1 and
	// 2; offset 3 fails because 3 > 6 - 4.
	if (offset < 0 || offset > vec.length - 4)
	    throw new IllegalArgumentException();
	array[0] = vec[offset+0];
	array[1] = vec[offset+1];
	array[2] = vec[offset+2];
	array[3] = vec[offset+3];
	return this;
    }

    // Copies the four values rather than the reference, and unlike the array overloads it returns
    // nothing.
    public void setValue(SbVec4b vec) {
	setValue(vec.array);
    }

    public void setX(byte val) {
	setValueAt(0, val);
    }
    public void setY(byte val) {
	setValueAt(1, val);
    }
    public void setZ(byte val) {
	setValueAt(2, val);
    }
    public void setW(byte val) {
	setValueAt(3, val);
    }

    @Deprecated
    public void setCoord(int index, byte val) {
	setValueAt(index, val);
    }

    // setX through setW and setCoord all route here, so an index outside 0..3 throws
    // ArrayIndexOutOfBoundsException for every one of them.
    public void setValueAt(int index, byte val) {
	array[index] = val;
    }
}
