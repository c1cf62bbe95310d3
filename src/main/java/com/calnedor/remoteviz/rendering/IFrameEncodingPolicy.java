/*
 * Serves as the base for frame-encoding policies, which can be read for a frame rate and a frame
 * quality and updated from a Connection. Each method passes this object's handle to a native call
 * under ObjectManager.globalLock. Subclasses that don't override createHandleForNativeResource
 * inherit the handle choice made here.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.inventor.Inventor;

public class IFrameEncodingPolicy extends com.calnedor.inventor.Inventor {

    protected IFrameEncodingPolicy(ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }



    private static native int getFramesPerSecondImpl(long handle);
    public int getFramesPerSecond() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getFramesPerSecondImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native float getFrameQualityImpl(long handle);
    public float getFrameQuality() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getFrameQualityImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native void updateImpl(long handle, long _connection);
    /**
     * A null connection is sent to the native side as ZeroHandle rather than failing in Java;
     * otherwise the connection's own handle is passed. Both handles are read under the same lock.
     */
    public void update(Connection connection) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            updateImpl(getNativeResourceHandle(), connection != null ? connection.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }



    /**
     * KeepFrameQualityPolicy and KeepFramesPerSecondPolicy don't override
     * createHandleForNativeResource, so their CreateInstance objects are freed through this
     * class's deleteNativeHandleImpl.
     */
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor me, long handle, ConstructorCommand ctorCmd) {
            super(me, handle, ctorCmd);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            com.calnedor.internal.ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            }
            finally {
                com.calnedor.internal.ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * CreateInstance selects the deleting handle above; other commands get the generic internal
     * handle.
     */
    @Override
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long handle) {
        if (ctorCmd == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, handle, ctorCmd);
        }
        else {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCmd);
        }
    }
}
