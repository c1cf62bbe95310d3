package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Class for generating texture coordinates using Inventor's equivalent of the OpenGL spherical texture map generation (formerly, but inaccurately, called environment map generation).
 */
public class SoTextureCoordinateEnvironment extends SoTextureCoordinateFunction {

    private static native long ctorImpl();
    /**
     * The native node is created under ObjectManager.globalLock. The finally block releases the
     * lock even if creation throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally{
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoTextureCoordinateEnvironment(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        // There are no fields of its own to bind after initialization.
        initializeFields();


    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinateEnvironment() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
