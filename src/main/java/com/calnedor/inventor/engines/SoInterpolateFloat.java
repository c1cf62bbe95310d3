/*
 * Wraps a native float variant of the interpolate engine. It adds two multi-value float inputs,
 * input0 and input1, on top of the SoInterpolate base. The public constructor allocates the native
 * object under the global lock. The protected constructor then binds each input by its field name.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFFloat;

public class SoInterpolateFloat extends SoInterpolate
{
    static native String getClassTypeId();
    private static native long ctorImpl();
    /**
     * The lock is held only while ctorImpl runs and is released in finally even if the native call
     * throws.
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

    public final SoMFFloat input0;
    public final SoMFFloat input1;

    protected SoInterpolateFloat(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        
        // getFieldHandle resolves by string, so these names have to match the native field names
        // exactly.
        input0 = ObjectManager.getManagedObjectFor(SoMFFloat.class, 
                getFieldHandle(getNativeResourceHandle(),"input0"));

        input1 = ObjectManager.getManagedObjectFor(SoMFFloat.class, 
                getFieldHandle(getNativeResourceHandle(),"input1"));
    }

    public SoInterpolateFloat()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
