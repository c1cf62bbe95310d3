package com.calnedor.inventor.projectors;

public class SbSphereSheetProjector extends SbSphereProjector {
	protected SbSphereSheetProjector(ConstructorCommand c, long h) { super(c, h); }
	public SbSphereSheetProjector() { this(ConstructorCommand.CreateInstance, 0L); }
}
