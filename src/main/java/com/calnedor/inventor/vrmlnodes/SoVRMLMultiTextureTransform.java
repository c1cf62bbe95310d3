/*
 * Wraps a native node whose single field, textureTransform, is a list of other nodes. Creation
 * holds ObjectManager.globalLock only around the native constructor; the protected constructor
 * then binds textureTransform after SoVRMLNode has bound metadata.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLMultiTextureTransform extends SoVRMLNode {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoMFNode textureTransform;
	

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

	protected SoVRMLMultiTextureTransform(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        initializeFields();
        textureTransform = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFNode.class,
                    getFieldHandle(getNativeResourceHandle(), "textureTransform"));

	}

    public SoVRMLMultiTextureTransform()
    {
        // Creates the native node first, then hands its handle to the protected constructor with
        // CreateInstance.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
