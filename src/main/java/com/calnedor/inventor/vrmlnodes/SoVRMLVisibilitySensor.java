package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * Detects when the camera can see a specific part of the world.
 */
public class SoVRMLVisibilitySensor extends SoVRMLNode {
    
    static native String getClassTypeId();
    
    // Define a single field for each instance variable on this class.
    public final SoSFVec3f center;
    public final SoSFVec3f size;
    public final SoSFBool enabled;
    
    /**
     * The events flag is static and native-side, so it applies to every visibility sensor, not one
     * instance.
     */
    private static native boolean isEventsEnabledImpl();
    /**
     * Reading the flag takes the global lock, the same lock as construction and enableEvents.
     */
    public static boolean isEventsEnabled() {
        ObjectManager.globalLock.lock();
        try {
            return isEventsEnabledImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void enableEventsImpl( boolean enable );
    /**
     * Setting the flag holds the global lock so the change cannot interleave with sensor
     * construction or another toggle.
     */
    public static void enableEvents( boolean enable ) {
        ObjectManager.globalLock.lock();
        try {
            enableEventsImpl( enable );
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long ctorImpl();
    /**
     * Native construction holds the global lock; the finally block releases it even if ctorImpl
     * throws.
     */
    private static long ctorImplSync() {
        long instance;
        ObjectManager.globalLock.lock();
        try {
            instance = ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return instance;
    }
    
    /**
    * Not meant to be called by user code.
    */
    protected SoVRMLVisibilitySensor( ConstructorCommand constructorCommand, long nativeResourceHandle ) {
        // The superclass sets up the native handle that the field lookups below depend on.
        super(constructorCommand, nativeResourceHandle);
        initializeFields();
        
        // Before assigning the fields, each field needs to be constructed.
        // Since the native layer builds the object hierarchy, the sub-field's
        // handle needs to be queried from the native layer.
        this.center = ObjectManager.getManagedObjectFor(
            SoSFVec3f.class,
            getFieldHandle(getNativeResourceHandle(), "center")
        );
        // Field names are passed as strings and must match the native field names exactly.
        this.size = ObjectManager.getManagedObjectFor(
            SoSFVec3f.class,
            getFieldHandle(getNativeResourceHandle(), "size")
        );
        this.enabled = ObjectManager.getManagedObjectFor(
            SoSFBool.class,
            getFieldHandle(getNativeResourceHandle(), "enabled")
        );
    }
    
    /**
    * Default constructor.
    */
    public SoVRMLVisibilitySensor() {
        // The native node is built under the global lock before delegating to the handle-taking
        // constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
