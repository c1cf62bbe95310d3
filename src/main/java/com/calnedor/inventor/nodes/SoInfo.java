/*
 * Wraps a native info node holding one string field. The public constructor creates the native
 * object under the global lock, and the protected constructor binds the field by name through
 * ObjectManager.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFString;

public class SoInfo extends SoNode {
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

    protected SoInfo(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // This runs after super(...), so the native handle is already available. The field is
        // final and must be assigned here on every construction path.
        this.string = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "string"));
    }

    static native String getClassTypeId();

    // Fields
    public final SoSFString string;

    public SoInfo() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
