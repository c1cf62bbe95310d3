package com.calnedor.inventor;

/** 2D vector using integer coordinates. */
public class SbVec2i32 extends SbBasic {
	static {
		// Runs once when the class is initialized, before any instance is created.
		checkSize();
	}

	/* Passed to JNI method. */
	@SuppressWarnings("SameParameterValue")
	protected SbVec2i32(int size) {
		super();
		// Leaves every coordinate at the Java default of 0.
		array = new int[size];
	}

	/**
	 * this() first sets (0,0), and the native call then overwrites both values from the handle.
	 */
	SbVec2i32(long nativeCtor) {
		this();
		setValueFromHandle(array, nativeCtor);
	}

	private static native void setValueFromHandle(int[] arr, long nativeCtor);

	/** Returns pointer to coordinate data. */
	public int[] getValue() {
		return array;
	}

	/** Sets value of vector. */
	public void setValue(SbVec2i32 vec) {
		setValue(vec.array);
	}

	/** Sets value of vector from the given start index of the array. */
	public SbVec2i32 setValue(int[] v, int stride) {
		// stride is the start index in v, not a step, and it must leave two elements to read. For
		// a 5-element v the valid range is 0 to 3, and stride 3 reads v[3] and v[4]. A v shorter
		// than 2 rejects every stride, and a null v throws NullPointerException from v.length.
		if (stride < 0 || stride > v.length - 2)
			throw new IllegalArgumentException();
		array[0] = v[stride+0];
		array[1] = v[stride+1];
		return this;
	}

	/** Returns value of a specified coordinate from array. */
	public int getValueAt(int index) {
		// Only 0 (x) and 1 (y) are valid; other indices throw ArrayIndexOutOfBoundsException.
		return array[index];
	}

	/** Sets value of a specified coordinate from array. */
	public void setValueAt(int index, int val) {
		array[index] = val;
	}

	/** Construct with given vector coordinate values. */
	public SbVec2i32(int[] v) {
		// this(2) must be the first statement, so the array exists before the argument checks
		// throw.
		this(2);
		if (v == null)
			throw new IllegalArgumentException("Expected a non-null argument.");
		if (v.length != 2)
			throw new IllegalArgumentException("Expected size is 2.");
		setValue(v);
	}

	/**
	 * Unlike the array constructor, this does no length check. Fewer than 2 elements throws
	 * ArrayIndexOutOfBoundsException, and extra elements are ignored.
	 */
	public SbVec2i32 setValue(int[] v) {
		array[0] = v[0];
		array[1] = v[1];
		return this;
	}

	/** Copy constructor. */
	public SbVec2i32(SbVec2i32 v) {
		// A null v throws NullPointerException inside setValue, after this() has already run.
		this();
		setValue(v);
	}

	/** Construct with given x,y coordinates. */
	public SbVec2i32(int v0, int v1) {
		this(2);
		setValue(v0, v1);
	}

	/** Constructor, default to (0,0). */
	public SbVec2i32() {
		this(2);
		setValue(0,0);
	}

	/** Returns x coordinate. */
	public int getX() {
		return getValueAt(0);
	}

	/** Returns y coordinate. */
	public int getY() {
		return getValueAt(1);
	}

	/** Sets x coordinate. */
	public void setX(int x) {
		setValueAt(0, x);
	}

	/** Returns value of a specified coordinate from array.
	 * @deprecated use getValueAt()
	 */
	@Deprecated
	public int getCoord(int i) {
		return getValueAt(i);
	}

	/** Sets x and y coordinates. */
	public SbVec2i32 setValue(int x, int y) {
		array[0] = x;
		array[1] = y;
		return this;
	}

	/** Sets y coordinate. */
	public void setY(int y) {
		setValueAt(1, y);
	}

	/** Negates a SbVec2i32; reverses its direction. */
	public void negate() {
		negateImpl(array);
	}

