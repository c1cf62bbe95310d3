/*
 * Wraps a native trackball dragger, exposing its rotation and scaleFactor fields and an animation
 * on/off setting. The public constructor creates the native object under ObjectManager.globalLock,
 * and the protected constructor binds both wrappers by field name. The animation flag is not a
 * field wrapper: isAnimationEnabled and setAnimationEnabled read and write it through native calls
 * on this instance's handle. Each holds the lock through the inherited acquireLock/releaseLock
 * pair.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoTrackballDragger
    extends SoDragger {
    /**
     * Both wrappers are final and set once in the protected constructor.
     */
    public final SoSFRotation rotation;
    public final SoSFVec3f scaleFactor;
    
    static native String getClassTypeId();

    /**
     * The getter and setter natives are static and take the handle explicitly, so the flag they
     * touch belongs to whichever native object is passed.
     */
    private static native boolean isAnimationEnabledImpl(final long nativeResourceHandle);

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    private static native void setAnimationEnabledImpl(final long nativeResourceHandle, final boolean on);

    public SoTrackballDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This is a static helper because this(...) must come first. It holds the global lock only for
     * the native construction and releases it in finally.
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

    protected SoTrackballDragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        // Each lookup is keyed solely by its literal string, which must match the native field
        // name.
        this.rotation = ObjectManager.<SoSFRotation>getManagedObjectFor(SoSFRotation.class, this.getFieldHandle(this.getNativeResourceHandle(), "rotation"));
        this.scaleFactor = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "scaleFactor"));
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
     * Returns whatever the native side reports; the return inside try still runs the finally, so
     * the lock is released before the value reaches the caller.
     */
    public boolean isAnimationEnabled() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return isAnimationEnabledImpl(this.getNativeResourceHandle());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Forwards the flag unchanged; releaseLock in finally runs even if the native call throws.
     */
    public void setAnimationEnabled(final boolean b) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            setAnimationEnabledImpl(this.getNativeResourceHandle(), b);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
}
