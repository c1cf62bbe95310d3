package com.calnedor.inventor;

public class SbXfBox3d extends SbBasic {
	public final double[] array;
	protected SbXfBox3d(int size) { array = new double[size]; }
	public SbXfBox3d() { this(22); }
}
