/*
 * Wraps a native transformer manipulator, adding locate-highlighting and knob controls on top of
 * the inherited transform-manipulator calls. Each public method holds the global lock around a
 * single native call on this object's handle, so the setter and getter for the highlighting flag
 * both go through that same handle.
 */
package com.calnedor.inventor.manips;

import com.calnedor.internal.ObjectManager;

public class SoTransformerManip extends com.calnedor.inventor.manips.SoTransformManip
{
    private static native long ctorImpl();
    /**
     * Uses the static lock directly since it is evaluated as an argument of this(...), where no
     * instance method can yet be called.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoTransformerManip(ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);
        initializeFields();
    }

    public SoTransformerManip()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    native static String getClassTypeId();

    private static native void setLocateHighlightingImpl(long handle, boolean flag);

    public void setLocateHighlighting(boolean flag)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            setLocateHighlightingImpl(getNativeResourceHandle(), flag);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean isLocateHighlightingImpl(long handle);

    public boolean isLocateHighlighting()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            return isLocateHighlightingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void unsquishKnobsImpl(long handle);

    /**
     * Only forwards to the native call under the lock; any effect on the knobs is decided
     * natively.
     */
    public void unsquishKnobs()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            unsquishKnobsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
