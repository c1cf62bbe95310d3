package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFBool;

/**
 * Node that defines 2D texture coordinates used in shading the current face.
 */
public class SoTextureCoordinate2 extends SoNode {

    /** Texture coordinate (s,t) pairs. */
    public final SoMFVec2f point;
    /**
    * TRUE to send the coordinates even if they are being overridden by a higher node
    */
    public final SoSFBool forceSending;


    private static native long ctorImpl();
    /**
     * The native node is created while ObjectManager.globalLock is held. The finally block
     * releases the lock even if ctorImpl throws.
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

    protected SoTextureCoordinate2(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        initializeFields();

        // Lookup strings must match the native field names exactly. Both lookups need the handle
        // passed to super(), so they stay after it.
        point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "point"));
        forceSending = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "forceSending"));

    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinate2() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
