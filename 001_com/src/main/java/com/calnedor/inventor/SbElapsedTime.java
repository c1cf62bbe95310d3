package com.calnedor.inventor;

public class SbElapsedTime extends Inventor {
	protected SbElapsedTime(ConstructorCommand c, long h) { super(c, h); }
	public SbElapsedTime() { this(ConstructorCommand.CreateInstance, 0L); }
}
