package com.calnedor.inventor;

/**
 * A rotation held as a quaternion of four floats in a Java array that native code reads and
 * writes in place; the rotation math is done by native methods working on that array.
 */
public class SbRotation extends SbBasic {
	static
	{
		// Runs once when the class loads so the native side can check its layout against this
		// class.
		checkSize();
	}
	private static native void checkSize();

	/**
	 * Result of decompose(): the rotation axis and the angle about it, in radians.
	 */
	public static class AxisAngle
	{
		/**
		 * decompose fills this with a new vector on each call, so it is never shared with the
		 * rotation.
		 */
		public SbVec3f axis;
		public float radians;
	}

	/**
	 *  quaternion contents
	 */
	public final float[] array;

	/**
	 * Default contents are whatever ctorImpl writes, not Java's zero fill.
	 */
	public SbRotation() {
		array = new float[4];
		ctorImpl(array);
	}
	private static native void ctorImpl(float[] thiz);

	/**
	 * Rotation of radians about axis.
	 */
	public SbRotation(SbVec3f axis, float radians) {
		// The array has to exist before setValue, because native code writes into it.
		array = new float[4];
		setValue(axis, radians);
	}

	/**
	 * Rotation that turns the direction rotateFrom into rotateTo.
	 */
	public SbRotation(SbVec3f rotateFrom, SbVec3f rotateTo) {
		array = new float[4];
		setValue(rotateFrom, rotateTo);
	}

	public static SbRotation[] toArray(long handle, long size) {
		// Each element is made up front so the native call only fills existing arrays.
		SbRotation[] result = new SbRotation[(int)size];
		for (int i = 0; i < size; i++)
			result[i] = new SbRotation();
		toArrayImpl(handle, result);
		return result;
	}
	private static native void toArrayImpl(long handle, SbRotation[] result);

	/**
	 * Copies the values; the two rotations keep separate arrays.
	 */
	public void setValue(SbRotation rotation) {
		// Copies exactly four values. A null rotation throws NullPointerException here instead of
		// reaching native code, unlike the setters that take vectors.
		System.arraycopy(rotation.array, 0, array, 0, 4);
	}

	public void setValue(SbVec3f axis, float radians) {
		// A null axis reaches native code as null.
		setValueImpl(array, axis != null ? axis.array : null, radians);
	}
	private static native void setValueImpl(float[] thiz, float[] axis, float radians);

	public void setValue(SbVec3f rotateFrom, SbVec3f rotateTo) {
		setValueImpl1(array, rotateFrom != null ? rotateFrom.array : null,
				rotateTo != null ? rotateTo.array : null);
	}
	private static native void setValueImpl1(float[] thiz, float[] rotateFrom, float[] rotateTo);

	public AxisAngle decompose() {
		AxisAngle ret = new AxisAngle();
		ret.axis = new SbVec3f();
		// A one-element array acts as the out parameter for the angle, because Java has no out
		// parameters.
		float[] radians = new float[1];
		getValueImpl(array, ret.axis.array, radians);
		ret.radians = radians[0];
		return ret;
	}
	private static native void getValueImpl(float[] thiz, float[] axis, float[] radians);

	/**
	 * Inverts this rotation in place and returns it.
	 */
	public SbRotation invert() {
		invertImpl(array);
		return this;
	}
	private static native void invertImpl(float[] thiz);

	/**
	 * Returns a new rotation, this one followed by q; this one is left unchanged, unlike multiply.
	 */
	public SbRotation times(SbRotation q) {
		SbRotation ret = new SbRotation();
		// A null q reaches native code as null. The result is a fresh rotation.
		timesImpl(array, q != null ? q.array : null, ret.array);
		return ret;
	}
	private static native void timesImpl(float[] thiz, float[] q, float[] ret);

	/**
	 * Appends q to this rotation in place.
	 */
	public void multiply(SbRotation q) {
		multiplyImpl(array, q != null ? q.array : null);
	}
	private static native void multiplyImpl(float[] thiz, float[] q);

	/**
	 * Spherical linear interpolation from rot0 (t = 0) to rot1 (t = 1).
	 */
	public static SbRotation slerp(SbRotation rot0, SbRotation rot1, float t) {
		SbRotation ret = new SbRotation();
		// Either input may be null and is passed as null. t is not checked, so values outside 0..1
		// reach native code unchanged.
		slerpImpl(rot0 != null ? rot0.array : null, rot1 != null ? rot1.array : null, t, ret.array);
		return ret;
	}
	private static native void slerpImpl(float[] rot0, float[] rot1, float t, float[] ret);

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (o instanceof SbRotation)
			return equalsImpl(array, ((SbRotation) o).array);
		return false;
	}
	private static native boolean equalsImpl(float[] thiz, float[] q);
	@Override
	public int hashCode() {
		// The hash follows the array contents. A rotation changed while it is a key in a
		// hash-based collection will not be found again.
		return hashOf(array);
	}
}
