package com.calnedor.inventor.projectors;

/**
 * Projects 2D points onto a sphere combined with a sheet, so that points off the sphere still
 * give a rotation.
 */
public class SbSphereSheetProjector extends SbSphereProjector {

	protected SbSphereSheetProjector(ConstructorCommand command, long handle) {
		super(command, handle);
	}

	/**
	 * The native projector is made first, then wrapped with CreateInstance.
	 */
	public SbSphereSheetProjector() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
	private native static long ctorImpl();
}
