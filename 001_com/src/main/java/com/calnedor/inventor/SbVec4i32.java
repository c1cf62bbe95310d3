package com.calnedor.inventor;

public class SbVec4i32 extends SbBasic {
	public final int[] array;
	protected SbVec4i32(int size) { array = new int[size]; }
	public SbVec4i32() { this(4); }
}
