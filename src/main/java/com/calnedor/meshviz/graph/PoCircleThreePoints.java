/*
 * Wraps a native circle node defined by three 2D points p, q and r, and exposes each point as a
 * Java vector field bound to the native node. Public constructors create the native instance under
 * ObjectManager's global lock. They then hand the returned handle to the protected constructor,
 * which runs the superclass setup and initializeFields before binding p, q and r by field name.
 * The class nodekit catalog is fetched through the same lock and wrapper path.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoCircleThreePoints extends PoCircle {

    public final SoSFVec2f p, q, r;

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            // Holding the global lock serializes native creation with other native work guarded by
            // the same lock, and finally releases it on any exception.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl1(final float[] pArray, final float[] qArray, final float[] rArray);
    private static long ctorImpl1Sync(final SbVec2f pointP, final SbVec2f pointQ, final SbVec2f pointR) {
        ObjectManager.globalLock.lock();
        try {
            // Each point is checked separately, so any mix of null and non-null points can be
            // passed; every null becomes a null array for the native constructor.
            return ctorImpl1((pointP != null) ? pointP.array : null, (pointQ != null) ? pointQ.array : null, (pointR != null) ? pointR.array : null);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    protected PoCircleThreePoints(final Inventor.ConstructorCommand cmd, final long handle)
    {
        super(cmd, handle);
        // Inherited fields are set up first; p, q and r are then resolved on this node's handle by
        // the names "p", "q" and "r".
        initializeFields();
        p = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "p"));
        q = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "q"));
        r = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "r"));
    }

    /**
    @exclude
    **/
    static native String getClassTypeId();

    /**
     @exclude
    **/
    public PoCircleThreePoints() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     @exclude
    **/
    public PoCircleThreePoints(final SbVec2f pointP, final SbVec2f pointQ, final SbVec2f pointR) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(pointP, pointQ, pointR));
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            // Returns the class-wide catalog wrapped as a managed object, looked up while the lock
            // is held.
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
