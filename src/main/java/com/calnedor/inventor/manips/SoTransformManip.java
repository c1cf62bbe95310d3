/*
 * Wraps a native transform manipulator with Java methods that each hold the shared global lock
 * while passing native handles to one native call: this object's handle, plus those of any
 * arguments. A null path or transform argument is passed as ZeroHandle rather than dereferenced. A
 * returned dragger handle is mapped to a managed Java object by ObjectManager.
 */
package com.calnedor.inventor.manips;

import com.calnedor.internal.ObjectManager;

public class SoTransformManip extends com.calnedor.inventor.nodes.SoTransform
{

    private static native boolean replaceNodeImpl(long handle, long invPath);
    private static native boolean replaceManipImpl(long handle, long invPath, long newOne);
    private static native long ctorImpl();
    /**
     * Locks the static global lock directly because it is evaluated inside the this(...) call of
     * the public constructor, where no instance method such as acquireLock can be called yet.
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
    private static native long getDraggerImpl(long handle);

    protected SoTransformManip(ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);
        initializeFields();
    }

    public SoTransformManip()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    native static String getClassTypeId();

    public boolean replaceNode(com.calnedor.inventor.SoPath  path)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            return replaceNodeImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean replaceManip(com.calnedor.inventor.SoPath  path, com.calnedor.inventor.nodes.SoTransform  newOne)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            return replaceManipImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : ZeroHandle
                    , newOne != null ? newOne.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public com.calnedor.inventor.draggers.SoDragger getDragger()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Converts the raw native dragger handle into its Java wrapper through ObjectManager
            // while the lock is still held.
            return ObjectManager.getManagedObjectFor(com.calnedor.inventor.draggers.SoDragger.class, getDraggerImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
