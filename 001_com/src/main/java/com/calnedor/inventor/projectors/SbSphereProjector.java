package com.calnedor.inventor.projectors;

public class SbSphereProjector extends SbProjector {
	protected SbSphereProjector(ConstructorCommand c, long h) { super(c, h); }
	public SbSphereProjector() { this(ConstructorCommand.CreateInstance, 0L); }
}
