package com.calnedor.inventor;

import java.util.Arrays;

/**
 * A SbMatrix class is a 4x4 matrix of floats.
 * 
 * How to convert an SbMatrix to FloatBuffer D ?
 * <pre>
 * ByteBuffer buffer = ByteBuffer.allocateDirect(4 * D.array.length); 
 * buffer.order(ByteOrder.nativeOrder());
 * FloatBuffer floatBuffer = buffer.asFloatBuffer();
 * floatBuffer.put(D.array);
 * floatBuffer.position(0);
 * </pre>
 *
 * @see com.calnedor.inventor.SbMatrixd
 */
public class SbMatrix extends SbBasic {
	
	static {
		// Runs once when the class loads, before any instance exists, so the native side is
		// checked before any other native method here is used.
		checkSize();
	}
		
    /**
      * @return row <i>index</i> of the matrix
      */

    public float[] getRow( int index) {
        // Only rows 0 to 3 are accepted. Any other index throws before the array is touched.
        if (index >= 0 && index < 4) {
                float[] ret = new float[4];
                for (int i =0; i < 4; i++)
                    ret[i] = array[index+i*4];
                return ret;
        }
        throw new IllegalArgumentException();
    }

    /**
     * @return column <i>index</i> of the matrix
     */

    public float[] getColumn( int index) {
        if (index >= 0 && index < 4) {
                // A column is 4 consecutive floats, so column 2 is a copy of indices 8 to 11. The
                // copy is detached from this matrix.
                return Arrays.copyOfRange(array,  index*4,  (index+1)*4);
        }
        throw new IllegalArgumentException();
    }
   
    /**
     * Sets the element at row index <i>i</i> of column index <i>j</i> of the matrix to the argument. 
     */
    
    public void setElement( int i, int j, float value) {
    	// Element (i, j) is stored at i + j*4. For example, row 2, column 1 is index 6, which
    	// matches getRow and getColumn.
    	if (i >= 0 && i < 4) {
    	    if (j >= 0 && j < 4) {
    	    	array[i+j*4] = value;	 
    	 		return;
    	    }
    	    throw new IllegalArgumentException();
    	}
    	throw new IllegalArgumentException();
    }
    
    /** @return the element at index [i][j] in the matrix */    
    
    public float getElement( int i, int j) {
    	// Uses the same index rule as setElement, i + j*4. Out-of-range indices throw
    	// IllegalArgumentException, not an array bounds error.
    	if (i >= 0 && i < 4) {
    	    if (j >= 0 && j < 4) {
    	    	return array[i+j*4];	 
    	    }
    	    throw new IllegalArgumentException();
    	}
    	throw new IllegalArgumentException();
    }
    
    /**
     * Returns the backing array itself, not a copy. Writing into the result changes this matrix.
     */
    public float[] getValue() {
    	return array;
    }
    
    public void setValue(SbMatrix matrix) {
		// Copies the values. The two matrices still hold separate arrays afterwards.
		setValue((matrix).array);
    }
    
    /**
     * Starts from a zeroed 16-element array, then fills it from the native object behind the
     * handle.
     */
    SbMatrix(long handle) {
    	this();
    	setValueFromHandle(array, handle);
    }
    private static native void setValueFromHandle(float[] matrix, long handle);

    private static native void checkSize();
    
    /**
     * Holds the outputs of factor(). factor() never sets returnedValue.
     */
    public static class Factorization
    {
    	public SbMatrix r;
    	public SbVec3f s;
    	public SbMatrix u;
    	public SbVec3f t;
    	public SbMatrix proj;
    	public boolean returnedValue;
    }

    public static class Decomposition
    {
    	public SbVec3f translation;
    	public SbRotation rotation;
    	public SbVec3f scaleFactor;
    	public SbRotation scaleOrientation;
    }
    
    /**
     * Only allocates the array. Every public constructor passes 16, and the other methods assume
     * that length.
     */
    protected SbMatrix(int dummy)   {
      array = new float[dummy];
    }

    /**
      * an array of float values of 4x4 matrix
    */
    public final float[] array;
    
  /**
    * Sets this matrix to identity. 
    */
    public void makeIdentity()
    {
        makeIdentityImpl(array);
    }
    private static native void makeIdentityImpl(float[] matrix);

