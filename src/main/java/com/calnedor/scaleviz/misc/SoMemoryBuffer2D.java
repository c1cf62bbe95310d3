/*
 * Extends the memory buffer wrapper with a two-dimensional size, given as a short width and height
 * plus an element size. It creates its own native object through a separate native constructor. It
 * does not override createHandleForNativeResource, so handle creation and native deletion follow
 * SoMemoryBuffer. Each accessor holds the global lock around one native call.
 */
package com.calnedor.scaleviz.misc;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SbVec2s;

public class SoMemoryBuffer2D extends SoMemoryBuffer
{
	private static native long ctorImpl();
	private static final long ctorImplSync() {
		final long result;
		ObjectManager.globalLock.lock();
		try {
			result = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}
	private static native short getWidthImpl(long thisPtr);
	private static native short getHeightImpl(long thisPtr);
	private static native void setSizeImpl(long thisPtr, short w, short h, long elemSize);
	private static native void getSize2DImpl(long thisPtr, short[] size);
	private static native void setSizeImpl1(long thisPtr, short[] size, long elemSize);
	// ========== CONSTRUCTOR/S ==========

	protected SoMemoryBuffer2D(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
	}

	public SoMemoryBuffer2D() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }


	// ========== FUNCTIONS/PROCEDURES/METHODS ==========

	public short getWidth() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getWidthImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public short getHeight() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getHeightImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setSize(final short w, final short h, final long elemSize) {
		acquireLock(ObjectManager.globalLock);
		try {
			setSizeImpl(getNativeResourceHandle(), w, h, elemSize);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Allocates a fresh SbVec2s and lets the native call fill its backing array, so each call
	 * returns a new vector; the lock is released before the vector is returned.
	 */
	public SbVec2s getSize2D() {
		final SbVec2s box2f = new SbVec2s();
		acquireLock(ObjectManager.globalLock);
		try {
			getSize2DImpl(getNativeResourceHandle(), box2f.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return box2f;
	}

	/**
	 * A null size is passed to the native side as a null array rather than rejected here.
	 */
	public void setSize(final SbVec2s size, final long elemSize) {
		acquireLock(ObjectManager.globalLock);
		try {
			setSizeImpl1(getNativeResourceHandle(), size != null ? size.array : null, elemSize);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
