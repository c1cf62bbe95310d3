package com.calnedor.inventor;

/**
 * Four unsigned short components, held as Java shorts in an array that native code reads and
 * writes in place.
 */
public class SbVec4us extends SbBasic {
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
	public final short[] array;

	/**
	 * Components are unsigned, so a stored 40000 reads here as -25536. Use Short.toUnsignedInt to
	 * get it back.
	 */
	public SbVec4us() {
		array = new short[4];
	}

	/**
	 * A negative size throws NegativeArraySizeException when the array is allocated.
	 */
	public static SbVec4us[] toArray(long handle, long size) {
		// Each element is made up front so the native call only fills existing arrays.
		SbVec4us[] result = new SbVec4us[(int)size];
		for (int i = 0; i < size; i++)
			result[i] = new SbVec4us();
		toArrayImpl(handle, result);
		return result;
	}
	private static native void toArrayImpl(long handle, SbVec4us[] result);
}
