/*
 * A volume writer whose native object is made under the global lock and whose data and padding
 * fields are tied to managed Java field objects when it is built.
 */
package com.calnedor.volumeviz.writers;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBufferObject;
import com.calnedor.inventor.fields.SoSFVec2s;
import com.calnedor.ldm.writers.SoVolumeWriter;

public class SoVRMemoryWriter extends SoVolumeWriter {

    private static native long ctorImpl();

    /**
     * Holds ObjectManager.globalLock around native construction and releases it in finally even if
     * ctorImpl throws.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    protected SoVRMemoryWriter(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Looks up each public field by its name on the native object, so these strings must match
        // the native field names.
        data = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "data"));
        padding = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFVec2s.class, getFieldHandle(getNativeResourceHandle(), "padding"));
    }
    
    static native String getClassTypeId();

    public SoVRMemoryWriter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
    public final SoSFBufferObject data;
    
    public final SoSFVec2s padding;
}
