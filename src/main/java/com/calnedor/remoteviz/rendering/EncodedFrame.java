/*
 * Wraps a native encoded-frame object behind a handle and exposes read-only queries on it: buffer
 * size, lossless and interactive flags, an id and the encoding format. Each query takes
 * ObjectManager.globalLock, passes getNativeResourceHandle to a static native method and releases
 * the lock in a finally block. Only a protected constructor is declared, so an instance always
 * starts from a native handle the caller already has.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.inventor.Inventor;

public class EncodedFrame extends com.calnedor.inventor.Inventor {

    protected EncodedFrame(ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }



    /**
     * Each constant's int is read from a native getter when the enum class is first initialized,
     * so the native library must already be loaded by then; valueOf maps an int back to a constant
     * through IntegerValuedEnumHelper.
     */
    public enum EncodingFormats implements com.calnedor.inventor.IntegerValuedEnum {
        JPEG(getJPEG()),
        PNG(getPNG()),
        H264(getH264());

        EncodingFormats(int value) {
            this.value = value;
        }

        @Deprecated
        public static EncodingFormats fromValue(int value) {
            return valueOf(value);
        }

        public static EncodingFormats valueOf(int value) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(EncodingFormats.class, value);
        }

        @Override
        public int getValue() { return value; }

        private final int value;

        private static native int getJPEG();
        private static native int getPNG();
        private static native int getH264();
    }


    /**
     * These call the same native getters again, so each equals getValue of the matching
     * EncodingFormats constant; reading any of them also initializes EncodingFormats.
     */
    @Deprecated public static final int JPEG = EncodingFormats.getJPEG();
    @Deprecated public static final int PNG = EncodingFormats.getPNG();
    @Deprecated public static final int H264 = EncodingFormats.getH264();


    private static native long getBufferSizeImpl(long handle);
    public long getBufferSize() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getBufferSizeImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native boolean isLosslessImpl(long handle);
    public boolean isLossless() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return isLosslessImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native boolean isInteractiveImpl(long handle);
    public boolean isInteractive() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return isInteractiveImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native long getIdImpl(long handle);
    public long getId() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getIdImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    /**
     * The conversion through valueOf runs inside the try, so whatever it does with an unmatched
     * int happens while the lock is still held and is followed by the release.
     */
    private static native int getEncodingFormatImpl(long handle);
    public EncodingFormats getEncodingFormat() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return EncodingFormats.valueOf(getEncodingFormatImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }




    /**
     * Private, so it is used only by createHandleForNativeResource for CreateInstance wrappers; it
     * works on a raw long with lock and unlock because no wrapper instance is involved.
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
     * CreateInstance gets the nested handle that frees the native object through
     * deleteNativeHandleImpl; every other command gets the generic internal NativeResourceHandle.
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
