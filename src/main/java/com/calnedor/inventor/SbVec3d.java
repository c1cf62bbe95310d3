package com.calnedor.inventor;

/**
 * Three dimensional vector of floating point values.
 */
public class SbVec3d extends SbBasic {

	static {
		// Runs once at class initialization, before any instance exists.
		checkSize();
	}

	/* Passed to JNI method. */
	@SuppressWarnings("SameParameterValue")
	protected SbVec3d(int size) {
		super();
		array = new double[size];
	}

	SbVec3d(long nativeCtor) {
		// this() first sets (0,0,0), and the native call then overwrites the values from the
		// handle.
		this();
		setValueFromHandle(array, nativeCtor);
	}

	/**
	 * Constructs the vector from three planes.
	 */
	@SuppressWarnings("UnusedDeclaration")
	public SbVec3d(SbPlane plane1, SbPlane plane2, SbPlane plane3) {
		// this(3) leaves all coordinates at 0 before the native call. Each null plane is passed on
		// as null.
		this(3);
		ctorImpl3(array,
		(plane1 != null)? plane1.array : null,
		(plane2 != null)? plane2.array : null,
		(plane3 != null)? plane3.array : null);
	}

	/**
	 * Sets value from an SbVec3f; returns a new vector holding the result.
	 */
	@SuppressWarnings("UnusedDeclaration")
	public SbVec3d setValue(SbVec3f vec3f) {
		// The result is written into a fresh SbVec3d, and that new object is returned rather than
		// this, so chained calls act on the new vector. A null vec3f is passed on as null.
		SbVec3d vec = new SbVec3d();
		setValueImpl3(array, (vec3f != null)? vec3f.array : null, vec.array);
		return vec;
	}

	private static native void ctorImpl3(double[] array, float[] src0, float[] src1, float[] src2);

	private static native void setValueFromHandle(double[] arr, long nativeCtor);

	private static native void setValueImpl3(double[] array, float[] vec3f, double[] result);

	private static native void checkSize();


	/** Return x value. */
	public double getX() {
		return getValueAt(0);
	}

	/** Returns y value. */
	public double getY() {
		return getValueAt(1);
	}

	/** Returns z value. */
	public double getZ() {
		return getValueAt(2);
	}

	/**
	 * Returns value of a specified coordinate from array.
	 * @deprecated use getValueAt()
	 */
	@Deprecated
	@SuppressWarnings("UnusedDeclaration")
	public double getCoord(int index) {
		return getValueAt(index);
	}

	/** Returns value of a specified coordinate from array. */
	public double getValueAt(int index) {
		// Valid indices are 0 to 2 (x, y, z).
		return array[index];
	}

	/** Returns pointer to coordinate data. */
	public double[] getValue() {
		// Returns the backing array itself, so writes into it change this vector.
		return array;
	}

	/** Sets x coordinate. */
	public void setX(double x) {
		setValueAt(0, x);
	}

	/** Sets y coordinate. */
	public void setY(double y) {
		setValueAt(1, y);
	}

	/** Sets z coordinate. */
	public void setZ(double z) {
		setValueAt(2, z);
	}

	/** Sets x,y,z coordinates. */
	public SbVec3d setValue(double x, double y, double z) {
		array[0] = x;
		array[1] = y;
		array[2] = z;
		return this;
	}

	/**
	 * Sets value of a specified coordinate from array.
	 * @deprecated
	 */
	@Deprecated
	public void setCoord(int which, double value) {
		setValueAt(which, value);
	}

	/** Sets value of a specified coordinate from array. */
	public void setValueAt(int which, double value) {
		array[which] = value;
	}

	/** Sets vector coordinate. */
	public SbVec3d setValue(double[] v, int stride) {
		// stride is the start index in v and must leave three elements to read. For a 6-element v
		// the valid range is 0 to 3, and stride 3 reads v[3] through v[5]. A v shorter than 3
		// rejects every stride.
		if (stride < 0 || stride > v.length - 3)
			throw new IllegalArgumentException();
		array[0] = v[stride+0];
		array[1] = v[stride+1];
		array[2] = v[stride+2];
		return this;
	}

