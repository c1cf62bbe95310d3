/*
 * Wraps a native 2D arc node built from two points and an angle, and exposes its center,
 * startPoint and angle fields as wrappers. Each public constructor first asks a native factory for
 * a node handle under ObjectManager.globalLock. The protected constructor then passes that handle
 * to PoCircleArc and binds each field by its name. The global lock serializes every native call
 * made here, and finally blocks always release it.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * 2D circular arc defined by its center point, a start point and an angle.
 * The arcType field value tells how the arc is closed.
 *
 */
public class PoCircleArcCtrPtAngle extends PoCircleArc
{

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * ctorImpl1 receives the two points as float arrays and the angle as a float, in the same
     * order as the public constructor's parameters.
     */
    private static native long ctorImpl1(float[] p1, float[] p2, float angle);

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

    private static long ctorImpl1Sync(final SbVec2f p1, final SbVec2f p2, float angle)
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Null points are forwarded as null arrays rather than dereferenced; (a, null, 0.5f)
            // sends a.array, null, 0.5f.
            return ctorImpl1((p1 != null) ? p1.array : null, (p2 != null) ? p2.array : null, angle);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * This hides the superclass's static method of the same name, so the result depends on the
     * class the caller names.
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


    public final SoSFVec2f center;


    public final SoSFVec2f startPoint;


    public final SoSFFloat angle;

    protected PoCircleArcCtrPtAngle(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // The wrappers are fetched by name only after super has bound the native handle.
        initializeFields();
        center = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "center")));
        startPoint = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "startPoint")));
        angle = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "angle")));
    }

    public PoCircleArcCtrPtAngle()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public PoCircleArcCtrPtAngle(final SbVec2f p1, final SbVec2f p2, float angle)
    {
        // The native node is made first, under the lock, and its handle then flows into the
        // protected constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(p1, p2, angle));
    }
}
