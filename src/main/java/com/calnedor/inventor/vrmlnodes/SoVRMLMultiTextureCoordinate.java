/*
 * Wraps a native node whose single field, texCoord, is a list of other nodes. The public
 * constructor creates the native node under ObjectManager.globalLock, and the protected
 * constructor binds texCoord after SoVRMLNode has bound metadata.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLMultiTextureCoordinate extends SoVRMLNode {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoMFNode texCoord;
	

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

	protected SoVRMLMultiTextureCoordinate(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        initializeFields();
        texCoord = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFNode.class,
                    getFieldHandle(getNativeResourceHandle(), "texCoord"));

	}

    public SoVRMLMultiTextureCoordinate()
    {
        // The handle is produced under the lock before delegation, and the lock is already
        // released when fields are bound.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
