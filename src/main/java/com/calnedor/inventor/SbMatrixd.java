/*
 * Wraps a 4x4 double-precision matrix, held as 16 values in one final array, and hands nearly
 * every operation to static native methods that read and write that array directly. Methods that
 * return a matrix or vector allocate a fresh zeroed object and let the native call fill its array.
 * Void methods pass only this matrix's array, so their effect can only land in this matrix. Object
 * arguments are unwrapped to their arrays, and a null argument is passed on as null. The native
 * checkSize runs once at class initialization, and toArray and the address constructor copy
 * matrices out of native memory addressed by a long.
 */
package com.calnedor.inventor;

public class SbMatrixd extends SbBasic  {
	/**
	 * Result holder for factor(); factor fills r, s, u, t and proj only when factorImpl reports
	 * success, and otherwise returns null instead of a holder.
	 */
	public static class Factorization {
		public SbMatrixd r, u, proj;
		public SbVec3d s,t;
		public boolean returnedValue;
	}

	/**
	 * Result holder for both decompose overloads, which fill all four fields with freshly
	 * allocated objects.
	 */
	public static class Decomposition {
		public SbVec3d translation;
		public SbRotationd rotation;
		public SbVec3d scaleFactor;
		public SbRotationd scaleOrientation;
	}

	/**
	 * The 16 matrix values, in the order setValue(a..p) writes them. The array is final, so its
	 * reference never changes, and native calls write into this same array.
	 */
	public final double[] array;
	/**
	 * Only allocates the backing array; every constructor in this class reaches it with size 16
	 * before values are filled in.
	 */
	protected SbMatrixd(int size) {
		super();
		array = new double[size];
	}
	/**
	 * Copies the first 16 elements of src and returns this for chaining. A shorter array throws
	 * ArrayIndexOutOfBoundsException partway, after the earlier entries are already overwritten. A
	 * null src throws NullPointerException.
	 */
	public SbMatrixd setValue( double[] src )
	{
		for (int i=0; i<16; ++i)
			array[i] = src[i];
		return this;
	}
	/**
	 * Reads src.array directly, so a null src throws NullPointerException.
	 */
	public void setValue( SbMatrixd src )
	{
		setValue(src.array);
	}
	/**
	 * Returns the live backing array, not a copy, so writes into it change this matrix.
	 */
	public double[] getValue()
	{
		return array;
	}
	/**
	 * Valid indexes run 0 to 15 in the a..p order; an index outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public double getValueAt( int index )
	{
		return array[index];
	}
	public void setValueAt ( int index, double value )
	{
		array[index] = value;
	}

	/**
	 * The offset must leave 16 elements to copy. For a src of length 20, offsets 0 to 4 pass and 5
	 * throws IllegalArgumentException before anything is copied. A null src throws
	 * NullPointerException at src.length.
	 */
	public SbMatrixd setValue( double[] src, int offset )
	{
		if ((offset < 0) || offset > (src.length - 16)) {
			throw new IllegalArgumentException();
		}
		for (int i=0; i<16; ++i) {
			array[i] = src[offset+i];
		}
		return this;
	}
	/**
	 * Unlike setValue(double[]), this rejects null and any length other than 16 up front, so a
	 * longer array is refused rather than read only in part.
	 */
	public SbMatrixd( double[] array )
	{
		this(16);
		if (array == null)
			throw new IllegalArgumentException("Expected a non-null argument.");
		if (array.length != 16)
			throw new IllegalArgumentException("Expected size is 16.");
		this.setValue(array);
	}
	public SbMatrixd( SbMatrixd array )
	{
		// Zeroes the matrix first, then copies from the argument; a null argument fails with
		// NullPointerException inside setValue.
		this();
		this.setValue(array);
	}
	public SbMatrixd setValue(	double a, double b, double c, double d,
					double e, double f, double g, double h,
					double i, double j, double k, double l,
					double m, double n, double o, double p)
	{
		// Arguments land in array order, from a at index 0 through p at index 15.
		array[0] = a; array[1] = b; array[2] = c; array[3] = d;
		array[4] = e; array[5] = f; array[6] = g; array[7] = h;
		array[8] = i; array[9] = j; array[10] = k; array[11] = l;
		array[12] = m; array[13] = n; array[14] = o; array[15] = p;
		return this;
	}
	public SbMatrixd( double a, double b, double c, double d,
					double e, double f, double g, double h,
					double i, double j, double k, double l,
					double m, double n, double o, double p)
	{
		this(16);
		setValue(a,b,c,d, e,f,g,h, i,j,k,l, m,n,o,p);
	}
	public SbMatrixd()
	{
		this(16);
		// Sets every entry to zero, so a default matrix is the zero matrix, not the identity;
		// makeIdentity or identity() gives the identity.
		setValue(0,0,0,0, 0,0,0,0, 0,0,0,0, 0,0,0,0);
	}
	public void makeIdentity()
	{
		makeIdentityImpl( array );
	}
	/**
	 * Returns a new matrix whose array inverseImpl fills, using this matrix's array as the source.
	 * isInvertible is the separate check for whether an inverse exists.
	 */
	public SbMatrixd inverse()
	{
		SbMatrixd result = new SbMatrixd();
		inverseImpl( array, result.array );
		return result;
	}
	public void setScale(SbVec3d scaleFactors)
	{
		setScaleImpl1( array, scaleFactors != null ? scaleFactors.array : null );
	}
	/**
	 * The source is the single-precision SbMatrix, and setValueImpl takes its float array and
	 * writes into this double array.
	 */
	public void setValue( SbMatrix src )
	{
		setValueImpl( array, src != null ? src.array : null );
	}
	/**
	 * multLineMatrix, multMatrixVec, multVecMatrix and multDirMatrix each allocate their output
	 * and pass its array for the native call to fill. This matrix's array always goes first as the
	 * matrix operand.
	 */
	public SbLined multLineMatrix(SbLined line)
	{
		SbLined result = new SbLined();
		multLineMatrixImpl( array, line != null ? line.array : null, result != null ? result.array : null );
		return result;
	}
	/**
	 * This five-argument form alone passes a center; the four- and three-argument overloads below
	 * call separate native routines without one.
	 */
	public void setTransform(SbVec3d translation,
					 SbRotationd rotation,
					 SbVec3d scaleFactor,
					 SbRotationd scaleOrientation,
					 SbVec3d center)
	{
		setTransformImpl(array,
			translation != null ? translation.array : null,
			rotation != null ? rotation.array : null,
			scaleFactor != null ? scaleFactor.array : null,
			scaleOrientation != null ? scaleOrientation.array : null,
			center != null ? center.array : null);
	}
	public SbVec3d multMatrixVec(SbVec3d src)
	{
		SbVec3d result = new SbVec3d();
		multMatrixVecImpl( array, src != null ? src.array : null, result != null ? result.array : null );
		return result;
	}
	public void scale(SbVec3d scaleFactors)
	{
		scaleImpl( array, scaleFactors != null ? scaleFactors.array : null );
	}
	public void translate(SbVec3d translation)
	{
		translateImpl( array, translation != null ? translation.array : null );
	}
	public double det3()
	{
		return det3Impl1( array );
	}
	/**
	 * The row and column indexes pick the three rows and three columns of a 3x3 minor; det3() with
	 * no arguments goes through det3Impl1 instead.
	 */
	public double det3( int r1, int c1, int r2, int c2, int r3, int c3)
	{
		return det3Impl( array, r1, c1, r2, c2, r3, c3 );
	}
	public double det4()
	{
		return det4Impl( array );
	}
	public void setScale(double scaleFactor)
	{
		setScaleImpl( array, scaleFactor );
	}
	/**
	 * Returns null when factorImpl reports failure, so callers must check the result. On success,
	 * the five freshly allocated outputs are handed over in the Factorization.
	 */
	public Factorization factor()
	{
		Factorization result = new Factorization();
		SbMatrixd r = new SbMatrixd();
		SbVec3d s = new SbVec3d();
		SbMatrixd u = new SbMatrixd();
		SbVec3d t = new SbVec3d();
		SbMatrixd proj = new SbMatrixd();
		if (factorImpl(array,
			r != null ? r.array : null,
			s != null ? s.array : null,
			u != null ? u.array : null,
			t != null ? t.array : null,
			proj != null ? proj.array : null)) {
			result.r = r;
			result.s = s;
			result.u = u;
			result.t = t;
			result.proj = proj;
			return result;
		}
		return null;
	}

