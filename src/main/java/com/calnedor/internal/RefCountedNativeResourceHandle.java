/*
 * A typed handle that also takes a native reference on the object: adding a reference calls the
 * native ref, the reference count is read from native code, and release does the superclass
 * release and then drops the native reference under the global lock.
 */
package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

/**
 * Native resource handle that also holds a native reference on the object
 * and releases it when the handle is released.
 */
public final class RefCountedNativeResourceHandle extends TypedNativeResourceHandle {

    private static native void refImpl(long nativeHandle);

    private static native void unrefImpl(long nativeHandle);

    private static native int getRefCount(long nativeHandle);

    public RefCountedNativeResourceHandle(Inventor instance, long handle, Inventor.ConstructorCommand command) {
        super(instance, handle, command);
    }

    @Override
    public void DangerousRelease() {
        super.DangerousRelease();

        ObjectManager.globalLock.lock();
        try {
                // The native unref runs only after the superclass release and while holding
                // ObjectManager.globalLock.
                unrefImpl(handle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Override
    public void DangerousAddRef() {
        super.DangerousAddRef();
        refImpl(handle);
    }

    @Override
    public int DangerousRefCounter() {
        return getRefCount(handle);
    }

	@Override
	boolean deleteNativeResourceWhenReleased() {
		// Returning true marks this handle type's native resource for deletion when it is
		// released.
		return true;
	}
}
