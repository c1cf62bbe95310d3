package com.calnedor.inventor;

/**
 * A 3D box of ints: its min and max corners, in one Java array whose layout the native code
 * decides, and which it reads and writes in place.
 */
public class SbBox3i32 extends SbBasic {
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
	public SbBox3i32() {
		array = new int[6];
		ctorImpl(array);
	}
	private static native void ctorImpl(int[] thiz);

	/**
	 * Takes all minimums first, then all maximums (xmin, ymin, zmin, xmax, ymax, zmax). SbBox2d
	 * instead takes xmin, xmax first.
	 */
	public SbBox3i32(int xmin, int ymin, int zmin, int xmax, int ymax, int zmax) {
		array = new int[6];
		ctorImpl1(array, xmin, ymin, zmin, xmax, ymax, zmax);
	}
	private static native void ctorImpl1(int[] thiz, int xmin, int ymin, int zmin, int xmax, int ymax,
			int zmax);

	public void setBounds(SbVec3i32 min, SbVec3i32 max) {
		// Null corners reach native code as null.
		setBoundsImpl(array, min != null ? min.array : null, max != null ? max.array : null);
	}
	private static native void setBoundsImpl(int[] thiz, int[] min, int[] max);
}
