/*
 * Wraps a native engine instance and exposes its ten inputs and two outputs as managed Java
 * wrappers. Construction always takes one path: ctorImplSync creates the native object while
 * holding ObjectManager.globalLock, then the protected constructor calls super and
 * initializeFields before binding the fields. Inputs are found by their native field name through
 * getFieldHandle; position and orientation each come from a dedicated native getter. Every binding
 * goes through ObjectManager.getManagedObjectFor, and each final field is assigned exactly once
 * there.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;

public class SoTrackFollower extends SoEngine {
    static native String getClassTypeId();
        
    //C++: SoEngineOutput position;
    public final com.calnedor.inventor.engines.SoEngineOutput position;
    /**
     * Takes the engine's native handle and returns the handle for this output, which the
     * constructor then wraps.
     */
    private static native long getPositionFieldHandle(long objectHandle);
    
    
    //C++: SoEngineOutput orientation;
    public final com.calnedor.inventor.engines.SoEngineOutput orientation;
    private static native long getOrientationFieldHandle(long objectHandle);
    
    
    //C++: SoMFVec3f points;
    public final com.calnedor.inventor.fields.SoMFVec3f points;
             
    //C++: SoMFFloat timeStamps;
    public final com.calnedor.inventor.fields.SoMFFloat timeStamps;
             
    //C++: SoMFFloat radius;
    public final com.calnedor.inventor.fields.SoMFFloat radius;
             
    //C++: SoMFFloat rollAngle;
    public final com.calnedor.inventor.fields.SoMFFloat rollAngle;
             
    //C++: SoMFFloat rollSpeed;
    public final com.calnedor.inventor.fields.SoMFFloat rollSpeed;
             
    //C++: SoMFBool keepRollAngle;
    public final com.calnedor.inventor.fields.SoMFBool keepRollAngle;
             
    //C++: SoMFRotation headRotation;
    public final com.calnedor.inventor.fields.SoMFRotation headRotation;
             
    //C++: SoSFFloat alpha;
    public final com.calnedor.inventor.fields.SoSFFloat alpha;
             
    //C++: SoSFBool loop;
    public final com.calnedor.inventor.fields.SoSFBool loop;
             
    //C++: SoSFBool useHeadRotationOnly;
    public final com.calnedor.inventor.fields.SoSFBool useHeadRotationOnly;
             
    //C++: SoTrackFollower()
    private static native long ctorImpl();
    private static long ctorImplSync() {
        // Only the native allocation happens under the global lock; finally releases it even if
        // ctorImpl throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    // C++: Only for subclasses, not allowed for the user
    protected SoTrackFollower(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {

        super(command, nativeHandle);
        // initializeFields must stay after super and before the lookups below, which all read
        // getNativeResourceHandle.
        initializeFields();
        // The seven multi-valued inputs (points, timeStamps, radius, rollAngle, rollSpeed,
        // keepRollAngle, headRotation) are bound first, each by its exact native name.
        this.points = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "points"));
        this.timeStamps = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "timeStamps"));
        this.radius = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
        this.rollAngle = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "rollAngle"));
        this.rollSpeed = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "rollSpeed"));
        this.keepRollAngle = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFBool.class, getFieldHandle(getNativeResourceHandle(), "keepRollAngle"));
        this.headRotation = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFRotation.class, getFieldHandle(getNativeResourceHandle(), "headRotation"));
        // The three single-valued inputs alpha, loop and useHeadRotationOnly follow, again looked
        // up by name string.
        this.alpha = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "alpha"));
        this.loop = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "loop"));
        this.useHeadRotationOnly = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useHeadRotationOnly"));
        // Outputs are bound last and need no name string, since each has its own native getter.
        this.position = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getPositionFieldHandle(getNativeResourceHandle()));
        this.orientation = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOrientationFieldHandle(getNativeResourceHandle()));
    }

    //C++: SoTrackFollower()
    public SoTrackFollower(){
        // ctorImplSync runs as the this(...) argument, so the native object is created before the
        // protected constructor body runs.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
