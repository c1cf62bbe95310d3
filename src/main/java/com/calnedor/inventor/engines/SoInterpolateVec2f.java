/*
 * Wraps a native Vec2f variant of the interpolate engine, with two multi-value Vec2f inputs named
 * input0 and input1. The public constructor obtains a new native handle while holding the global
 * lock. The protected constructor then binds the two inputs to native fields found by name.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec2f;

public class SoInterpolateVec2f extends SoInterpolate
{
    static native String getClassTypeId();
    private static native long ctorImpl();
    /**
     * Native allocation is serialized on the shared global lock, and the unlock in finally runs on
     * both normal and exceptional exit.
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

    public final SoMFVec2f input0;
    public final SoMFVec2f input1;

    protected SoInterpolateVec2f(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        
        // The field objects can only be bound after super(...) has stored the handle that
        // getNativeResourceHandle() returns.
        input0 = ObjectManager.getManagedObjectFor(SoMFVec2f.class, 
                getFieldHandle(getNativeResourceHandle(),"input0"));

        input1 = ObjectManager.getManagedObjectFor(SoMFVec2f.class, 
                getFieldHandle(getNativeResourceHandle(),"input1"));
    }

    public SoInterpolateVec2f()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
