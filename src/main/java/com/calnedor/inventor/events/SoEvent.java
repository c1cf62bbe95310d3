/*
 * Wraps the native base event. Each Java SoEvent holds a handle, and its methods forward time,
 * window position, and the modifier and button-1 flags to static JNI methods. Every public
 * instance method brackets its native call with acquireLock/releaseLock on the global
 * ObjectManager lock. Result objects are constructed before that bracket, and native code fills
 * them through their arrays or handles. Allocation through ctorImplSync, and deletion for
 * CreateInstance handles, hold the same lock directly. Vector arguments that are null are sent as
 * null arrays, while a null SbViewportRegion or SbTime is sent as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.events;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbViewportRegion;

/** 
    The base class for all user interface input.
    
    An application queries the event to retrieve the user input that corresponds to it,
    for example the time the event occurred, its position or the state of the modifier keys.
*/
public class SoEvent extends Inventor
{
    /**
     * Only the CreateInstance command produces the private handle that frees the native event. Any
     * other command gets the generic internal handle.
     */
    @Override
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
        if (command == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativeHandle, command);
        }

        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
    }

    private static final class NativeResourceHandle
        extends com.calnedor.internal.DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand command)
        {
            super(owner, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            // Deleting the native event takes the global lock, the same lock the constructor and
            // accessors use, and try/finally releases it if the native delete throws.
            com.calnedor.internal.ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            }
            finally {
                com.calnedor.internal.ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Shared by subclasses: SoButtonEvent and SoControllerButtonEvent both pass through here. Each
     * of these constructors also calls initializeFields after super, so building a
     * SoControllerButtonEvent calls it three times along the chain.
     */
    protected SoEvent(ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
    }
/* Private JNI methods */
    static native String getClassTypeId();
    private static native void setAltDownImpl(long nativeHandle, boolean value);
    private static native void getPositionImpl(long nativeHandle, short[] pt);
    private static native void setPositionImpl1(long nativeHandle, float[] pt);
    private static native void setPositionImpl(long nativeHandle, short[] pt);
    private static native void setButton1DownImpl(long nativeHandle, boolean value);
    private static native void getNormalizedPositionImpl(long nativeHandle, long vpHandle, float[] pt);
    private static native void getPositionFloatImpl1(long nativeHandle, long vpHandle, float[] pt);
    private static native void getPositionImpl1(long nativeHandle, long vpHandle, short[] pt);
    private static native void setCtrlDownImpl(long nativeHandle, boolean value);
    private static native void getPositionFloatImpl(long nativeHandle, float[] pt);
    private static native boolean wasButton1DownImpl(long nativeHandle);
    private static native void setShiftDownImpl(long nativeHandle, boolean value);
    private static native long ctorImpl();
    /**
     * Holds the global lock only for the native allocation, and releases it in finally even if
     * ctorImpl throws.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
        return ctorImpl();
        }
        finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
        }
    private static native boolean wasAltDownImpl(long nativeHandle);
    private static native boolean wasShiftDownImpl(long nativeHandle);
    private static native void getTimeImpl(long eventHandle, long resultHandle);
    private static native void setTimeImpl(long eventHandle, long timeHandle);
    private static native boolean wasCtrlDownImpl(long nativeHandle);

    /**
     * The native event is allocated under the lock before the Java object exists, and the handle
     * is then passed to the protected constructor.
     */
    public SoEvent() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
 /* Exposed methods */
    public void setAltDown(boolean value)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setAltDownImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    /**
     * This overload takes no viewport and returns the position as shorts through getPositionImpl.
     */
    public SbVec2s getPosition()
    {
        SbVec2s value = new SbVec2s();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getPositionImpl(getNativeResourceHandle(), value.array);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
    /**
     * The viewport is passed by handle, and a null vp becomes Inventor.ZeroHandle. The result
     * array is filled by native code.
     */
    public SbVec2f getNormalizedPosition(SbViewportRegion vp)
    {
        SbVec2f value = new SbVec2f();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getNormalizedPositionImpl(getNativeResourceHandle(), vp != null ? vp.getNativeResourceHandle() : Inventor.ZeroHandle, value.array);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
    /**
     * The float overload goes to setPositionImpl1, and a null pt is sent as a null array.
     */
    public void setPosition(SbVec2f pt)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setPositionImpl1(getNativeResourceHandle(), pt != null ? pt.array : null);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    /**
     * The short overload goes to setPositionImpl, with the same null-array handling as the float
     * version.
     */
    public void setPosition(SbVec2s pt)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setPositionImpl(getNativeResourceHandle(), pt != null ? pt.array : null);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    /**
     * A new SbTime is created first, and its native handle is then passed so that getTimeImpl has
     * a target object to write the event time into.
     */
    public SbTime getTime()
    {
        SbTime value = new SbTime();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getTimeImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
    /**
     * Without a viewport, the float position is read through getPositionFloatImpl.
     */
    public SbVec2f getPositionFloat()
    {
        SbVec2f value = new SbVec2f();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getPositionFloatImpl(getNativeResourceHandle(), value.array);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
    public void setCtrlDown(boolean value)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setCtrlDownImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public boolean wasCtrlDown()
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // The result is read inside the try, and finally releases the lock before the value
            // reaches the caller. The other was* methods follow the same pattern.
            boolean value = wasCtrlDownImpl(getNativeResourceHandle());

            return value;
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public boolean wasAltDown()
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            boolean value = wasAltDownImpl(getNativeResourceHandle());

            return value;
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public boolean wasShiftDown()
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            boolean value = wasShiftDownImpl(getNativeResourceHandle());

            return value;
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public void setTime(SbTime timeStamp)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // A null timeStamp is sent as Inventor.ZeroHandle rather than rejected in Java.
            setTimeImpl(getNativeResourceHandle(), timeStamp != null ? timeStamp.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    /**
     * The viewport overload goes to getPositionImpl1, and a null vp becomes Inventor.ZeroHandle.
     */
    public SbVec2s getPosition(SbViewportRegion vp)
    {
        SbVec2s value = new SbVec2s();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getPositionImpl1(getNativeResourceHandle(), vp != null ? vp.getNativeResourceHandle() : Inventor.ZeroHandle, value.array);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
    public void setShiftDown(boolean value)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setShiftDownImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public void setButton1Down(boolean value)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // Sets the button-1 flag that wasButton1Down reads back through its own native getter.
            setButton1DownImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public boolean wasButton1Down()
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            boolean value = wasButton1DownImpl(getNativeResourceHandle());

            return value;
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    /**
     * The float position relative to a viewport goes through getPositionFloatImpl1, and a null vp
     * becomes Inventor.ZeroHandle.
     */
    public SbVec2f getPositionFloat(SbViewportRegion vp)
    {
        SbVec2f value = new SbVec2f();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getPositionFloatImpl1(getNativeResourceHandle(), vp != null ? vp.getNativeResourceHandle() : Inventor.ZeroHandle, value.array);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
}
