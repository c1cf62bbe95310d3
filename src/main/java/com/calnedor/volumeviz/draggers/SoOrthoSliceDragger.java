/*
 * Exposes a native one-axis translation dragger to Java for moving a single orthoslice.
 * Construction first gets a native handle while the global lock is held and passes it to the
 * parent class. It then binds the three public field objects by looking up each native field by
 * its string name on that same handle. Every native call in the class runs inside
 * ObjectManager.globalLock.
 */
package com.calnedor.volumeviz.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.draggers.SoTranslate1Dragger;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFPath;
import com.calnedor.inventor.fields.SoSFVec3i32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * An interactive translation dragger controlling a single orthoslice.
 */
public class SoOrthoSliceDragger extends SoTranslate1Dragger {
    static native String getClassTypeId();

    /**
     * Returns the node kit catalog for this node class.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        // The native catalog pointer is mapped to its Java object while the lock is still held, so
        // the lookup and the mapping happen as one step.
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getClassNodekitCatalogImpl();

    protected SoOrthoSliceDragger(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        this.initializeFields();
        // These lookups run after initializeFields. Each string must match a native field name
        // exactly, because the field handle is found by that name.
        this.orthoSlicePath = ObjectManager.getManagedObjectFor(SoSFPath.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "orthoSlicePath")));
        this.volumeDimension = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "volumeDimension")));
        this.volumeExtent = ObjectManager.getManagedObjectFor(SoSFBox3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "volumeExtent")));
    }

    /**
     * Creates a new node.
     */
    public SoOrthoSliceDragger() {
        // The native object is created before this constructor body runs. The lock is released
        // before the protected constructor binds the fields.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static long ctorImplSync() {
        long handle;
        ObjectManager.globalLock.lock();
        try {
            handle = ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return handle;
    }

    private static native long ctorImpl();

    public final SoSFPath orthoSlicePath;
    public final SoSFVec3i32 volumeDimension;
    public final SoSFBox3f volumeExtent;
}
