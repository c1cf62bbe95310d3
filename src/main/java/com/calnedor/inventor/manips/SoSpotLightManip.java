/*
 * Java wrapper for a native spot-light manipulator. Creation goes through ctorImplSync, which
 * calls ctorImpl while holding ObjectManager.globalLock. The protected constructor then wraps the
 * handle and initializes fields. Every public method takes the same lock, calls one native method
 * with this object's handle and its arguments' handles, and unlocks in finally.
 */
package com.calnedor.inventor.manips;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.draggers.SoDragger;
import com.calnedor.inventor.nodes.SoSpotLight;

public class SoSpotLightManip extends SoSpotLight {

    // --------------------------------------------------------------------
    // Native methods.

    private static native long ctorImpl();
    private static native boolean replaceNodeImpl(long dummyToken, long path);
    private static native long getDraggerImpl(long dummyToken);
    private static native boolean replaceManipImpl(long dummyToken, long path, long newOne);

    // --------------------------------------------------------------------
    // Native resources management.

    private static long ctorImplSync() {
        // The static global lock is used because this runs during constructor argument evaluation,
        // when no instance exists yet.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructs a SoSpotLightManip wrapping the given native handle.
     */
    protected SoSpotLightManip(Inventor.ConstructorCommand dummy, long dummyHandle) {
        super(dummy, dummyHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    // --------------------------------------------------------------------
    // Public methods.

    public boolean replaceNode(SoPath path) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null path becomes Inventor.ZeroHandle; the native result is returned as is.
            return replaceNodeImpl(getNativeResourceHandle(), (path != null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean replaceManip(SoPath path, SoSpotLight newOne) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Either argument may be null, and each is then sent as Inventor.ZeroHandle.
            return replaceManipImpl(getNativeResourceHandle(),
                    (path != null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle,
                    (newOne != null) ? newOne.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoDragger getDragger() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native dragger handle is mapped to a Java SoDragger through ObjectManager before
            // the lock is released.
            return ObjectManager.getManagedObjectFor(SoDragger.class, getDraggerImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // --------------------------------------------------------------------
    // Public constructor.

    /**
     * Constructs a SoSpotLightManip together with its native instance.
     */
    public SoSpotLightManip() {
        // Native creation happens first, under the lock, and its handle then goes to the protected
        // constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
