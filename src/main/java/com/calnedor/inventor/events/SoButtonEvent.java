/*
 * Exposes the button state of a native event. States takes each of its integer values from a
 * native getter when the enum class initializes, and setState/getState convert between those
 * constants and the native integer. Both calls are bracketed by acquireLock/releaseLock on the
 * global ObjectManager lock. The deprecated int fields hold the same native values for callers
 * that work with plain integers.
 */
package com.calnedor.inventor.events;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;

/** 
    Base class for various button events.
*/
public class SoButtonEvent extends SoEvent
{
    /**
     * The constant values come from native calls, not literals, so they exist only once the native
     * library answers. valueOf(int) maps an integer back to a constant through
     * IntegerValuedEnumHelper.
     */
    public enum States implements IntegerValuedEnum {
        UP(getUP()),
        DOWN(getDOWN()),
        DBCLK(getDBCLK()),
        UNKNOWN(getUNKNOWN());

        private int value;
        States(int specifiedValue) {
            value = specifiedValue;
        }

        /**
         * Deprecated alias that only forwards to valueOf(int).
         */
        @Deprecated
        public static States fromValue(int value) {
            return valueOf(value);
        }

        public static States valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(States.class, value);
        }

        public int getValue() {
            return value;
        }

        private static native int getUP();
        private static native int getDOWN();
        private static native int getDBCLK();
        private static native int getUNKNOWN();
    }

    @Deprecated
    public static final int UP = States.getUP();
    @Deprecated
    public static final int DOWN = States.getDOWN();
    @Deprecated
    public static final int DBCLK = States.getDBCLK();
    @Deprecated
    public static final int UNKNOWN = States.getUNKNOWN();

    protected SoButtonEvent(ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    /* Private JNI methods */
    private static native void setStateImpl(long nativeHandle, int state);
    private static native long ctorImpl();
    /**
     * Holds the global lock around native allocation. The finally block unlocks even when ctorImpl
     * throws.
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
    private static native int getStateImpl(long nativeHandle);

    public SoButtonEvent() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
     /* Exposed methods */
    public void setState(States state)
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            // state.getValue() runs inside the try, so a null state throws NullPointerException,
            // and the finally block still releases the lock.
            setStateImpl(getNativeResourceHandle(), state.getValue());
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
    public States getState()
    {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            int value = getStateImpl(getNativeResourceHandle());
            // Converts the native integer through fromValue, which delegates to
            // IntegerValuedEnumHelper. How an integer that matches no constant is handled is left
            // to that helper.
            return States.fromValue(value);
        } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }
}
