/*
 * Wraps a native tab-box dragger and exposes translation, scale factor, two boolean flags and an
 * integer tab pixel size as Java field wrappers. The public constructor creates the native object
 * under ObjectManager.globalLock, and the protected constructor binds all five wrappers by native
 * field name. adjustScaleTabSize forwards to this instance's native object. It holds the lock
 * through the inherited acquireLock/releaseLock pair, while the static methods call lock and
 * unlock directly.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoTabBoxDragger
    extends SoDragger {
    /**
     * Five final wrappers, each set once in the protected constructor from a by-name lookup on
     * this dragger's native object.
     */
    public final SoSFVec3f translation;
    public final SoSFVec3f scaleFactor;
    public final SoSFBool resizeHandles;
    public final SoSFInt32 tabPixelSize;
    public final SoSFBool privateStyle;
    
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    /**
     * The native side receives the instance's handle as an argument, so every call must pass
     * getNativeResourceHandle().
     */
    private static native void adjustScaleTabSizeImpl(final long nativeResourceHandle);

    public SoTabBoxDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This is static because this(...) must come first in the public constructor; it is the only
     * way to hold the lock while ctorImpl builds the native object.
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

    protected SoTabBoxDragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        // Every string here is the sole lookup key, so each must equal the corresponding native
        // field name.
        this.translation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "translation"));
        this.scaleFactor = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "scaleFactor"));
        this.resizeHandles = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "resizeHandles"));
        this.tabPixelSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, this.getFieldHandle(this.getNativeResourceHandle(), "tabPixelSize"));
        this.privateStyle = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "privateStyle"));
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            // Runs under the lock taken directly, since no instance exists, and wraps the native
            // catalog pointer in a managed object.
            return ObjectManager.<SoNodekitCatalog>getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Takes no arguments and returns nothing; all work happens natively on this dragger. The
     * finally ensures releaseLock runs even if the native call throws.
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
}
