/*
 * Wraps a native node that declares no fields of its own: the public constructor gets a native
 * handle from ctorImplSync and passes it with a create command up to the superclass.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Class to generate default texture coordinates from vertex data.
 */
public class SoTextureCoordinateDefault extends SoTextureCoordinateFunction {

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally{
            // Runs in finally, so the global lock is freed even if ctorImpl throws.
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoTextureCoordinateDefault(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        initializeFields();


    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinateDefault() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
