package com.calnedor.inventor;

public class SbBox2f extends SbBasic {
	public final float[] array;
	protected SbBox2f(int size) { array = new float[size]; }
	public SbBox2f() { this(4); }
}
