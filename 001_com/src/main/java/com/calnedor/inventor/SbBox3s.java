package com.calnedor.inventor;

public class SbBox3s extends SbBasic {
	public final short[] array;
	protected SbBox3s(int size) { array = new short[size]; }
	public SbBox3s() { this(6); }
}
