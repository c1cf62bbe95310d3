package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Cylinder shape of the algebraic shape family.
 */
public class SoAlgebraicCylinder extends SoAlgebraicShape 
{
    static native String getClassTypeId();

    /**
     * Creates the native node.
     */
    private static native long ctorImpl();
    /**
     * Native creation runs under the global lock; the finally block releases the lock even if
     * ctorImpl throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally { ObjectManager.globalLock.unlock(); }
    }

    /**
     * Wraps a native node handle and binds its fields.
     */
    protected SoAlgebraicCylinder(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
        
        // Each field name string must match the native field exactly, since lookup is by name on
        // the node's handle.
        this.height = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "height"));
        this.radius = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "radius"));
        this.capped = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "capped"));
    }

    /**
     * Height of the cylinder.
     */
    public final SoSFFloat                 height;


    /**
     * Radius of the cylinder.
     */
    public final SoSFFloat                 radius;


    /**
     * Whether the ends of the cylinder are closed.
     */
    public final SoSFBool                         capped;


    public SoAlgebraicCylinder()
    {
        // The native node is created first, and the wrapping constructor then binds the height,
        // radius and capped fields to it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
