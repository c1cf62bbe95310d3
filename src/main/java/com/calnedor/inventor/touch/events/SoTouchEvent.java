/*
 * Wraps a native touch event so Java code can read and set its finger id, state, positions,
 * speeds, timing and touch manager. Each public accessor takes ObjectManager.globalLock and passes
 * this object's native handle to a static native method. It releases the lock in a finally block,
 * so native calls are serialized with other calls that take that lock, and the lock is freed even
 * when a call throws. Vector and time getters allocate a fresh SbVec2f or SbTime and let native
 * code fill its float array or native handle. The States enum and the deprecated int constants
 * read their numeric codes from native code when their classes are initialized.
 */
package com.calnedor.inventor.touch.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.touch.SoTouchManager;

/**
 * @sa "SoTouchEvent"
 * This is the documentation of SoTouchEvent 
 * in Open Inventor reference guide.
 *
 */
public class SoTouchEvent extends SoEvent {

    /**
     * Wraps a native handle that was already obtained; cmd tells the superclass how that handle
     * came to exist, and initializeFields runs only once super has stored it.
     */
    protected SoTouchEvent(ConstructorCommand cmd, long internalHandle) {
        super(cmd, internalHandle);
        initializeFields();
    }

    /**
     * Native lookup of the event's type identifier, handed back as a Java string.
     */
    static native String getClassTypeId();

    
    /**
     * Touch phases whose integer codes come from native getters instead of Java literals, so each
     * constant carries whatever value the native library defines for that phase.
     */
    public enum States implements IntegerValuedEnum {

        /// no information
        UNKNOWN(getUNKNOWN()),
        /// Lift finger
        UP(getUP()),
        /// put finger
        DOWN(getDOWN()),
        /// drag finger
        MOVE(getMOVE()),

        ;
        private int value;

        private States(int value) {
            this.value = value;
        }

        @Deprecated
        public static States fromValue(int value) {
            // Kept only as an alias; it delegates straight to valueOf(int).
            return valueOf(value);
        }

