package com.calnedor.inventor;

/**
 * A sphere: its center and radius, four floats in a Java array that native code reads and writes
 * in place.
 */
public class SbSphere extends SbBasic {
	static
	{
		// Runs once when the class loads so the native side can check its layout against this
		// class.
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  center then radius
	 */
	public final float[] array;

	public SbSphere(SbVec3f center, float radius) {
		array = new float[4];
		// A null center reaches native code as null, and radius is passed unchecked.
		ctorImpl(array, center != null ? center.array : null, radius);
	}
	private static native void ctorImpl(float[] thiz, float[] center, float radius);
}
