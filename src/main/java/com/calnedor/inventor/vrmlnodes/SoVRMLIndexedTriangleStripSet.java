/*
 * Wraps a native indexed triangle strip set node and exposes its index field, an integer list
 * bound to the native node by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public class SoVRMLIndexedTriangleStripSet extends SoVRMLTriangle {
    private static native long ctorImpl();
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }  }
    public final SoMFInt32 index;

    static native String getClassTypeId();

    protected SoVRMLIndexedTriangleStripSet(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        initializeFields();
        this.index = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
    }
    public SoVRMLIndexedTriangleStripSet() {
        // Creates the native node under the global lock, then passes the handle to the protected
        // constructor tagged CreateInstance, which wraps it.
        this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