	/** Sets value of a specified coordinate in array.
	 * @deprecated use setValueAt()
	 */
	@Deprecated
	public void setCoord(int i, int value) {
		setValueAt(i, value);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SbVec2i32))
			return false;
		SbVec2i32 vec = (SbVec2i32) obj;

		// Any SbVec2i32, subclasses included, is compared through its coordinate array on the
		// native side.
		return equalsImpl(array, vec.array);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(array);
	}

	/**
	 * Returns:    vector difference
	 * @param v The right operand in the subtraction
	 * @return Returns the vector difference (this-v)
	 */
	public SbVec2i32 minus(SbVec2i32 v) {
		// The difference is written into a fresh vector. A null v is not dereferenced here but is
		// passed on to the native call as null.
		SbVec2i32 vec = new SbVec2i32();

		minusImpl(array,
			(v == null)? null : v.array,
			vec.array);

		return vec;
	}

	/**
	 * Returns:    dot product
	 * @param v  a vector
	 * @return Returns the scalar dot product of this vec2i32 and v.
	 */
	public int dot(SbVec2i32 v) {
		return dotImpl(array,
			(v == null)? null : v.array);
	}

	/**
	 * Every slot is filled with a (0,0) vector before the native call, so the native side writes
	 * into existing objects. count is cast to int for the array length, so it must lie between 0
	 * and Integer.MAX_VALUE.
	 */
	static public SbVec2i32[] toArray(long nativeCtor, long count) {
		SbVec2i32[] tab = new SbVec2i32[(int)count];
		for (int i = 0; i < count; ++i)
			tab[i] = new SbVec2i32();
		toArrayImpl(nativeCtor, tab);
		return tab;
	}

	/**
	 * Returns:    scaled vector
	 * @param scalar  a number
	 * @return Returns the vector obtained by multiplying the components
	 * of this vec2i32 by the given <code>scalar</code>
	 */
	public SbVec2i32 times(int scalar) {
		SbVec2i32 vec = new SbVec2i32();

		timesImpl(array,scalar,vec.array);

		return vec;
	}

	/** Multiply each vec2i32 component by a scalar. */
	public void multiply(double scalar) {
		multiplyImpl1(array,scalar);
	}

	/**
	 * A zero divisor is rejected here with ArithmeticException before any native call. multiply
	 * and times accept any scalar.
	 */
	public void divide(int scalar) {
		if (scalar == 0)
			throw new ArithmeticException("Divide by zero");
		divideImpl(array,scalar);
	}

	/** Add a vector to another. */
	public void add(SbVec2i32 v) {
		addImpl(array, (v == null)? null: v.array);
	}

	/**
	 * The == 0 test rejects both 0.0 and -0.0, while NaN and infinities still reach the native
	 * call.
	 */
	public void divide(double scalar) {
		if (scalar == 0)
			throw new ArithmeticException("Divide by zero");
		divideImpl1(array,scalar);
	}

	/** Subtract a vector from another. */
	public void substract(SbVec2i32 v) {
		substractImpl(array, (v == null)? null: v.array);
	}

	/**
	 * Returns:    scaled vector
	 * @param scalar  a number
	 * @return Returns the vector obtained by dividing the components
	 * of this vec2i32 by the given <code>scalar</code>
	 */
	public SbVec2i32 over(int scalar) {
		if (scalar == 0)
			throw new ArithmeticException("Divide by zero");

		SbVec2i32 vec = new SbVec2i32();

		overImpl(array,scalar,vec.array);

		return vec;
	}

	/**
	 * Returns:    scaled vector
	 * @param scalar  a number
	 * @return Returns the vector obtained by dividing the components
	 * of this vec2i32 by the given <code>scalar</code>
	 */
	public SbVec2i32 over(double scalar) {
		if (scalar == 0)
			throw new ArithmeticException("Divide by zero");

		SbVec2i32 vec = new SbVec2i32();

		overImpl1(array,scalar,vec.array);

		return vec;
	}

	/**
	 * Returns:    vector sum
	 * @param v  a vector
	 * @return Returns the vector sum of this vec2i32 and v
	 */
	public SbVec2i32 plus(SbVec2i32 v) {
		SbVec2i32 vec = new SbVec2i32();

		plusImpl(array,(v == null)? null : v.array,vec.array);

		return vec;
	}

	/**
	 * Returns:    scaled vector
	 * @param scalar  a number
	 * @return Returns the vector obtained by multiplying the components
	 * of this vec2i32 by the given <code>scalar</code>
	 */
	public SbVec2i32 times(double scalar) {
		SbVec2i32 vec = new SbVec2i32();

		timesImpl1(array,scalar,vec.array);

		return vec;
	}

	/** Multiply each vec2i32 component by a scalar. */
	public void multiply(int scalar) {
		multiplyImpl(array,scalar);
	}

	private static native void addImpl(int[] arg, int[] v);

	private static native void substractImpl(int[] arg,int[] v);

	private static native void timesImpl(int[] arg, int scalar, int[] result);

	private static native void overImpl(int[] arg, int scalar, int[] result);

	private static native void minusImpl(int[] arg, int[] v, int[] result);

	private static native void plusImpl(int[] arg, int[] v, int[] result);

	private static native void multiplyImpl(int[] arg, int scalar);

	private static native void timesImpl1(int[] arg, double scalar, int[] result);

	private static native void negateImpl(int[] arg);

	private static native void multiplyImpl1(int[] arg, double scalar);

	private static native void divideImpl(int[] arg, int scalar);

	private static native int dotImpl(int[] arg, int[] vec);

	private static native boolean equalsImpl(int[] arg, int[] vec2s);

	private static native void overImpl1(int[] arg, double scalar, int[] result);

	private static native void toArrayImpl(long tab, SbVec2i32[] vec);

	private static native void divideImpl1(int[] arg, double scalar);

	private static native void checkSize();

	/**
	 * Being final, the array keeps the length chosen at construction. Every public constructor
	 * allocates 2.
	 */
	public final int[] array;
}
