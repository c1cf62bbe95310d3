package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbSphere;
import com.calnedor.inventor.SbVec2f;

/**
 * Base of the projectors from 2D onto a sphere.
 */
public class SbSphereProjector extends SbProjector {

	protected SbSphereProjector(ConstructorCommand command, long handle) {
		super(command, handle);
	}

	private native static void setSphereImpl(long handle, float[] sphere);
	private native static void projectAndGetRotationImpl(long handle, float[] point, float[] ret_rotation);

	/**
	 * Sets the sphere onto which points are projected.
	 */
	public void setSphere(SbSphere sphere) {
		// A null sphere is passed on as a null array.
		setSphereImpl(getNativeResourceHandle(), sphere != null ? sphere.array : null);
	}

	/**
	 * Projects the 2D point onto the sphere and returns the rotation from the previously projected
	 * point to this one.
	 */
	public SbRotation projectAndGetRotation(SbVec2f point) {
		SbRotation ret_rotation = new SbRotation();
		// A new SbRotation is made for each call and its array filled by native code, so the
		// result is never shared between calls.
		projectAndGetRotationImpl(getNativeResourceHandle(), point != null ? point.array : null, ret_rotation.array);
		return ret_rotation;
	}
}
