/*
 * Wraps a native load-sensor node with input fields (enabled, timeOut, watchList) and status
 * fields (isActive, isLoaded, loadTime, progress). The public constructor allocates natively under
 * the global lock before the protected constructor binds every field by name. Two static methods
 * read and set a flag that applies to the class as a whole, each under the same lock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;

public class SoVRMLLoadSensor extends SoVRMLNode {


    /**
     * Allocates the native sensor while holding ObjectManager.globalLock. The returned handle
     * feeds the protected constructor.
     */
    private static long ctorImplSync()  {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();

    protected SoVRMLLoadSensor(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
        // watchList is the only multi-valued field, a list of nodes. timeOut and loadTime are time
        // fields, and progress is a float.
        this.enabled = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enabled"));
        this.timeOut = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "timeOut"));
        this.watchList = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "watchList"));
        this.isActive = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isActive"));
        this.isLoaded = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isLoaded"));
        this.loadTime = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "loadTime"));
        this.progress = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "progress"));

    }

    static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFBool enabled;
    public final com.calnedor.inventor.fields.SoSFTime timeOut;
    public final com.calnedor.inventor.fields.SoMFNode watchList;
    public final com.calnedor.inventor.fields.SoSFBool isActive;
    public final com.calnedor.inventor.fields.SoSFBool isLoaded;
    public final com.calnedor.inventor.fields.SoSFTime loadTime;
    public final com.calnedor.inventor.fields.SoSFFloat progress;

    public SoVRMLLoadSensor() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


    /**
     * Neither entry point takes an instance handle, so the flag is shared by all load sensors.
     */
    private static native boolean isEventsEnabledImpl();
    private static native void enableEventsImpl(boolean mask);

    /**
     * Reads the class-wide flag under the global lock. It needs no instance.
     */
    public static boolean isEventsEnabled() {
        ObjectManager.globalLock.lock();
        try {
            return isEventsEnabledImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the shared flag from mask under the global lock. The change applies to every load
     * sensor.
     */
    public static void enableEvents(boolean mask) {
        ObjectManager.globalLock.lock();
        try {
            enableEventsImpl(mask);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
