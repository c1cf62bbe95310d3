/*
 * Wraps a native 3D arc node built from three points and binds Java wrappers to its startPoint,
 * middlePoint and endPoint fields. Construction is two-step: a lock-guarded native factory returns
 * a handle, then the protected constructor passes it to PoCircleArc3 and resolves each field by
 * name. ObjectManager.globalLock is taken around every native call, and a finally block frees it
 * even on failure.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 *  3D circular arc defined by a start point, a middle point on the arc and
 *  an end point. The arcType field value tells how the arc is closed.
 *
 */
public class PoCircleArc3ThreePts extends PoCircleArc3
{

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * The points travel as float arrays in the order they are passed; the constructor forwards p1,
     * p2 and p3 unchanged.
     */
    private static native long ctorImpl1(float[] p1, float[] p2, float[] p3);

    private static native long getClassNodekitCatalogImpl();

    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    private static long ctorImpl1Sync(final SbVec3f p1, final SbVec3f p2, final SbVec3f p3)
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Each point is null-checked before its array is read, so (a, null, c) sends a.array,
            // null, c.array instead of throwing in Java.
            return ctorImpl1((p1 != null) ? p1.array : null, (p2 != null) ? p2.array : null, (p3 != null) ? p3.array : null);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Static lookup means the class named at the call decides which native catalog comes back.
     */
    public static SoNodekitCatalog getClassNodekitCatalog()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }


    public final SoSFVec3f startPoint;


    public final SoSFVec3f middlePoint;


    public final SoSFVec3f endPoint;

    protected PoCircleArc3ThreePts(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // initializeFields runs before any handle lookup. The three field names must match those
        // of the native node, or the lookups will not find the intended fields.
        initializeFields();
        startPoint = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "startPoint")));
        middlePoint = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "middlePoint")));
        endPoint = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "endPoint")));
    }

    public PoCircleArc3ThreePts()
    {
        // The native node is created before the superclass constructor runs, because constructor
        // arguments are evaluated first.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public PoCircleArc3ThreePts(final SbVec3f p1, final SbVec3f p2, final SbVec3f p3)
    {
        // The parameter names p1, p2 and p3 are only forwarded. The shown code does not itself say
        // which field each one fills.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(p1, p2, p3));
    }
}
