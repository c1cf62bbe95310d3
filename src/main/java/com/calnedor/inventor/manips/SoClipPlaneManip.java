/*
 * Java wrapper for a native clip-plane manipulator. The public constructor creates the native
 * object while holding ObjectManager.globalLock. The protected constructor wraps the returned
 * handle, initializes fields and binds draggerPosition to its native field. Each public method
 * takes the same global lock, passes this object's native handle plus handles or arrays for its
 * arguments, and releases the lock in finally. Null arguments become null arrays or
 * Inventor.ZeroHandle.
 */
package com.calnedor.inventor.manips;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.draggers.SoDragger;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodes.SoClipPlane;

public class SoClipPlaneManip extends SoClipPlane {

    // --------------------------------------------------------------------
    // Map fields state.

    public final SoSFVec3f draggerPosition;

    // --------------------------------------------------------------------
    // Native methods.

    private static native long ctorImpl();
    /**
     * The box and center travel as their backing float arrays; scaleFactor is passed by value.
     */
    private static native void setValueImpl(long dummyToken, float[] box, float[] center, float scaleFactor);
    private static native boolean replaceNodeImpl(long dummyToken, long path);
    private static native long getDraggerImpl(long dummyToken);
    private static native boolean replaceManipImpl(long dummyToken, long path, long clipPlane);

    // --------------------------------------------------------------------
    // Native resources management.

    private static long ctorImplSync() {
        // Uses the static lock directly because this runs while constructor arguments are
        // evaluated, before any instance exists to call acquireLock on.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            // Unlocking in finally frees the global lock even if native creation throws.
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructs a SoClipPlaneManip wrapping the given native handle.
     */
    protected SoClipPlaneManip(Inventor.ConstructorCommand dummy, long dummyHandle) {
        super(dummy, dummyHandle);
        initializeFields();
        // Bind the Java field to its native counterpart
        draggerPosition = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "draggerPosition"));
    }

    static native String getClassTypeId();

    // --------------------------------------------------------------------
    // Public methods.

    public void setValue(SbBox3f box, SbVec3f center, float scaleFactor) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null box or center is sent as a null array rather than rejected here.
            setValueImpl(getNativeResourceHandle(), (box != null) ? box.array : null, (center != null) ? center.array : null, scaleFactor);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Replaces the node in the given path by this manipulator.
     */
    public boolean replaceNode(SoPath path) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null path is sent as Inventor.ZeroHandle; the boolean result comes straight from
            // native code.
            return replaceNodeImpl(getNativeResourceHandle(), (path != null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Replaces this manipulator in the given path by the specified node.
     */
    public boolean replaceManip(SoPath path, SoClipPlane newOne) {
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

    /**
     * Gets the dragger used by this manipulator.
     */
    public SoDragger getDragger() {
        acquireLock(ObjectManager.globalLock);
        try {
            // ObjectManager turns the native dragger handle into its Java SoDragger while the lock
            // is still held.
            return ObjectManager.getManagedObjectFor(SoDragger.class, getDraggerImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // --------------------------------------------------------------------
    // Public constructor.

    /**
     * Constructs a SoClipPlaneManip together with its native instance.
     */
    public SoClipPlaneManip() {
        // The native instance is created first, then handed to the protected constructor to wrap.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
