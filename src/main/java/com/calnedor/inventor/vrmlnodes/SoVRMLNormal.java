/*
 * Wraps a native normal node whose vector field is a list of three-component float vectors. The
 * public constructor creates the native node under ObjectManager.globalLock, and the protected
 * constructor binds vector after SoVRMLNode has bound metadata.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLNormal extends SoVRMLNode {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoMFVec3f vector;
	

    private static native long ctorImpl();
    
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

	protected SoVRMLNormal(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        initializeFields();
        vector = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFVec3f.class,
                    getFieldHandle(getNativeResourceHandle(), "vector"));

	}

    public SoVRMLNormal()
    {
        // The native node is created before delegation, so vector is looked up on the new node.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
