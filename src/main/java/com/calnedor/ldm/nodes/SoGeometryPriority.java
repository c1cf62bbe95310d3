/*
 * Wraps a native node with a single float priority field. It can be built with the native default
 * or with a given priority. Both public constructors create the native object through a static
 * helper that holds the global lock. The resulting handle goes to the protected constructor, which
 * binds the priority wrapper by its native field name.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Geometry priority node.
 */
public class SoGeometryPriority extends SoNode {

    //
    // Implementation
    //

    static native String getClassTypeId();

    private static native long ctorImpl(); 
    /**
     * Overload that passes the caller's priority unchanged to native construction.
     */
    private static native long ctorImpl1(float priority);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }

    /**
     * Same locking pattern as ctorImplSync; the lock is released in finally whether or not native
     * creation succeeds.
     */
    private static long ctorImpl1Sync(float priority) {
        ObjectManager.globalLock.lock();
        try { return ctorImpl1(priority); } finally { ObjectManager.globalLock.unlock(); }
    }

    protected SoGeometryPriority(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // Binding happens after initializeFields and after the handle is set, since the native
        // field is looked up on this object's handle.
        priority = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "priority"));
    }

    // Ctor
    public SoGeometryPriority() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public SoGeometryPriority(float priority) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(priority));
    }

    //
    // Fields
    //

    /** Geometry priority. */
    public final SoSFFloat priority;

}
