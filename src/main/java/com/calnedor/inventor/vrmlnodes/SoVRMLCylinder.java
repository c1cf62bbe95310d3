/*
 * Wraps a native cylinder geometry node and exposes its radius, its height and four boolean flags
 * as Java field wrappers. The public constructor creates the native node under the global lock and
 * passes the handle on. The protected constructor then runs the superclass setup and binds each
 * field by name through ObjectManager.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * <p>A VRML cylinder node.</p>
 */
public class SoVRMLCylinder extends SoVRMLGeometry {
    static native String getClassTypeId();
    /**
     * The lock covers only the native creation call, and the finally block releases it even if
     * that call fails.
     */
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}


    /**
     * Six name lookups follow, one for each final field. Each name must stay paired with the
     * wrapper class requested for it, which is SoSFFloat for the two sizes and SoSFBool for the
     * flags.
     */
    protected SoVRMLCylinder(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        radius = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));

        // Initialize the exposed field reference
        height = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));

        // Initialize the exposed field reference
        side = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "side"));

        // Initialize the exposed field reference
        top = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "top"));

        // Initialize the exposed field reference
        bottom = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "bottom"));

        // Initialize the exposed field reference
        solid = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLCylinder() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Each field is final and is assigned once in the protected constructor. Reassignment is
     * impossible, so callers change values through the wrapper objects themselves.
     */
    public final SoSFFloat radius;
    public final SoSFFloat height;
    public final SoSFBool side;
    public final SoSFBool top;
    public final SoSFBool bottom;
    public final SoSFBool solid;
}
