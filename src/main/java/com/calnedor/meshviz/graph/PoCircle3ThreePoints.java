package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * The {@code PoCircle3ThreePoints} class is a 3D circle node kit<br/>
 * defined by 3 points belonging to a circle.<br/>
 * No line containing parts is defined in the kit, so it is<br/>
 * just a parent node kit more complete than its base class {@code PoCircle3}.<br/>
 */
public class PoCircle3ThreePoints extends PoCircle3 {

    /** coordinate of the 1st point of the circle. */
    public final SoSFVec3f p;
    /** coordinate of the 2nd point of the circle. */
    public final SoSFVec3f q;
    /** coordinate of the 3rd point of the circle. */
    public final SoSFVec3f r;

    private static native  long ctorImpl();
    /**
     * Creates the default native node while holding the global lock.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Instantiate a {@code nullptr} node type.<br/>
     */
    public PoCircle3ThreePoints() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Each point is passed as a raw float array, and a null point stays null.
     */
    private static native  long ctorImpl1(float[] _p,float[] _q,float[] _r);
    private static long ctorImpl1Sync(com.calnedor.inventor.SbVec3f _p,com.calnedor.inventor.SbVec3f _q,com.calnedor.inventor.SbVec3f _r) {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            // Null points are forwarded rather than rejected, and three collinear points are not
            // checked on the Java side.
            return ctorImpl1((_p != null) ? _p.array : null,(_q != null) ? _q.array : null,(_r != null) ? _r.array : null);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Initialization of fields with given values.
     * @param _p first point of the circle.<br>
     * @param _q Second point of the circle.<br>
     * @param _r Third point of the circle.<br>
     */
    public PoCircle3ThreePoints(com.calnedor.inventor.SbVec3f _p,com.calnedor.inventor.SbVec3f _q,com.calnedor.inventor.SbVec3f _r) {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(_p,_q,_r));
    }

    private static native  long getClassNodekitCatalogImpl();
    public static SoNodekitCatalog getClassNodekitCatalog() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
                                                     getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Binds p, q and r to the native fields with the same names.
     */
    protected PoCircle3ThreePoints(
            com.calnedor.inventor.Inventor.ConstructorCommand command,
            long handle) {
        super(command, handle);
        initializeFields();
        p = ObjectManager
                .getManagedObjectFor(SoSFVec3f.class, getFieldHandle(
                        getNativeResourceHandle(), "p"));
        q = ObjectManager
                .getManagedObjectFor(SoSFVec3f.class, getFieldHandle(
                        getNativeResourceHandle(), "q"));
        r = ObjectManager
                .getManagedObjectFor(SoSFVec3f.class, getFieldHandle(
                        getNativeResourceHandle(), "r"));

    }
    static native String getClassTypeId();
}
