package com.calnedor.inventor.manips;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Tab box transform manipulator. Only construction and field setup are shown here.
 */
public class SoTabBoxManip extends SoTransformManip {

    // --------------------------------------------------------------------
    // Native methods.

    private static native long ctorImpl();

    // --------------------------------------------------------------------
    // Native resources management.

    private static long ctorImplSync() {
        // Native construction runs under the global lock shared with all native calls.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructs a SoTabBoxManip wrapping the given native handle.
     */
    protected SoTabBoxManip(Inventor.ConstructorCommand dummy, long dummyHandle) {
        // The native handle must be set before the fields are bound.
        super(dummy, dummyHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    // --------------------------------------------------------------------
    // Public constructor.

    /**
     * Constructs a SoTabBoxManip together with its native instance.
     */
    public SoTabBoxManip() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
