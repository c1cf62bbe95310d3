/*
 * Wraps a native metadata node whose value field holds a list of 32-bit integers, beside the
 * reference and name fields that SoVRMLMetadataObject binds. Creation locks
 * ObjectManager.globalLock only around the native constructor; the inherited constructors bind
 * their fields before value is looked up by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLMetadataInteger extends SoVRMLMetadataObject {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoMFInt32 value;
	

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

	protected SoVRMLMetadataInteger(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        initializeFields();
        value = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFInt32.class,
                    getFieldHandle(getNativeResourceHandle(), "value"));

	}

    public SoVRMLMetadataInteger()
    {
        // The handle from ctorImplSync is passed up the chain with CreateInstance.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
