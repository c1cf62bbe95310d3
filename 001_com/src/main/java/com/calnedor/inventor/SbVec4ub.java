package com.calnedor.inventor;

public class SbVec4ub extends SbBasic {
	public final byte[] array;
	protected SbVec4ub(int size) { array = new byte[size]; }
	public SbVec4ub() { this(4); }
}
