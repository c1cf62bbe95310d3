package com.calnedor.inventor;

public class SbXfBox3f extends SbBasic {
	public final float[] array;
	protected SbXfBox3f(int size) { array = new float[size]; }
	public SbXfBox3f() { this(22); }
}
