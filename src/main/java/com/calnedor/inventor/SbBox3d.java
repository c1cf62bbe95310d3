package com.calnedor.inventor;

/**
 * A 3D box of doubles: its min and max corners, in one Java array whose layout the native code
 * decides, and which it reads and writes in place.
 */
public class SbBox3d extends SbBasic {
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
	public final double[] array;

	/**
	 * An empty box, as ctorImpl writes it.
	 */
	public SbBox3d() {
		// Six doubles. This is the only constructor, so every box starts from the values ctorImpl
		// writes.
		array = new double[6];
		ctorImpl(array);
	}
	private static native void ctorImpl(double[] thiz);
}
