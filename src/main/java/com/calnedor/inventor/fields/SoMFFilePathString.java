/*
 * Wraps a native multi-value file-path string field in the SoMFString hierarchy and adds only
 * construction. The native object is created under ObjectManager.globalLock and wrapped by the
 * protected handle constructor, which then calls initializeFields. The public container
 * constructor also registers the new field with a container, by name and type.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoMFFilePathString extends SoMFString {
    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * This is static and runs inside this(...) before any instance exists, so it locks
     * ObjectManager.globalLock directly; finally unlocks it even when ctorImpl throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoMFFilePathString(Inventor.ConstructorCommand ctor, long handle) {
        super(ctor, handle);

        initializeFields();
    }

    @Deprecated
    public SoMFFilePathString() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native void addFieldToContainerNative(long nodeHandle, long containerHandle, String fieldName, int type);

    public SoMFFilePathString(SoFieldContainer container, String fieldName, SoField.FieldTypes type) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

        // A null container is sent to native code as Inventor.ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName,  type.getValue());

    }


}
