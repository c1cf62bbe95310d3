/*
 * Wraps a native scale dragger with a single vector field, scaleFactor. The no-argument
 * constructor obtains a native handle under ObjectManager.globalLock and passes it, with
 * CreateInstance, to the protected constructor. That constructor runs initializeFields and then
 * binds the Java wrapper by field name.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoScale2Dragger
    extends SoDragger {
    /**
     * Bound once, in the protected constructor, to the native field called "scaleFactor".
     */
    public final SoSFVec3f scaleFactor;
    
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    public SoScale2Dragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * The lock has to be taken inside a static method because the constructor must delegate
     * through this(...) before it can run any statement of its own. The finally guarantees the
     * unlock.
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

    protected SoScale2Dragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        this.scaleFactor = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "scaleFactor"));
    }

    /**
     * Takes the lock directly, since there is no instance, and wraps the returned native catalog
     * pointer in a managed SoNodekitCatalog.
     */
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
