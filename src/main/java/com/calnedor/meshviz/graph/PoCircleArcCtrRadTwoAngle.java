/*
 * Wraps a native 2D arc node described by a center, a radius and a start and end angle, and
 * exposes those as field wrappers. Construction first obtains a node handle from a native factory
 * under ObjectManager.globalLock. The protected constructor then hands that handle to PoCircleArc,
 * runs initializeFields and looks up the four fields by name. Only the center crosses into native
 * code as an array; the radius and both angles are passed as plain floats.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Arc representation through a center, a radius and two angles.
 * The arcType field value tells how the arc is closed.
 *
 */
public class PoCircleArcCtrRadTwoAngle extends PoCircleArc
{

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * The float order here is radius, start angle, end angle, which matches the public
     * constructor's parameters.
     */
    private static native long ctorImpl1(float[] center, float radius, float start_angle, float end_angle);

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

    private static long ctorImpl1Sync(final SbVec2f center, float radius, float start_angle, float end_angle)
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Only center can be null; a null center is forwarded as a null array. For example
            // (null, 2f, 0f, 1f) sends null, 2f, 0f, 1f.
            return ctorImpl1((center != null) ? center.array : null, radius, start_angle, end_angle);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * As a static method this is resolved by the named class, not by the runtime type of any
     * instance.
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
     * radius of the arc portion
     */
    public final SoSFFloat radius;


    /**
     * start angle of the arc portion
     */
    public final SoSFFloat startAngle;


    /**
     * end angle of the arc portion
     */
    public final SoSFFloat endAngle;

    protected PoCircleArcCtrRadTwoAngle(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // The handle has already been wrapped by super, so getNativeResourceHandle returns the
        // node whose fields are looked up next. The string "startAngle" differs from the
        // constructor parameter start_angle; the lookup uses the native field name.
        initializeFields();
        center = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "center")));
        radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "radius")));
        startAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "startAngle")));
        endAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "endAngle")));
    }

    public PoCircleArcCtrRadTwoAngle()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * The radius and angles reach native code as given, with no checks on the Java side.
     */
    public PoCircleArcCtrRadTwoAngle(final SbVec2f center, float radius, float start_angle, float end_angle)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(center, radius, start_angle, end_angle));
    }
}
