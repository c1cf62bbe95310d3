package com.calnedor.inventor;

public class SbVec4s extends SbBasic {
	public final short[] array;
	protected SbVec4s(int size) { array = new short[size]; }
	public SbVec4s() { this(4); }
}