    /**
      * Sets the value of this SbMatrix from a supplied array of 16 floating point values.
    */
    public SbMatrix setValue(float[] mat)
    {
    	// Reads exactly the first 16 entries and ignores any extra. A shorter array throws partway
    	// through, leaving the entries already copied overwritten.
    	for (int i = 0; i < 16; i++)
    	   array[i] = mat[i];
    	return this;
    }
    /**
     * @exclude
      * Sets the value of this SbMatrix from 16 values of mat starting at offset.
    */
    public SbMatrix setValue(float[] mat, int offset)
    {
    	// The 16 values must fit after offset. With a 20-element array, offsets 0 to 4 are valid.
    	// With fewer than 16 elements, every offset is rejected.
    	if (offset < 0 || offset > mat.length - 16)
    		throw new IllegalArgumentException();

    	for (int i = 0; i < 16; i++)
    		array[i] = mat[offset + i];
    	  return this;
    }

    /**
      * Sets the 16 values of this SbMatrix.
     */
    public SbMatrix setValue(float a11, float a12, float a13, float a14, float a21, float a22, float a23, float a24,
            float a31, float a32, float a33, float a34, float a41, float a42, float a43, float a44)
    {
        // Arguments are written straight into indices 0 to 15 in call order.
        array[0] = a11;
        array[1] = a12;
        array[2] = a13;
        array[3] = a14;
        array[4] = a21;
        array[5] = a22;
        array[6] = a23;
        array[7] = a24;
        array[8] = a31;
        array[9] = a32;
        array[10] = a33;
        array[11] = a34;
        array[12] = a41;
        array[13] = a42;
        array[14] = a43;
        array[15] = a44;
        return this;
    }

    /**
      * Sets the value of this SbMatrix from a double precision matrix.
     */
    public void setValue(SbMatrixd m)
    {
        // A null matrix is passed to native code as null.
        setValueImpl(array, m != null ? m.array : null);
    }
    private static native void setValueImpl(float[] array, double[] m);

    /**
      * Sets the value of this SbMatrix to that of matrix.
     */
    public SbMatrix(SbMatrix matrix)
    {
    	this();
    	// Here matrix must be non-null.
    	setValue(matrix);
    }

    /**
      * Sets the value of this SbMatrix from a supplied 16 array of floating point values. args must be 16.
     */
    public SbMatrix(float[] args)
    {
        // The array is allocated before validation, so bad input fails only after allocation.
        this(16);

        if (args == null) throw new IllegalArgumentException("Expected a non-null argument.");
        if (args.length != 16) throw new IllegalArgumentException("Expected size is 16.");

        setValue(args);
    }

    /** 
     * This constructor takes 16 floating-point values as arguments, to construct
     * the new SbMatrix.
     */

    public SbMatrix(float a11, float a12, float a13, float a14, float a21, float a22, float a23, float a24,
            float a31, float a32, float a33, float a34, float a41, float a42, float a43, float a44)
    {
    	this(16);

        setValue(a11, a12, a13, a14, a21, a22, a23, a24, a31, a32, a33, a34, a41, a42, a43, a44);
    }
    /**
      * Set the value of index pointed by offset to the value V
     */
    public void setValueAt(int offset, float V)
    {
    	// No range check, so offsets outside 0 to 15 throw ArrayIndexOutOfBoundsException.
    	array[offset] = V;
    }
    
/**
 * Creates a SbMatrix with all elements set to 0.
 */
    public SbMatrix()
    {
    	this(16);
      // Sets every element to 0 explicitly.
      setValue(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);
    }

    /**
     * @return the value of the index in the matrix's array.
     */
    public float getValueAt(int index)
    {
      return array[index];
    }

    /**
      * Support passing an array of SbMatrix from native to java.
     */
    public static SbMatrix[] toArray(long nativeArray, long size)
    {    	
    	// The count is cast to int, so it must fit in an int.
    	SbMatrix[] array = new SbMatrix[(int)size];
    	// Every slot is filled with a zeroed matrix first, because toArrayImpl writes into
    	// existing matrices rather than creating them.
    	for (int i = 0; i < size; i++)
    		array[i] = new SbMatrix();

    	toArrayImpl(nativeArray, array);
    	return array;
    }

