/*
 * Wraps a native 2D arc node defined by a center, a start point and an end point, and binds Java
 * wrappers to those three fields. A public constructor obtains a node handle from one of two
 * native factories while holding ObjectManager.globalLock. It then delegates to the protected
 * constructor, which passes the handle to PoCircleArc and resolves each field by name. Each lock
 * acquisition pairs with a release in a finally block, so an exception from native code does not
 * leave the lock held.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Arc representation through its center point, a start point and an end point.
 * The arcType field value tells how the arc is closed.
 *
 */
public class PoCircleArcCtrTwoPts extends PoCircleArc
{

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Both factories return the new node's handle as a long, which the protected constructor then
     * wraps.
     */
    private static native long ctorImpl1(float[] center, float[] startPoint, float[] endPoint);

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

    private static long ctorImpl1Sync(final SbVec2f center, final SbVec2f startPoint, final SbVec2f endPoint)
    {
        ObjectManager.globalLock.lock();
        try
        {
            // A null vector is sent as a null array instead of being dereferenced, so (c, s, null)
            // sends c.array, s.array, null. The Java side makes no check that the two points lie
            // at equal distance from the center.
            return ctorImpl1((center != null) ? center.array : null, (startPoint != null) ? startPoint.array : null, (endPoint != null) ? endPoint.array : null);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Because static methods are hidden rather than overridden, calling this through PoCircleArc
     * returns that class's catalog instead.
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
     * the center point of the arc portion
     */
    public final SoSFVec2f center;


    /**
     * the first point of the arc portion
     */
    public final SoSFVec2f startPoint;


    /**
     * the second point of the arc portion
     */
    public final SoSFVec2f endPoint;

    protected PoCircleArcCtrTwoPts(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // initializeFields must run before the wrappers are looked up; each name has to match its
        // native field.
        initializeFields();
        center = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "center")));
        startPoint = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "startPoint")));
        endPoint = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "endPoint")));
    }

    public PoCircleArcCtrTwoPts()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public PoCircleArcCtrTwoPts(final SbVec2f center, final SbVec2f startPoint, final SbVec2f endPoint)
    {
        // Argument evaluation creates the native node before any constructor body runs.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(center, startPoint, endPoint));
    }
}
