/*
 * Two-dimensional box of doubles kept in a four-element array, whose geometry native static
 * methods compute by reading or writing that array directly. Constructors allocate the array and
 * let native code fill it. Queries allocate output vectors or one-element arrays for the native
 * side to write into, then return or repack them. Because SbBasic's static block runs first and
 * calls Inventor.doStaticInit, the native runtime is set up before checkSize runs at class load.
 */
package com.calnedor.inventor;

public class SbBox2d extends SbBasic
{

	/**
	 * Fixed at four elements by every public constructor. It is final, so all updates write into
	 * this same array.
	 */
	public final double[] array;

	/**
	 * Returns the backing array itself, so writes to it change this box.
	 */
	public double[] getValue()
	{
		return this.array;
	}

	/**
	 * Copies the first four elements. Only a shorter array fails, through the array index check.
	 */
	public SbBox2d setValue(double[] arr)
	{
		this.array[0] = arr[0];
		this.array[1] = arr[1];
		this.array[2] = arr[2];
		this.array[3] = arr[3];
		return this;
	}

	/**
	 * Accepts offsets from 0 to length minus 4. For example, a 10-element array allows offsets 0
	 * through 6, and offset 6 copies elements 6 to 9.
	 */
	public SbBox2d setValue(double[] arr, int offset)
	{
		if (offset < 0 || offset > (arr.length - 4))
			throw new IllegalArgumentException();
		this.array[0] = arr[offset + 0];
		this.array[1] = arr[offset + 1];
		this.array[2] = arr[offset + 2];
		this.array[3] = arr[offset + 3];
		return this;
	}

	/**
	 * create a copy of an SbBox2d
	 */
	public SbBox2d(SbBox2d v)
	{
		// Native default construction runs first, and then the four values are overwritten with
		// the other box's values.
		this();
		setValue(v);
	}

	public SbBox2d(double[] arr)
	{
		this(4);
		if (arr == null)
			throw new IllegalArgumentException("Expected a non-null argument.");
		if (arr.length != 4)
			throw new IllegalArgumentException("Expected size is 4.");
		setValue(arr);
	}

	/**
	 * Copies values out of the other box, so later changes to v do not affect this box.
	 */
	public void setValue(SbBox2d v)
	{
		setValue(v.getValue());
	}

	/**
	 * Only allocates the array, leaving it zero-filled. It does not call native construction.
	 */
	protected SbBox2d(int size)
	{
		this.array = new double[size];
	}

	private native static void checkSize();

	static
	{
		// Runs once when the class is initialized, before any box is built.
		checkSize();
	}

	private native static void ctorImpl(double[] _this);

	private native static void setBoundsImpl(
			double[] _this,
			double xmin,
			double xmax,
			double ymin,
			double ymax);

	private native static void intersectionImpl(
			double[] _this,
			double[] pt,
			double[] outBoxVecd2);

	private native static boolean intersectImpl1(
			double[] _this, double[] box);

	private native static void getClosestPointImpl(
			double[] _this, double[] pt,
			double[] outVecd2);

	private native static boolean equalsImpl(double[] _this, double[] box);

	private native static boolean hasAreaImpl(double[] _this);

	private native static void  getOriginImpl(
			double[] _this, double[] outX, double[] outY);

	private native static void getCenterImpl(double[] _this, double[] oCenter);

	private native static void getSizeImpl(double[] _this, double[] outX, double[] outY);
	
	private native static double  getAspectRatioImpl(double[] _this);

	private native static void ctorImpl1(
			double[] _this,
			double xmin,
			double xmax,
			double ymin,
			double ymax);

	private native static void ctorImpl2(
			double[] _this, double[] min,
			double[] max);

	private native static void makeEmptyImpl(double[] _this);

	private native static void setBoundsImpl1(
			double[] _this,
			double[] min,
			double[] max);

	private native static void getBoundsImpl(
			double[] _this,
			double[] xmin,
			double[] xmax,
			double[] ymin,
			double[] ymax);

	private native static void toArrayImpl(long handle, SbBox2d[] out);

	private native static void setValueFromHandle(double[] _this, long handle);

	private native static void extendByImpl(double[] _this, double[] pt);

	private native static void extendByImpl1(
			double[] _this,
			double[] box);

	private native static boolean isEmptyImpl(double[] _this);

	private native static boolean intersectImpl(
			double[] _this, double[] pt);

	private native static void getMaxImpl(double[] _this, double[] oMaxVecd2);

	private native static void getMinImpl(double[] _this, double[] oMinVecd2);

	private native static void getMinMaxImpl(
			double[] _this,
			double[] oMinVecd2,
			double[] oMaxVecd2);

	SbBox2d(long handle)
	{
		this();
		// Fills the four values from a native object given by its handle.
		setValueFromHandle(array, handle);
	}

	/**
	 * Each slot is given a constructed box first, so the native call only overwrites the values.
	 * The size is cast to int before the array is allocated.
	 */
	public static SbBox2d[] toArray(long handle, long size)
	{
		SbBox2d[] out = new SbBox2d[(int) size];
		for (int i = 0; i < size; i++)
			out[i] = new SbBox2d();
		toArrayImpl(handle, out);
		return out;
	}

