package com.calnedor.inventor;

public class SbVec4ui32 extends SbBasic {
	public final int[] array;
	protected SbVec4ui32(int size) { array = new int[size]; }
	public SbVec4ui32() { this(4); }
}
