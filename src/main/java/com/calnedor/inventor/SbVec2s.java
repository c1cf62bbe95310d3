package com.calnedor.inventor;

/** Vector of 2 short values. */
public class SbVec2s extends SbBasic {
	static {
		checkSize();
	}

	/* Passed to JNI method. */
	@SuppressWarnings("SameParameterValue")
	protected SbVec2s(int size) {
		super();
		array = new short[size];
	}

	SbVec2s(long nativeCtor) {
		// this() first sets (0,0), and the native call then overwrites both values from the
		// handle.
		this();
		setValueFromHandle(array, nativeCtor);
	}

	private static native void setValueFromHandle(short[] arr, long nativeCtor);

	/** Sets vector coordinate. */
	public SbVec2s setValue(short[] v, int stride) {
		// stride is the start index in v and must leave two elements to read. For a 4-element v
		// the valid range is 0 to 2. A v shorter than 2 rejects every stride, and a null v throws
		// NullPointerException.
		if (stride < 0 || stride > v.length - 2)
			throw new IllegalArgumentException();
		array[0] = v[stride+0];
		array[1] = v[stride+1];
		return this;
	}

	/** Sets value of a specified coordinate in array. */
	public void setValueAt(int index, short val) {
		array[index] = val;
	}

	/**
	 * Sets value of a specified coordinate in array.
	 * @deprecated use setValueAt()
	 */
	@Deprecated
	public void setCoord(int index, short value) {
		setValueAt(index, value);
	}

	/** Sets y coordinate. */
	public void setY(short y) {
		setValueAt(1, y);
	}

	/** Sets x coordinate. */
	public void setX(short x) {
		setValueAt(0, x);
	}

	/** Sets x and y coordinates. */
	public SbVec2s setValue(short x, short y) {
		array[0] = x;
		array[1] = y;
		return this;
	}

	/** Sets value of vector. */
	public void setValue(SbVec2s vec) {
		setValue(vec.array);
	}

	/** Returns pointer to coordinate data. */
	public short[] getValue() {
		// Returns the backing array itself, so writes into it change this vector.
		return array;
	}

	/** Returns value of a specified coordinate from array. */
	public short getValueAt(int index) {
		// Only 0 (x) and 1 (y) are valid indices.
		return array[index];
	}

	/** Sets value of vector. */
	public SbVec2s setValue(short[] v) {
		// There is no length check here. Fewer than 2 elements throws
		// ArrayIndexOutOfBoundsException, and extra elements are ignored.
		array[0] = v[0];
		array[1] = v[1];
		return this;
	}

	/**
	 * Returns value of a specified coordinate from array.
	 * @deprecated use getValueAt()
	 */
	@Deprecated
	public short getCoord(int index) {
		return getValueAt(index);
	}

	/** Sets value to (0,0). */
	public SbVec2s() {
		this(2);
		// The literal 0 is an int, so both arguments need the (short) cast to select
		// setValue(short, short).
		setValue((short)0, (short)0);
	}

	/** Returns x coordinate. */
	public short getX() {
		return getValueAt(0);
	}

	/** Sets value to (x, y). */
	public SbVec2s(short x, short y) {
		this(2);
		setValue(x,y);
	}

	/** Returns y coordinate. */
	public short getY() {
		return getValueAt(1);
	}

