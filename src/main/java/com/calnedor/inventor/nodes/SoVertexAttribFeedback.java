/*
 * Wraps a native separator node that binds named feedback entries to GL buffer objects. Two native
 * enums, BufferModes and PrimitiveTypes, take their integers from native getters while they are
 * initialized, and they back the buffersMode and primitiveType proxies. Callers add named targets
 * with registerFeedback, remove them with unregisterFeedback, and read a generated-primitive
 * count. Each of these instance calls holds the global lock around its native call on this node's
 * handle, while the static isSupported check takes the lock directly because it has no instance.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoGLBufferObject;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.misc.SoState;

/**
 * Class SoVertexAttribFeedback.
 */
public class SoVertexAttribFeedback extends
        SoSeparator {

    /**
     * Enum SoVertexAttribFeedback.BufferModes.
     */
    @SuppressWarnings("hiding")
    public enum BufferModes implements IntegerValuedEnum {
        /**
         * INTERLEAVED
         */
        INTERLEAVED(getINTERLEAVED()),
        /**
         * SEPARATE
         */
        SEPARATE(getSEPARATE());

        /**
         * The native integer for this buffer mode, fixed at construction and returned by getValue.
         */
        private int value;

        BufferModes(int i) {
            value = i;
        }

        /**
         * The getters are static, so the constant list above may call them even though they are
         * declared later.
         */
        private static native int getSEPARATE();

        private static native int getINTERLEAVED();

        /**
         * @deprecated Use valueOf(int) instead.
         */
        @Deprecated
        public static BufferModes fromValue(int i) {
            return valueOf(i);
        }

        public static BufferModes valueOf(int i) {
            return IntegerValuedEnumHelper.fromIntValue(BufferModes.class, i);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Enum SoVertexAttribFeedback.PrimitiveTypes.
     */
    @SuppressWarnings("hiding")
    public enum PrimitiveTypes implements IntegerValuedEnum {
        /**
         * LINES
         */
        LINES(getLINES()),
        /**
         * POINTS
         */
        POINTS(getPOINTS()),
        /**
         * TRIANGLES
         */
        TRIANGLES(getTRIANGLES());

        private int value;

        private static native int getTRIANGLES();

        PrimitiveTypes(int i) {
            value = i;
        }

        private static native int getLINES();

        private static native int getPOINTS();

        /**
         * @deprecated Use valueOf(int) instead.
         */
        @Deprecated
        public static PrimitiveTypes fromValue(int i) {
            return valueOf(i);
        }

        /**
         * Maps a native integer back to a PrimitiveTypes constant through IntegerValuedEnumHelper;
         * the deprecated fromValue forwards here.
         */
        public static PrimitiveTypes valueOf(int i) {
            return IntegerValuedEnumHelper.fromIntValue(PrimitiveTypes.class, i);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**  @deprecated */
    @Deprecated
    public final static int INTERLEAVED = BufferModes.getINTERLEAVED();
    /**  @deprecated */
    @Deprecated
    public final static int SEPARATE = BufferModes.getSEPARATE();
    /**  @deprecated */
    @Deprecated
    public final static int LINES = PrimitiveTypes.getLINES();
    /**  @deprecated */
    @Deprecated
    public final static int POINTS = PrimitiveTypes.getPOINTS();
    /**  @deprecated */
    @Deprecated
    public final static int TRIANGLES = PrimitiveTypes.getTRIANGLES();

    /**
     * Proxy for field disableFragmentProcessing.
     */
    public final SoSFBool disableFragmentProcessing;

    /**
     * Proxy for field autoResizeBuffers.
     */
    public final SoSFBool autoResizeBuffers;

    /**
     * Proxy for field queryGeneratedPrimitivesCount.
     */
    public final SoSFBool queryGeneratedPrimitivesCount;

    /**
     * Proxy for field buffersMode.
     */
    public final SoSFEnum<BufferModes> buffersMode;

    /**
     * Proxy for field primitiveType.
     */
    public final SoSFEnum<PrimitiveTypes> primitiveType;

    private static native long ctorImpl();

    /**
     * Each of these native methods takes the node's handle first, so the public wrappers pass
     * getNativeResourceHandle() and not the handle of a field proxy.
     */
    private static native void unregisterFeedbackImpl(long handle, String name);

    private static native void registerFeedbackImpl(long handle, String name, long buffer, int offset);

    private static native int getGeneratedPrimitivesCountImpl(long handle);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean isSupportedImpl(long state);

    /**
     * Internal constructor of native C++ object.
     */
    protected SoVertexAttribFeedback(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
        // The five proxies are looked up by native field name after super(...) has stored the
        // handle; the two enum proxies also receive their enum class.
        disableFragmentProcessing = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "disableFragmentProcessing"));
        autoResizeBuffers = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "autoResizeBuffers"));
        queryGeneratedPrimitivesCount = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "queryGeneratedPrimitivesCount"));
        buffersMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "buffersMode"), BufferModes.class);
        primitiveType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "primitiveType"), PrimitiveTypes.class);
    }

    static native String getClassTypeId();

    /**
     * Delegates with an offset of -1, so registration goes through the same locked path as the
     * three-argument form.
     */
    public void registerFeedback(String name, SoGLBufferObject buffer) {
        registerFeedback(name, buffer, -1);
    }

    /**
     * Reads the count from the native node under the global lock. Java keeps no copy, so every
     * call goes to native code.
     */
    public int getGeneratedPrimitivesCount() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getGeneratedPrimitivesCountImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Passes name unchanged, null included, to native code under the global lock.
     */
    public void unregisterFeedback(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            unregisterFeedbackImpl(getNativeResourceHandle(), name);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void registerFeedback(String name, SoGLBufferObject buffer, int offset) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null buffer is sent as Inventor.ZeroHandle. The offset is forwarded with no range
            // check, so the -1 from the two-argument overload reaches native code as it is.
            registerFeedbackImpl(getNativeResourceHandle(), name, buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, offset);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates the native node through ctorImplSync; the lock is released before the Java
     * constructors run and bind the fields.
     */
    public SoVertexAttribFeedback() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This method is static, so it locks ObjectManager.globalLock directly instead of going
     * through the instance acquireLock. A null state is sent as Inventor.ZeroHandle.
     */
    public static boolean isSupported(SoState pState) {
        ObjectManager.globalLock.lock();
        try {
            return isSupportedImpl(pState != null ? pState.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
