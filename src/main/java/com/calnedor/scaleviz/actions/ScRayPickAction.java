/*
 * Extends the ray-pick action so that ray setup, point setup and pick-result queries go through
 * this class's own native methods. Vector arguments cross as their backing arrays, with null
 * staying null, and results are written into fresh SbVec3f arrays. Each instance method that
 * reaches native code brackets the call with acquireLock and releaseLock on
 * ObjectManager.globalLock. The short setRay overloads supply -1.0f for missing distances and
 * delegate to fuller overloads. enableElement uses the same type-name lookup as the other actions.
 */
package com.calnedor.scaleviz.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.actions.SoRayPickAction;

public class ScRayPickAction extends SoRayPickAction {
	static native String getClassTypeId();

	private static native void setRayImpl1(long self, float scale, float[] orig, float[] dir, float nearDistance, float farDistance);
	private static native void getppNormalImpl(long self, float[] storeTo);
	private static native void setNormalizedPointImpl(long self, float[] point);
	private static native void setPointImpl1(long self, float[] point);
	private static native void setPointImpl(long self, short[] point);
	private static native void setRayImpl(long self, float[] orig, float[] dir, float nearDistance, float farDistance);
	private static native boolean isValidPpImpl(long self);
	private static native void enableElementImpl(String typeId, int elementId);
	private static native void getppPointImpl(long self, float[] storeTo);
	private static native long getppPathImpl(long self);

    protected ScRayPickAction(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
                initializeFields();
    }



	/**
	 * Missing distances become -1.0f: this form sends (-1, -1) and the nearDistance form sends
	 * (nearDistance, -1), both ending in the four-argument overload.
	 */
	@Override public void setRay(final SbVec3f start, final SbVec3f direction) { setRay(start, direction, -1.0f, -1.0f); };
	/**
	 * The scene forms fill in the same -1.0f defaults and end in the five-argument overload, which
	 * passes scene as the scale value of setRayImpl1.
	 */
	@Override public void setRay(final float scene, final SbVec3f start, final SbVec3f stop) { setRay(scene, start, stop, -1.0f, -1.0f); };
	@Override public void setRay(final SbVec3f start, final SbVec3f direction, final float nearDistance) { setRay(start, direction, nearDistance, -1.0f); }
	@Override public void setRay(final float scene, final SbVec3f start, final SbVec3f stop, final float nearDistance) { setRay(scene, start, stop, nearDistance, -1.0f); }
	@Override
	public void setRay(final float scene, final SbVec3f start, final SbVec3f stop, final float nearDistance, final float farDistance) {
		// The release is in finally, so an exception from native code still frees the global lock.
		acquireLock(ObjectManager.globalLock);
		try {
			setRayImpl1(getNativeResourceHandle(), scene, start != null ? start.array : null, stop != null ? stop.array : null, nearDistance, farDistance);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbVec3f getppNormal() {
		// A new vector is made on each call and native code fills its array in place, so each
		// caller gets its own copy.
		final SbVec3f storeTo = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getppNormalImpl(getNativeResourceHandle(), storeTo.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return storeTo;
	}

	@Override
	public void setNormalizedPoint(SbVec2f point) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null point is passed as a null array; vectors get no Inventor.ZeroHandle
			// substitution.
			setNormalizedPointImpl(getNativeResourceHandle(), point != null ? point.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	public void setPoint(SbVec2s point) {
		acquireLock(ObjectManager.globalLock);
		try {
			setPointImpl(getNativeResourceHandle(), point != null ? point.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	public void setPoint(SbVec2f	point) {
		acquireLock(ObjectManager.globalLock);
		try {
			setPointImpl1(getNativeResourceHandle(), point != null ? point.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	public void setRay(SbVec3f start, SbVec3f direction, float nearDistance, float farDistance) {
		acquireLock(ObjectManager.globalLock);
		try {
			setRayImpl(getNativeResourceHandle(), start != null ? start.array : null, direction != null ? direction.array : null, nearDistance, farDistance);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the native flag for this action's handle, read under the lock.
	 */
	public boolean isValidPp() { 
		acquireLock(ObjectManager.globalLock);
		try {
			return isValidPpImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public static void enableElement(Class<? extends Inventor> container, int elementEnum) {
		String typeId = NativeTypeMap.getNativeTypeName(container);
		if(typeId == null) { throw new IllegalArgumentException(); }
		ObjectManager.globalLock.lock();
		try { enableElementImpl(typeId, elementEnum); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public SoPath getppPath() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native path pointer is wrapped as a managed SoPath by ObjectManager while the
			// lock is still held.
			return ObjectManager.getManagedObjectFor(SoPath.class, getppPathImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbVec3f getppPoint() {
		// Filled the same way as getppNormal, through a fresh vector whose array native code
		// writes.
		final SbVec3f storeTo = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getppPointImpl(getNativeResourceHandle(), storeTo.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return storeTo;
	}

}
