/*
 * Wraps a native tab-plane dragger. It exposes seven fields: translation, scale factor, three
 * boolean flags, a float line width and an integer tab pixel size. The public constructor creates
 * the native object under ObjectManager.globalLock, and the protected constructor binds each
 * wrapper by native field name. Three instance methods forward to the native object of this
 * dragger: two toggle edge and corner scales, and one adjusts tab size. Each holds the lock
 * through the inherited acquireLock/releaseLock pair, while the static catalog getter locks
 * directly.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoTabPlaneDragger
    extends SoDragger {
    /**
     * Seven final wrappers, each assigned once in the protected constructor by looking up the
     * named field on this dragger's native object.
     */
    public final SoSFVec3f translation;
    public final SoSFVec3f scaleFactor;
    public final SoSFBool resizeHandles;
    public final SoSFBool scaleUniform;
    public final SoSFBool twoSidedLighting;
    public final SoSFFloat lineWidth;
    public final SoSFInt32 tabPixelSize;
    
    static native String getClassTypeId();

    /**
     * Like the other instance natives here, this is static and takes the native handle explicitly,
     * so the Java wrapper must supply getNativeResourceHandle().
     */
    private static native void showEdgeScalesImpl(final long nativeResourceHandle, final boolean show);

    private static native void adjustScaleTabSizeImpl(final long nativeResourceHandle);

    private static native void showCornerScalesImpl(final long nativeResourceHandle, final boolean show);

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    public SoTabPlaneDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Static because the constructor's this(...) must be its first statement. Calling this as the
     * argument puts native creation under the lock, and finally releases it if ctorImpl throws.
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

    protected SoTabPlaneDragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        // All seven lookups use literal strings as their only key, so each must match the native
        // field name; getNativeResourceHandle is re-read for every one.
        this.translation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "translation"));
        this.scaleFactor = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "scaleFactor"));
        this.resizeHandles = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "resizeHandles"));
        this.scaleUniform = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "scaleUniform"));
        this.twoSidedLighting = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "twoSidedLighting"));
        this.lineWidth = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "lineWidth"));
        this.tabPixelSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, this.getFieldHandle(this.getNativeResourceHandle(), "tabPixelSize"));
    }

    /**
     * Passes the flag straight to the native side. The try/finally keeps releaseLock paired with
     * acquireLock even when the native call throws.
     */
    public void showEdgeScales(final boolean b) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            showEdgeScalesImpl(this.getNativeResourceHandle(), b);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Takes no input and returns nothing; the adjustment is done entirely by the native object
     * under the lock.
     */
    public void adjustScaleTabSize() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            adjustScaleTabSizeImpl(this.getNativeResourceHandle());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Same shape as showEdgeScales: the boolean is forwarded unchanged, and the lock is released
     * in finally.
     */
    public void showCornerScales(final boolean b) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            showCornerScalesImpl(this.getNativeResourceHandle(), b);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            // No instance is involved, so the lock is taken directly; the returned pointer is
            // wrapped as a managed SoNodekitCatalog.
            return ObjectManager.<SoNodekitCatalog>getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
