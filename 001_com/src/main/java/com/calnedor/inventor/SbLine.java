package com.calnedor.inventor;

public class SbLine extends SbBasic {
	public final float[] array;
	protected SbLine(int size) { array = new float[size]; }
	public SbLine() { this(6); }
}