	/**
	 * decomposeImpl1 returns nothing, so the Decomposition is always returned, holding whatever
	 * the native call wrote into the four fresh objects.
	 */
	public Decomposition decompose()
	{
		Decomposition result = new Decomposition();
		SbVec3d translation = new SbVec3d();
		SbRotationd rotation = new SbRotationd();
		SbVec3d scaleFactor = new SbVec3d();
		SbRotationd scaleOrientation  = new SbRotationd();
		decomposeImpl1(array,
			translation != null ? translation.array : null,
			rotation != null ? rotation.array : null,
			scaleFactor != null ? scaleFactor.array : null,
			scaleOrientation != null ? scaleOrientation.array : null);
		result.translation = translation;
		result.rotation = rotation;
		result.scaleFactor = scaleFactor;
		result.scaleOrientation = scaleOrientation;
		return result;
	}
	/**
	 * multLeft, multRight and times each return a new matrix and pass this matrix's array as the
	 * first native argument. multiply, below, has no output array and can only change this matrix.
	 */
	public SbMatrixd multLeft(SbMatrixd src)
	{
		SbMatrixd result = new SbMatrixd();
		multLeftImpl( array, src != null ? src.array : null, result.array );
		return result;
	}
	public void multiply(SbMatrixd clsmatrix)
	{
		multiplyImpl( array, clsmatrix != null ? clsmatrix.array : null );
	}
	public SbMatrixd multRight(SbMatrixd clsmatrix)
	{
		SbMatrixd result = new SbMatrixd();
		multRightImpl( array, clsmatrix != null ? clsmatrix.array : null, result.array );
		return result;
	}
	public SbMatrixd transpose()
	{
		SbMatrixd result = new SbMatrixd();
		transposeImpl( array, result.array );
		return result;
	}
	public SbMatrixd times(SbMatrixd clsmatrix)
	{
		SbMatrixd result = new SbMatrixd();
		timesImpl( array, clsmatrix != null ? clsmatrix.array : null, result.array );
		return result;
	}
	public boolean isInvertible()
	{
		return isInvertibleImpl( array );
	}
	/**
	 * Comparison with a tolerance, through equalsImpl1. equals(Object) is the one hashed
	 * collections use, and it compares through equalsImpl without a tolerance.
	 */
	public boolean equals( SbMatrixd matrix , double tolerance )
	{
		return
			equalsImpl1( array, matrix != null ? matrix.array : null, tolerance);
	}
	public SbVec3d multVecMatrix( SbVec3d src )
	{
		SbVec3d result = new SbVec3d();
		multVecMatrixImpl( array, src != null ? src.array : null, result != null ? result.array : null );
		return result;
	}
	public SbVec3d multDirMatrix( SbVec3d src )
	{
		SbVec3d result = new SbVec3d();
		multDirMatrixImpl( array, src != null ? src.array : null, result != null ? result.array : null );
		return result;
	}
	public void setRotate( SbRotationd rotation )
	{
		setRotateImpl( array, rotation != null ? rotation.array : null );
	}
	public void setTranslate( SbVec3d translation )
	{
		setTranslateImpl( array, translation != null ? translation.array : null );
	}
	/**
	 * Same as decompose() but passes a center to decomposeImpl; a null center is passed on as
	 * null.
	 */
	public Decomposition decompose( SbVec3d center )
	{
		Decomposition result = new Decomposition();
		SbVec3d translation = new SbVec3d();
		SbRotationd rotation = new SbRotationd();
		SbVec3d scaleFactor = new SbVec3d();
		SbRotationd scaleOrientation  = new SbRotationd();
		decomposeImpl(array,
			translation != null ? translation.array : null,
			rotation != null ? rotation.array : null,
			scaleFactor != null ? scaleFactor.array : null,
			scaleOrientation != null ? scaleOrientation.array : null,
			center != null ? center.array : null);
		result.translation = translation;
		result.rotation = rotation;
		result.scaleFactor = scaleFactor;
		result.scaleOrientation = scaleOrientation;
		return result;
	}

