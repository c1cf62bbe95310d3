/*
 * Wraps a native separator that acts as a container for data sets and gives access to the LDM
 * manager tied to it. The public constructor creates the native node through a locked static
 * helper. getLdmManagerAccess allocates an empty access object and lets native code fill it in
 * place.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.ldm.SoLDMMediator;

/**
 * Multi-Data separator node.
 * <p>
 * This node defines a container for datasets.
 * </p>
 */
public class SoMultiDataSeparator extends SoSeparator {

    //
    // Implementation
    //

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }

    /**
     * Writes into the native object at result instead of returning a new handle.
     */
    private native static void getLdmManagerAccessImpl(long nativeHandle, long result);

    protected SoMultiDataSeparator(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    // Ctor
    public SoMultiDataSeparator() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Other API
    //
    static native String getClassTypeId();

    /**
     * Get associated LDM Manager Access.
     */
    public SoLDMMediator.LDMManagerAccess getLdmManagerAccess() {
        // A new access object is allocated before locking so the native call has a target to fill.
        // Each call therefore returns a separate wrapper.
        SoLDMMediator.LDMManagerAccess result = new SoLDMMediator.LDMManagerAccess();
        acquireLock(ObjectManager.globalLock);
        try { getLdmManagerAccessImpl(getNativeResourceHandle(), result.getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
        return result;
    }

}
