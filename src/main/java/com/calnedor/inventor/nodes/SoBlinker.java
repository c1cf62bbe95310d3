package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Extends a switch node with a speed value and an on flag, created natively under the global lock
 * and bound to the Java fields by name.
 */
public class SoBlinker extends SoSwitch {
    static native String getClassTypeId();

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Both fields are found by name after initializeFields; the strings must match the native
     * field names exactly, and each final field is set once.
     */
    protected SoBlinker(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
        this.speed = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "speed"));
        this.on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
    }

    public SoBlinker() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoSFFloat speed;
    public final SoSFBool on;
}
