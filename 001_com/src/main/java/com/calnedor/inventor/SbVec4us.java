package com.calnedor.inventor;

public class SbVec4us extends SbBasic {
	public final short[] array;
	protected SbVec4us(int size) { array = new short[size]; }
	public SbVec4us() { this(4); }
}
