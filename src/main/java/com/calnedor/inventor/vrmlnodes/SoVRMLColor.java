/*
 * Gives Java access to a native color node through one multi-valued color field. The public
 * constructor creates the native node under the global lock and passes its handle to the protected
 * constructor. That constructor then binds the "color" field by name to a managed wrapper.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;

/**
 * <p>A VRML color node.</p>
 */
public class SoVRMLColor extends SoVRMLNode {
    static native String getClassTypeId();
    /**
     * The lock is released in finally, so a failing native call cannot leave it held.
     */
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}


    protected SoVRMLColor(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        color = ObjectManager.
                  <SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "color"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLColor() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoMFColor color;
}
