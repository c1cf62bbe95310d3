package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec4f;

/**
 * Class for generating texture coordinates using an object-linear mapping.
 */
public class SoTextureCoordinateObject extends SoTextureCoordinateFunction {

    /** Object-space coefficients for S coordinate generation. */
    public final SoSFVec4f factorS;
    /** Object-space coefficients for T coordinate generation. */
    public final SoSFVec4f factorT;
    /** Object-space coefficients for R coordinate generation. */
    public final SoSFVec4f factorR;
    /** Object-space coefficients for Q coordinate generation. */
    public final SoSFVec4f factorQ;


    private static native long ctorImpl();
    /**
     * Native creation runs under ObjectManager.globalLock, and the finally block releases it on
     * every path.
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

    protected SoTextureCoordinateObject(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        initializeFields();

        // Under the object-linear rule, each coordinate is the dot product of its factor with the
        // object-space vertex (x, y, z, w). For example, with w = 1, a factorS of (0.5, 0, 0, 0.5)
        // maps x from -1 to 1 onto s from 0 to 1.
        factorS = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "factorS"));
        factorT = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "factorT"));
        factorR = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "factorR"));
        factorQ = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "factorQ"));

    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinateObject() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
