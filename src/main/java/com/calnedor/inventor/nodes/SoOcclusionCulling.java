/*
 * Wraps a native render-list node for occlusion culling and exposes its settings as getter and
 * setter pairs rather than fields. Each accessor holds the global lock through acquireLock and
 * releaseLock for one native call on the node's handle, releasing it in finally. Construction
 * creates the native node under the same lock before any wrapper object exists.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoOcclusionCulling extends SoRenderList
{
    private static native long ctorImpl();

    /**
     * This method is static, so it locks ObjectManager.globalLock directly instead of using the
     * acquireLock that the accessors call.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        {
            try {
                return ctorImpl();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    protected SoOcclusionCulling(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // There are no fields to bind, so construction ends after initializeFields.
        initializeFields();
    }

    static native String getClassTypeId();

    public SoOcclusionCulling() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native boolean isApproximateOcclusionImpl(long handle);

    /**
     * Reads the value from the native node on every call; nothing is cached in Java, so changes
     * made natively show up at once.
     */
    public boolean isApproximateOcclusion() {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                return isApproximateOcclusionImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native int getThresholdImpl(long handle);

    /**
     * Returns the stored native value; setThreshold passes its argument straight through with no
     * range check in Java.
     */
    public int getThreshold() {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                return getThresholdImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native boolean getUseHPExtensionImpl(long handle);

    public boolean getUseHPExtension() {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                return getUseHPExtensionImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native void setApproximateOcclusionImpl(long handle, boolean approximateOcclusion);

    /**
     * Writes through to the native node under the lock. The getter is a separate locked call, so a
     * set followed by a get is not atomic with respect to other threads.
     */
    public void setApproximateOcclusion(boolean approximateOcclusion) {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                setApproximateOcclusionImpl(getNativeResourceHandle(), approximateOcclusion);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native int getNumFrameImpl(long handle);

    public int getNumFrame() {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                return getNumFrameImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native void setThresholdImpl(long handle, int t);

    public void setThreshold(int t) {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                setThresholdImpl(getNativeResourceHandle(), t);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native void setNumFrameImpl(long handle, int numFrame);

    /**
     * numFrame is passed unchecked, so zero or negative values reach native code as given.
     */
    public void setNumFrame(int numFrame) {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                setNumFrameImpl(getNativeResourceHandle(), numFrame);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native void setUseHPExtensionImpl(long handle, boolean b);

    /**
     * Like the other setters here, it returns nothing, so no success result comes back to the
     * caller.
     */
    public void setUseHPExtension(boolean b) {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                setUseHPExtensionImpl(getNativeResourceHandle(), b);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

}
