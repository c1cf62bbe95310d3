package com.calnedor.inventor;

public class SbBox3i32 extends SbBasic {
	public final int[] array;
	protected SbBox3i32(int size) { array = new int[size]; }
	public SbBox3i32() { this(6); }
}
