package com.calnedor.inventor;

public class SbBox4i32 extends SbBasic {
	public final int[] array;
	protected SbBox4i32(int size) { array = new int[size]; }
	public SbBox4i32() { this(8); }
}
