/*
 * Java wrapper for a native automatic value legend variant that adds three string fields to
 * PoAutoValueLegend. Both public constructors get a native handle from a static helper that holds
 * ObjectManager.globalLock during the native call. They then pass it to the protected constructor,
 * which calls initializeFields() and binds lessLevelString, greaterLevelString and
 * valueSeparatorString by name to the native fields.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoNonLinearValueLegend1 extends PoAutoValueLegend {
    private static native long ctorImpl();

    public PoNonLinearValueLegend1() {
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
    public PoNonLinearValueLegend1(SbVec2f upperLeft, SbVec2f screenSize) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(upperLeft, screenSize));
    }

    /**
     * A null upperLeft or screenSize is passed to native code as a null array instead of failing
     * in Java; the lock is released in finally either way.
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
     * The field lookups follow super and initializeFields(), since each one reads its handle
     * through getNativeResourceHandle().
     */
    protected PoNonLinearValueLegend1(Inventor.ConstructorCommand cmd, long nativeRefHandle) {
        super(cmd, nativeRefHandle);

        initializeFields();

        this.lessLevelString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "lessLevelString")); // $NON-NLS-1$
        this.greaterLevelString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "greaterLevelString")); // $NON-NLS-1$
        this.valueSeparatorString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "valueSeparatorString")); // $NON-NLS-1$
    }

    public final SoSFString lessLevelString;
    public final SoSFString greaterLevelString;
    public final SoSFString valueSeparatorString;

    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    /**
     * Fetches the class catalog handle and its managed wrapper under the global lock.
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
