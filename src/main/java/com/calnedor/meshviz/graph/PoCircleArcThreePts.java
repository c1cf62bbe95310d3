/*
 * Wraps a native 2D arc node given by three points, first, a point on the arc and last, bound to
 * the startPoint, middlePoint and endPoint fields. Native node creation happens under
 * ObjectManager.globalLock, and the returned handle is passed to the protected constructor. That
 * constructor hands the handle to PoCircleArc, runs initializeFields and binds each field wrapper
 * by its name. The same global lock guards the catalog lookup, and finally blocks release it on
 * every path.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Arc representation through two points (first and last point of the arc)
 * and a third point which is on the arc.
 * The arcType field value tells how the arc is closed.
 *
 */
public class PoCircleArcThreePts extends PoCircleArc
{

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * The three points are passed as float arrays in the order first, second, third.
     */
    private static native long ctorImpl1(float[] first, float[] second, float[] third);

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

    private static long ctorImpl1Sync(final SbVec2f first, final SbVec2f second, final SbVec2f third)
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Each point is null-checked before its array is read; (a, b, null) sends a.array,
            // b.array, null.
            return ctorImpl1((first != null) ? first.array : null, (second != null) ? second.array : null, (third != null) ? third.array : null);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Static resolution means the catalog returned is chosen by the class the caller names.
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


    /**
     * the first point
     */
    public final SoSFVec2f startPoint;


    /**
     * the second point
     */
    public final SoSFVec2f middlePoint;


    /**
     * the third point
     */
    public final SoSFVec2f endPoint;

    protected PoCircleArcThreePts(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // The field lookups use the handle that super already holds. The strings must match the
        // native node's field names.
        initializeFields();
        startPoint = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "startPoint")));
        middlePoint = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "middlePoint")));
        endPoint = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "endPoint")));
    }

    public PoCircleArcThreePts()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public PoCircleArcThreePts(final SbVec2f first, final SbVec2f second, final SbVec2f third)
    {
        // The native node is created under the lock before the protected constructor wraps it and
        // binds the three fields.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(first, second, third));
    }
}
