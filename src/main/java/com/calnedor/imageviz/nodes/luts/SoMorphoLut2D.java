/*
 * Wraps a native table of 2D kernels: insertKernel adds kernels, getNumKernels counts them and
 * getKernel reads one back by index. Every native call runs under ObjectManager.globalLock, taken
 * directly during construction or through acquireLock/releaseLock on the instance. A finally block
 * releases the lock, so an exception from the native side cannot leave it held. Insert modes cross
 * the native boundary as plain ints.
 */
package com.calnedor.imageviz.nodes.luts;

import com.calnedor.imageviz.SbKernel2i32;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;

public class SoMorphoLut2D extends SoFieldContainer {

    public enum InsertModes implements IntegerValuedEnum {
        /**
         * Each constant's int comes from native code when the enum class initializes, so the
         * native library must already be loaded; otherwise initialization fails with
         * UnsatisfiedLinkError.
         */
        INSERT_NEW(getINSERTNEW()), INSERT_OR(getINSERTOR());
        private int value = 0;
        InsertModes(int v) { value = v; }
        private native static int getINSERTOR();
        private native static int getINSERTNEW();
        @Deprecated
        public static InsertModes fromValue(int v) {
            return valueOf(v);
        }
        public static InsertModes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue( InsertModes.class, v);
        }
        public int getValue() { return value; }
    }
    @Deprecated
    public static final int INSERT_NEW = InsertModes.getINSERTNEW();
    @Deprecated
    public static final int INSERT_OR = InsertModes.getINSERTOR();

    private native static long ctorImpl();
    private native static void insertKernelImpl(long nativeResourceHandle, long kernelHandle, int op, int flags);
    private native static long getNumKernelsImpl(long nativeResourceHandle);
    private native static void getKernelImpl(long nativeResourceHandle, int i, long rtnHandle);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoMorphoLut2D(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    public SoMorphoLut2D() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public SbKernel2i32 getKernel(int i) {
        // A new kernel is allocated on every call and filled in place by native code through its
        // handle, so each caller gets its own object; the index is not range-checked in Java.
        SbKernel2i32 rtn = new SbKernel2i32();
        this.acquireLock(ObjectManager.globalLock);
        try {
            getKernelImpl(getNativeResourceHandle(), i, rtn.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return rtn;
    }

    public void insertKernel(SbKernel2i32 kernel, InsertModes op, int flags) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null kernel is sent as Inventor.ZeroHandle, but a null op throws
            // NullPointerException at op.getValue() before the native call; flags is passed
            // through unchanged.
            insertKernelImpl(getNativeResourceHandle(),
                    kernel != null ? kernel.getNativeResourceHandle() : Inventor.ZeroHandle,
                            op.getValue(), flags);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public long getNumKernels() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The count is a long while getKernel takes an int index, so only indices up to
            // Integer.MAX_VALUE can be requested.
            return getNumKernelsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
