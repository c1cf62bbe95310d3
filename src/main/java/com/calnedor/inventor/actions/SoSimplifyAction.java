/*
 * Wraps a native simplify action. Each public method takes the shared ObjectManager.globalLock
 * through acquireLock, passes this object's native handle to a matching static native method, and
 * releases the lock in a finally block, so an exception from the native call cannot leave the lock
 * held. The public constructor first gets the native handle from ctorImplSync under the same lock,
 * then hands it to the protected constructor. Range and simplification-level data can be read as
 * Java float arrays through getRanges and getSimplificationLevels, or as buffer views through the
 * getDirect methods.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.simplifier.SoSimplifier;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SoSimplifyAction extends SoAction {
	private static native void setInlineLODImpl(long nativeHandle, boolean flag);

	private static native float getSizeFactorImpl(long nativeHandle);

	private static native void setUrlNameImpl(long nativeHandle, String _url);

	/**
	 * This is static and locks globalLock directly rather than through acquireLock, because it
	 * runs as an argument to this(...) before any instance exists. A null simplifier is sent to
	 * ctorImpl as Inventor.ZeroHandle instead of a handle.
	 */
	private static long ctorImplSync(SoSimplifier simplifier) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl(simplifier != null ? simplifier
					.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native float[] getRangesImpl(long nativeHandle);

	private static native Object getDirectRangesImpl(long nativeHandle);

	private static native void setSizeFactorImpl(long nativeHandle, float val);

	private static native int getNumRangesImpl(long nativeHandle);

	private static native void setRenderCullingImpl(long nativeHandle,
			boolean flag);

	private static native int getMinTrianglesImpl(long nativeHandle);

	private static native void enableElementImpl(String typeName, int value);

	private static native int isRenderCullingImpl(long nativeHandle);

	private static native void setVerbosityImpl(long nativeHandle, boolean flag);

	private static native String getUrlNameImpl(long nativeHandle);

	private static native void setMinTrianglesImpl(long nativeHandle,
			int number);

	private static native boolean isVerboseImpl(long nativeHandle);

	private static native Object getDirectSimplificationLevelsImpl(
			long nativeHandle);

	private static native int getNumSimplificationLevelsImpl(long nativeHandle);

	private static native float[] getSimplificationLevelsImpl(long nativeHandle);

	private static native boolean isInlineLODImpl(long nativeHandle);

	private static native void setSimplificationLevelsImpl(long nativeHandle,
			int numLevels, float[] levels);

	private static native long ctorImpl(long simplifierHandle);

	private static native void setRangesImpl(long nativeHandle, int numRanges,
			float[] ranges);

	/**
	 * The public constructor reaches SoAction through this path, and subclasses that already hold
	 * a native handle can use it too; initializeFields runs only after SoAction's constructor has
	 * taken the handle.
	 */
	protected SoSimplifyAction(Inventor.ConstructorCommand creationMode,
			long nativeHandle) {
		super(creationMode, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * The class is mapped to its native type name before the lock is taken, so an unmapped class
	 * fails with IllegalArgumentException without touching the lock. The method is static and uses
	 * globalLock directly because no instance handle is involved.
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

	public void setRenderCulling(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setRenderCullingImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	// Read-only float view of the native ranges, in native byte order.
	public FloatBuffer getDirectRanges() {
		acquireLock(ObjectManager.globalLock);
		ByteBuffer ranges;
		try {
			// The native side returns a plain Object, and this cast requires it to be a
			// ByteBuffer; any other type raises ClassCastException here, after the finally has
			// released the lock.
			ranges = (ByteBuffer) getDirectRangesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// Byte-order changes happen after the lock is released, since they only touch the Java
		// buffer object. order(...) sets the order in place and returns the same buffer, so the
		// reassignment keeps that buffer.
		if (ranges.order() != ByteOrder.nativeOrder()) {
			ranges = ranges.order(ByteOrder.nativeOrder());
		}
		// Order is set again on the read-only view, since asReadOnlyBuffer resets it to big-endian.
		// The result shares memory with the native side, so later changes to the ranges
		// show up in it.
		return ranges.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * The native int is returned unconverted, although setRenderCulling takes a boolean.
	 */
	public int isRenderCulling() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isRenderCullingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * ctorImplSync is evaluated as the argument to this(...), so the native object exists before
	 * SoAction's constructor runs.
	 */
	public SoSimplifyAction(SoSimplifier simplifier) {
		this(Inventor.ConstructorCommand.CreateInstance,
				ctorImplSync(simplifier));
	}

	public int getNumSimplificationLevels() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumSimplificationLevelsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public float getSizeFactor() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getSizeFactorImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isInlineLOD() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isInlineLODImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setInlineLOD(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setInlineLODImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNumRanges() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumRangesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public float[] getRanges() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getRangesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setSizeFactor(float val) {
		acquireLock(ObjectManager.globalLock);
		try {
			setSizeFactorImpl(getNativeResourceHandle(), val);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The count sent to the native side is ranges.length, so the whole array is passed; for
	 * example, {10f, 50f} goes as count 2. A null array throws NullPointerException inside the
	 * try, after the lock is taken, and the finally still releases the lock.
	 */
	public void setRanges(float[] ranges) {
		acquireLock(ObjectManager.globalLock);
		try {
			setRangesImpl(getNativeResourceHandle(), ranges.length, ranges);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public float[] getSimplificationLevels() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getSimplificationLevelsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * This follows the same pattern as setRanges: the whole array goes over with its length as the
	 * count, and a null array fails inside the try while the finally still unlocks.
	 */
	public void setSimplificationLevels(float[] levels) {
		acquireLock(ObjectManager.globalLock);
		try {
			setSimplificationLevelsImpl(getNativeResourceHandle(),
					levels.length, levels);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isVerbose() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isVerboseImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getMinTriangles() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getMinTrianglesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setMinTriangles(int number) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMinTrianglesImpl(getNativeResourceHandle(), number);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public String getUrlName() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getUrlNameImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setUrlName(String _url) {
		acquireLock(ObjectManager.globalLock);
		try {
			setUrlNameImpl(getNativeResourceHandle(), _url);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setVerbosity(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setVerbosityImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	// Read-only float view of the native simplification levels, in native
	// byte order.
	public FloatBuffer getDirectSimplificationLevels() {
		acquireLock(ObjectManager.globalLock);
		ByteBuffer levels;
		try {
			// As in getDirectRanges, the returned Object must be a ByteBuffer, or the cast throws
			// after the lock has been released.
			levels = (ByteBuffer) getDirectSimplificationLevelsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		if (levels.order() != ByteOrder.nativeOrder()) {
			levels = levels.order(ByteOrder.nativeOrder());
		}
		// As with the ranges view, the order is set again on the read-only copy before the float
		// view is taken, so that floats are read in native order.
		return levels.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
}
