/*
 * Wraps a native engine with a multi-value Vec4f input, vector, and four engine outputs named x,
 * y, z and w. The public constructor creates the native instance while holding
 * ObjectManager.globalLock. The protected constructor, which is also the path for an existing
 * handle, then binds the field objects. The input is bound through getFieldHandle by name, and
 * each output through a separate native handle getter.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec4f;

public class SoDecomposeVec4f extends SoEngine
{
    static native String getClassTypeId();
    private static native long ctorImpl();
    /**
     * The native allocation is serialized on the shared global lock, and the lock is released in
     * finally whether or not ctorImpl returns normally.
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
    private static native long getZFieldHandle(long enginePtr);
    private static native long getWFieldHandle(long enginePtr);

    public final SoMFVec4f vector;
    public final SoEngineOutput x;
    public final SoEngineOutput y;
    public final SoEngineOutput z;
    public final SoEngineOutput w;

    protected SoDecomposeVec4f(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        
        // The fields are bound only after super(...) and initializeFields() have run, because
        // getNativeResourceHandle() must already return this engine's handle.
        vector = ObjectManager.getManagedObjectFor(SoMFVec4f.class, 
                getFieldHandle(getNativeResourceHandle(),"vector"));
        
        x = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getXFieldHandle(getNativeResourceHandle()));

        y = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getYFieldHandle(getNativeResourceHandle()));

        z = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getZFieldHandle(getNativeResourceHandle()));

        // w is bound last, through getWFieldHandle. Each output has its own native getter, so
        // adding an output means adding a matching native method.
        w = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getWFieldHandle(getNativeResourceHandle()));
    }

    public SoDecomposeVec4f()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
