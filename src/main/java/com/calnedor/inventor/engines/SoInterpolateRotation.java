/*
 * Wraps a native rotation variant of the interpolate engine. It contributes two multi-value
 * rotation inputs, input0 and input1, beyond what SoInterpolate supplies. The native object is
 * created under ObjectManager.globalLock, and both inputs are then bound by their names through
 * getFieldHandle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFRotation;

public class SoInterpolateRotation extends SoInterpolate
{
    static native String getClassTypeId();
    private static native long ctorImpl();
    /**
     * This is a static helper, so the lock can be taken before this(...) runs; a constructor could
     * not take it before delegating.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    public final SoMFRotation input0;
    public final SoMFRotation input1;

    protected SoInterpolateRotation(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        
        // Both inputs share the SoMFRotation type and differ only by name string, so swapping the
        // strings would silently exchange them.
        input0 = ObjectManager.getManagedObjectFor(SoMFRotation.class, 
                getFieldHandle(getNativeResourceHandle(),"input0"));

        input1 = ObjectManager.getManagedObjectFor(SoMFRotation.class, 
                getFieldHandle(getNativeResourceHandle(),"input1"));
    }

    public SoInterpolateRotation()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
