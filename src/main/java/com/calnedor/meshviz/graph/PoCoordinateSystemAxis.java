/*
 * Wraps a native node that draws a coordinate-system axis between a start and an end 3D point,
 * with a title for each of the x, y and z directions and two float scaling factors. Public
 * constructors build the native instance while holding ObjectManager's global lock, either with
 * defaults or with all seven values at once. The handle then goes to the protected constructor.
 * After the superclass and initializeFields have run, that constructor binds each of the seven
 * public Java fields to the native field of the same name.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoCoordinateSystemAxis extends PoGraphMaster {

    public final SoSFVec3f start, end;
    public final SoSFString xTitle, yTitle, zTitle;
    public final SoSFFloat arrowLengthFactor, titleTranslationFactor;

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            // The default native instance is created under the global lock, which finally releases
            // whether or not the call throws.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl1(final float[] startArray, final float[] endArray, final String xTitleValue, final String yTitleValue, final String zTitleValue, final float arrowLengthFactorValue, final float titleTranslationFactorValue);
    private static long ctorImpl1Sync(final SbVec3f startValue, final SbVec3f endValue, final String xTitleValue, final String yTitleValue, final String zTitleValue, final float arrowLengthFactorValue, final float titleTranslationFactorValue) {
        ObjectManager.globalLock.lock();
        try {
            // Only the two vectors are converted: a null vector becomes a null array, while the
            // three titles and both factors pass through unchanged, so null titles also reach the
            // native side as null.
            return ctorImpl1((startValue != null) ? startValue.array : null, (endValue != null) ? endValue.array : null, xTitleValue, yTitleValue, zTitleValue, arrowLengthFactorValue, titleTranslationFactorValue);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    protected PoCoordinateSystemAxis(final Inventor.ConstructorCommand cmd, final long handle)
    {
        super(cmd, handle);
        // Inherited fields are initialized before the seven lookups below, which all resolve names
        // against this node's handle.
        initializeFields();
        // The start and end points are bound as 3D vector fields.
        start = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "start"));
        end = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "end"));
        // The three titles are string fields, one per axis direction.
        xTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "xTitle"));
        yTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "yTitle"));
        zTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "zTitle"));
        // The two factors are single float fields.
        arrowLengthFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "arrowLengthFactor"));
        titleTranslationFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "titleTranslationFactor"));
    }

    /**
    @exclude
    **/
    static native String getClassTypeId();

    /**
     @exclude
    **/
    public PoCoordinateSystemAxis() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     @exclude
    **/
    public PoCoordinateSystemAxis(final SbVec3f startValue, final SbVec3f endValue, final String xTitleValue, final String yTitleValue, final String zTitleValue, final float arrowLengthFactorValue, final float titleTranslationFactorValue) {
        // Arguments are forwarded in the same order the native constructor takes them, so
        // reordering parameters here would swap values on the native side.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(startValue, endValue, xTitleValue, yTitleValue, zTitleValue, arrowLengthFactorValue, titleTranslationFactorValue));
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            // Wraps the class-wide nodekit catalog as a managed object while holding the global
            // lock.
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
