package com.calnedor.inventor;

public class SbBox2i32 extends SbBasic {
	public final int[] array;
	protected SbBox2i32(int size) { array = new int[size]; }
	public SbBox2i32() { this(4); }
}
