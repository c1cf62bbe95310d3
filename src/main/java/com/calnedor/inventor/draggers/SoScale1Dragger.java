/*
 * Wraps a native scale dragger and exposes its scaleFactor vector field to Java. Construction
 * happens in two steps: the public constructor creates the native object while holding
 * ObjectManager.globalLock, then the protected constructor binds the field wrapper to it by name.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoScale1Dragger
    extends SoDragger {
    /**
     * Final wrapper, assigned once in the protected constructor from the native field named
     * "scaleFactor".
     */
    public final SoSFVec3f scaleFactor;
    
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    public SoScale1Dragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This is a static helper because this(...) must be a constructor's first statement. Calling
     * it as an argument is what lets the native object be built under the lock. The finally
     * releases the lock even if ctorImpl throws.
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

    protected SoScale1Dragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        // The field is found only by this literal string, so it must match the native field's name
        // exactly.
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
}
