package com.calnedor.inventor;

public class SbLined extends SbBasic {
	public final double[] array;
	protected SbLined(int size) { array = new double[size]; }
	public SbLined() { this(6); }
}
