package com.calnedor.inventor;

/**
 * Four unsigned byte components, held as Java bytes in an array that native code reads and
 * writes in place.
 */
public class SbVec4ub extends SbBasic {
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
	public final byte[] array;

	/**
	 * Components are unsigned, so a stored 200 reads here as -56. Use Byte.toUnsignedInt to get
	 * 200 back.
	 */
	public SbVec4ub() {
		array = new byte[4];
	}

	/**
	 * A negative size throws NegativeArraySizeException when the array is allocated.
	 */
	public static SbVec4ub[] toArray(long handle, long size) {
		// Each element is made up front so the native call only fills existing arrays.
		SbVec4ub[] result = new SbVec4ub[(int)size];
		for (int i = 0; i < size; i++)
			result[i] = new SbVec4ub();
		toArrayImpl(handle, result);
		return result;
	}
	private static native void toArrayImpl(long handle, SbVec4ub[] result);
}
