package com.calnedor.inventor.caches;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbXfBox3f;
import com.calnedor.inventor.misc.SoState;

/**
 * Caches a transformed bounding box and its optional center, plus flags used during delayed
 * rendering.
 */
public class SoBoundingBoxCache extends SoCache {

	private static native void setImpl(long handle, float[] box,
			boolean centerset, float[] center);

	public void set(SbXfBox3f box, boolean centerset, SbVec3f center) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			// Null box or center are passed as null arrays; the center array is meaningful only
			// when centerset is true.
			setImpl(getNativeResourceHandle(), (box!=null)?box.array:null, centerset,
					(center!=null)?center.array:null);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native long ctorImpl(long state);

	/**
	 * Static because it runs before the object exists; it takes the global lock directly since
	 * acquireLock needs an instance.
	 */
	private static long ctorImplSync(SoState state) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl((state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle);
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}

	private static native void setHasScreenSpaceBoundingBoxesImpl(long state,
			boolean flag);

	/**
	 * This function tells whether the current scene graph has 2D screen space
	 * bounding boxes or not. It is used during delayed rendering to be
	 * sure that screen space nodes will still be rendered in normal scene
	 * rendering if a gsave-grestore-immediate action is used in an application
	 * callback node. A valid state must be specified.
	 */
	public static void setHasScreenSpaceBoundingBoxes(SoState state,boolean hasScreenSpaceBoundingBoxes) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			// A null state is passed as the zero handle, though the documented contract requires a
			// valid state.
			setHasScreenSpaceBoundingBoxesImpl((state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle,hasScreenSpaceBoundingBoxes);
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}

	public SoBoundingBoxCache(SoState state) {
		this(ConstructorCommand.CreateInstance, ctorImplSync(state));
	}

	private static native void getCenterImpl(long handle, float[] center);

	/**
	 * Returns the center of the cached bounding box
	 * 
	 * @return SbVec3f
	 */
	public SbVec3f getCenter() {
		// The result object is allocated outside the lock and filled in place through its backing
		// array, so each call returns a new copy.
		SbVec3f retVal = new SbVec3f();
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			getCenterImpl(getNativeResourceHandle(), retVal.array);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
		return retVal;
	}

	private static native void getProjectedBoxImpl(long handle,
			float[] projectedBox);

	/**
	 * Returns the projected bounding box
	 * 
	 * @return SbBox3f
	 */
	public SbBox3f getProjectedBox() {
		// Same fill-in-place pattern; the returned box is a fresh copy, not shared with the cache.
		SbBox3f retVal = new SbBox3f();
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			getProjectedBoxImpl(getNativeResourceHandle(), retVal.array);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
		return retVal;
	}

	private static native boolean hasLinesOrPointsImpl(long handle);

	/**
	 * This function tells whether the current scene graph has "lines of points"
	 * or not. It is used during delayed rendering sort test to avoid behind the
	 * scene delayed rendering when a scene only contains 3D lines or 3D points.
	 * 
	 * @return boolean
	 */
	public boolean hasLinesOrPoints() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return hasLinesOrPointsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native boolean isCenterSetImpl(long handle);

	/**
	 * Returns TRUE if center is set
	 * 
	 * @return boolean
	 */
	public boolean isCenterSet() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return isCenterSetImpl(getNativeResourceHandle());
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native void setHasLinesOrPointsImpl(long state);

	/**
	 * This function tells the current scene graph has "lines of points" so that
	 * the behind the scene delayed mode can be activated during sort test.
	 */
	public static void setHasLinesOrPoints(SoState state) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			// Static setter: it marks the state, not a cache instance, and has no way to clear the
			// flag.
			setHasLinesOrPointsImpl((state!= null)?state.getNativeResourceHandle():Inventor.ZeroHandle);
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}

	private static native void getBoxImpl(long handle, float[] box);

	/**
	 * Returns the cached bounding box in unit space (last matrix is applied)
	 * 
	 * @return SbXfBox3f
	 */
	public SbXfBox3f getBox() {
		// The box keeps its transform; filled through the backing array under the lock.
		SbXfBox3f retVal = new SbXfBox3f();
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			getBoxImpl(getNativeResourceHandle(), retVal.array);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
		return retVal;
	}

	private static native boolean hasScreenSpaceBoundingBoxesImpl(long handle);

	/**
	 * This function tells whether the current scene graph has 2D screen space
	 * bounding boxes or not. It is used during delayed rendering to be sure
	 * that screen space nodes will still be rendered in normal scene rendering
	 * if a gsave-grestore-immediate action is used in an application callback
	 * node.
	 * 
	 * @return boolean
	 */
	public boolean hasScreenSpaceBoundingBoxes() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return hasScreenSpaceBoundingBoxesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	protected SoBoundingBoxCache(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

}
