package com.calnedor.inventor;

public class SbRotationd extends SbBasic {
	public final double[] array;
	protected SbRotationd(int size) { array = new double[size]; }
	public SbRotationd() { this(4); }
}
