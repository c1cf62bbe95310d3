package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Cone shape of the algebraic shape family.
 */
public class SoAlgebraicCone extends SoAlgebraicShape 
{
    static native String getClassTypeId();

    /**
     * Creates the native node.
     */
    private static native long ctorImpl();
    /**
     * Serializes native node creation under the shared global lock, so no other wrapper call runs
     * against the native library while the node is built.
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
    protected SoAlgebraicCone(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
        
        // The field wrappers are looked up by name on the native node, so each string must match
        // the native field name exactly.
        this.height = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "height"));
        this.radius = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "radius"));
        this.capped = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "capped"));
    }

    /**
     * Height of the cone.
     */
    public final SoSFFloat                 height;


    /**
     * Radius of the cone.
     */
    public final SoSFFloat                 radius;


    /**
     * Whether the end of the cone is closed.
     */
    public final SoSFBool                         capped;


    /**
     * The handle is created before this constructor runs, because ctorImplSync is evaluated as an
     * argument to the wrapping constructor.
     */
    public SoAlgebraicCone()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
