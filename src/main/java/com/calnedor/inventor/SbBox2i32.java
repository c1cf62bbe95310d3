package com.calnedor.inventor;

/**
 * A 2D box of ints: its min and max corners, in one Java array whose layout the native code
 * decides, and which it reads and writes in place.
 */
public class SbBox2i32 extends SbBasic {
	static
	{
		// Runs once when the class loads so the native side can check its layout against this
		// class.
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  box contents
	 */
	public final int[] array;

	/**
	 * An empty box, as ctorImpl writes it.
	 */
	public SbBox2i32() {
		// Four ints. This is the only constructor, so every box starts from the values ctorImpl
		// writes.
		array = new int[4];
		ctorImpl(array);
	}
	private static native void ctorImpl(int[] thiz);
}
