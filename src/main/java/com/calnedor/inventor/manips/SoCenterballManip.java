package com.calnedor.inventor.manips;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoCenterballManip extends SoTransformManip {

    // --------------------------------------------------------------------
    // Native methods.

    private static native long ctorImpl();

    // --------------------------------------------------------------------
    // Native resources management.

    private static long ctorImplSync() {
        // Native construction is serialized by the global lock shared with all other native calls.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructs a SoCenterballManip wrapping the given native handle.
     */
    protected SoCenterballManip(Inventor.ConstructorCommand dummy, long dummyHandle) {
        // The parent wraps the native handle before the fields are bound to it.
        super(dummy, dummyHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    // --------------------------------------------------------------------
    // Public constructor.

    /**
     * Constructs a SoCenterballManip together with its native instance.
     */
    public SoCenterballManip() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
