/*
 * Wraps a native node that holds one integer id field. The public constructor creates the native
 * object under the global lock. The protected handle constructor then sets up the fields and binds
 * the Java id wrapper to the native field named "id".
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Data set id node.
 * <p>
 * Holds an integer id for data sets.
 * </p>
 */
public class SoDataSetId extends SoNode {

    //
    // Implementation
    //

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Native creation runs while holding ObjectManager.globalLock; the finally block releases the
     * lock even if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }

    protected SoDataSetId(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // The wrapper can only be fetched after super has stored the native handle, because the
        // lookup goes through getNativeResourceHandle().
        id = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "id"));
    }

    // Ctor
    public SoDataSetId() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Fields
    //

    /** Id value. */
    public final SoSFInt32 id;
    
}
