package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

//@formatter:off
/*
* <p>
*        A multiple-value field representing a collection of pairs of strings that 
*        represent the base and specific filename for a file path.
*/
//@formatter:on

public class SoMFVec2FilePathString extends SoMFVec2String {

    static native String getClassTypeId();

    /** constructor */
    @Deprecated
    public SoMFVec2FilePathString() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /** Wraps an existing native field handle. */
    protected SoMFVec2FilePathString(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        // Fields are initialised after the native handle is attached in SoMFVec2String.
        initializeFields();
    }

    /**
     * The native constructor runs under the global lock because no instance exists yet to take the
     * lock itself.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    /** Adds field to a container */
    public SoMFVec2FilePathString(SoFieldContainer owner, String name, SoField.FieldTypes fieldType) {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // When owner is null, 0 is passed, so the new field is created without a container.
        addFieldToContainerNative(getNativeResourceHandle(),
            owner == null ? Inventor.ZeroHandle : owner.getNativeResourceHandle().longValue(), name, fieldType.getValue());
    }

    private static native void addFieldToContainerNative(long handle, long owner, String name, int fieldType);
}
