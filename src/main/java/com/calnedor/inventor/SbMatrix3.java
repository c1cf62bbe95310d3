package com.calnedor.inventor;

/**
 * Utility class to store a 3x3 matrix.
 */
public class SbMatrix3 extends SbBasic {
						
	static
	{
	    // Runs once at class load, before any native method of this class is used.
	    checkSize();
	}
	private static native void checkSize();
	
	/**
      * Allocates the matrix values array of the given size.
      */
	
	protected SbMatrix3(int dummy)	{
        // Only allocates the array. Public constructors always pass 9, which the other methods
        // rely on.
        array = new float[dummy];
	}

    /**
     * Zeroes the 9 values first, then copies them from the native object behind the handle.
     */
    SbMatrix3(long handle) {
    	this();
    	setValueFromHandle(array, handle);
	}
    private static native void setValueFromHandle(float[] matrix, long handle);

    /**
     * The reference never changes, but its 9 values are mutable and shared through getValue().
     */
    public final float[] array;
	
	/**
      * @return an identity 3x3 matrix
      */
     public static SbMatrix3 identity()
     {
         SbMatrix3 res = new SbMatrix3();
         identityImpl(res.array);
         return res;
     } 
     private static native void identityImpl(float[] res);

    /**
      * Sets the value of this matrix to that of matrix.
    */
    public void setValue(SbMatrix3 matrix) {
		// Copies the values, so the two matrices keep separate arrays. matrix must be non-null.
		setValue((matrix).array);
    }
   /**
     * Sets a value of SbMatrix3 from a nine floating point array.
    */
   public SbMatrix3(float[] args) {
       // The array is allocated before args is checked, so null or wrong-length input throws after
       // allocation.
       this(9);

       if (args == null) throw new IllegalArgumentException("Expected a non-null argument.");
       if (args.length != 9) throw new IllegalArgumentException("Expected size is 9.");

       setValue(args);
   }

   /**
   * @return the value of the index in the matrix's array.
   */
  public float getValueAt(int index) {
    // No range check, so indices outside 0 to 8 throw ArrayIndexOutOfBoundsException.
    return array[index];
  }

  /**
      * This constructor takes nine floating point values as arguments to
	  * construct a new SbMatrix3.
	*/
  public  SbMatrix3(float v0, float v1, float v2, float v3, float v4, float v5, float v6, float v7, float v8) {
      this(9);

      setValue(v0, v1, v2, v3, v4, v5, v6, v7, v8);
  }

  /**
      * This is the copy constructor.
	*/
  public  SbMatrix3(SbMatrix3 from) {
      // Zeroes the matrix first, then copies from, which must be non-null.
      this();

      setValue(from);
  }

  /**
      * This is the constructor. SbMatrix3 constructed with no arguments has all elements set to 0.
  	  */
  public  SbMatrix3() {
    this(9);
    this.setValue(0, 0, 0, 0, 0, 0, 0, 0, 0);
  }
  /**
      * @exclude
   * Copy from given array and given offset
  */
  public SbMatrix3 setValue(float[] matrix, int offset) {
      // The 9 values must fit after offset. With a 12-element array, offsets 0 to 3 are valid.
      // With fewer than 9 elements, every offset is rejected.
      if (offset < 0 || offset > matrix.length - 9)
          throw new IllegalArgumentException();

      for (int i = 0; i < 9; i++)
          array[i] = matrix[offset + i];

      return this;
  }

  /** Support passing an array of SbMatrix3 from native to java. */
  public static SbMatrix3[] toArray(long nativeArray, long count)
  {    	
  	// The count is cast to int. Slots are pre-filled with zeroed matrices because native code
  	// writes into them.
  	SbMatrix3[] array = new SbMatrix3[(int)count];
  	for (int i = 0; i < count; i++)
  		array[i] = new SbMatrix3();

  	toArrayImpl(nativeArray, array);
  	return array;
  }
  private static native void toArrayImpl(long nativeArray, SbMatrix3[] array);

  /**
     * a matrix values (array.length = 9)
  */
  public float[] getValue() {
      // Returns the live backing array, not a copy.
      return array;
  }

  /**
      * Sets a value of SbMatrix3 from a nine floating point array.
  */
  public SbMatrix3 setValue(float[] from) {
	  // Copies only the first 9 entries. A shorter array throws partway through, leaving earlier
	  // entries overwritten.
	  for (int i = 0; i < 9; i++)
		  array[i] = from[i];
      return this;
  }

