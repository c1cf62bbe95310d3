/*
 * Wraps a native metadata node whose value field is a multi-valued node field, so one set can list
 * other nodes. Creation holds ObjectManager.globalLock only around the native constructor; the
 * inherited constructors bind metadata, reference and name before value is looked up.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLMetadataSet extends SoVRMLMetadataObject {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoMFNode value;
	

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

	protected SoVRMLMetadataSet(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        initializeFields();
        value = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFNode.class,
                    getFieldHandle(getNativeResourceHandle(), "value"));

	}

    public SoVRMLMetadataSet()
    {
        // The native node is created before delegation, so every constructor in the chain receives
        // the same handle.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
