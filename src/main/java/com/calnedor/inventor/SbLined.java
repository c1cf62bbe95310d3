package com.calnedor.inventor;

/**
 * A directed line: a position and a direction, six doubles in a Java array that native code reads
 * and writes in place.
 */
public class SbLined extends SbBasic {
	static
	{
		// Runs once when the class loads so the native side can check its layout against this
		// class.
		checkSize();
	}
	private static native void checkSize();

	/**
	 *  position then direction
	 */
	public final double[] array;

	public SbLined() {
		// Zero-filled. Unlike the box classes, no native constructor runs.
		array = new double[6];
	}
}
