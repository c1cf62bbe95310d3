package com.calnedor.inventor;

public class SbViewportRegion extends Inventor {
	protected SbViewportRegion(ConstructorCommand c, long h) { super(c, h); }
	public SbViewportRegion() { this(ConstructorCommand.CreateInstance, 0L); }
}
