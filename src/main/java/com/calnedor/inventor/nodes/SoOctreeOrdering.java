/*
 * Wraps a native render-list node for octree ordering, exposing five fields plus locked native
 * accessors for transparency handling, octree drawing and chaining, and a reset. There are two
 * public constructors, one with an int mode and one without; each creates the native node under
 * the global lock and hands the handle to the protected constructor, which binds the fields by
 * name. Every instance call takes the global lock around a single native call and releases it in
 * finally.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFUInt32;

public class SoOctreeOrdering extends SoRenderList
{
    private static native long ctorImpl();

    /**
     * Holds the global lock only around the native create, unlocking in finally so a thrown error
     * leaves it free.
     */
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

    protected SoOctreeOrdering(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Fields are looked up after super and initializeFields, since each lookup reads the
        // handle through getNativeResourceHandle.
        initializeFields();

        // There are four boolean fields and one unsigned 32-bit field, dropScreenArea, each bound
        // to the native field of the same name.
        this.dropCulling = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(), "dropCulling"));

        this.dropScreenArea = ObjectManager.getManagedObjectFor(SoSFUInt32.class,
                getFieldHandle(getNativeResourceHandle(), "dropScreenArea"));

        this.boundingBoxSubstitutes = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(), "boundingBoxSubstitutes"));

        this.useMovingQueue = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(), "useMovingQueue"));

        this.adjustDecimation = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(), "adjustDecimation"));
    }

    static native String getClassTypeId();

    public SoOctreeOrdering() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native boolean getHandleTransparencyImpl(long handle);

    public boolean getHandleTransparency() {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                return getHandleTransparencyImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native boolean isChainingOnImpl(long handle);

    /**
     * Queries the native node under the lock; the result is not stored on the Java side.
     */
    public boolean isChainingOn() {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                return isChainingOnImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native void setHandleTransparencyImpl(long handle, boolean shouldHandle);

    public void setHandleTransparency(boolean shouldHandle) {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                setHandleTransparencyImpl(getNativeResourceHandle(), shouldHandle);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native boolean isOctreeDrawingImpl(long handle);

    public boolean isOctreeDrawing() {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                return isOctreeDrawingImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native long ctorImpl1(int mode);

    /**
     * Follows the same locking pattern as ctorImplSync but forwards mode to the native
     * constructor, with no check of mode in Java.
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

    private static native void resetImpl(long handle);

    /**
     * Calls the native reset on this node's handle; the final field objects keep their bindings
     * afterward.
     */
    public void reset() {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                resetImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    private static native void setOctreeDrawingImpl(long handle, boolean doDraw);

    public void setOctreeDrawing(boolean doDraw) {
        acquireLock(ObjectManager.globalLock);
        {
            try {
                setOctreeDrawingImpl(getNativeResourceHandle(), doDraw);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
    }

    /**
     * Passes mode to the native constructor, then runs the same field binding as the no-argument
     * form.
     */
    public SoOctreeOrdering(int mode)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(mode));
    }

    public final com.calnedor.inventor.fields.SoSFBool
        dropCulling;

    public final com.calnedor.inventor.fields.SoSFUInt32
        dropScreenArea;

    public final com.calnedor.inventor.fields.SoSFBool
        boundingBoxSubstitutes;

    public final com.calnedor.inventor.fields.SoSFBool
        useMovingQueue;

    public final com.calnedor.inventor.fields.SoSFBool
        adjustDecimation;

}
