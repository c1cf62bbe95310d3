package com.calnedor.inventor;

public class SbRotation extends SbBasic {
	public final float[] array;
	protected SbRotation(int size) { array = new float[size]; }
	public SbRotation() { this(4); }
}
