/*
 * Concrete indexed line set node that adds no fields of its own and inherits coordIndex and
 * colorIndex from SoVRMLIndexedLine.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLIndexedLineSet extends SoVRMLIndexedLine {
    private static native long ctorImpl();
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }  }

    static native String getClassTypeId();

    protected SoVRMLIndexedLineSet(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        initializeFields();
    }
    public SoVRMLIndexedLineSet() {
        // Creates a new native node under the global lock and wraps it through the protected
        // constructor.
        this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