        public static States valueOf(int value) {
            // Maps an integer code back to its constant through IntegerValuedEnumHelper; getState
            // sends the native state code through the same helper.
            return IntegerValuedEnumHelper.fromIntValue(States.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private static native int getMOVE();

        private static native int getUP();

        private static native int getDOWN();

        private static native int getUNKNOWN();
    }

    
    /// no information
    @Deprecated
    public static final int UNKNOWN = States.getUNKNOWN();

    /// Lift finger
    @Deprecated
    public static final int UP = States.getUP();

    /// put finger
    @Deprecated
    public static final int DOWN = States.getDOWN();

    /// drag finger
    @Deprecated
    public static final int MOVE = States.getMOVE();

    // Keeps the Java-side touch manager referenced while the native event uses it
    private SoTouchManager touchManager;

    /**
     * Empty object creation
     */
    public SoTouchEvent() {
        // ctorImplSync creates the native event first, and its handle is then passed to the
        // protected constructor with CreateInstance.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Static, so it runs before any instance exists and locks globalLock directly; the finally
     * block unlocks even when native creation throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    @Override
    public void setPosition(SbVec2s position) {
        // Overload for short integer coordinates; a null position reaches native code as a null
        // array instead of being rejected in Java.
        acquireLock(ObjectManager.globalLock);
        try {
            setPositionImpl1(getNativeResourceHandle(), (position != null) ? position.array : null);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setPositionImpl1(long inventorInternalHandle, short[] position);

    public void setPreviousSpeed() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Passes nothing but the handle, so whatever value is stored is decided on the native
            // side from the event's own data.
            setPreviousSpeedImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setPreviousSpeedImpl(long inventorInternalHandle);

    public SbVec2f getPreviousSpeed() {
        // A new vector is allocated on every call and its backing array is filled in place by
        // native code, so two calls never return the same object.
        SbVec2f value = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try {
            getPreviousSpeedImpl(getNativeResourceHandle(), value.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getPreviousSpeedImpl(long inventorInternalHandle, float[] result);

    public long getFingerId() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The finger identifier travels between Java and native code as a long in both
            // directions.
            return getFingerIdImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getFingerIdImpl(long inventorInternalHandle);

    public void setFingerId(long fingerId) {
        acquireLock(ObjectManager.globalLock);
        try {
            setFingerIdImpl(getNativeResourceHandle(), fingerId);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setFingerIdImpl(long inventorInternalHandle, long fingerId);

    public States getState() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Translates the native int state into a States constant with the same helper that
            // States.valueOf uses.
            return IntegerValuedEnumHelper.fromIntValue(States.class, getStateImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getStateImpl(long inventorInternalHandle);

    public void setState(States state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state makes state.getValue() throw NullPointerException inside the try, and
            // the finally block still releases the lock.
            setStateImpl(getNativeResourceHandle(), state.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setStateImpl(long inventorInternalHandle, int state);

    public void setFirstPosition(SbVec2f position) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null position is sent to native code as a null array.
            setFirstPositionImpl(getNativeResourceHandle(), (position != null) ? position.array : null);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setFirstPositionImpl(long inventorInternalHandle, float[] position);

    @Override
    public void setPosition(SbVec2f position) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Float overload of setPosition; as with the short version, null becomes a null array.
            setPositionImpl(getNativeResourceHandle(), (position != null) ? position.array : null);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setPositionImpl(long inventorInternalHandle, float[] position);

    public SbVec2f getPreviousPosition() {
        SbVec2f value = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try {
            getPreviousPositionImpl(getNativeResourceHandle(), value.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getPreviousPositionImpl(long inventorInternalHandle, float[] result);

    public SbVec2f getFirstPosition() {
        SbVec2f value = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try {
            getFirstPositionImpl(getNativeResourceHandle(), value.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getFirstPositionImpl(long inventorInternalHandle, float[] result);

    public SbTime getFirstContactTime() {
        // SbTime results are written through the new object's own native handle rather than
        // through an array, so native code fills the time object directly.
        SbTime value = new SbTime();
        acquireLock(ObjectManager.globalLock);
        try {
            getFirstContactTimeImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getFirstContactTimeImpl(long inventorInternalHandle, long resultHandle);

    @Override
    public void setTime(SbTime time) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null time is sent as ZeroHandle, not as a Java null.
            setTimeImpl(getNativeResourceHandle(), (time != null) ? time.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setTimeImpl(long inventorInternalHandle, long time);

    public SbTime getPreviousEventTime() {
        SbTime value = new SbTime();
        acquireLock(ObjectManager.globalLock);
        try {
            getPreviousEventTimeImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getPreviousEventTimeImpl(long inventorInternalHandle, long resultHandle);

    public SbTime getElapsedTimeSincePreviousEvent() {
        SbTime value = new SbTime();
        acquireLock(ObjectManager.globalLock);
        try {
            // Same pattern as getPreviousEventTime: a fresh SbTime is created and native code
            // writes the elapsed time into it.
            getElapsedTimeSincePreviousEventImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getElapsedTimeSincePreviousEventImpl(long inventorInternalHandle, long resultHandle);

    public SbTime getElapsedTimeUntilPreviousEvent() {
        SbTime value = new SbTime();
        acquireLock(ObjectManager.globalLock);
        try {
            getElapsedTimeUntilPreviousEventImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getElapsedTimeUntilPreviousEventImpl(long inventorInternalHandle, long resultHandle);

    public SbVec2f getAcceleration() {
        SbVec2f value = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try {
            // Acceleration, displacement and speed below follow the same fresh-vector pattern,
            // each backed by its own native getter.
            getAccelerationImpl(getNativeResourceHandle(), value.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getAccelerationImpl(long inventorInternalHandle, float[] result);

    public SbVec2f getDisplacement() {
        SbVec2f value = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try {
            getDisplacementImpl(getNativeResourceHandle(), value.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getDisplacementImpl(long inventorInternalHandle, float[] result);

    public SbVec2f getSpeed() {
        SbVec2f value = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try {
            getSpeedImpl(getNativeResourceHandle(), value.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return value;
    }

    private static native void getSpeedImpl(long inventorInternalHandle, float[] result);

    public SoTouchManager getTouchManager() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Turns the native manager handle back into its Java wrapper through
            // ObjectManager.getManagedObjectFor, keyed by the boxed handle value.
            return ObjectManager.getManagedObjectFor(SoTouchManager.class, Long.valueOf(getTouchManagerImpl(getNativeResourceHandle())));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getTouchManagerImpl(long inventorInternalHandle);

    public void setTouchManager(SoTouchManager manager) {
        // Assigned before the lock is taken, and also when manager is null, so the Java reference
        // is cleared whenever the native side is given ZeroHandle.
        touchManager = manager;
        acquireLock(ObjectManager.globalLock);
        try {
            setTouchManagerImpl(getNativeResourceHandle(), (manager != null) ? manager.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setTouchManagerImpl(long inventorInternalHandle, long manager);

    

}
