package com.calnedor.inventor;

/**
 * Four int components backed by a Java array that native code reads and writes in place.
 */
public class SbVec4i32 extends SbBasic {
	static
	{
		// Runs once when the class loads so the native side can check its layout against this
		// class.
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  value contents
	 */
	public final int[] array;

	/**
	 * Starts as four zeros. This class has no setters, so values are written through the public
	 * array.
	 */
	public SbVec4i32() {
		array = new int[4];
	}

	/**
	 * A negative size throws NegativeArraySizeException when the array is allocated.
	 */
	public static SbVec4i32[] toArray(long handle, long size) {
		// Each element is made up front so the native call only fills existing arrays.
		SbVec4i32[] result = new SbVec4i32[(int)size];
		for (int i = 0; i < size; i++)
			result[i] = new SbVec4i32();
		toArrayImpl(handle, result);
		return result;
	}
	private static native void toArrayImpl(long handle, SbVec4i32[] result);
}
