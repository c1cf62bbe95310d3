/*
 * Wraps a native node holding a list of colors, exposing it as a managed rgb field bound by name
 * after the node is created under the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;

public class SoBaseColor extends SoNode {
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

    protected SoBaseColor(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
        // The lookup is by the string name, so it must match the native field exactly;
        // initializeFields runs first.
        this.rgb = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "rgb"));
    }

    public SoBaseColor() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoMFColor rgb;
}
