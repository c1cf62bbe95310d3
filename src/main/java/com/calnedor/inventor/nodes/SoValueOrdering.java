/*
 * Wraps a native render-list node with six field proxies: five boolean and one unsigned 32-bit.
 * The two public constructors differ only in which native creator they call, and one of them takes
 * an entry count. Each runs its creator under the global lock, and then the protected constructor
 * binds all six proxies by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFUInt32;

/**
 * Class SoValueOrdering.
 */
public class SoValueOrdering extends
        SoRenderList {

    /**
     * Proxy for field dropCulling.
     */
    public final SoSFBool dropCulling;

    /**
     * Proxy for field dropScreenArea.
     */
    public final SoSFUInt32 dropScreenArea;

    /**
     * Proxy for field adjustDecimation.
     */
    public final SoSFBool adjustDecimation;

    /**
     * Proxy for field boundingBoxSubstitutes.
     */
    public final SoSFBool boundingBoxSubstitutes;

    /**
     * Proxy for field decimateSubstitutes.
     */
    public final SoSFBool decimateSubstitutes;

    /**
     * Proxy for field lowValueCulling.
     */
    public final SoSFBool lowValueCulling;

    private static native long ctorImpl1(int numEntries);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Uses the same locking pattern as ctorImplSync and passes numEntries through unchanged. Java
     * makes no range check, so zero or negative counts reach the native creator as given.
     */
    private static long ctorImpl1Sync(int numEntries) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(numEntries);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    /**
     * Internal constructor of native C++ object.
     */
    protected SoValueOrdering(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
        // Each proxy is looked up from the native handle that the superclass constructor stored,
        // so these lookups must stay after super(...). Each string is the native field name.
        dropCulling = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "dropCulling"));
        dropScreenArea = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "dropScreenArea"));
        adjustDecimation = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "adjustDecimation"));
        boundingBoxSubstitutes = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxSubstitutes"));
        decimateSubstitutes = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "decimateSubstitutes"));
        lowValueCulling = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "lowValueCulling"));
    }

    static native String getClassTypeId();

    public SoValueOrdering() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Forwards numEntries to the native creator; the fields are then bound the same way as in the
     * no-argument form.
     */
    public SoValueOrdering(int numEntries) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numEntries));
    }
}
