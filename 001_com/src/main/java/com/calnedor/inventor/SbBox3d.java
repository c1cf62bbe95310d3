package com.calnedor.inventor;

public class SbBox3d extends SbBasic {
	public final double[] array;
	protected SbBox3d(int size) { array = new double[size]; }
	public SbBox3d() { this(6); }
}
