package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Sphere shape of the algebraic shape family.
 */
public class SoAlgebraicSphere extends SoAlgebraicShape 
{
    static native String getClassTypeId();

    /**
     * Creates the native node.
     */
    private static native long ctorImpl();
    /**
     * The node is created under the global lock so native creation does not interleave with other
     * locked native calls.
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
    protected SoAlgebraicSphere(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
        
        // Only radius is bound here; the shared fields are bound by the SoAlgebraicShape
        // constructor.
        this.radius = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "radius"));
    }

    /**
     * Radius of the sphere.
     */
    public final SoSFFloat                 radius;


    public SoAlgebraicSphere()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
