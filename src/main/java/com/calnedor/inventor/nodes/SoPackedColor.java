/*
 * Wraps a native node whose only field, orderedRGBA, is a multi-valued unsigned 32-bit field.
 * Construction creates the native node under the global lock and then binds that field by name on
 * its handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFUInt32;

public class SoPackedColor extends SoNode {

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        {
            try {
                return ctorImpl();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    protected SoPackedColor(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        // Bound after super and initializeFields, because the lookup needs the node's handle.
        this.orderedRGBA = ObjectManager.getManagedObjectFor(SoMFUInt32.class,
                getFieldHandle(getNativeResourceHandle(), "orderedRGBA"));
    }

    static native String getClassTypeId();

    public SoPackedColor() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final com.calnedor.inventor.fields.SoMFUInt32
        orderedRGBA;

}
