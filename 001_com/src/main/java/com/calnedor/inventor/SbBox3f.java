package com.calnedor.inventor;

public class SbBox3f extends SbBasic {
	public final float[] array;
	protected SbBox3f(int size) { array = new float[size]; }
	public SbBox3f() { this(6); }
}
