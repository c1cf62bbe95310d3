/*
 * Wraps a native volume reader that is configured with a directory, a size box and a channel
 * selection. Each instance setter takes the shared global lock, hands the native handle and a
 * plain value to a static native method, and releases the lock in a finally block, so a thrown
 * exception cannot leave the lock held. Channel codes are read from native getters when the
 * classes initialize, once as enum constants and once as deprecated int fields.
 */
package com.calnedor.volumeviz.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.ldm.readers.SoVolumeReader;

public class SoVRRasterStackReader extends SoVolumeReader {

    /**
     * The native object is allocated through ctorImplSync, under the global lock, before the
     * superclass constructor receives its handle.
     */
    public SoVRRasterStackReader() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Takes an existing handle together with the command that says how it was obtained;
     * initializeFields runs only after the superclass has stored the handle.
     */
    protected SoVRRasterStackReader(ConstructorCommand constructorCommand, long handle) {
        super(constructorCommand, handle);
        initializeFields();
    }

    /**
     * Each constant holds whatever integer its native getter returns when the enum class
     * initializes, which need not equal its ordinal. Pass getValue, not ordinal, to native code.
     */
    public enum ChannelSelections implements IntegerValuedEnum {
        MAX_CHANNEL(getMAXCHANNEL()),
        LUMINANCE(getLUMINANCE()),
        RED_CHANNEL(getREDCHANNEL()),
        GREEN_CHANNEL(getGREENCHANNEL()),
        BLUE_CHANNEL(getBLUECHANNEL()),
        ALPHA_CHANNEL(getALPHACHANNEL()),
        ALL_CHANNELS(getALLCHANNELS());

        private ChannelSelections(int value) {
            _value = value;
        }

        /**
         * @deprecated
         * @param value Value to convert.
         * @return Value as an enum.
         */
        @Deprecated
        public static ChannelSelections fromValue(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ChannelSelections.class, value);
        }

        /**
         * Does the same lookup as the deprecated fromValue through the shared helper; this is the
         * spelling to use.
         */
        public static ChannelSelections valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ChannelSelections.class, value);
        }

        public int getValue() {
            return _value;
        }

        private int _value;

        private static native int getMAXCHANNEL();
        private static native int getLUMINANCE();
        private static native int getREDCHANNEL();
        private static native int getGREENCHANNEL();
        private static native int getBLUECHANNEL();
        private static native int getALPHACHANNEL();
        private static native int getALLCHANNELS();
    }

    /**
     * A null box is forwarded as a null array rather than rejected here. Otherwise the box's array
     * field goes straight to native code.
     */
    public void setSize(SbBox3f size) {
        acquireLock(ObjectManager.globalLock);
        try {
            setSizeImpl(getNativeResourceHandle(), size != null ? size.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native success flag is returned as is; the finally block releases the lock before the
     * caller sees it.
     */
    public boolean setDirectory(String directory) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setDirectoryImpl(getNativeResourceHandle(), directory);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * selection must be non-null. getValue is called inside the try, so a null throws
     * NullPointerException, yet the finally still releases the lock.
     */
    public void setChannelSelection(ChannelSelections selection) {
        acquireLock(ObjectManager.globalLock);
        try {
            setChannelSelectionImpl(getNativeResourceHandle(), selection.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static native String getClassTypeId();

    private static native void setSizeImpl(long handle, float[] array);
    private static native boolean setDirectoryImpl(long handle, String directory);
    private static native void setChannelSelectionImpl(long handle, int selection);

    /**
     * Runs before any instance exists, so it locks the global lock directly rather than through
     * acquireLock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    /**
     * Deprecated int mirrors of the enum values. The outer class may call the enum's private
     * native getters because both are members of the same top-level class.
     */
    @Deprecated
    public static final int MAX_CHANNEL = ChannelSelections.getMAXCHANNEL();
    @Deprecated
    public static final int LUMINANCE = ChannelSelections.getLUMINANCE();
    @Deprecated
    public static final int RED_CHANNEL = ChannelSelections.getREDCHANNEL();
    @Deprecated
    public static final int GREEN_CHANNEL = ChannelSelections.getGREENCHANNEL();
    @Deprecated
    public static final int BLUE_CHANNEL = ChannelSelections.getBLUECHANNEL();
    @Deprecated
    public static final int ALPHA_CHANNEL = ChannelSelections.getALPHACHANNEL();
    @Deprecated
    public static final int ALL_CHANNELS = ChannelSelections.getALLCHANNELS();
}
