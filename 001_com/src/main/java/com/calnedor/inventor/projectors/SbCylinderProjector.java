package com.calnedor.inventor.projectors;

public class SbCylinderProjector extends SbProjector {
	protected SbCylinderProjector(ConstructorCommand c, long h) { super(c, h); }
	public SbCylinderProjector() { this(ConstructorCommand.CreateInstance, 0L); }
}
