/*
 * Wraps a native extrusion shape node and exposes its crossSection, orientation and scale
 * multi-value fields as managed Java objects looked up by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFRotation;
import com.calnedor.inventor.fields.SoMFVec2f;

public class SoExtrusion extends SoBaseExtrusion {

    public final SoMFVec2f crossSection;
    public final SoMFRotation orientation;
    public final SoMFVec2f scale;

    private static native long ctorImpl();

    /**
     * Runs the native constructor under ObjectManager.globalLock; it is a static helper because
     * this(...) must be the first statement of the public constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
            try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoExtrusion(Inventor.ConstructorCommand cmd, long nr) {
        super(cmd, nr);
        // Fields are bound only after super and initializeFields, so the lookups use the handle
        // the superclass now holds; the three wrappers stay final for the object's life.
        this.initializeFields();

        this.crossSection = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec2f.class, getFieldHandle(this.getNativeResourceHandle(), "crossSection"));
        this.orientation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFRotation.class, getFieldHandle(this.getNativeResourceHandle(), "orientation"));
        this.scale = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec2f.class, getFieldHandle(this.getNativeResourceHandle(), "scale"));
    }

    static native String getClassTypeId();

    public SoExtrusion() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
