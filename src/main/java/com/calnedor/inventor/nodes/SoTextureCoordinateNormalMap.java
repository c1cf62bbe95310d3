/*
 * Wraps a native node with no fields of its own: the native ctorImpl call runs under the global
 * lock, and the returned handle then goes through the protected constructor to the superclass.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Class for generating texture coordinates using cube map texture coordinate generation.
 */
public class SoTextureCoordinateNormalMap extends SoTextureCoordinateFunction {

    private static native long ctorImpl();
    private static long ctorImplSync() {
        // Holding ObjectManager.globalLock serializes this native construction with any other code
        // that takes the same lock.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally{
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoTextureCoordinateNormalMap(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        initializeFields();


    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinateNormalMap() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
