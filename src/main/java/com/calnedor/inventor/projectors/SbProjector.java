package com.calnedor.inventor.projectors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;

/**
 * Base projector from 2D onto 3D.
 */

public class SbProjector extends Inventor {

	/**
	 * Deleting handle; the native object is freed under the global lock so no other wrapper call
	 * touches native state at the same moment.
	 */
	private static final class NativeResourceHandle extends
			DeletableNativeResourceHandle {
			
		private native static void deleteNativeHandleImpl(long handle);
		
		public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand command) {
			super(owner, handle, command);
		}

		@Override
		protected void deleteNativeHandle(long handle) {
			
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
			
		}

	}
	
	
	/**
	 * Subclass constructors pass the command and handle straight up, then run initializeFields
	 * once the handle is in place.
	 */
	protected SbProjector(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long handle) {
		// Only instances created here own (and delete) their native object
		if (command != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		}
		return new NativeResourceHandle(this, handle, command);
	}

	
	private native static void getWorkingSpaceImpl(long handle, float[] matrix);
	private native static void setViewVolumeImpl(long handle, long viewVolume_handle);
	private native static void setWorkingSpaceImpl(long handle, float[] matrix);
	private native static void getViewVolumeImpl(long handle, long viewVolume_handle);
	private native static void projectImpl(long handle, float[] normalizedPoint, float[] ret_point3d);
	private native static long copyImpl(long handle);
	private native static void intersectImpl(long handle, float[] line, float[] point);


	/**
	 * Projects a 2D point into 3D space and returns the 3D point.
	 */
	public SbVec3f project(SbVec2f p) {
		SbVec3f ret_point3d = new SbVec3f();
		// A null point is passed to native code as null; the result is written into the fresh
		// vector's array, so the caller gets a new object each call.
		projectImpl(getNativeResourceHandle(), p != null ? p.array : null, ret_point3d.array);
		return ret_point3d;
	}


	/**
	 * Sets the working space matrix used to project points.
	 */
	public void setWorkingSpace(SbMatrix m) {
		setWorkingSpaceImpl(getNativeResourceHandle(), m != null ? m.array : null);
	}


	/**
	 * Sets current viewVolume, needed to use project()
	 */
	public void setViewVolume(SbViewVolume viewVolume) {
		// A null view volume is sent as Inventor.ZeroHandle, never as a missing argument.
		setViewVolumeImpl(getNativeResourceHandle(),
				viewVolume != null ? viewVolume.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}
	
	/**
	 * Returns current working space matrix.
	 */
	public SbMatrix getWorkingSpace() {
		SbMatrix ret_matrix = new SbMatrix();
		getWorkingSpaceImpl(getNativeResourceHandle(), ret_matrix.array);
		return ret_matrix;
	}

	/**
	 * Returns copy of viewVolume
	 */
	public SbViewVolume getViewVolume() {
		// The native side fills a newly created view volume, so changes to the result do not alter
		// this projector's state through this wrapper.
		SbViewVolume ret_viewVolume = new SbViewVolume();
		getViewVolumeImpl(getNativeResourceHandle(), ret_viewVolume.getNativeResourceHandle());
		return ret_viewVolume;
	}


	/**
	 * Returns the intersection point of the given line with the projector.
	 */
	public SbVec3f intersect(SbLine line) {
		SbVec3f ret_intersectionPoint = new SbVec3f();
		intersectImpl(getNativeResourceHandle(), line != null ? line.array : null, ret_intersectionPoint.array);
		return ret_intersectionPoint;
	}

	/**
	 * Returns a copy of this projector.
	 */
	public SbProjector copy() {
		// The copied native object is wrapped through ObjectManager, which decides the Java
		// instance for that handle.
		return ObjectManager.getManagedObjectFor(SbProjector.class, copyImpl(getNativeResourceHandle().longValue()));
	}

}
