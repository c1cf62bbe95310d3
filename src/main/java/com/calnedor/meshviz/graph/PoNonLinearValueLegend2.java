/*
 * Java wrapper for a native automatic value legend variant that declares no fields of its own
 * beyond PoAutoValueLegend. The public constructors create the native node under
 * ObjectManager.globalLock and pass the handle to the protected constructor. That constructor only
 * runs the superclass setup and initializeFields().
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoNonLinearValueLegend2 extends PoAutoValueLegend {
    private static native long ctorImpl();

    public PoNonLinearValueLegend2() {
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
    public PoNonLinearValueLegend2(SbVec2f upperLeft, SbVec2f screenSize) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(upperLeft, screenSize));
    }

    /**
     * Null vectors reach native code as null arrays; the lock is held only for the native call and
     * released in finally.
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
     * No fields are bound here, unlike the other legend classes; initializeFields() still runs
     * after super.
     */
    protected PoNonLinearValueLegend2(Inventor.ConstructorCommand cmd, long nativeRefHandle) {
        super(cmd, nativeRefHandle);

        initializeFields();
    }

    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    /**
     * Returns the class catalog, looked up and wrapped while holding the global lock.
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
