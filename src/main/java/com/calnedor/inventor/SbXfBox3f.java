package com.calnedor.inventor;

/**
 * A 3D box of floats with a transformation: the box bounds followed by its 4x4 matrix, held in
 * one Java array that native code reads and writes in place.
 */
public class SbXfBox3f extends SbBasic {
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
	public final float[] array;

	/**
	 * An empty box with an identity transformation, as ctorImpl writes it.
	 */
	public SbXfBox3f() {
		// Twenty-two floats: six box values, then the sixteen matrix entries. Natives read and
		// write this array directly.
		array = new float[22];
		ctorImpl(array);
	}
	private static native void ctorImpl(float[] thiz);

	/**
	 * Applies m to the box's transformation.
	 */
	public void transform(SbMatrix m) {
		// A null matrix reaches native code as a null array instead of throwing in Java.
		transformImpl(array, m != null ? m.array : null);
	}
	private static native void transformImpl(float[] thiz, float[] m);

	/**
	 * Returns the box, transformed, as an axis-aligned box.
	 */
	public SbBox3f project() {
		SbBox3f ret = new SbBox3f();
		// projectImpl writes into the new box's array, so each call returns a fresh SbBox3f.
		projectImpl(array, ret.array);
		return ret;
	}
	private static native void projectImpl(float[] thiz, float[] ret);
}
