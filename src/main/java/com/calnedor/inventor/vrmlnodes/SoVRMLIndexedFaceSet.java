/*
 * Wraps a native VRML indexed face set node and exposes its ccw, solid, convex and creaseAngle
 * fields as Java field objects bound to the native node by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoVRMLIndexedFaceSet extends SoVRMLIndexedShape {
    private static native long ctorImpl();
    /**
     * Builds the native node under the global lock for the public constructor.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }  }
    public final SoSFBool ccw;
    public final SoSFBool solid;
    public final SoSFBool convex;
    public final SoSFFloat creaseAngle;

    static native String getClassTypeId();

    protected SoVRMLIndexedFaceSet(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        initializeFields();
        // Each field is fetched by its name on the native node after initializeFields, and each of
        // the four final fields is set exactly once here.
        this.ccw = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "ccw"));
        this.solid = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));
        this.convex = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "convex"));
        this.creaseAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "creaseAngle"));
    }
    public SoVRMLIndexedFaceSet() {
        this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
