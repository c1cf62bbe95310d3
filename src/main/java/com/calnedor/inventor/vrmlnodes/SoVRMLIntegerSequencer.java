/*
 * Wraps a native integer sequencer node, exposing its float key list and its integer keyValue list
 * as Java field objects bound by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFInt32;

public class SoVRMLIntegerSequencer extends SoVRMLInterpolator {
    private static native long ctorImpl();
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }  }
    public final SoMFInt32 keyValue;
    public final SoMFFloat key;

    static native String getClassTypeId();

    protected SoVRMLIntegerSequencer(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        initializeFields();
        // key is assigned before keyValue, the reverse of declaration order, which Java allows for
        // final fields as long as each is assigned once. No relation between the two lists'
        // lengths is checked here.
        this.key = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "key"));
        this.keyValue = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "keyValue"));
    }
    public SoVRMLIntegerSequencer() {
        this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
