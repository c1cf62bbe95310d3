/*
 * Configures which native encoder is used for still frames and which for interactive frames, and
 * reports the encoder now chosen and its support status for each case. Encoders and Status carry
 * int codes read from the native side, and every call converts between the enum and its int at the
 * native boundary. Each setter and getter holds ObjectManager.globalLock around its native call
 * and releases it in a finally block. The public constructor creates a native object with
 * ctorImpl, and that object is later freed by the nested deleting handle.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.inventor.Inventor;

public class FrameEncoders extends com.calnedor.inventor.Inventor {

    protected FrameEncoders(ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }



    /**
     * Codes come from native getters when the enum class is initialized, so they can't be used in
     * switch labels or written as Java literals; compare constants or use getValue and valueOf
     * instead.
     */
    public enum Encoders implements com.calnedor.inventor.IntegerValuedEnum {
        NONE(getNONE()),
        JPEG(getJPEG()),
        PNG(getPNG()),
        H264_NVENC(getH264NVENC()),
        H264_OPENH264(getH264OPENH264());

        Encoders(int value) {
            this.value = value;
        }

        @Deprecated
        public static Encoders fromValue(int value) {
            return valueOf(value);
        }

        public static Encoders valueOf(int value) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(Encoders.class, value);
        }

        @Override
        public int getValue() { return value; }

        private final int value;

        private static native int getNONE();
        private static native int getJPEG();
        private static native int getPNG();
        private static native int getH264NVENC();
        private static native int getH264OPENH264();
    }


    /**
     * Each int repeats a native getter call, so NONE equals Encoders.NONE.getValue() and so on for
     * the other four.
     */
    @Deprecated public static final int NONE = Encoders.getNONE();
    @Deprecated public static final int JPEG = Encoders.getJPEG();
    @Deprecated public static final int PNG = Encoders.getPNG();
    @Deprecated public static final int H264_NVENC = Encoders.getH264NVENC();
    @Deprecated public static final int H264_OPENH264 = Encoders.getH264OPENH264();


    /**
     * Values from getStillEncoderStatus and getInteractiveEncoderStatus; the int for each constant
     * is defined natively, just like Encoders.
     */
    public enum Status implements com.calnedor.inventor.IntegerValuedEnum {
        SUPPORTED(getSUPPORTED()),
        UNSUPPORTED(getUNSUPPORTED()),
        INCOMPATIBLE(getINCOMPATIBLE()),
        CLIENT_UNSUPPORTED(getCLIENTUNSUPPORTED());

        Status(int value) {
            this.value = value;
        }

        @Deprecated
        public static Status fromValue(int value) {
            return valueOf(value);
        }

        public static Status valueOf(int value) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(Status.class, value);
        }

        @Override
        public int getValue() { return value; }

        private final int value;

        private static native int getSUPPORTED();
        private static native int getUNSUPPORTED();
        private static native int getINCOMPATIBLE();
        private static native int getCLIENTUNSUPPORTED();
    }


    /**
     * Deprecated int mirrors of the Status codes, each read from its own native getter.
     */
    @Deprecated public static final int SUPPORTED = Status.getSUPPORTED();
    @Deprecated public static final int UNSUPPORTED = Status.getUNSUPPORTED();
    @Deprecated public static final int INCOMPATIBLE = Status.getINCOMPATIBLE();
    @Deprecated public static final int CLIENT_UNSUPPORTED = Status.getCLIENTUNSUPPORTED();


    private static native void setStillEncoderImpl(long handle, int encoder);
    /**
     * A null encoder throws NullPointerException at getValue before the native call; because that
     * happens inside the try, the lock is still released.
     */
    public void setStillEncoder(Encoders encoder) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setStillEncoderImpl(getNativeResourceHandle(), encoder.getValue());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native void setInteractiveEncoderImpl(long handle, int encoder);
    /**
     * Same as setStillEncoder but for interactive frames; the two settings are stored separately
     * natively and are read back by their own getters.
     */
    public void setInteractiveEncoder(Encoders encoder) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setInteractiveEncoderImpl(getNativeResourceHandle(), encoder.getValue());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native int getStillEncoderStatusImpl(long handle);
    /**
     * The native int goes through Status.valueOf under the lock, so the enum is built before the
     * release.
     */
    public Status getStillEncoderStatus() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return Status.valueOf(getStillEncoderStatusImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native int getStillEncoderImpl(long handle);
    public Encoders getStillEncoder() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return Encoders.valueOf(getStillEncoderImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native int getInteractiveEncoderImpl(long handle);
    public Encoders getInteractiveEncoder() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return Encoders.valueOf(getInteractiveEncoderImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native int getInteractiveEncoderStatusImpl(long handle);
    public Status getInteractiveEncoderStatus() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return Status.valueOf(getInteractiveEncoderStatusImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native long ctorImpl();
    /**
     * The native constructor must run before this(...), which has to be the first statement of a
     * constructor, so the lock is taken inside this static helper and the returned handle is
     * passed on as an argument.
     */
    private static final long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Passing CreateInstance makes createHandleForNativeResource choose the nested
     * NativeResourceHandle, so the object made by ctorImpl is freed through
     * deleteNativeHandleImpl.
     */
    public FrameEncoders() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }




    /**
     * Frees only objects this class created; deletion holds globalLock directly because it runs on
     * a raw handle without going through the wrapper's acquireLock.
     */
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor me, long handle, ConstructorCommand ctorCmd) {
            super(me, handle, ctorCmd);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            com.calnedor.internal.ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            }
            finally {
                com.calnedor.internal.ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Wrappers built from any other command get the generic internal handle rather than the
     * deleting one above.
     */
    @Override
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long handle) {
        if (ctorCmd == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, handle, ctorCmd);
        }
        else {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCmd);
        }
    }
}
