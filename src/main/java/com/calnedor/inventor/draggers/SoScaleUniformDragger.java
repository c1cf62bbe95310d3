/*
 * Java wrapper for a native scale dragger, exposing its scaleFactor vector field. A native handle
 * is made under ObjectManager.globalLock in a static helper and handed to the protected
 * constructor. That constructor initialises fields and binds the wrapper by name, and the class
 * catalog is fetched under the same lock.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoScaleUniformDragger
    extends SoDragger {
    /**
     * Final, so it is set exactly once, by the by-name lookup in the protected constructor.
     */
    public final SoSFVec3f scaleFactor;
    
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    public SoScaleUniformDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Static so it can be evaluated inside the this(...) call, which must come first. The
     * try/finally keeps the global lock from staying held if ctorImpl throws.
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

    protected SoScaleUniformDragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        // Must run after super(...) so the native handle is available; the string must match the
        // native field.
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
