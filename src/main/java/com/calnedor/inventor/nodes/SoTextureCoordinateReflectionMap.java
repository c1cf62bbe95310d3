/*
 * Wraps a native node with no fields of its own, created through the same locked native
 * constructor call and superclass hand-off as its sibling nodes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Class for generating texture coordinates using cube map texture coordinate generation.
 */
public class SoTextureCoordinateReflectionMap extends SoTextureCoordinateFunction {

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally{
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Protected, so subclasses and code in this package can pass their own command and handle
     * instead of taking the CreateInstance path of the public constructor.
     */
    protected SoTextureCoordinateReflectionMap(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        initializeFields();


    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinateReflectionMap() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
