/*
 * Exposes two 3D vector fields of a native node as Java field objects. Construction gets a handle
 * from the native ctorImpl under the global lock, then runs the superclass constructor and
 * initializeFields, and only then looks up each field by name on that handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * Class for generating texture coordinates using a planar mapping.
 */
public class SoTextureCoordinatePlane extends SoTextureCoordinateFunction {

    /** Direction of s coordinate in projected plane. */
    public final SoSFVec3f directionS;
    /** Direction of t coordinate in projected plane. */
    public final SoSFVec3f directionT;


    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally{
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoTextureCoordinatePlane(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        initializeFields();

        // The string must equal the native field's name, because getFieldHandle resolves it on
        // this node's handle. ObjectManager then supplies the SoSFVec3f object for that field
        // handle.
        directionS = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "directionS"));
        directionT = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "directionT"));

    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinatePlane() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
