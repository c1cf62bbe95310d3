/*
 * Creates a native 3D arc node from a center, a start point and an end point, and keeps Java
 * wrappers for those three fields alongside the inherited arcType. The no-argument and
 * three-vector constructors differ only in which native factory makes the node. Both then route
 * the resulting handle through the protected constructor, which wraps it and binds the fields.
 * Native calls are serialized by ObjectManager.globalLock, and each finally block releases it.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * 3D circular arc defined by its center point, a start point and an end point.
 * The arcType field value tells how the arc is closed.
 *
 */
public class PoCircleArc3CtrTwoPts extends PoCircleArc3
{

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * The three vectors cross into native code as float arrays, in the order center, start point,
     * end point.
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

    private static long ctorImpl1Sync(final SbVec3f center, final SbVec3f startPoint, final SbVec3f endPoint)
    {
        ObjectManager.globalLock.lock();
        try
        {
            // A null vector reaches native code as a null array rather than being dereferenced in
            // Java. For instance (c, s, null) sends c.array, s.array, null.
            return ctorImpl1((center != null) ? center.array : null, (startPoint != null) ? startPoint.array : null, (endPoint != null) ? endPoint.array : null);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * This is resolved statically, so PoCircleArc3CtrTwoPts.getClassNodekitCatalog() and
     * PoCircleArc3.getClassNodekitCatalog() each query their own native factory.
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


    public final SoSFVec3f center;


    public final SoSFVec3f startPoint;


    public final SoSFVec3f endPoint;

    protected PoCircleArc3CtrTwoPts(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // The field lookups depend on the handle that super has already wrapped. The names
        // "center", "startPoint" and "endPoint" must match the native node's fields.
        initializeFields();
        center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "center")));
        startPoint = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "startPoint")));
        endPoint = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "endPoint")));
    }

    public PoCircleArc3CtrTwoPts()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public PoCircleArc3CtrTwoPts(final SbVec3f center, final SbVec3f startPoint, final SbVec3f endPoint)
    {
        // The vectors are handed over while the lock is held, and the lock is released before the
        // protected constructor wraps the handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(center, startPoint, endPoint));
    }
}
