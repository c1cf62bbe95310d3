package com.calnedor.inventor;

/**
 * A 2D box of floats: its min and max corners, in one Java array whose layout the native code
 * decides, and which it reads and writes in place.
 */
public class SbBox2f extends SbBasic {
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
	public final float[] array;

	/**
	 * An empty box, as ctorImpl writes it.
	 */
	public SbBox2f() {
		// Four floats. This is the only constructor, so every box starts from the values ctorImpl
		// writes.
		array = new float[4];
		ctorImpl(array);
	}
	private static native void ctorImpl(float[] thiz);
}
