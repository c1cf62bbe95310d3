/*
 * Wraps a native indexed line set node that adds no fields of its own. The public constructor
 * makes the native object under the global lock, and SoIndexedShape binds the coordinate,
 * material, normal and texture index lists.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoIndexedLineSet extends SoIndexedShape {
    private static native long ctorImpl();

    /**
     * The lock covers only the native allocation and is already released when the protected
     * constructor starts binding fields.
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

    protected SoIndexedLineSet(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    // Constants
    public static final int SO_END_LINE_INDEX = -1;

    public SoIndexedLineSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
