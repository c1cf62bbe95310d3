/*
 * Builds a native 3D arc node from a center, a start point, an angle and a normal, and exposes
 * those four values as field wrappers. A public constructor first creates the native node through
 * a native call made under ObjectManager.globalLock. It then passes the returned handle to the
 * protected constructor, which hands it to PoCircleArc3 and looks up each field by name. Every
 * native call in the class runs while that global lock is held.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * 3D circular arc defined by its center point, a start point, an angle and
 * a normal vector giving the orientation of its plane.
 * The arcType field value tells how the arc is closed.
 *
 */
public class PoCircleArc3CtrPtAngle extends PoCircleArc3
{

    static native String getClassTypeId();

    /**
     * Both return the handle of a new native node: ctorImpl takes no values, while ctorImpl1 takes
     * the three vectors as float arrays plus the angle.
     */
    private static native long ctorImpl();

    private static native long ctorImpl1(float[] center, float[] startPoint, float angle, float[] normal);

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

    private static long ctorImpl1Sync(final SbVec3f center, final SbVec3f startPoint, float angle, final SbVec3f normal)
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Each vector is null-checked before its array is read, so a null argument is
            // forwarded as null instead of throwing NullPointerException here. For example (c,
            // null, 1.5f, n) sends c.array, null, 1.5f, n.array.
            return ctorImpl1((center != null) ? center.array : null, (startPoint != null) ? startPoint.array : null, angle, (normal != null) ? normal.array : null);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * This static method hides the PoCircleArc3 method of the same name, so the catalog returned
     * depends on the class named at the call site.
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


    /**
     * The angle given to the constructor reaches the native node as a plain float; no range check
     * happens on the Java side.
     */
    public final SoSFFloat angle;


    public final SoSFVec3f normal;

    protected PoCircleArc3CtrPtAngle(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // The wrappers are set only after super has wrapped the handle and initializeFields has
        // run. Each string must match the native field's name.
        initializeFields();
        center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "center")));
        startPoint = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "startPoint")));
        angle = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "angle")));
        normal = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "normal")));
    }

    public PoCircleArc3CtrPtAngle()
    {
        // ctorImplSync is evaluated as an argument before this(...) runs, so the native node
        // already exists when any constructor body executes.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public PoCircleArc3CtrPtAngle(final SbVec3f center, final SbVec3f startPoint, float angle, final SbVec3f normal)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(center, startPoint, angle, normal));
    }
}
