/*
 * Wraps a native transformer dragger. It exposes rotation, translation and scaleFactor plus a
 * float field, minDiscRotDot, and native-backed methods. The public constructor creates the native
 * object under ObjectManager.globalLock, and the protected constructor binds the four wrappers by
 * field name. Static methods get and set an integer colinear threshold with no instance handle,
 * locking directly. Instance methods toggle locate highlighting and call unsquishKnobs on this
 * dragger's native object, holding the lock through acquireLock/releaseLock.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoTransformerDragger
    extends SoDragger {
    /**
     * Four final wrappers, each assigned once in the protected constructor from a by-name field
     * lookup.
     */
    public final SoSFRotation rotation;
    public final SoSFVec3f translation;
    public final SoSFVec3f scaleFactor;
    public final SoSFFloat minDiscRotDot;

    /**
     * Neither threshold native receives a handle, so the value is not tied to any single dragger
     * instance.
     */
    private static native int getColinearThresholdImpl();

    private static native void setColinearThresholdImpl(int value);

    /**
     * This must be static because this(...) has to be the constructor's first statement. Calling
     * it as the argument is what puts ctorImpl under the lock, and finally releases the lock if
     * ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getClassNodekitCatalogImpl();

    private static native void setLocateHighlightingImpl(long nativeResourceHandle, boolean value);

    private static native boolean isLocateHighlightingImpl(long nativeResourceHandle);

    static native String getClassTypeId();

    private static native void unsquishKnobsImpl(long nativeResourceHandle);

    /**
     * ctorImplSync runs before the protected constructor, so the native object already exists when
     * fields are bound.
     */
    public SoTransformerDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    protected SoTransformerDragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        // Each literal string is the sole key for its lookup and must match the native field name.
        this.rotation = ObjectManager.<SoSFRotation>getManagedObjectFor(SoSFRotation.class, this.getFieldHandle(this.getNativeResourceHandle(), "rotation"));
        this.translation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "translation"));
        this.scaleFactor = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "scaleFactor"));
        this.minDiscRotDot = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "minDiscRotDot"));
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.<SoNodekitCatalog>getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Static and instance-free, so it locks globalLock directly instead of using acquireLock.
     */
    public static int getColinearThreshold() {
        ObjectManager.globalLock.lock();
        try {
            return getColinearThresholdImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Forwards the flag to this dragger's native object; releaseLock in finally runs even if the
     * native call throws.
     */
    public void setLocateHighlighting(boolean value) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            setLocateHighlightingImpl(this.getNativeResourceHandle(), value);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Changes the value for every caller of getColinearThreshold, since no instance handle is
     * passed; the lock serialises it with other native access.
     */
    public static void setColinearThreshold(final int value) {
        ObjectManager.globalLock.lock();
        try {
            setColinearThresholdImpl(value);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Takes no input and returns nothing; the work is done natively on this instance under the
     * lock.
     */
    public void unsquishKnobs() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            unsquishKnobsImpl(this.getNativeResourceHandle());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native setting; the finally still releases the lock before the value reaches the
     * caller.
     */
    public boolean isLocateHighlighting() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return isLocateHighlightingImpl(this.getNativeResourceHandle());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
}
