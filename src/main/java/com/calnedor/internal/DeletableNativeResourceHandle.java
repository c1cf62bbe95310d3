/*
 * Native handle whose resource is deleted on release. After the base release closes the handle at
 * a zero count, deleteNativeHandle runs under the global lock.
 */
package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

public abstract class DeletableNativeResourceHandle extends AbstractNativeResourceHandle {

	protected DeletableNativeResourceHandle(Inventor referent, long nativeHandle,
			Inventor.ConstructorCommand command) {
		super(referent, nativeHandle, command);
	}

	@Override
	public void DangerousRelease() {
		super.DangerousRelease();
		if (isClosed()) {
	        ObjectManager.globalLock.lock();
	        try {
				deleteNativeHandle(handle);
	        } finally {
	            ObjectManager.globalLock.unlock();
	        }
		}
	}

	@Override
	boolean deleteNativeResourceWhenReleased() {
		return true;
	}
	
	protected abstract void deleteNativeHandle(long handle);
}
