/*
 * Wraps a native engine instance in Java and exposes its three trigger inputs and two outputs as
 * managed wrapper objects. The public constructor creates the native object under the global lock
 * and hands its handle to the protected constructor. That constructor runs super and
 * initializeFields and then binds each public field. Inputs are looked up by their native field
 * name through getFieldHandle, outputs each through their own native getter, and
 * ObjectManager.getManagedObjectFor supplies every wrapper.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;

public class SoOnOff extends SoEngine {
    static native String getClassTypeId();
    
    //C++: SoEngineOutput isOn;
    public final com.calnedor.inventor.engines.SoEngineOutput isOn;
    private static native long getIsOnFieldHandle(long objectHandle);
    
    
    //C++: SoSFTrigger on;
    public final com.calnedor.inventor.fields.SoSFTrigger on;
             
    //C++: SoSFTrigger off;
    public final com.calnedor.inventor.fields.SoSFTrigger off;
             
    //C++: SoEngineOutput isOff;
    public final com.calnedor.inventor.engines.SoEngineOutput isOff;
    private static native long getIsOffFieldHandle(long objectHandle);
        
    //C++: SoOnOff()
    private static native long ctorImpl();
    private static long ctorImplSync() {
        // The lock covers only the native allocation, and finally releases it even if ctorImpl
        // throws. Field binding later runs without the lock.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    // C++: Only for subclasses, not allowed for the user
    protected SoOnOff(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {

        super(command, nativeHandle);
        initializeFields();
        // These name strings must match the native field names exactly; the compiler cannot check
        // them.
        this.on = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "on"));
        this.off = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "off"));
        // toggle is declared below the constructors, but as a final field it must still be
        // assigned here, exactly once.
        this.toggle = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "toggle"));
        this.isOn = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getIsOnFieldHandle(getNativeResourceHandle()));
        this.isOff = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getIsOffFieldHandle(getNativeResourceHandle()));
    }

    //This function constructs a new engine.
    //C++: SoOnOff()
    public SoOnOff(){
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //C++: SoSFTrigger toggle;
    public final com.calnedor.inventor.fields.SoSFTrigger toggle;
             
}