    /**
      * Sets this SbMatrix so that it will transform vectors by the nonuniform scaling factors in scaleFactors.
     */
    public void setScale(SbVec3f scaleFactors)
    {
        setScaleImpl1(array, scaleFactors != null ? scaleFactors.array : null);
    }
    private static native void setScaleImpl1(float[] matrix, float[] scaleFactors);

    /**
      * Sets this SbMatrix so that it will transform vectors by the uniform scaling factor scaleFactor.
     */
    public void setScale (float scaleFactor)
    {
        setScaleImpl(array, scaleFactor);
    }
    private static native void setScaleImpl(float[] matrix, float scaleFactor);
    /**
      * Scales this SbMatrix by sc.
     */
    public void scale (SbVec3f sc)
    {
        scaleImpl(array, sc != null ? sc.array : null);
    }
    private static native void scaleImpl(float[] matrix, float[] sc);
    /**
      * Translates this SbMatrix by tr.
     */
    public void translate (SbVec3f tr)
    {
        translateImpl(array, tr != null ? tr.array : null);
    }
    private static native void translateImpl(float[] matrix, float[] tr);
    /**
      * Sets this SbMatrix so that it will translate vectors by trans.
     */
    public void setTranslate (SbVec3f trans)
    {
        setTranslateImpl(array, trans != null ? trans.array : null);
    }
    private static native void setTranslateImpl(float[] matrix, float[] trans);
    /**
      * Sets this SbMatrix so that it will transform vectors by the rotation rot.
     */
    public void setRotate (SbRotation rot)
    {
        setRotateImpl(array, rot != null ? rot.array : null);
    }
    private static native void setRotateImpl(float[] matrix, float[] rot);
    /**
     * @return an identity SbMatrix
     */
    public static SbMatrix identity()
    {
        // Starts zeroed, and then native code writes the identity values.
        SbMatrix matrix = new SbMatrix();
        identityImpl(matrix.array);
        return matrix;
    }
    private static native void identityImpl(float[] array);
    /**
      * Multiplies this SbMatrix by m and stores the result in this SbMatrix.
     */
    public void multiply(SbMatrix m)
    {
        multiplyImpl(array, m != null ? m.array : null);
    }
    private static native void multiplyImpl(float[] array, float[] m);
    /**
      * Returns this SbMatrix postmultiplied by m.
     */
    public SbMatrix multRight(SbMatrix m)
    {
        // The result goes into a new matrix, so this matrix is left unchanged.
        SbMatrix matrix = new SbMatrix();
        multRightImpl(array, m != null ? m.array : null, matrix.array);
        return matrix;
    }
    private static native void multRightImpl(float[] array, float[] m, float[] out);
    /**
      * Returns this SbMatrix premultiplied by m.
     */
    public SbMatrix multLeft(SbMatrix m)
    {
        SbMatrix matrix = new SbMatrix();
        multLeftImpl(array, m != null ? m.array : null, matrix.array);
        return matrix;
    }
   private static native void multLeftImpl(float[] array, float[] m, float[] out);
   /**
     * Returns the product of this SbMatrix and m.
    */
   public SbMatrix times(SbMatrix m)
   {
       SbMatrix matrix = new SbMatrix();
       timesImpl(array, m != null ? m.array : null, matrix.array);
       return matrix;
   }
    private static native void timesImpl(float[] array, float[] m, float[] out);
    /**
      * Returns true if the matrix has an inverse.
     */
    public boolean isInvertible()
    {
        return isInvertibleImpl(array);
    }
   private static native boolean isInvertibleImpl(float[] array);
   /**
     * Compares two matrices
    */
   public boolean equals(Object o)
   {
	   // A same-instance check avoids a native call.
	   if (o == this)
		   return true;
	   
       if (o instanceof SbMatrix) {
    	   SbMatrix m = (SbMatrix)o;
    	   // Exact comparison in native code. Use the tolerance overload for approximate matches.
    	   return equalsImpl(array, m.array);
       }
       else
    	   return false;
   }
   private static native boolean equalsImpl(float[] array1, float[] array2);
   public int hashCode()
   {
       return hashOf(array);
   }
   
    /** Fills array from the native array */
    private static native void toArrayImpl(long nativeArray, SbMatrix[] array);

    /**
      * Returns true if all components of the two matrices are within tolerance of each other. 
      */
      
