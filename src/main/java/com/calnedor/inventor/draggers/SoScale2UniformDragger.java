/*
 * Exposes a native scale dragger's scaleFactor vector field as a Java wrapper. The native object
 * is created under ObjectManager.globalLock before any Java construction runs. The protected
 * constructor then calls initializeFields and looks the field up by name, and the static catalog
 * getter goes through the same lock.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoScale2UniformDragger
    extends SoDragger {
    public final SoSFVec3f scaleFactor;
    
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    public SoScale2UniformDragger() {
        // ctorImplSync runs first, as the argument, so the handle already exists when the
        // protected constructor starts.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This is static because of the this(...)-first rule, which is the only way to hold the lock
     * around ctorImpl during construction. The finally frees the lock if the native call fails.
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

    protected SoScale2UniformDragger(Inventor.ConstructorCommand synchronizer, long handle) {
        super(synchronizer, handle);
        this.initializeFields();
        // The lookup key is the literal "scaleFactor", so it must equal the native field name.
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
