/*
 * Wraps a native NURBS surface shape and exposes its control-point counts and knot vectors as
 * eight Java field objects. The public constructor creates the native node under the global lock,
 * then delegates to the protected constructor, which binds each field by name to the node's
 * handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoNurbsSurface extends SoShape {

    private static native long ctorImpl();

    /**
     * Holds ObjectManager.globalLock only for the native create call and releases it in finally,
     * even if that call throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        {
            try {
                return ctorImpl();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    protected SoNurbsSurface(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Field lookups run after super and initializeFields, because they read the handle through
        // getNativeResourceHandle.
        initializeFields();

        // The u, v, s and t counts are single-valued int32 fields, while the four knot vectors
        // below are multi-valued float fields.
        this.numUControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class,
                getFieldHandle(getNativeResourceHandle(), "numUControlPoints"));

        this.numVControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class,
                getFieldHandle(getNativeResourceHandle(), "numVControlPoints"));

        this.numSControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class,
                getFieldHandle(getNativeResourceHandle(), "numSControlPoints"));

        this.numTControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class,
                getFieldHandle(getNativeResourceHandle(), "numTControlPoints"));

        this.uKnotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "uKnotVector"));

        this.vKnotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "vKnotVector"));

        this.sKnotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "sKnotVector"));

        this.tKnotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "tKnotVector"));
    }

    static native String getClassTypeId();

    /**
     * Creates a new native surface and hands its handle to the protected constructor.
     */
    public SoNurbsSurface() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final com.calnedor.inventor.fields.SoSFInt32
        numUControlPoints;

    public final com.calnedor.inventor.fields.SoSFInt32
        numVControlPoints;

    public final com.calnedor.inventor.fields.SoSFInt32
        numSControlPoints;

    public final com.calnedor.inventor.fields.SoSFInt32
        numTControlPoints;

    public final com.calnedor.inventor.fields.SoMFFloat
        uKnotVector;

    public final com.calnedor.inventor.fields.SoMFFloat
        vKnotVector;

    public final com.calnedor.inventor.fields.SoMFFloat
        sKnotVector;

    public final com.calnedor.inventor.fields.SoMFFloat
        tKnotVector;

}
