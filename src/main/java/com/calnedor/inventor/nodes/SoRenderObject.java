/*
 * Wraps a native render object built from an SoPath, and reads or writes its bounding box,
 * decimation, index and path, each with one native call under ObjectManager.globalLock. How the
 * wrapper was made decides who owns the native object. createHandleForNativeResource gives
 * instances from the public constructor a handle that deletes the native object, and all other
 * instances a plain handle. Static helpers lock the global lock directly, while instance methods
 * use acquireLock and releaseLock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SoPath;

public class SoRenderObject extends Inventor {

	/**
	 * Owning handle: deleteNativeHandle frees the native render object while holding the global
	 * lock, so deletion is serialized with the other native calls guarded by that lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

		private static native void deleteNativeHandleImpl(long handle);

		public NativeResourceHandle(Inventor inventor, long handle, ConstructorCommand initAction) {
			super(inventor, handle, initAction);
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
	

	private static native long ctorImpl(long path);
	private static long ctorImplSync(SoPath path) {
		ObjectManager.globalLock.lock();
		try {
			// A null path reaches native code as ZeroHandle rather than failing on the Java side.
			return ctorImpl(path != null ? path.getNativeResourceHandle() : ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static native boolean hasIndexImpl(long handle);
	private static native void getBoxImpl(long handle, float[] box3f);
	private static native float getDecimationImpl(long handle);
	private static native int getIndexImpl(long handle);
	private static native long getPathImpl(long handle);
	private static native void invalidateImpl(long handle);
	private static native void resetIndexImpl(long handle);
	private static native void setDecimationImpl(long handle, float decimation);
	private static native void setIndexImpl(long handle, int index);
	
	
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		if(command != ConstructorCommand.CreateInstance) {
			// Handles for instances not created here are not deleted on release
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		} else {
			// Only CreateInstance reaches this branch, which is the command the public constructor
			// passes.
			return new NativeResourceHandle(this, handle, command);
		}
	}

	protected SoRenderObject(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	public SoRenderObject(SoPath path) {
		this(ConstructorCommand.CreateInstance, ctorImplSync(path));
	}
	
	public boolean hasIndex() {
		acquireLock(ObjectManager.globalLock);
		try {
			return hasIndexImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public SbBox3f getBox() {
		// A fresh SbBox3f is allocated on every call and native code fills its backing array, so
		// each caller receives its own box object.
		SbBox3f box = new SbBox3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getBoxImpl(getNativeResourceHandle(), box.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return box;
	}
	
	public float getDecimation() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getDecimationImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public int getIndex() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getIndexImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public SoPath getPath() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native path handle is turned into an SoPath through ObjectManager rather than
			// constructed here.
			return ObjectManager.getManagedObjectFor(SoPath.class, getPathImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public void invalidate() {
		acquireLock(ObjectManager.globalLock);
		try {
			invalidateImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public void resetIndex() {
		acquireLock(ObjectManager.globalLock);
		try {
			resetIndexImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * The decimation value is forwarded unchanged; no range is enforced on the Java side.
	 */
	public void setDecimation(float decimation) {
		acquireLock(ObjectManager.globalLock);
		try {
			setDecimationImpl(getNativeResourceHandle(), decimation);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * The index is likewise forwarded as given, with no Java-side bounds check.
	 */
	public void setIndex(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			setIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
