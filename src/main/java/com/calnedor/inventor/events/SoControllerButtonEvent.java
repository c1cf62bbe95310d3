/*
 * Adds a controller pose and a button id to the button event. Position, orientation and ray cross
 * to native code as float arrays, and Buttons maps native integers to constants in the same way
 * States does in the parent. Each instance method brackets its single native call with
 * acquireLock/releaseLock on the global ObjectManager lock. The two static press/release tests
 * lock that ReentrantLock-style object directly instead. Getters construct their Java result
 * before the lock is acquired, so only the native fill runs inside the bracket.
 */
package com.calnedor.inventor.events;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;

/** 
    Controller button Events.
    
    This event contains a pointer position and orientation in 3D space, along with controller button state.
*/
public class SoControllerButtonEvent extends SoButtonEvent
{
    /**
     * Each value, ANY included, is read from native code when the enum initializes. Integers are
     * mapped back to constants through IntegerValuedEnumHelper.
     */
    public enum Buttons implements IntegerValuedEnum {
        ANY(getANY()),
        BUTTON1(getBUTTON1()),
        BUTTON2(getBUTTON2()),
        BUTTON3(getBUTTON3());

        private int value;
        Buttons(int specifiedValue) {
            value = specifiedValue;
        }

        @Deprecated
        public static Buttons fromValue(int value) {
            return valueOf(value);
        }

        public static Buttons valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Buttons.class, value);
        }

        public int getValue() {
            return value;
        }

        private static native int getANY();
        private static native int getBUTTON1();
        private static native int getBUTTON2();
        private static native int getBUTTON3();
    }

    /**
     * Deprecated integer copies of the Buttons values, read from the same native getters.
     */
    @Deprecated
    public static final int ANY = Buttons.getANY();
    @Deprecated
    public static final int BUTTON1 = Buttons.getBUTTON1();
    @Deprecated
    public static final int BUTTON2 = Buttons.getBUTTON2();
    @Deprecated
    public static final int BUTTON3 = Buttons.getBUTTON3();

    protected SoControllerButtonEvent(ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    /* Private JNI methods */
    private static native void setOrientationImpl(long nativeHandle, float yaw, float pitch, float roll);
    private static native void setPosition3Impl(long nativeHandle, float[] pt);
    private static native void setButtonImpl(long nativeHandle, int button);
    /**
     * This class defines its own locked wrapper, so allocation calls this class's native ctorImpl,
     * not the parent's, while holding the global lock.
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
    private static native int getButtonImpl(long nativeHandle);
    private static native void getRayImpl(long nativeHandle, float[] value);
    private static native void trackerInfoImpl(long nativeHandle, long infoHandle);
    private static native void getOrientationImpl(long nativeHandle, float[] value);
    private static native void setOrientationImpl1(long nativeHandle, float[] axis);
    private static native void setOrientationImpl2(long nativeHandle, float[] axis, float radians);
    private static native void getPosition3Impl(long nativeHandle, float[] value);
    private static native long ctorImpl();
    private static native boolean isButtonReleaseEventImpl(long eventHandle, int which);
    private static native boolean isButtonPressEventImpl(long eventHandle, int which);

    public SoControllerButtonEvent() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
     /* Exposed methods */
    public SbLine getRay()
    {
        // The SbLine is built before the lock is taken, and the native call then writes into its
        // array.
        SbLine value = new SbLine();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getRayImpl(getNativeResourceHandle(), value.array);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
    /**
     * Constructs a new SbTrackerInfo, which allocates its own native object without the lock.
     * Then, under the lock, trackerInfoImpl receives this event's handle and that object's handle.
     */
    public SbTrackerInfo trackerInfo()
    {
        SbTrackerInfo value = new SbTrackerInfo();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            trackerInfoImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
    public void setButton(Buttons button)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // A null button throws NullPointerException from getValue(), and finally still
            // releases the lock.
            setButtonImpl(getNativeResourceHandle(), button.getValue());
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    /**
     * Static, so it locks globalLock directly rather than through acquireLock. A null event is
     * sent as Inventor.ZeroHandle and the native side decides the result. A null which throws
     * NullPointerException inside the try, so the lock is still released.
     */
    public static boolean isButtonPressEvent(SoEvent event, Buttons which)
    {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            boolean value = isButtonPressEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, which.getValue());

            return value;
        }
        finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Handles null event and null which exactly as isButtonPressEvent does, but calls the release
     * test.
     */
    public static boolean isButtonReleaseEvent(SoEvent event, Buttons which)
    {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            boolean value = isButtonReleaseEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, which.getValue());

            return value;
        }
        finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    public Buttons getButton()
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            int value = getButtonImpl(getNativeResourceHandle());
            // Maps the native integer back through the deprecated fromValue, which forwards to
            // IntegerValuedEnumHelper.
            return Buttons.fromValue(value);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public void setOrientation(SbVec3f axis, float radians)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // Unlike SbTrackerInfo, this event's orientation setters run under the global lock. A
            // null axis is passed as a null array.
            setOrientationImpl2(getNativeResourceHandle(), axis != null ? axis.array : null, radians);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public void setOrientation(SbRotation axis)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setOrientationImpl1(getNativeResourceHandle(), axis != null ? axis.array : null);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public void setOrientation(float yaw, float pitch, float roll)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // yaw, pitch and roll are passed to native code in that order and are not checked in
            // Java.
            setOrientationImpl(getNativeResourceHandle(), yaw, pitch, roll);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public void setPosition3(SbVec3f pos)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setPosition3Impl(getNativeResourceHandle(), pos != null ? pos.array : null);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public SbRotation getOrientation()
    {
        SbRotation value = new SbRotation();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getOrientationImpl(getNativeResourceHandle(), value.array);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
    public SbVec3f getPosition3()
    {
        // The SbVec3f is allocated outside the lock, and the native call fills its array in place.
        SbVec3f value = new SbVec3f();

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getPosition3Impl(getNativeResourceHandle(), value.array);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }

        return value;
    }
}
