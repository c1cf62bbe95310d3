package com.calnedor.inventor.manips;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Trackball transform manipulator. Only construction and field setup are shown here.
 */
public class SoTrackballManip extends SoTransformManip {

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
     * Constructs a SoTrackballManip wrapping the given native handle.
     */
    protected SoTrackballManip(Inventor.ConstructorCommand dummy, long dummyHandle) {
        // The native handle must be set before the fields are bound.
        super(dummy, dummyHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    // --------------------------------------------------------------------
    // Public constructor.

    /**
     * Constructs a SoTrackballManip together with its native instance.
     */
    public SoTrackballManip() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
