/*
 * Wraps a native engine instance and exposes its nine inputs and two outputs as managed Java field
 * wrappers. The public constructor creates the native object through ctorImplSync, which holds
 * ObjectManager.globalLock only for the native call. The protected constructor then calls super
 * and initializeFields and binds every public final field. Inputs are looked up by native field
 * name through getFieldHandle, and the two outputs through dedicated native getters, all wrapped
 * by ObjectManager.getManagedObjectFor.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;

public class SoTimeCounter extends SoEngine {
    static native String getClassTypeId();
        
    //C++: SoEngineOutput syncOut;
    public final com.calnedor.inventor.engines.SoEngineOutput syncOut;
    /**
     * Each output has its own static native getter; it takes the engine's native handle and
     * returns the handle that is then given to the wrapper lookup.
     */
    private static native long getSyncOutFieldHandle(long objectHandle);
    
    
    //C++: SoEngineOutput output;
    public final com.calnedor.inventor.engines.SoEngineOutput output;
    private static native long getOutputFieldHandle(long objectHandle);
    
    
    //C++: SoSFShort min;
    public final com.calnedor.inventor.fields.SoSFShort min;
             
    //C++: SoSFShort max;
    public final com.calnedor.inventor.fields.SoSFShort max;
             
    //C++: SoSFShort step;
    public final com.calnedor.inventor.fields.SoSFShort step;
             
    //C++: SoSFBool on;
    public final com.calnedor.inventor.fields.SoSFBool on;
             
    //C++: SoSFFloat frequency;
    public final com.calnedor.inventor.fields.SoSFFloat frequency;
             
    //C++: SoMFFloat duty;
    public final com.calnedor.inventor.fields.SoMFFloat duty;
             
    //C++: SoSFTime timeIn;
    public final com.calnedor.inventor.fields.SoSFTime timeIn;
             
    //C++: SoSFTrigger syncIn;
    public final com.calnedor.inventor.fields.SoSFTrigger syncIn;
             
    //C++: SoSFShort reset;
    public final com.calnedor.inventor.fields.SoSFShort reset;
             
    //C++: SoTimeCounter()
    private static native long ctorImpl();
    private static long ctorImplSync() {
        // The lock is released in finally whether ctorImpl returns or throws; only the native
        // allocation runs under it.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    // C++: Only for subclasses, not allowed for the user
    protected SoTimeCounter(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {

        super(command, nativeHandle);
        // initializeFields runs after super and before any field lookup, so new lookups belong
        // below it.
        initializeFields();
        this.min = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "min"));
        this.max = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "max"));
        this.step = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "step"));
        this.on = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
        this.frequency = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "frequency"));
        // duty is the only multi-valued input here, so it gets the SoMFFloat wrapper instead of a
        // single-value one.
        this.duty = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "duty"));
        this.timeIn = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "timeIn"));
        this.syncIn = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "syncIn"));
        // reset uses the same SoSFShort wrapper type as min, max and step.
        this.reset = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "reset"));
        // The two outputs are bound last, through their dedicated getters rather than a name
        // string.
        this.output = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
        this.syncOut = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getSyncOutFieldHandle(getNativeResourceHandle()));
    }

    //C++: SoTimeCounter()
    public SoTimeCounter(){
        // Native creation runs inside the this(...) argument, so the native object exists before
        // any Java constructor body starts.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
