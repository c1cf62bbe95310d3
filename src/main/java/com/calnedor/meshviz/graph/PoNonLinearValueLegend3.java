/*
 * Java wrapper for a native automatic value legend variant that adds a float maxValueSize field
 * and a boolean lowerUpperBoxes field to PoAutoValueLegend. The public constructors create the
 * native node while holding ObjectManager.globalLock. The protected constructor then runs super,
 * calls initializeFields() and binds both fields by name to the native node.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoNonLinearValueLegend3 extends PoAutoValueLegend {
    private static native long ctorImpl();

    public PoNonLinearValueLegend3() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl1(float[] upperLeft, float[] screenSize);
    public PoNonLinearValueLegend3(SbVec2f upperLeft, SbVec2f screenSize) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(upperLeft, screenSize));
    }

    /**
     * Passes null arrays for null vectors; finally releases the global lock even if the native
     * constructor throws.
     */
    private static long ctorImpl1Sync(SbVec2f upperLeft, SbVec2f screenSize) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(((upperLeft != null) ? upperLeft.array : null), ((screenSize != null) ? screenSize.array : null));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The two fields are final and assigned only here, after initializeFields(), from handles
     * looked up under the names maxValueSize and lowerUpperBoxes.
     */
    protected PoNonLinearValueLegend3(Inventor.ConstructorCommand cmd, long nativeRefHandle) {
        super(cmd, nativeRefHandle);

        initializeFields();

        this.maxValueSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxValueSize")); // $NON-NLS-1$
        this.lowerUpperBoxes = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "lowerUpperBoxes")); // $NON-NLS-1$
    }

    public final SoSFFloat maxValueSize;
    public final SoSFBool lowerUpperBoxes;

    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    /**
     * Fetches and wraps the class catalog handle under the global lock.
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