   public boolean equals(SbMatrix matrix, float tolerance)
   {
       // A null matrix is passed to native code as null.
       return equalsImpl1(array, matrix != null ? matrix.array : null, tolerance);
   }
   
   private static native boolean equalsImpl1(float[] array1, float[] array2, float tolerance);  
  
   /**
     * Returns the transpose of this SbMatrix.
     */
   public SbMatrix transpose()
   { 
       SbMatrix matrix = new SbMatrix();
       transposeImpl(array, matrix.array);
       return matrix;
   } 
   private static native void transposeImpl(float[] array, float[] out);

   /**
     * Computes and returns the determinant of matrix
    */
   public float det4()
   {
       return det4Impl(array);
   }  
   private static native float det4Impl(float[] array);

   /**
     * Computes and returns the determinant of the 3x3 sub matrix given by rows r1, r2, r3 and columns c1, c2, c3.
    */
   public float det3(int r1, int r2, int r3, int c1, int c2, int c3)
   {
       return det3Impl(array, r1, r2, r3, c1, c2, c3);
   }
   private static native float det3Impl(float[] array, int r1, int r2, int r3, int c1, int c2, int c3);
   /**
     * Computes and returns the determinant of the upper left 3x3 sub matrix.
    */
   public float det3()
   {
       return det3Impl1(array);
   }
   private static native float det3Impl1(float[] array);
   /**
     * Returns the inverse of this matrix in a new SbMatrix.
    */
   public SbMatrix inverse()
   {
       // This matrix is left unchanged. What the result holds when the matrix is singular depends
       // on native code, so check isInvertible() first if that matters.
       SbMatrix matrix = new SbMatrix();
       inverseImpl(array, matrix.array);
       return matrix;
   }
   private static native void inverseImpl(float[] array, float[] out);

   /**
     * Returns the vector svec multiplied by this matrix.
    */
    public SbVec3f multVecMatrix(SbVec3f svec)
   {
       SbVec3f v = new SbVec3f();
       multVecMatrixImpl(array, svec != null ? svec.array : null, v.array);
       return v;
   }
   private static native void multVecMatrixImpl(float[] array, float[] svec, float[] out);

   /**
     * Returns this matrix multiplied by the vector vecRow.
    */
   public SbVec3f multMatrixVec(SbVec3f vecRow)
   {
       SbVec3f v = new SbVec3f();
       multMatrixVecImpl(array, vecRow != null ? vecRow.array : null, v.array);
       return v;
   }
   private static native void multMatrixVecImpl(float[] array, float[] vecRow, float[] out);

   /**
     * Returns this matrix multiplied by the vector vec as a 4D vector.
    */
   public SbVec4f multMatrixVec4(SbVec3f vec)
   {
       SbVec4f v = new SbVec4f();
       multMatrixVec4Impl(array, vec != null ? vec.array : null, v.array);
       return v;
   }
   private static native void multMatrixVec4Impl(float[] array, float[] vec, float[] out);

   /**
     * Factors this SbMatrix into r, s, u, t and proj.
     * @return the factorization, or null if it fails
    */
    public Factorization factor()
    {
    	// Each output gets its own fresh container that native code writes into. The null checks
    	// below always pass.
    	Factorization f = new Factorization();
    	f.r = new SbMatrix();
    	f.s = new SbVec3f();
    	f.u = new SbMatrix();
    	f.t = new SbVec3f();
    	f.proj = new SbMatrix();

        if (factorImpl(array,
    		f.r != null ? f.r.array : null,
    		f.s != null ? f.s.array : null,
    		f.u != null ? f.u.array : null,
    		f.t != null ? f.t.array : null,
    		f.proj != null ? f.proj.array : null))
            return f;
        
        // A false native result discards all partial outputs and returns null.
        return null;
    }
    private static native boolean factorImpl(float[] array, float[] r, float[] s, float[] u, float[] t, float[] proj);

    /**
      * Decomposes this SbMatrix into translation, rotation, scale factor and scale orientation.
     */
    public Decomposition decompose()
    {
        // Every call returns new result objects, so earlier decompositions are never overwritten.
        Decomposition d = new Decomposition();
        d.translation = new SbVec3f();
        d.rotation = new SbRotation();
        d.scaleFactor = new SbVec3f();
        d.scaleOrientation = new SbRotation();

        decomposeImpl1(array,
            d.translation != null ? d.translation.array : null,
            d.rotation != null ? d.rotation.array : null,
            d.scaleFactor != null ? d.scaleFactor.array : null,
            d.scaleOrientation != null ? d.scaleOrientation.array : null);

        return d;
    }
    private static native void decomposeImpl1(float[] array, float[] t, float[] r, float[] s, float[] so);

