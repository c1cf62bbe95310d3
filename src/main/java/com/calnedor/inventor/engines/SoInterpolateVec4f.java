/*
 * Wraps a native Vec4f variant of the interpolate engine, adding multi-value Vec4f inputs input0
 * and input1 to the SoInterpolate base. The public constructor creates the native object while
 * holding the global lock. The protected constructor binds both inputs by field name, in the same
 * way as the other interpolate wrappers.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec4f;

public class SoInterpolateVec4f extends SoInterpolate
{
    static native String getClassTypeId();
    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        // Holding globalLock keeps this allocation from overlapping with other native calls that
        // take the same lock.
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

    public final SoMFVec4f input0;
    public final SoMFVec4f input1;

    protected SoInterpolateVec4f(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        
        // Each input is looked up by its own name string, and ObjectManager supplies the SoMFVec4f
        // object for the returned handle.
        input0 = ObjectManager.getManagedObjectFor(SoMFVec4f.class, 
                getFieldHandle(getNativeResourceHandle(),"input0"));

        input1 = ObjectManager.getManagedObjectFor(SoMFVec4f.class, 
                getFieldHandle(getNativeResourceHandle(),"input1"));
    }

    public SoInterpolateVec4f()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
