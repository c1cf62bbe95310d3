/*
 * Wraps a native geometry-splitting action using the same locking pattern. Each public method
 * locks ObjectManager.globalLock through acquireLock, forwards the native handle and its arguments
 * to a static native method, and unlocks in a finally block. The two public constructors create
 * the native object under the lock, through ctorImplSync with two division counts or ctorImpl1Sync
 * with X, Y and Z counts, and then the protected constructor passes the handle to SoAction and
 * calls initializeFields. The same two-count and three-count forms carry over to setNumDivisions,
 * while getNumDivisions reads three counts back through single-element out arrays.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSplitGeometryAction extends SoAction {
	/**
	 * This is static and locks globalLock directly because it runs as an argument to this(...)
	 * before any instance exists. The three counts reach ctorImpl1 unchanged.
	 */
	private static long ctorImpl1Sync(int numXDivide, int numYDivide,
			int numZDivide) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(numXDivide, numYDivide, numZDivide);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int isTraverseAllSoSwitchChildrenImpl(
			long nativeHandle);

	private static native void setMaintainVertexOrderingImpl(
			long nativeHandle, boolean flag);

	private static native void enableElementImpl(String typeName, int value);

	private static native boolean isMaintainVertexOrderingImpl(
			long nativeHandle);

	private static native boolean isKeepOriginalGeometryImpl(long nativeHandle);

	private static native void setKeepOriginalGeometryImpl(long nativeHandle,
			boolean flag);

	private static native void setSmartSplittingImpl(long nativeHandle,
			boolean flag);

	private static native void setTraverseAllSoSwitchChildrenImpl(
			long nativeHandle, boolean flag);

	private static native boolean isSmartSplittingImpl(long nativeHandle);

	/**
	 * This is the two-count counterpart of ctorImpl1Sync: it forwards to ctorImpl under the same
	 * lock.
	 */
	private static long ctorImplSync(int numDivide1, int numDivide2) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl(numDivide1, numDivide2);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void setNumDivisionsImpl(long nativeHandle,
			int numDivide1, int numDivide2);

	private static native long ctorImpl1(int numXDivide, int numYDivide,
			int numZDivide);

	private static native void setNumDivisionsImpl1(long nativeHandle,
			int numXDivide, int numYDivide, int numZDivide);

	/**
	 * These arrays are out parameters, and getNumDivisions reads each count from element 0 of its
	 * array after this call.
	 */
	private static native void getNumDivisionsImpl1(long nativeHandle,
			int[] numXDivide, int[] numYDivide, int[] numZDivide);

	private static native void setDistinguishSplitPartsImpl(long nativeHandle,
			boolean flag);

	private static native boolean isDistinguishSplitPartsImpl(
			long nativeHandle);

	private static native int getNumObjFoundImpl(long nativeHandle);

	private static native void setMaximumDivisionWarningImpl(
			long nativeHandle, boolean flag);

	private static native long ctorImpl(int numDivide1, int numDivide2);

	/**
	 * Both public constructors arrive here with a handle that was already created, and
	 * initializeFields runs only after SoAction's constructor has taken that handle.
	 */
	protected SoSplitGeometryAction(Inventor.ConstructorCommand creationMode,
			long nativeHandle) {
		super(creationMode, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * This is the three-count form. ctorImpl1Sync is evaluated as the this(...) argument, so the
	 * native object exists before SoAction's constructor runs.
	 */
	public SoSplitGeometryAction(int numXDivide, int numYDivide, int numZDivide) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(
				numXDivide, numYDivide, numZDivide));
	}

	public boolean isSmartSplitting() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isSmartSplittingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isDistinguishSplitParts() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isDistinguishSplitPartsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * This is the two-count form, matching the two-argument constructor. It goes to
	 * setNumDivisionsImpl, not to the three-count setNumDivisionsImpl1.
	 */
	public void setNumDivisions(int numDivide1, int numDivide2) {
		acquireLock(ObjectManager.globalLock);
		try {
			setNumDivisionsImpl(getNativeResourceHandle(), numDivide1,
					numDivide2);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setSmartSplitting(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setSmartSplittingImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNumObjFound() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumObjFoundImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isKeepOriginalGeometry() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isKeepOriginalGeometryImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * This is the two-count constructor, which builds its native object through ctorImplSync
	 * rather than ctorImpl1Sync.
	 */
	public SoSplitGeometryAction(int numDivide1, int numDivide2) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(
				numDivide1, numDivide2));
	}

	public void setKeepOriginalGeometry(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setKeepOriginalGeometryImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setMaintainVertexOrdering(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMaintainVertexOrderingImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setMaximumDivisionWarning(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMaximumDivisionWarningImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isMaintainVertexOrdering() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isMaintainVertexOrderingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * An unmapped class throws IllegalArgumentException before the lock is taken. The method is
	 * static and uses globalLock directly because no instance handle is needed.
	 */
	public static void enableElement(Class<? extends Inventor> typeClass,
			int value) {
		String actionTypeName = NativeTypeMap.getNativeTypeName(typeClass);
		if (actionTypeName == null) {
			throw new IllegalArgumentException();
		}
		ObjectManager.globalLock.lock();
		try {
			enableElementImpl(actionTypeName, value);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	// Returns the X, Y and Z division counts.
	public int[] getNumDivisions() {
		// The single-element arrays are allocated before locking, so the lock covers only the
		// native call that fills them.
		int[] numXDivide = new int[1];
		int[] numYDivide = new int[1];
		int[] numZDivide = new int[1];
		acquireLock(ObjectManager.globalLock);
		try {
			getNumDivisionsImpl1(getNativeResourceHandle(), numXDivide,
					numYDivide, numZDivide);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		// A new array is built from element 0 of each out array; for example, counts 2, 3 and 4
		// give {2, 3, 4}. If the native call throws, nothing is returned and the finally has
		// already released the lock.
		return new int[] { numXDivide[0], numYDivide[0], numZDivide[0] };
	}

	public void setTraverseAllSoSwitchChildren(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setTraverseAllSoSwitchChildrenImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * This is the three-count form sent to setNumDivisionsImpl1, and its arguments match the three
	 * values getNumDivisions reports.
	 */
	public void setNumDivisions(int numXDivide, int numYDivide,
			int numZDivide) {
		acquireLock(ObjectManager.globalLock);
		try {
			setNumDivisionsImpl1(getNativeResourceHandle(), numXDivide,
					numYDivide, numZDivide);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setDistinguishSplitParts(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setDistinguishSplitPartsImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The native int is returned unconverted, unlike the boolean getters in this class, although
	 * setTraverseAllSoSwitchChildren takes a boolean.
	 */
	public int isTraverseAllSoSwitchChildren() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isTraverseAllSoSwitchChildrenImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
