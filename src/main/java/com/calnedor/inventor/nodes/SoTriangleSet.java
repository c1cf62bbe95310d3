/*
 * Wraps a native triangle-set shape node. The public constructor creates the native object while
 * holding the global lock, and the protected constructor then binds the Java proxy for the
 * single-valued numTriangles field by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Class SoTriangleSet.
 */
public class SoTriangleSet extends
        SoNonIndexedShape {

    /**
     * Proxy for field numTriangles.
     */
    public final SoSFInt32 numTriangles;

    private static native long ctorImpl();

    /**
     * Creation runs in a static helper so it can sit inside the this(...) argument, which is the
     * only place code may run before the delegated constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Internal constructor of native C++ object.
     */
    protected SoTriangleSet(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
        numTriangles = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numTriangles"));
    }

    static native String getClassTypeId();

    public SoTriangleSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
