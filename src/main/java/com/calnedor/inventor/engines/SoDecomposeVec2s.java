/*
 * Wraps a native engine with one multi-value Vec2s input, vector, and two engine outputs, x and y.
 * The public constructor allocates the native instance under ObjectManager.globalLock. It then
 * hands the handle to the protected constructor, which binds each Java field object to its native
 * counterpart. The input is resolved by field name through getFieldHandle, and each output through
 * its own native getter.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec2s;

public class SoDecomposeVec2s extends SoEngine
{
    static native String getClassTypeId();
    private static native long ctorImpl();
    /**
     * Takes the global lock only for the native allocation. The finally block releases it even
     * when ctorImpl throws, so a failed construction cannot leave other locked calls blocked.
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
    private static native long getXFieldHandle(long enginePtr);
    private static native long getYFieldHandle(long enginePtr);

    public final SoMFVec2s vector;
    public final SoEngineOutput x;
    public final SoEngineOutput y;

    protected SoDecomposeVec2s(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        
        // The string must equal the native field's name, because getFieldHandle resolves the input
        // by name.
        vector = ObjectManager.getManagedObjectFor(SoMFVec2s.class, 
                getFieldHandle(getNativeResourceHandle(),"vector"));
        
        x = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getXFieldHandle(getNativeResourceHandle()));

        y = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getYFieldHandle(getNativeResourceHandle()));
    }

    public SoDecomposeVec2s()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
