/*
 * Wraps a native transform-box dragger and exposes its rotation, translation and scaleFactor
 * fields. The public constructor obtains a native handle under ObjectManager.globalLock and passes
 * it with CreateInstance to the protected constructor. That constructor calls initializeFields and
 * binds each wrapper by native field name. The static getter returns the class-level nodekit
 * catalog under the same lock.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoTransformBoxDragger
    extends SoDragger {
    /**
     * Three final wrappers, each assigned once in the protected constructor.
     */
    public final SoSFRotation rotation;
    public final SoSFVec3f translation;
    public final SoSFVec3f scaleFactor;

    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    public SoTransformBoxDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Static so it can be evaluated as the argument of this(...), which must be the constructor's
     * first statement; finally releases the lock on any exception.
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

    protected SoTransformBoxDragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        // The strings are the only lookup keys and must match the native field names exactly.
        this.rotation = ObjectManager.<SoSFRotation>getManagedObjectFor(SoSFRotation.class, this.getFieldHandle(this.getNativeResourceHandle(), "rotation"));
        this.translation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "translation"));
        this.scaleFactor = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "scaleFactor"));
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            // No instance exists here, so the lock is taken directly before wrapping the native
            // catalog pointer.
            return ObjectManager.<SoNodekitCatalog>getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
