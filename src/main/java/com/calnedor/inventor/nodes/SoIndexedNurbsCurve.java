/*
 * Wraps a native indexed NURBS curve node. It extends SoShape directly rather than SoIndexedShape,
 * so it binds its own coordIndex. The public constructor creates the native node under the global
 * lock. The protected constructor then looks up three native fields by name and wraps each one as
 * a Java field object through ObjectManager.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoIndexedNurbsCurve extends SoShape {
    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoIndexedNurbsCurve(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // Each string must match the native field name exactly, because that name is the only link
        // between the Java field and its native counterpart.
        this.numControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numControlPoints"));
        this.coordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "coordIndex"));
        this.knotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "knotVector"));
    }

    static native String getClassTypeId();

    // Fields
    public final SoSFInt32 numControlPoints;
    public final SoMFInt32 coordIndex;
    public final SoMFFloat knotVector;

    /**
     * Delegates with CreateInstance and a new native handle, so the final fields are still
     * assigned in the protected constructor.
     */
    public SoIndexedNurbsCurve() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
