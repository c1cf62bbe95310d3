/*
 * Wraps a native 2D disk geometry node and exposes an outer radius, an inner radius and a solid
 * flag as Java field wrappers. The public constructor creates the native node under the global
 * lock and passes the handle to the protected constructor. That constructor runs the superclass
 * setup and then binds each field by name through ObjectManager.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * <p>A VRML disk2D node.</p>
 */
public class SoVRMLDisk2D extends SoVRMLGeometry {
    static native String getClassTypeId();
    /**
     * The lock covers only the native creation call, and finally releases it even if the call
     * fails.
     */
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}


    /**
     * The three lookups request SoSFFloat for both radii and SoSFBool for the flag, and each name
     * must stay paired with its wrapper class.
     */
    protected SoVRMLDisk2D(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        outerRadius = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "outerRadius"));

        // Initialize the exposed field reference
        innerRadius = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "innerRadius"));

        // Initialize the exposed field reference
        solid = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLDisk2D() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoSFFloat outerRadius;
    public final SoSFFloat innerRadius;
    public final SoSFBool solid;
}
