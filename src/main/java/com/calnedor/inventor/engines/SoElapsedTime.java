/*
 * Wraps a native engine with five inputs and one output. The inputs are a time value, a float
 * speed, two booleans (on and pause) and a reset trigger; the output is timeOut. The public
 * constructor allocates the native object under the global lock. The protected constructor then
 * resolves every input by its string name through getFieldHandle and resolves the single output
 * through getTimeOutFieldHandle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.fields.SoSFTrigger;

public class SoElapsedTime extends SoEngine
{
    static native String getClassTypeId();
    private static native long ctorImpl();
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
    /**
     * Only the output needs a dedicated native getter; the five inputs share the generic
     * name-based getFieldHandle lookup.
     */
    private static native long getTimeOutFieldHandle(long enginePtr);

    public final SoSFTime timeIn;
    public final SoSFFloat speed;
    public final SoSFBool on;
    public final SoSFBool pause;
    public final SoSFTrigger reset;

    /**
     * timeOut is an SoEngineOutput rather than a field, so other fields connect to it instead of
     * setting it directly.
     */
    public final SoEngineOutput timeOut;

    protected SoElapsedTime(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();

        timeIn = ObjectManager.getManagedObjectFor(SoSFTime.class,
                getFieldHandle(getNativeResourceHandle(),"timeIn"));

        speed = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(),"speed"));

        // The two boolean inputs, on and pause, are told apart only by these name strings.
        // Swapping the strings would silently bind each Java field to the other native field.
        on = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(), "on"));

        pause = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(), "pause"));

        reset = ObjectManager.getManagedObjectFor(SoSFTrigger.class,
                getFieldHandle(getNativeResourceHandle(), "reset"));

        timeOut = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getTimeOutFieldHandle(getNativeResourceHandle()));
    }

    public SoElapsedTime()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
