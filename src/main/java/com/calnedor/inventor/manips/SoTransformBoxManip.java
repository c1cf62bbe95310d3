/*
 * Wraps a native transform-box manipulator. The public constructor creates the native object and
 * hands its handle to the inherited handle-based constructor.
 */
package com.calnedor.inventor.manips;

import com.calnedor.internal.ObjectManager;

public class SoTransformBoxManip extends com.calnedor.inventor.manips.SoTransformManip
{
    private static native long ctorImpl();
    /**
     * Locks globalLock directly because it runs as an argument of this(...), before any instance
     * exists.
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

    protected SoTransformBoxManip(ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);
        initializeFields();
    }

    public SoTransformBoxManip()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    native static String getClassTypeId();
}
