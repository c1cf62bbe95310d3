/*
 * Wraps a native circle node defined by a center point and a radius, and exposes both values as
 * Java field objects bound to the native node's own fields. Each public constructor first creates
 * the native instance while holding ObjectManager's global lock. It then passes the resulting
 * handle to the protected constructor. That constructor lets the superclass and initializeFields
 * set up inherited state before it looks up "center" and "radius" by name on the same handle.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoCircleCenterRadius extends PoCircle {

    public final SoSFVec2f center;
    public final SoSFFloat radius;

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            // The lock covers only the native allocation, and the finally block releases it even
            // if the native call throws.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl1(final float[] centerArray, final float radiusValue);
    private static long ctorImpl1Sync(final SbVec2f centerValue, final float radiusValue) {
        ObjectManager.globalLock.lock();
        try {
            // A null center is not rejected here: it reaches the native constructor as a null
            // array, while the radius float is forwarded unchanged.
            return ctorImpl1((centerValue != null) ? centerValue.array : null, radiusValue);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    protected PoCircleCenterRadius(final Inventor.ConstructorCommand cmd, final long handle)
    {
        super(cmd, handle);
        // Inherited fields are initialized first; the two lookups below then bind each final Java
        // field to the native field of the matching name on this node's handle.
        initializeFields();
        center = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "center"));
        radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
    }

    /**
    @exclude
    **/
    static native String getClassTypeId();

    /**
     @exclude
    **/
    public PoCircleCenterRadius() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     @exclude
    **/
    public PoCircleCenterRadius(final SbVec2f centerValue, final float radiusValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(centerValue, radiusValue));
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            // The catalog is shared by the class, not per instance, and is wrapped as a managed
            // object while the global lock is held.
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
