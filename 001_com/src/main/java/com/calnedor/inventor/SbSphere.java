package com.calnedor.inventor;

public class SbSphere extends SbBasic {
	public final float[] array;
	protected SbSphere(int size) { array = new float[size]; }
	public SbSphere() { this(4); }
}
