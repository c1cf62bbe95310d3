package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Draws a parallelogram.
 * <BR>
 * This represents a 3D parallelogram, given three points
 * (P, Q, and R) that make three of its vertices, and the parallel to PQ side.
 * defined by the three vertices <b>p</b>, <b>q</b> and <b>r</b>.
 * <p>
 * <PRE> INFORMATION:
 *      Fields:<BR>
 *      in-fields:<BR>
 *      SoSFVec3f p
 *      SoSFVec3f q
 *      SoSFVec3f r
 *      Actions: GL:</PRE>
 */
public class PoParallelogram3 extends PoGraphMaster {
    static native String getClassTypeId();

    /**
     * The three corner points are full 3D vectors, unlike PoParallelogram, which is limited to z =
     * 0.
     */
    public final SoSFVec3f p;
    public final SoSFVec3f q;
    public final SoSFVec3f r;

    private static native long ctorImpl();

    public PoParallelogram3() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Native creation is serialized through the global lock, which is released in finally even if
     * the native call throws.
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
    public PoParallelogram3(SbVec3f p, SbVec3f q, SbVec3f r) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(p, q, r));
    }

    private static long ctorImpl1Sync(SbVec3f p, SbVec3f q, SbVec3f r) {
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
     * The field bindings below rely on initializeFields() having run after the super call.
     */
    protected PoParallelogram3(Inventor.ConstructorCommand cmd, long nativeRefHandle) {
        super(cmd, nativeRefHandle);

        initializeFields();

        this.p = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "p")); // $NON-NLS-1$
        this.q = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "q")); // $NON-NLS-1$
        this.r = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "r")); // $NON-NLS-1$
    }

    private static native long getClassNodekitCatalogImpl();

    /**
     * Returns the class's shared nodekit catalog, fetched under the global lock.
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
