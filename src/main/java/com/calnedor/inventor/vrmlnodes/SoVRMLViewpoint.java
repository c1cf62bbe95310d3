/*
 * Java wrapper for a native VRML viewpoint node. The public constructor first creates the native
 * object under the global lock, then hands the raw handle to the protected constructor. That
 * constructor passes the handle to the superclass, calls initializeFields, and then wraps each
 * named native field through ObjectManager.getManagedObjectFor. Every public field is therefore a
 * view onto native field state, not a Java-side copy.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * Defines the point of view of the user.
 */
public class SoVRMLViewpoint extends SoVRMLNode {
    
    static native String getClassTypeId();
    
    // Define a single field for each instance variable on this class.
    public final SoSFVec3f position;
    public final SoSFRotation orientation;
    public final SoSFFloat fieldOfView;
    public final SoSFString description;
    public final SoSFBool jump;
    public final SoSFVec3f centerOfRotation;
    public final SoSFBool set_bind;
    public final SoSFTime bindTime;
    public final SoSFBool isBound;
    
    private static native long ctorImpl();
    /**
     * Wraps ctorImpl in ObjectManager.globalLock and unlocks in finally, so an exception from the
     * native call cannot leave the lock held; the result is the raw native handle.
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
    protected SoVRMLViewpoint( ConstructorCommand constructorCommand, long nativeResourceHandle ) {
        // Java requires this call first, and the field lookups below read the handle through
        // getNativeResourceHandle after the superclass has received it.
        super(constructorCommand, nativeResourceHandle);
        initializeFields();
        
        // Before assigning the fields, each field needs to be constructed.
        // Since the native layer builds the object hierarchy, the sub-field's
        // handle needs to be queried from the native layer.
        this.position = ObjectManager.getManagedObjectFor(
            SoSFVec3f.class,
            getFieldHandle(getNativeResourceHandle(), "position")
        );
        // Each lookup is keyed by a string that must match the native field name exactly, because
        // only the native layer knows where each field lives.
        this.orientation = ObjectManager.getManagedObjectFor(
            SoSFRotation.class,
            getFieldHandle(getNativeResourceHandle(), "orientation")
        );
        this.fieldOfView = ObjectManager.getManagedObjectFor(
            SoSFFloat.class,
            getFieldHandle(getNativeResourceHandle(), "fieldOfView")
        );
        this.description = ObjectManager.getManagedObjectFor(
            SoSFString.class,
            getFieldHandle(getNativeResourceHandle(), "description")
        );
        this.jump = ObjectManager.getManagedObjectFor(
            SoSFBool.class,
            getFieldHandle(getNativeResourceHandle(), "jump")
        );
        this.centerOfRotation = ObjectManager.getManagedObjectFor(
            SoSFVec3f.class,
            getFieldHandle(getNativeResourceHandle(), "centerOfRotation")
        );
        // set_bind, bindTime and isBound are fetched the same way as the data fields; the Java
        // side gives them no special event handling.
        this.set_bind = ObjectManager.getManagedObjectFor(
            SoSFBool.class,
            getFieldHandle(getNativeResourceHandle(), "set_bind")
        );
        this.bindTime = ObjectManager.getManagedObjectFor(
            SoSFTime.class,
            getFieldHandle(getNativeResourceHandle(), "bindTime")
        );
        this.isBound = ObjectManager.getManagedObjectFor(
            SoSFBool.class,
            getFieldHandle(getNativeResourceHandle(), "isBound")
        );
    }
    
    /**
    * Default constructor.
    */
    public SoVRMLViewpoint() {
        // ctorImplSync runs as an argument to this(...), so the native object exists before any
        // Java constructor body runs.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
