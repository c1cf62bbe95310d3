package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFBool;

/**
 * Used to define 3D texture coordinates.
 */
public class SoTextureCoordinate3 extends SoNode {

    /** Texture coordinate (s,t,r) triples. */
    public final SoMFVec3f point;
    /**
    * TRUE to send the coordinates even if they are being overridden by a higher node
    */
    public final SoSFBool forceSending;


    private static native long ctorImpl();
    /**
     * Native creation runs under ObjectManager.globalLock. The finally block frees the lock on
     * both success and failure.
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

    protected SoTextureCoordinate3(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        initializeFields();

        // Each name string must equal the native field name. A typo compiles but binds nothing
        // useful.
        point = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "point"));
        forceSending = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "forceSending"));

    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinate3() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
