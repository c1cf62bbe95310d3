/*
 * Wraps a native indexed triangle set node and exposes its index field, an integer list bound to
 * the native node by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public class SoVRMLIndexedTriangleSet extends SoVRMLTriangle {
    private static native long ctorImpl();
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }  }
    public final SoMFInt32 index;

    static native String getClassTypeId();

    protected SoVRMLIndexedTriangleSet(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        initializeFields();
        this.index = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
    }
    public SoVRMLIndexedTriangleSet() {
        // Creates the native node under the global lock, then passes the handle to the protected
        // constructor with the CreateInstance tag.
        this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
