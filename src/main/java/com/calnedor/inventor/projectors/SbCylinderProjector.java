package com.calnedor.inventor.projectors;

/**
 * Base of the projectors from 2D onto a cylinder.
 */
public class SbCylinderProjector extends SbProjector {

	/**
	 * Only subclasses construct it; command and handle pass through unchanged.
	 */
	protected SbCylinderProjector(ConstructorCommand command, long handle) {
		super(command, handle);
	}
}