	/** Sets value of vector. */
	public SbVec3d setValue(double[] v) {
		// There is no length check here. Fewer than 3 elements throws
		// ArrayIndexOutOfBoundsException, and extra elements are ignored.
		array[0] = v[0];
		array[1] = v[1];
		array[2] = v[2];
		return this;
	}

	/** Sets value to (x, y, z). */
	public SbVec3d(double x, double y, double z) {
		this(3);
		setValue(x,y,z);
	}

	/** Sets value to (0,0,0). */
	public SbVec3d() {
		this(3);
		setValue(0.0,0.0,0.0);
	}

	/** Sets value of vector. */
	@SuppressWarnings("UnusedDeclaration")
	public void setValue(SbVec3d arg) {
		setValue(arg.array);
	}

	/** Sets value to <code>v</code> */
	public SbVec3d(double[] v) {
		this(3);

		if (v == null)
			throw new IllegalArgumentException("Expected a non-null argument.");
		if (v.length != 3)
			throw new IllegalArgumentException("Expected size is 3.");

		setValue(v);
	}

	/** Specific equality predicate. */
	@SuppressWarnings("UnusedDeclaration")
	public boolean equals(SbVec3d v, double tolerance) {
		// This overloads equals rather than overriding equals(Object), so collections never call
		// it. A null v is passed on as null.
		return equalsImpl1(array, (v != null)? v.array : null, tolerance);
	}

