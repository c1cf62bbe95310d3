package com.calnedor.inventor;

/**
 * A 3D box of shorts: its min and max corners, in one Java array whose layout the native code
 * decides, and which it reads and writes in place.
 */
public class SbBox3s extends SbBasic {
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
	public final short[] array;

	/**
	 * An empty box, as ctorImpl writes it.
	 */
	public SbBox3s() {
		// Six shorts. This is the only constructor, so every box starts from the values ctorImpl
		// writes.
		array = new short[6];
		ctorImpl(array);
	}
	private static native void ctorImpl(short[] thiz);
}
