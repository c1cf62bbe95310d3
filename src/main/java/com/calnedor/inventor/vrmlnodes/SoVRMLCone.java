/*
 * Wraps a native cone geometry node and exposes its two size values and three flags as Java field
 * wrappers. The public constructor creates the native node under the global lock and passes the
 * handle to the protected constructor. That constructor runs the superclass setup and then looks
 * up each field's native handle by name to get its managed wrapper.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * <p>A VRML cone node.</p>
 */
public class SoVRMLCone extends SoVRMLGeometry {
    static native String getClassTypeId();
    /**
     * Locking happens only around the native creation call, and finally guarantees the unlock when
     * ctorImpl throws.
     */
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}


    /**
     * Five name lookups follow, each assigning one final field exactly once.
     */
    protected SoVRMLCone(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        bottomRadius = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "bottomRadius"));

        // Initialize the exposed field reference
        height = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));

        // Initialize the exposed field reference
        side = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "side"));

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
    public SoVRMLCone() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * The two sizes use single-float wrappers and the three flags use single-boolean wrappers,
     * which matches the types requested in the constructor lookups.
     */
    public final SoSFFloat bottomRadius;
    public final SoSFFloat height;
    public final SoSFBool side;
    public final SoSFBool bottom;
    public final SoSFBool solid;
}
