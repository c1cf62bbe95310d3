/*
 * Wraps a native BREP action. The no-argument constructor creates the native object under
 * ObjectManager.globalLock and passes the handle to the protected constructor. The static
 * enableElement maps a Java class to its native type name before calling native code under the
 * same lock.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoNurbsBREPAction extends SoAction {

    native static String getClassTypeId();

    /**
     * The class must have a native type name, or IllegalArgumentException is thrown; the native
     * call runs only while globalLock is held.
     */
    public static void enableElement(Class<? extends Inventor> _type_internal, int _elemId_internal) {
        String _typeNameInternal = NativeTypeMap.getNativeTypeName(_type_internal);
        if (_typeNameInternal == null)
            throw new IllegalArgumentException();
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(_typeNameInternal,_elemId_internal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void enableElementImpl(String _typeNameInternal, int _elemId_internal);

    /**
     * Takes a handle that already exists, then runs initializeFields after the superclass has
     * stored it.
     */
    protected SoNurbsBREPAction(
            ConstructorCommand command_internal,
            long nativeHandle) {
        super(command_internal, nativeHandle);
        initializeFields();
    }

    public SoNurbsBREPAction() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This is static so it can be evaluated inside this(...). The finally block releases the lock
     * even if native creation fails.
     */
    private static long ctorImplSync() {
        long nativeHandle;
        ObjectManager.globalLock.lock();
        try {
            nativeHandle = ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return nativeHandle;
    }

    private native static long ctorImpl();
}
