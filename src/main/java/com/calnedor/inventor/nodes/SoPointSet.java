/*
 * Wraps a native non-indexed point-set shape with one field, numPoints. Construction obtains the
 * native handle under the global lock and then binds numPoints by name through ObjectManager.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * SoSFInt32
 * Number of points in the set.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SoPointSet extends SoNonIndexedShape {
    public final SoSFInt32 numPoints      ;	    // Number of points in the set.

    protected SoPointSet(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // The name string must match the native field name, since the handle is looked up by that
        // name.
        this.numPoints = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numPoints"));
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static  native long ctorImpl();
    
    static  native String getClassTypeId();
    /**
     * Constructor
     */
    public SoPointSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
