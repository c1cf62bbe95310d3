/*
 * Forwards scene, edge-length, threading and activation settings to a native collider object,
 * identified by its handle. Every public operation brackets its native call with acquireLock and
 * releaseLock on ObjectManager.globalLock inside try/finally, so the lock is released even when
 * the native call throws. Null path or transform arguments are sent as Inventor.ZeroHandle rather
 * than rejected. The class has no public constructor, so instances arise only through the
 * protected (command, handle) constructor.
 */
package com.calnedor.inventor.collision;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.nodes.SoTransform;

public class SoDualSceneCollider extends Inventor {
    private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand command) {
            super(obj, handle, command);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            // The native delete is serialized against every other native call that holds
            // ObjectManager.globalLock.
            com.calnedor.internal.ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                com.calnedor.internal.ObjectManager.globalLock.unlock();
            }
        }

    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
        // Objects created with CreateInstance get the nested handle, which deletes the native
        // object under the global lock. Any other command yields the generic handle from
        // com.calnedor.internal.
        if (command != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
        }
        return new NativeResourceHandle(this, handle, command);
    }

    protected SoDualSceneCollider(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    /**
     * Convenience form that forwards to setStaticScene(path, 0).
     */
    public void setStaticScene(SoPath path) {
        this.setStaticScene( path, 0);
    }

    /**
     * Convenience form that forwards to setMovingScene(path, 0).
     */
    public void setMovingScene(SoPath path) {
        this.setMovingScene( path, 0);
    }

    /**
     * Reads the value from the native object on each call, since no copy is kept on the Java side.
     */
    public double getMinEdgeLength() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getMinEdgeLengthImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void enableMultiThread(boolean enable) {
        acquireLock(ObjectManager.globalLock);
        try {
            enableMultiThreadImpl(getNativeResourceHandle(), enable);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Like the setter, it queries native state under the global lock rather than tracking the flag
     * in Java.
     */
    public boolean isMultiThreadEnabled() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isMultiThreadEnabledImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setMinEdgeLength(double minEdgeLength) {
        acquireLock(ObjectManager.globalLock);
        try {
            setMinEdgeLengthImpl(getNativeResourceHandle(), minEdgeLength);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null transform becomes ZeroHandle, so the native side decides what activation without a
     * transform means.
     */
    public void activate(SoTransform transform) {
        acquireLock(ObjectManager.globalLock);
        try {
            activateImpl(getNativeResourceHandle(), transform != null ? transform.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * flags passes through unchanged, and the one-argument overload sends 0.
     */
    public void setMovingScene(SoPath path, int flags) {
        acquireLock(ObjectManager.globalLock);
        try {
            setMovingSceneImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle, flags);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setStaticScene(SoPath path, int flags) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The same null-to-ZeroHandle rule as setMovingScene applies to the static path.
            setStaticSceneImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle, flags);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    private static native void setStaticSceneImpl(long handle, long path, int flags);
    private static native void setMinEdgeLengthImpl(long handle, double minEdgeLength);
    private static native void activateImpl(long handle, long sourceFieldHandle);
    private static native double getMinEdgeLengthImpl(long handle);
    private static native void setMovingSceneImpl(long handle, long path, int flags);
    private static native boolean isMultiThreadEnabledImpl(long handle);
    private static native void enableMultiThreadImpl(long handle, boolean enable);
}
