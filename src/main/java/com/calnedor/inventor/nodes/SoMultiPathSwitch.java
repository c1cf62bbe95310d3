/*
 * Wraps a native switch group that holds a multi-valued path field. Either public constructor
 * creates the native object under ObjectManager.globalLock, one with no argument and one with an
 * int. Both pass the handle to the protected constructor, which wraps it and binds the paths field
 * by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFPath;

/// Switch node with multiple paths.
public class SoMultiPathSwitch extends SoGroup {

    /// {@code SoMFPath} field.
    public final SoMFPath paths;

    static native String getClassTypeId();

    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();

        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl1(int nodes);
    private static long ctorImpl1Sync(int nodes)
    {
        ObjectManager.globalLock.lock();

        try {
            // The nodes value is passed unchanged to native code, and the Java side makes no range
            // check, so zero or negative values are left to the native constructor.
            return ctorImpl1(nodes);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoMultiPathSwitch(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        // The paths field is looked up only after super and initializeFields have run on this
        // handle.
        paths = ObjectManager.<SoMFPath>getManagedObjectFor(SoMFPath.class, getFieldHandle(getNativeResourceHandle(), "paths"));
    }

    public SoMultiPathSwitch()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public SoMultiPathSwitch(int nodes)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(nodes));
    }
}
