/*
 * Wraps a native indexed NURBS surface node and binds ten native fields. One group holds
 * control-point counts, coordIndex and knot vectors for U and V. A second S/T group holds its own
 * counts, knot vectors and textureCoordIndex. The public constructor creates the native node while
 * holding the global lock, and the protected constructor fetches every field handle by name and
 * wraps it through ObjectManager.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoIndexedNurbsSurface extends SoShape {
    private static native long ctorImpl();

    /**
     * The lock is taken and released here, around the native allocation alone.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoIndexedNurbsSurface(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // All ten assignments must stay in this constructor. The fields are final, so Java
        // requires each to be set exactly once on every construction path, and the public
        // constructor reaches here through this(...).
        this.numUControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numUControlPoints"));
        this.numVControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numVControlPoints"));
        this.coordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "coordIndex"));
        this.uKnotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "uKnotVector"));
        this.vKnotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "vKnotVector"));
        // The S/T group mirrors the U/V group above with its own counts, index list and knot
        // vectors, each looked up by its own native name.
        this.numSControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numSControlPoints"));
        this.numTControlPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numTControlPoints"));
        this.textureCoordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "textureCoordIndex"));
        this.sKnotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "sKnotVector"));
        this.tKnotVector = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "tKnotVector"));
    }

    static native String getClassTypeId();

    // Fields
    public final SoSFInt32 numUControlPoints;
    public final SoSFInt32 numVControlPoints;
    public final SoMFInt32 coordIndex;
    public final SoMFFloat uKnotVector;
    public final SoMFFloat vKnotVector;
    public final SoSFInt32 numSControlPoints;
    public final SoSFInt32 numTControlPoints;
    public final SoMFInt32 textureCoordIndex;
    public final SoMFFloat sKnotVector;
    public final SoMFFloat tKnotVector;

    /**
     * ctorImplSync has already returned and unlocked before the field lookups in the protected
     * constructor run.
     */
    public SoIndexedNurbsSurface() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
