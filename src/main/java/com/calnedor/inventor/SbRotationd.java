package com.calnedor.inventor;

/**
 * A double precision rotation held as a quaternion of four doubles in a Java array that native
 * code reads and writes in place.
 */
public class SbRotationd extends SbBasic {
	static
	{
		// Runs once when the class loads so the native side can check its layout against this
		// class.
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  quaternion contents
	 */
	public final double[] array;

	/**
	 * Default contents are whatever ctorImpl writes, not Java's zero fill.
	 */
	public SbRotationd() {
		array = new double[4];
		// The array must exist before ctorImpl writes the native default into it.
		ctorImpl(array);
	}
	private static native void ctorImpl(double[] thiz);

	/**
	 * Sets the rotation that turns the direction rotateFrom into rotateTo.
	 */
	public void setValue(SbVec3d rotateFrom, SbVec3d rotateTo) {
		// Overwrites this rotation in place. Null directions reach native code as null.
		setValueImpl(array, rotateFrom != null ? rotateFrom.array : null,
				rotateTo != null ? rotateTo.array : null);
	}
	private static native void setValueImpl(double[] thiz, double[] rotateFrom, double[] rotateTo);

	/**
	 * Returns src rotated by this rotation, as a new vector.
	 */
	public SbVec3d multVec(SbVec3d src) {
		SbVec3d ret = new SbVec3d();
		// A null src reaches native code as null, and this rotation is left unchanged.
		multVecImpl(array, src != null ? src.array : null, ret.array);
		return ret;
	}
	private static native void multVecImpl(double[] thiz, double[] src, double[] ret);
}
