/*
 * Wraps one output of a native interpolator. Callers can switch the output on or off, read whether
 * it is enabled, get the interpolator that contains it, and resolve its connection type name to a
 * Java class. Each public method calls native code only while holding ObjectManager.globalLock and
 * releases the lock in finally. Native cleanup depends on how the wrapper was built: only wrappers
 * created with CreateInstance get the handle type whose deleteNativeHandle frees the native object
 * here.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLInterpOutput extends Inventor {

    /**
     * Handle type attached to instances created with CreateInstance. Its deleteNativeHandle
     * override calls deleteNativeHandleImpl on the raw handle.
     */
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        public NativeResourceHandle(com.calnedor.inventor.Inventor inv, long handle, com.calnedor.inventor.Inventor.ConstructorCommand ctorCmd) {
            super(inv, handle, ctorCmd);

        }

        private static native void deleteNativeHandleImpl(long handle);

        @Override
        protected void deleteNativeHandle(long handle) {
            // Deletion takes the global lock with lock() directly rather than acquireLock, because
            // it runs on the handle object, not on the Inventor instance.
            com.calnedor.internal.ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                com.calnedor.internal.ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Chooses the cleanup behaviour from the constructor command. CreateInstance gets the nested
     * deletable handle. Every other command gets the generic
     * com.calnedor.internal.NativeResourceHandle, so deleteNativeHandleImpl is tied to
     * CreateInstance alone.
     */
    @Override
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long nativeHandle) {
        if (cmd == com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativeHandle, cmd);
        } else {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
    }

    protected SoVRMLInterpOutput(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
    }

    private static native long getContainerImpl(long thisHandle);
    private static native void enableImpl(long thisHandle, boolean onOff);
    private static native boolean isEnabledImpl(long thisHandle);
    private static native String getConnectionTypeImpl(long thisHandle);

    public boolean isEnabled() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isEnabledImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void enable(boolean onOff) {
        acquireLock(ObjectManager.globalLock);
        try {
            enableImpl(getNativeResourceHandle(), onOff);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoVRMLInterpolator getContainer() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native call returns a raw pointer to the owning interpolator. ObjectManager
            // turns it into the managed Java object for that handle.
            final long retLong = getContainerImpl(getNativeResourceHandle());
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVRMLInterpolator.class, retLong);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public Class<? extends Inventor> getConnectionClass() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Native code reports the connection type only as a name string. NativeTypeMap maps
            // that name to the matching Java wrapper class.
            final String typeName = getConnectionTypeImpl(getNativeResourceHandle());
            return com.calnedor.internal.NativeTypeMap.getJavaClass(typeName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