	/** Copy constructor. */
	public SbVec3d(SbVec3d v) {
		this();
		// A null v throws NullPointerException inside setValue.
		setValue(v);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SbVec3d))
			return false;
		SbVec3d vec = (SbVec3d) obj;

		// Unlike equals(SbVec3d, double), this passes no tolerance to the native side.
		return equalsImpl(array, vec.array);
	}

	@Override
	public int hashCode() {
		return hashOf(array);
	}

	/** Returns axis that most closely follows this vector in direction. */
	@SuppressWarnings("UnusedDeclaration")
	public SbVec3d getClosestAxis() {
		// The axis is written into a fresh vector that is returned.
		SbVec3d ret = new SbVec3d();

		getClosestAxisImpl(array, ret.array);

		return ret;
	}

	/**
	 * Returns:    vector sum
	 * @param vec3d  a vector
	 * @return Returns the vector sum of this vec3d and vec3d
	 */
	public SbVec3d plus(SbVec3d vec3d) {
		SbVec3d vec = new SbVec3d();

		plusImpl(array,(vec3d == null)? null : vec3d.array, vec.array);

		return vec;
	}

	static public SbVec3d[] toArray(long nativeCtor, long count) {
		// Each slot gets a (0,0,0) vector before the native call fills them. count is cast to int,
		// so it must lie between 0 and Integer.MAX_VALUE.
		SbVec3d[] tab = new SbVec3d[(int)count];
		for (int i = 0; i < count; ++i)
			tab[i] = new SbVec3d();
		toArrayImpl(nativeCtor, tab);
		return tab;
	}

	/**
	 * Returns:    vector difference
	 * @param vec3d The right operand in the subtraction
	 * @return Returns the vector difference (this-vec3d)
	 */
	public SbVec3d minus(SbVec3d vec3d) {
		SbVec3d vec = new SbVec3d();

		minusImpl(array,(vec3d == null)? null : vec3d.array,vec.array);

		return vec;
	}

	/** Normalizes a SbVec3d to unit length. */
	public double normalize() {
		return normalizeImpl(array);
	}

	/**
	*
	* Returns:    square length   (x**2 + y**2 + z**2)
	*/
	public double lengthSquared() {
		return lengthSquaredImpl(array);
	}

	/**
	 * Returns:    cross product
	 * @param vec3d  a vector
	 * @return Returns the vector cross product of this vec3d and vec3d
	 */
	public SbVec3d cross(SbVec3d vec3d) {
		SbVec3d vec = new SbVec3d();
		crossImpl(array,(vec3d == null)? null : vec3d.array,vec.array);
		return vec;
	}

	/**
	 * Returns SbVec3d length.
	 */
	public double length() {
		return lengthImpl(array);
	}

	/**
	 * Returns:    dot product
	 * @param vec3d  a vector
	 * @return Returns the scalar dot product of this vec3d and vec3d.
	 */
	public double dot(SbVec3d vec3d) {
		return dotImpl(array,(vec3d == null)? null : vec3d.array);
	}

	/** Subtract a vector from another. */
	public void substract(SbVec3d vec3d) {
		substractImpl(array, (vec3d == null)? null : vec3d.array);
	}

	/**
	 * Returns:    scaled vector
	 * @param vec3d  a vector
	 * @return Returns the vector obtained by multiplying the components
	 * of this vec3d by those of <code>vec3d</code>
	 */
	public SbVec3d times(SbVec3d vec3d) {
		SbVec3d vec = new SbVec3d();
		// Returns a new vector, while multiply(SbVec3d) takes the same operand and works on this
		// vector in place.
		timesImpl(array,(vec3d == null)? null : vec3d.array,vec.array);
		return vec;
	}

	/** Multiply each vec3d component by a vec3d. */
	public void multiply(SbVec3d vec) {
		multiplyImpl1(array,(vec == null)? null : vec.array);
	}

	/**
	 * Returns:    scaled vector
	 * @param vec3d  a number
	 * @return Returns the vector obtained by multiplying the components
	 * of this vec3d by the given <code>vec3d</code>
	 */
	public SbVec3d times(double vec3d) {
		// Despite its name, the parameter is a scalar, and the result goes into a fresh vector.
		SbVec3d vec = new SbVec3d();
		timesImpl1(array,vec3d,vec.array);
		return vec;
	}

	/** Add a vector to another. */
	public void add(SbVec3d vec3d) {
		addImpl(array,(vec3d == null)? null : vec3d.array);
	}

	public SbVec3d setValue(SbVec3d v0, SbVec3d v1, SbVec3d v2, SbVec3d v3) {
		// As with setValue(SbVec3f), the native call writes into a fresh vector that is returned
		// instead of this. Each of the four arguments may be null and is passed on as null.
		SbVec3d vec = new SbVec3d();
		setValueImpl2(array,
			(v0 == null)? null : v0.array,
			(v1 == null)? null : v1.array,
			(v2 == null)? null : v2.array,
			(v3 == null)? null : v3.array,
			vec.array);
		return vec;
	}

	public void negate() {
		negateImpl(array);
	}

	public SbVec3d over(double value) {
		// over returns a fresh vector, whereas divide works on this vector in place. Both reject a
		// zero divisor.
		if (value == 0)
			throw new ArithmeticException("Divide by zero");

		SbVec3d vec = new SbVec3d();
		overImpl(array,value,vec.array);
		return vec;
	}

	public void divide(double value) {
		// Rejects both 0.0 and -0.0 before the native call; NaN and infinities pass.
		if (value == 0)
			throw new ArithmeticException("Divide by zero");

		divideImpl(array,value);
	}

	public void multiply(double value) {
		// There is no zero check; any value, 0 included, reaches the native call.
		multiplyImpl(array,value);
	}

	private static native void toArrayImpl(long tab, SbVec3d[] vec);

	private static native boolean equalsImpl(double[] arr, double[] vec3d);

	private static native void getClosestAxisImpl(double[] array, double[] result);

	private static native void minusImpl(double[] array, double[] vec, double[] result);

	private static native double lengthSquaredImpl(double[] array);

	// substract
	private static native void substractImpl(double[] array,double[] vec);

	// plus
	private static native void plusImpl(double[] array,double[] vec,double[] result);

	private static native void timesImpl(double[] array,double[] vec,double[] result);

	private static native void timesImpl1(double[] array,double vec,double[] result);

	private static native void divideImpl(double[] array,double vec);

	private static native boolean equalsImpl1(double[] array,double[] vec,double tolerance);

	private static native void crossImpl(double[] array,double[] vec,double[] result);

	private static native double dotImpl(double[] array,double[] vec);

	private static native double lengthImpl(double[] array);

	private static native void multiplyImpl(double[] array,double vec);

	private static native void negateImpl(double[] array);

	private static native void multiplyImpl1(double[] array,double[] vec);

	// add
	private static native void addImpl(double[] array,double[] vec);

	private static native void overImpl(double[] array,double vec,double[] result);

	private static native double normalizeImpl(double[] array);

	private static native void setValueImpl2(double[] array,double[] v0,double[] v1,double[] v2,double[] v3,double[] result);

	/**
	 * Final, so the length set at construction stays. Public constructors allocate 3.
	 */
	public final double[] array;
}
