package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Draws a parallelogram.
 * <BR>
 * This represents a 2D parallelogram in the plane z = 0, given three points
 * (P, Q, and R) that make three of its vertices, and the parallel to PQ side.
 * defined by the three vertices <b>p</b>, <b>q</b> and <b>r</b>.
 * <p>
 * <PRE> INFORMATION:
 *      Fields:<BR>
 *      in-fields:<BR>
 *      SoSFVec2f p
 *      SoSFVec2f q
 *      SoSFVec2f r
 *      Actions: GL:</PRE>
 */
public class PoParallelogram extends PoGraphMaster {
    static native String getClassTypeId();

    /**
     * The three corner points lie in the plane z = 0. Each is a managed view of a native field, so
     * writing to it changes the native node.
     */
    public final SoSFVec2f p;
    public final SoSFVec2f q;
    public final SoSFVec2f r;

    private static native long ctorImpl();

    public PoParallelogram() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Native creation runs under the global lock, so it cannot overlap other native creations made
     * through ObjectManager.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl1(float[] p, float[] q, float[] r);
    public PoParallelogram(SbVec2f p, SbVec2f q, SbVec2f r) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(p, q, r));
    }

    private static long ctorImpl1Sync(SbVec2f p, SbVec2f q, SbVec2f r) {
        ObjectManager.globalLock.lock();
        try {
            // Any null point is passed to native code as a null array; no default is filled in
            // here.
            return ctorImpl1(((p != null) ? p.array : null), ((q != null) ? q.array : null), ((r != null) ? r.array : null));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The p, q and r fields are bound only after initializeFields(), and the names must match the
     * native fields exactly.
     */
    protected PoParallelogram(Inventor.ConstructorCommand cmd, long nativeRefHandle) {
        super(cmd, nativeRefHandle);

        initializeFields();

        this.p = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "p")); // $NON-NLS-1$
        this.q = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "q")); // $NON-NLS-1$
        this.r = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "r")); // $NON-NLS-1$
    }

    private static native long getClassNodekitCatalogImpl();

    /**
     * Returns the class's shared nodekit catalog, wrapped under the global lock.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
