package com.calnedor.inventor;

/**
 * A 3D box of floats: its min and max corners, in one Java array whose layout the native code
 * decides, and which it reads and writes in place.
 */
public class SbBox3f extends SbBasic {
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
	public SbBox3f() {
		// Six floats. This is the only constructor, so every box starts from the values ctorImpl
		// writes.
		array = new float[6];
		ctorImpl(array);
	}
	private static native void ctorImpl(float[] thiz);

	public boolean isEmpty() {
		return isEmptyImpl(array);
	}
	private static native boolean isEmptyImpl(float[] thiz);

	/**
	 * Each getter returns a new vector that native code fills, so later changes to this box do not
	 * reach it.
	 */
	public SbVec3f getMin() {
		SbVec3f ret = new SbVec3f();
		getMinImpl(array, ret.array);
		return ret;
	}
	private static native void getMinImpl(float[] thiz, float[] ret);

	public SbVec3f getMax() {
		SbVec3f ret = new SbVec3f();
		getMaxImpl(array, ret.array);
		return ret;
	}
	private static native void getMaxImpl(float[] thiz, float[] ret);

	public SbVec3f getCenter() {
		SbVec3f ret = new SbVec3f();
		getCenterImpl(array, ret.array);
		return ret;
	}
	private static native void getCenterImpl(float[] thiz, float[] ret);

	/**
	 * Returns the extent of the box along x, y and z.
	 */
	public SbVec3f getSize() {
		SbVec3f ret = new SbVec3f();
		getSizeImpl(array, ret.array);
		return ret;
	}
	private static native void getSizeImpl(float[] thiz, float[] ret);
}
