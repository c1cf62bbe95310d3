/*
 * Wraps a native group node that adds a single path field. Both public constructors, one of which
 * takes an int mode, create the native node under the global lock and pass its handle to the
 * protected constructor, which binds path by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFPath;

public class SoPathSwitch extends SoGroup {

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        {
            try {
                return ctorImpl();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    protected SoPathSwitch(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        this.path = ObjectManager.getManagedObjectFor(SoSFPath.class,
                getFieldHandle(getNativeResourceHandle(), "path"));
    }

    static native String getClassTypeId();

    public SoPathSwitch() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl1(int mode);

    /**
     * Forwards mode to the native constructor with no check in Java, holding the lock only for
     * that call.
     */
    private static long ctorImpl1Sync(int mode) {
        ObjectManager.globalLock.lock();
        {
            try {
                return ctorImpl1(mode);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Builds the node from the given mode instead of the default create.
     */
    public SoPathSwitch(int mode)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(mode));
    }

    public final com.calnedor.inventor.fields.SoSFPath
        path;

}
