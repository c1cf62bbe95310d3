package com.calnedor.inventor;

/**
 * A 3D box of doubles with a transformation: the box bounds followed by its 4x4 matrix, held in
 * one Java array that native code reads and writes in place.
 */
public class SbXfBox3d extends SbBasic {
	static
	{
		// Runs once when the class loads so the native side can check its layout against this
		// class.
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  box and matrix contents
	 */
	public final double[] array;

	/**
	 * An empty box with an identity transformation, as ctorImpl writes it.
	 */
	public SbXfBox3d() {
		// Twenty-two doubles: six box values, then the sixteen matrix entries. ctorImpl fills them
		// in place.
		array = new double[22];
		ctorImpl(array);
	}
	private static native void ctorImpl(double[] thiz);
}