	@Override
	public int hashCode()
	{
		return hashOf(array);
	}

	/**
	 * Overrides equals together with hashCode, so hashed collections treat equal matrices as the
	 * same key.
	 */
	@Override
	public boolean equals( Object slfObject )
	{
		// Checking for the same object returns true before any native call is made.
		if (slfObject == this) return true;
		if (slfObject instanceof SbMatrixd)
		{
			SbMatrixd slf = (SbMatrixd)slfObject;
			return equalsImpl( array, slf.array );
		}
		return false;
	}
	public void setTransform(	    SbVec3d translation,
		                      SbRotationd rotation,
		                      SbVec3d scaleFactor,
		                      SbRotationd scaleOrientation)
	{
		setTransformImpl2(
			array,
			translation != null ? translation.array : null,
			rotation != null ? rotation.array : null,
			scaleFactor != null ? scaleFactor.array : null,
			scaleOrientation != null ? scaleOrientation.array : null
		);
	}
	public void setTransform(	SbVec3d translation,
		                    SbRotationd rotation,
		                    SbVec3d scaleFactor)
	{
		setTransformImpl1(array,	translation != null ? translation.array : null,
							rotation != null ? rotation.array : null,
							scaleFactor != null ? scaleFactor.array : null );
	}


/**
 * Static factory: identityImpl fills the array of a freshly zeroed matrix.
 */
static public SbMatrixd identity()
{
	SbMatrixd 	result = new SbMatrixd();
	identityImpl( result.array );
	return result;
}

