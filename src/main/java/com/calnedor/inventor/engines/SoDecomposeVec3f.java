/*
 * Wraps a native engine that takes a multi-value Vec3f input, vector, and exposes three engine
 * outputs: x, y and z. Construction runs in two stages. ctorImplSync creates the native object
 * under the global lock. The protected constructor then fetches the handles of the input and the
 * three outputs from that object and obtains their Java objects through ObjectManager.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec3f;

public class SoDecomposeVec3f extends SoEngine
{
    static native String getClassTypeId();
    private static native long ctorImpl();
    /**
     * Locking here, in a static helper, lets the public constructor pass the result straight to
     * this(...), which must be the constructor's first statement.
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

    public final SoMFVec3f vector;
    public final SoEngineOutput x;
    public final SoEngineOutput y;
    public final SoEngineOutput z;

    protected SoDecomposeVec3f(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        
        // The input is looked up by its name string, while the outputs below use dedicated native
        // getters that take only the engine pointer.
        vector = ObjectManager.getManagedObjectFor(SoMFVec3f.class, 
                getFieldHandle(getNativeResourceHandle(),"vector"));
        
        x = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getXFieldHandle(getNativeResourceHandle()));

        y = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getYFieldHandle(getNativeResourceHandle()));

        z = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getZFieldHandle(getNativeResourceHandle()));
    }

    public SoDecomposeVec3f()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