  /**
     * Set value at given index to value v
 	*/
  public void setValueAt(int index, float v) {
    // No range check is done here.
    array[index] = v;
  }

  /**
     * Sets the nine values of this matrix.
  	*/
  public SbMatrix3 setValue(float v0, float v1, float v2, float v3, float v4, float v5, float v6, float v7, float v8) {
    array[0] = v0;
    array[1] = v1;
    array[2] = v2;

    array[3] = v3;
    array[4] = v4;
    array[5] = v5;

    array[6] = v6;
    array[7] = v7;
    array[8] = v8;
    return this;
  }

  /**
     * Sets this matrix so that it will transform vectors by the rotation r.
 	*/
  public void setRotate(SbRotation r) {
      setRotateImpl(array, r != null ? r.array : null);
  }
  private static native void setRotateImpl(float[] matrix, float[] r);

  /**
     * Sets this matrix so that it will transform vectors by the nonuniform scaling factors in s.
     */
  public void setScale(SbVec3f s) {
      setScaleImpl1(array, s != null ? s.array : null);
  }
  private static native void setScaleImpl1(float[] matrix, float[] s);

  /**
     * Sets this matrix to identity. 
     */
  public void makeIdentity() {
      makeIdentityImpl(array);
  }
  private static native void makeIdentityImpl(float[] matrix);
  
  /**
     * Sets this matrix so that it will transform vectors by the scaling factor s.
	*/
  public void setScale(float s) {
      setScaleImpl(array, s);
  }
  private static native void setScaleImpl(float[] matrix, float s);

  /**
     * Returns this matrix multiplied by the vector mv.
  	*/
  public SbVec3f multMatrixVec(SbVec3f mv) {
      SbVec3f vec = new SbVec3f();
      // vec was just created, so the null check always passes. The result is a new vector.
      multMatrixVecImpl(array, mv != null ? mv.array : null, vec != null ? vec.array : null);
      return vec;
  }
  private static native void multMatrixVecImpl(float[] matrix, float[] mv, float[] vec);

  /**
     * Returns the vector vm multiplied by this matrix.
  	*/
  public SbVec3f multVecMatrix(SbVec3f vm) {
      SbVec3f vec = new SbVec3f();
      multVecMatrixImpl(array, vm != null ? vm.array : null, vec != null ? vec.array : null);
      return vec;
  }
  private static native void multVecMatrixImpl(float[] matrix, float[] vm, float[] vec);

  /**
     * Returns this SbMatrix3 premultiplied by m.
 	*/
  public SbMatrix3 multLeft(SbMatrix3 m) {
      // Writes into a new matrix, so this matrix is not modified.
      SbMatrix3 mat = new SbMatrix3();
      multLeftImpl(array, m != null ? m.array : null, mat.array);
      return mat;
  }
  private static native void multLeftImpl(float[] matrix, float[] m, float[] out);

  /**
     * Returns this SbMatrix3 postmultiplied by m.
  	*/
  public SbMatrix3 multRight(SbMatrix3 m) {
      SbMatrix3 mat = new SbMatrix3();
      multRightImpl(array, m != null ? m.array : null, mat.array);
      return mat;
  }
  private static native void multRightImpl(float[] matrix, float[] m, float[] out);

  /**
     * Returns the product of this SbMatrix3 and m.
   */
  public SbMatrix3 times(SbMatrix3 m) {
      SbMatrix3 mat = new SbMatrix3();
      timesImpl(array, m != null ? m.array : null, mat.array);
      return mat;
  }
  private static native void timesImpl(float[] matrix, float[] m, float[] out);

  /**
     * Multiplies this SbMatrix3 by m and stores the result in this SbMatrix3.
	*/
  public void multiply(SbMatrix3 m) {
      // This is the only product method here that overwrites this matrix in place.
      multiplyImpl(array, m != null ? m.array : null);
  }
  private static native void multiplyImpl(float[] matrix, float[] m);

  /**
     * Compares two matrices
  	*/
  public boolean equals(Object o) {
      if (o == this)
          return true;
      
      if (o instanceof SbMatrix3) {
          SbMatrix3 m = (SbMatrix3)o;
          // Exact element comparison in native code.
          return equalsImpl(array, m.array);
      }
      else
          return false;
  }
  private static native boolean equalsImpl(float[] matrix, float[] o);

  /**
     * Returns a hash code consistent with equals.
  	*/
  public int hashCode() {
      return hashOf(array);
  }
}