 private static native void timesImpl( double[] l, double[] r, double[] ret ) ;
 private static native void transposeImpl( double[] l, double[] ret ) ;
 private static native void multLeftImpl( double[] l, double[] r, double[] ret ) ;
 private static native void multRightImpl( double[] l, double[] r, double[] ret ) ;
 private static native void multLineMatrixImpl( double[] l, double[] r, double[] ret ) ;
 private static native void multVecMatrixImpl( double[] l, double[] r, double[] ret ) ;
 private static native void multMatrixVecImpl( double[] l, double[] r, double[] ret ) ;
 private static native void decomposeImpl(  double[] matrix,
			double[] translation,
			double[] rotation,
			double[] scaleFactor,
			double[] scaleOrientation,
			double[] center);
 private static native void decomposeImpl1(  double[] matrix,
			double[] translation,
			double[] rotation,
			double[] scaleFactor,
			double[] scaleOrientation);

 private static native void inverseImpl( double[] src, double[] ret) ;
 private static native void setRotateImpl( double[] matrix, double[]  rtation);
 private static native void multDirMatrixImpl( double[] l, double[] r, double[] ret ) ;
 private static native void setTransformImpl(  double[] matrix,	    double[] translation,
		                      double[] rotation,
		                      double[] scaleFactor,
		                      double[] scaleOrientation,
		                      double[] center);
 private static native void setTransformImpl1(  double[] matrix,
	                            double[] translation,
	                            double[] rotation,	                             double[] scaleFactor);
 private static native void setTransformImpl2(  double[] matrix,
			    double[] translation,
	                             double[] rotation,
		                     double[] scaleFactor,
		                     double[] scaleOrientation) ;
 private static native boolean isInvertibleImpl( double[] src) ;

 private static native void identityImpl( double[] src);
 private static native boolean factorImpl(double[] matrix,		 double[] r,
		 double[] s,		 double[] u,
		 double[] t,		 double[] proj);


 private static native void setTranslateImpl( double[] matrix,  double[] pos );
 private static native void setScaleImpl1( double[] matrix, double[] scale);
 private static native void setScaleImpl( double[] matrix, double scale);
 private static native double det4Impl( double[] slf) ;
 private static native double det3Impl( double[] slf, int r1, int c1, int r2, int c2, int r3, int c3);

 private static native double det3Impl1( double[] l) ;
 private static native void multiplyImpl( double[] slf, double[] clsmatrix);
 private static native void scaleImpl( double[] self, double[] scaleFactors);
 private static native void translateImpl( double[] self, double[] translation);

 private static native void makeIdentityImpl( double[] self ) ;
 private static native void setValueImpl( double[] self, float[] matrix ) ;


 private static native void checkSize();
 private static native boolean equalsImpl( double[] a, double[] b);
 private static native boolean equalsImpl1( double[] a, double[] b, double tolerance );
 static {
	// Runs once when the class is initialized, so checkSize executes before any instance can be
	// created.
	checkSize();
}

// JNI methods
	private static native void setValueFromHandle( double[] array, long address );
	/**
	 * Builds size zeroed matrices first so toArrayImpl has arrays to write into. The address is a
	 * native memory location that toArrayImpl reads, and size is cast to int for the allocation.
	 */
	public static SbMatrixd[] toArray( long address, long size )
	{
		SbMatrixd[] result = new SbMatrixd[(int) size];
		for (int i = 0; i < size; i++) {
			result[i] = new SbMatrixd();
		}
		toArrayImpl( address, result );
		return result;
	}
	private static native void toArrayImpl( long address, SbMatrixd[] result );

	/**
	 * Package-private: zeroes the matrix, then copies its values from the native address through
	 * setValueFromHandle.
	 */
	SbMatrixd( long address ) {
		this();
		setValueFromHandle( array, address );
    	}
}
