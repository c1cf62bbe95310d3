/*
 * Wraps a native cube shape with three float field wrappers, width, height and depth, each bound
 * once in the constructor by its native field name. A new native node is allocated under
 * ObjectManager.globalLock and handed to the protected constructor with CreateInstance.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoCube extends SoShape {
    public final SoSFFloat width;
    public final SoSFFloat height;
    public final SoSFFloat depth;

    private static native long ctorImpl();
    /**
     * Static because it runs as an argument to this(...), so it locks directly rather than through
     * the instance method acquireLock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static native String getClassTypeId();

    /**
     * Each wrapper is resolved by name only after initializeFields() returns.
     */
    protected SoCube(Inventor.ConstructorCommand command, long node) {
        super(command, node);
        initializeFields();
        width = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "width"));
        height = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));
        depth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "depth"));
    }

    public SoCube() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
