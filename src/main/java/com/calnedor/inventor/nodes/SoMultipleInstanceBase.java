/*
 * Base group for instancing nodes and declares no fields of its own. Its public constructor
 * creates the native object under ObjectManager.globalLock. The protected constructor wraps a
 * given handle, and subclasses such as SoMultipleInstance pass their own handles through it.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/// {@code SoMultipleInstanceBase} is the base class for nodes that implement multiple instancing of their children.
public class SoMultipleInstanceBase extends SoGroup {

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

    protected SoMultipleInstanceBase(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        // This still runs after super even though this class declares no fields.
        initializeFields();
    }

    public SoMultipleInstanceBase()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
