/*
 * Wraps a native depth-offset node with two fields, a float offset and a boolean on switch. The
 * public constructor first creates the native object under the global lock, then hands its handle
 * to the protected constructor, which initializes the base fields and binds each Java field to the
 * native field found by its name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoDepthOffset extends SoNode {






    public final SoSFFloat offset;


    public final SoSFBool on;

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoDepthOffset(Inventor.ConstructorCommand cc,
                            long handle) {
        super(cc, handle);
        initializeFields();

        offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
    }


    static native String getClassTypeId();

    public SoDepthOffset() {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
