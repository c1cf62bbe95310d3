/*
 * Wraps a plane stored as four floats in one final array. Its geometric constructors, queries and
 * transforms go to static native methods that work on that array. Queries return values or freshly
 * allocated vectors, while transform and offset return nothing and so can only change this plane's
 * array. checkSize runs once at class initialization, and toArray and the address constructor copy
 * planes out of native memory addressed by a long.
 */
package com.calnedor.inventor;

public class SbPlane extends SbBasic  {

	public final float[] array;
	protected SbPlane(int size) {
		super();
		array = new float[size];
	}
	/**
	 * Copies the first four elements and returns this. A shorter array throws
	 * ArrayIndexOutOfBoundsException after a partial copy, and a null array throws
	 * NullPointerException.
	 */
	public SbPlane setValue( float[] src )
	{
		array[0] = src[0];
		array[1] = src[1];
		array[2] = src[2];
		array[3] = src[3];
		return this;
	}
	/**
	 * The offset must leave four elements: for a source of length 6, offsets 0 to 2 pass and 3
	 * throws IllegalArgumentException.
	 */
	public SbPlane setValue( float[] src, int offset )
	{
		if ((offset < 0) || offset > (src.length - 4)) {
			throw new IllegalArgumentException();
		}
		array[0] = src[offset + 0];
		array[1] = src[offset + 1];
		array[2] = src[offset + 2];
		array[3] = src[offset + 3];
		return this;
	}
	/**
	 * Returns the live array, not a copy, so writes into it change this plane.
	 */
	public float[] getValue()
	{
		return array;
	}

	public SbPlane( float[] array )
	{
		this(4);
		if (array == null)
			throw new IllegalArgumentException("Expected a non-null argument.");
		if (array.length != 4)
			throw new IllegalArgumentException("Expected size is 4.");
		this.setValue(array);
	}
	public SbPlane( SbPlane array )
	{
		// Runs ctorImpl first, then overwrites all four values from the source; a null source
		// throws NullPointerException in setValue.
		this();
		this.setValue(array);
	}
	public SbPlane()
	{
		this(4);
		ctorImpl(array);
	}
	/**
	 * Each geometric constructor allocates the array and lets a different native initializer fill
	 * it; null vectors are passed on as null.
	 */
	public    SbPlane( SbVec3f normal, SbVec3f point )
	{
		this(4);
		ctorImpl3( array,	normal != null ? normal.array : null,
			point != null ? point.array : null);

	}
	public    SbPlane( SbVec3f p0, SbVec3f p1, SbVec3f p2 )
	{
		this(4);
		ctorImpl1( array,	p0 != null ? p0.array : null,
			p1 != null ? p1.array : null,
			p2 != null ? p2.array : null);
	}
	public SbPlane( SbVec3f normal, float distance )
	{
		this(4);
		ctorImpl2( array, normal != null ? normal.array : null, distance );
	}
	public float getDistanceFromOrigin( )
	{
		return getDistanceFromOriginImpl( array);
	}
	public boolean isInHalfSpace( SbVec3f point )
	{
		return isInHalfSpaceImpl( array, point != null ? point.array : null );
	}
	public float getDistance( SbVec3f point )
	{
		return getDistanceImpl( array, point != null ? point.array : null );
	}
	/**
	 * Takes the single-precision SbMatrix and passes its float array to transformImpl.
	 */
	public void transform( SbMatrix matrix )
	{
		transformImpl( array, matrix != null ? matrix.array : null );
	}
	public SbVec3f getNormal( )
	{
		SbVec3f  result = new SbVec3f();
		getNormalImpl( array, result.array );
		return result;
	}
	public void offset(float distance)
	{
		offsetImpl( array, distance );
	}

	/**
	 * Returns null when intersectImpl reports no intersection, otherwise the vector it filled, so
	 * callers must check for null.
	 */
	public SbVec3f intersect( SbLine line )
	{
		SbVec3f result = new SbVec3f();
		if( intersectImpl(array,line != null ?  line.array : null, result != null ? result.array : null) ) {
			return result;
		}
		else {
			return null;
		}
	}
	public void setValue( SbPlane plane )
	{
		setValue(plane.array);
	}
	@Override
	public boolean equals( Object slfObject )
	{
		if (slfObject == this) return true;
		if (slfObject instanceof SbPlane)
		{
			SbPlane slf = (SbPlane)slfObject;
			return equalsImpl( array, slf.array );
		}
		else
		{
			return false;
		}
	}
	@Override
	public int hashCode()
	{
		return hashOf(array);
	}
// JNI methods
	private static native void setValueFromHandle( float[] array, long address );
	/**
	 * Allocates size default planes, each already set up by ctorImpl, before toArrayImpl writes
	 * into them.
	 */
	public static SbPlane[] toArray( long address, long size )
	{
		SbPlane[] result = new SbPlane[(int) size];
		for (int i = 0; i < size; i++) {
			result[i] = new SbPlane();
		}
		toArrayImpl( address, result );
		return result;
	}
	private static native void toArrayImpl( long address, SbPlane[] result );

	SbPlane( long address ) {
		this();
		setValueFromHandle( array, address );
    	}

	  private static native boolean intersectImpl( float[] slf, float[] l, float[] r) ;
	  private static native void getNormalImpl(float[] slf, float[] result);
	 private static native float getDistanceImpl( float[] slf, float[] point) ;
	 private static native float getDistanceFromOriginImpl( float[] slf) ;
	 private static native boolean isInHalfSpaceImpl( float[] slf, float[] point) ;
	 private static native void transformImpl( float[] slf, float[] matrix) ;
	 private static native void offsetImpl( float[] slf, float distance) ;
	 private static native void ctorImpl( float[] slf) ;
	 private static native void ctorImpl1( float[] slf, float[] p0, float[] p1, float[] p2) ;
	 private static native void ctorImpl2( float[] slf, float[] normal, float distance) ;
	 private static native void ctorImpl3( float[] slf, float[] normal, float[] point) ;
	 private static native boolean equalsImpl( float[] slf, float[] plane) ;
	  static {
		 // Runs once at class initialization, before any plane can be created.
		 checkSize();
	 }
	private static native void checkSize();

}