	/** Sets value to <code>v</code>. */
	public SbVec2s(short[] v) {
		this(2);

		if (v == null)
			throw new IllegalArgumentException("Expected a non-null argument.");
		if (v.length != 2)
			throw new IllegalArgumentException("Expected size is 2.");

		setValue(v);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SbVec2s))
			return false;
		SbVec2s vec = (SbVec2s) obj;

		// Any SbVec2s, subclasses included, is compared through its short array on the native
		// side.
		return equalsImpl(array, vec.array);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(array);
	}

	/** Copy constructor. */
	public SbVec2s(SbVec2s v) {
		this();
		// A null v throws NullPointerException inside setValue.
		setValue(v);
	}

	/**
	 * Returns:    vector sum
	 * @param v  a vector
	 * @return Returns the vector sum of this vec2s and v
	 */
	public SbVec2s plus(SbVec2s v) {
		SbVec2s vec = new SbVec2s();

		// The sum goes into a fresh vector. A null v is passed on as null rather than
		// dereferenced.
		plusImpl(array, (v == null)? null : v.array, vec.array);

		return vec;
	}

	/**
	 * Returns:    vector difference
	 * @param v The right operand in the subtraction
	 * @return Returns the vector difference (this-v)
	 */
	public SbVec2s minus(SbVec2s v) {
		SbVec2s vec = new SbVec2s();

		minusImpl(array, (v == null)? null : v.array, vec.array);

		return vec;
	}

	/**
	 * Returns:    scaled vector
	 * @param scalar  a number
	 * @return Returns the vector obtained by dividing the components
	 * of this vec2s by the given <code>scalar</code>
	 */
	public SbVec2s over(double scalar) {
		if (scalar == 0)
			throw new ArithmeticException("Divide by zero");

		SbVec2s vec = new SbVec2s();

		overImpl1(array, scalar, vec.array);

		return vec;
	}

	static public SbVec2s[] toArray(long nativeCtor, long count) {
		// Each slot gets a (0,0) vector before the native call fills them. count is cast to int,
		// so it must lie between 0 and Integer.MAX_VALUE.
		SbVec2s[] tab = new SbVec2s[(int)count];
		for (int i = 0; i < count; ++i)
			tab[i] = new SbVec2s();
		toArrayImpl(nativeCtor, tab);
		return tab;
	}

	/** Negates a SbVec2s; reverses its direction. */
	public void negate() {
		negateImpl(array);
	}

	/**
	 * Returns:    scaled vector
	 * @param scalar  a number
	 * @return Returns the vector obtained by multiplying the components
	 * of this vec2s by the given <code>scalar</code>
	 */
	public SbVec2s times(int scalar) {
		SbVec2s vec = new SbVec2s();

		timesImpl(array,scalar,vec.array);

		return vec;
	}

	public void multiply(int scalar) {
		multiplyImpl(array,scalar);
	}

	/**
	 * Returns:    dot product
	 * @param v  a vector
	 * @return Returns the scalar dot product of this vec2s and v.
	 */
	public int dot(SbVec2s v) {
		// The result type is int, which is wider than the short coordinates. For example,
		// (200,200)·(200,200) is 80000, beyond Short.MAX_VALUE of 32767.
		return dotImpl(array, (v == null)? null : v.array);
	}

	/**
	 * Returns:    scaled vector
	 * @param scalar  a number
	 * @return Returns the vector obtained by multiplying the components
	 * of this vec2s by the given <code>scalar</code>
	 */
	public SbVec2s times(double scalar) {
		SbVec2s vec = new SbVec2s();

		timesImpl1(array,scalar,vec.array);

		return vec;
	}

	public SbVec2s(SbVec2i32 v) {
		// this(2) leaves both coordinates at the Java default of 0 until the native call writes
		// the values taken from v. A null v is passed on as null.
		this(2);
		ctorImpl3(array, (v == null)? null : v.array);
	}

	/**
	 * Returns:    scaled vector
	 * @param scalar  a number
	 * @return Returns the vector obtained by dividing the components
	 * of this vec2s by the given <code>scalar</code>
	 */
	public SbVec2s over(int scalar) {
		if (scalar == 0)
			throw new ArithmeticException("Divide by zero");

		SbVec2s vec = new SbVec2s();

		overImpl(array,scalar,vec.array);

		return vec;
	}

	/** Subtract a vector from another. */
	public void substract(SbVec2s v) {
		substractImpl(array, (v == null)? null : v.array);
	}

	public void divide(int scalar) {
		// A zero divisor throws ArithmeticException here before the native call. multiply and
		// times take any scalar.
		if (scalar == 0)
			throw new ArithmeticException("Divide by zero");
		divideImpl(array,scalar);
	}

	/** Multiply each vec2s component by a scalar. */
	public void multiply(double scalar) {
		multiplyImpl1(array,scalar);
	}

	/** Add a vector to another. */
	public void add(SbVec2s v) {
		addImpl(array, (v == null)? null : v.array);
	}

	public void divide(double scalar) {
		// Rejects both 0.0 and -0.0; NaN and infinities still reach the native call.
		if (scalar == 0)
			throw new ArithmeticException("Divide by zero");
		divideImpl1(array,scalar);
	}

	private static native void timesImpl(short[] arg, int scalar, short[] result);

	private static native void ctorImpl3(short[] arg, int[] vec);

	private static native void plusImpl(short[] arg, short[] v, short[] result);

	private static native void timesImpl1(short[] arg, double scalar, short[] result);

	private static native void multiplyImpl1(short[] arg, double scalar);

	private static native void overImpl(short[] arg, int scalar, short[] result);

	private static native void overImpl1(short[] arg, double scalar, short[] result);

	private static native void negateImpl(short[] arg);

	private static native void addImpl(short[] arg, short[] v);

	private static native void minusImpl(short[] arg, short[] v, short[] result);

	private static native void multiplyImpl(short[] arg, int scalar);

	private static native int dotImpl(short[] arg, short[] vec2s);

	private static native void divideImpl1(short[] arg, double scalar);

	private static native void divideImpl(short[] arg, int scalar);

	private static native void toArrayImpl(long tab, SbVec2s[] vec);

	private static native void substractImpl(short[] arg, short[] v);

	private static native void checkSize();

	private static native boolean equalsImpl(short[] arg, short[] v);

	/**
	 * Final, so the length set at construction stays. Public constructors allocate 2.
	 */
	public final short[] array;
}