    /**
      * Decomposes this SbMatrix into translation, rotation, scale factor and scale orientation about center.
     */
    public Decomposition decompose(SbVec3f center)
    {
        // Works like decompose() but is about center. A null center is passed to native code as
        // null.
        Decomposition d = new Decomposition();
        d.translation = new SbVec3f();
        d.rotation = new SbRotation();
        d.scaleFactor = new SbVec3f();
        d.scaleOrientation = new SbRotation();

        decomposeImpl(array,
            d.translation != null ? d.translation.array : null,
            d.rotation != null ? d.rotation.array : null,
            d.scaleFactor != null ? d.scaleFactor.array : null,
            d.scaleOrientation != null ? d.scaleOrientation.array : null,
            center != null ? center.array : null);

        return d;
    }
    private static native void decomposeImpl(float[] array, float[] t, float[] r, float[] s, float[] so, float[] center);

    /**
      * @return the vector vec multiplied by this matrix as a 4D vector.
     */
    public SbVec4f multVec4Matrix(SbVec3f vec)
   {
       SbVec4f v = new SbVec4f();
       multVec4MatrixImpl(array, vec != null ? vec.array : null, v.array);
       return v;
   }
   private static native void multVec4MatrixImpl(float[] array, float[] vec, float[] outArray);

   /**
     * Returns the direction vec multiplied by this matrix.
    */
    public SbVec3f multDirMatrix(SbVec3f vec)
    {
        SbVec3f v = new SbVec3f();
        multDirMatrixImpl(array, vec != null ? vec.array : null, v.array);
        return v;
    }
    private static native void multDirMatrixImpl(float[] array, float[] vec, float[] outArray);
   
	/**
	 * Returns the line lin4 transformed by this matrix.
	 */
	public SbLine multLineMatrix(SbLine lin4) 
	{
		SbLine v = new SbLine();
		multLineMatrixImpl(array, lin4 != null ? lin4.array : null, v.array);
		return v;
	}
	private static native void multLineMatrixImpl(float[] array, float[] lin4, float[] outArray);
	
   /**
     * Sets this SbMatrix to the transform given by translation, rotation and scaleFactor.
    */
   
   public void setTransform(SbVec3f translation, SbRotation rotation, SbVec3f scaleFactor)
   {
       setTransformImpl1(array, 
           translation != null ? translation.array : null, 
           rotation != null ? rotation.array : null,
           scaleFactor != null ? scaleFactor.array : null);
   }
   private static native void setTransformImpl1(float[] array, float[] translation, float[] rotation, float[] scaleFactor);
		   
   /**
	 * Sets this SbMatrix to the transform given by translation, rotation, scaleFactor and scaleOrientation.
    */
   public void setTransform(SbVec3f translation, SbRotation rotation, SbVec3f scaleFactor, SbRotation scaleOrientation)
   {
       setTransformImpl2(array, 
           translation != null ? translation.array : null,
           rotation != null ? rotation.array : null,
           scaleFactor != null ? scaleFactor.array : null,
           scaleOrientation != null ? scaleOrientation.array : null);
   }
   private static native void setTransformImpl2(float[] array, float[] translation, float[] rotation, float[] scaleFactor, float[] scaleOrientation);

   /**
	 * Sets this SbMatrix to the transform given by translation, rotation, scaleFactor and scaleOrientation about center.
    */
   public void setTransform(SbVec3f translation, SbRotation rotation, SbVec3f scaleFactor, SbRotation scaleOrientation, SbVec3f center)
   {
       setTransformImpl(array, 
           translation != null ? translation.array : null,
           rotation != null ? rotation.array : null,
           scaleFactor != null ? scaleFactor.array : null,
           scaleOrientation != null ? scaleOrientation.array : null,
           center != null ? center.array : null);
   }
   private static native void setTransformImpl(float[] array, float[] translation, float[] rotation, float[] scaleFactor, float[] scaleOrientation, float[] center);
}