	/**
	 * hashCode is overridden with it, so equal boxes hash alike in hash-based collections.
	 */
	@Override
	public boolean equals(Object in_other)
	{
		if (in_other == this)
			return true;
		if (in_other instanceof SbBox2d)
		{
			SbBox2d other = (SbBox2d) in_other;
			return equalsImpl(
					array, other.getValue());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Hashes the four raw values through SbBasic.hashOf, with -0.0 folded into 0.0.
		return hashOf(array);
	}

	public boolean hasArea()
	{
		return hasAreaImpl(
				array);
	}

	public SbVec2d getCenter()
	{
		SbVec2d oCenter = new SbVec2d();
		getCenterImpl(
				this.array, oCenter.array);
		return oCenter;
	}

	public void setBounds(SbVec2d in_min, SbVec2d in_max)
	{
		setBoundsImpl1(
				this.array, (in_min != null) ? in_min.array : null, (in_max != null) ? in_max.array
						: null);
	}

	public SbVec2d getMax()
	{
		SbVec2d oMaxVecd2 = new SbVec2d();
		getMaxImpl(
				this.array, oMaxVecd2.array);
		return oMaxVecd2;
	}

	/**
	 * The native side writes each bound into its own one-element array. They are repacked in the
	 * order xmin, xmax, ymin, ymax.
	 */
	public double[] getBounds()
	{
		double[] xmin = new double[1];
		double[] xmax = new double[1];
		double[] ymin = new double[1];
		double[] ymax = new double[1];
		getBoundsImpl(
				this.array, xmin, xmax, ymin, ymax);
		double[] out = new double[4];
		out[0] = xmin[0];
		out[1] = xmax[0];
		out[2] = ymin[0];
		out[3] = ymax[0];
		return out;
	}

	public boolean intersect(SbVec2d pt)
	{
		return intersectImpl(
				this.array, (pt != null) ? pt.array : null);
	}

	/**
	 * The result is a new box, written by native code, and this box is left unchanged.
	 */
	public SbBox2d intersection(SbBox2d pt)
	{
		SbBox2d outBoxVecd2 = new SbBox2d();
		intersectionImpl(
				this.array, (pt != null) ? pt.array : null, outBoxVecd2.array);
		return outBoxVecd2;
	}

	public void extendBy(SbVec2d pt)
	{
		extendByImpl(
				this.array, (pt != null) ? pt.array : null);
	}

	public void extendBy(SbBox2d r)
	{
		extendByImpl1(
				this.array, (r != null) ? r.array : null);
	}

	/**
	 * Both vectors are filled by one native call and returned in the order min, max.
	 */
	public SbVec2d[] getMinMax()
	{
		SbVec2d oMinVecd2 = new SbVec2d();
		SbVec2d oMaxVecd2 = new SbVec2d();
		getMinMaxImpl(
				this.array, (oMinVecd2 != null) ? oMinVecd2.array : null,
				(oMaxVecd2 != null) ? oMaxVecd2.array : null);
		return new SbVec2d[]
		{
			oMinVecd2, oMaxVecd2
		};
	}

	public SbBox2d(double xmin, double xmax, double ymin, double ymax)
	{
		this(4);
		ctorImpl1(
				this.array, xmin, xmax, ymin, ymax);
	}

        /**
         * Two native out-parameters are copied into a two-element array, in the order the native
         * call writes them.
         */
        public double[] getSize()
	{
		double[] xmin = new double[1];
		double[] ymin = new double[1];
                
		getSizeImpl(
				this.array, xmin, ymin);
		double[] out = new double[2];
		out[0] = xmin[0];
		out[1] = ymin[0];
		return out;
	}

	public double getAspectRatio()
	{
		return getAspectRatioImpl(
				this.array);
	}

	public boolean intersect(SbBox2d box)
	{
		return intersectImpl1(
				this.array, (box != null) ? box.array : null);
	}

	public SbVec2d getClosestPoint(SbVec2d pt)
	{
		SbVec2d outVecd2 = new SbVec2d();
		getClosestPointImpl(
				this.array, (pt != null) ? pt.array : null, outVecd2.array);
		return outVecd2;
	}

	public SbVec2d getMin()
	{
		SbVec2d oMinVecd2 = new SbVec2d();
		getMinImpl(
				this.array, oMinVecd2.array);
		return oMinVecd2;
	}

	/**
	 * Null vectors are passed to native code as null arrays.
	 */
	public SbBox2d(SbVec2d in_min, SbVec2d in_max)
	{
		this(4);
		ctorImpl2(
				this.array, (in_min != null) ? in_min.array : null, (in_max != null) ? in_max.array
						: null);
	}

	public boolean isEmpty()
	{
		return isEmptyImpl(
				this.array);
	}

	/**
	 * Allocates four elements and lets native code set the initial values.
	 */
	public SbBox2d()
	{
		this(4);
		ctorImpl(this.array);
	}

	public void makeEmpty()
	{
		makeEmptyImpl(
				this.array);
	}

	public void setBounds(
			double xmin, double xmax,
			double ymin, double ymax)
	{
		setBoundsImpl(
				this.array, xmin, xmax, ymin, ymax);
	}
        
        /**
         * Like getSize, this repacks two native out-parameters into a new two-element array.
         */
        public double [] getOrigin()
	{
		double[] xmin = new double[1];
		double[] ymin = new double[1];
                
		getOriginImpl(
				this.array, xmin, ymin);
		double[] out = new double[2];
		out[0] = xmin[0];
		out[1] = ymin[0];
		return out;
	}

}
