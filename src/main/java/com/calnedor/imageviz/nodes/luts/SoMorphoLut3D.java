/*
 * Wraps a native table of 3D kernels with the same flow as the 2D version: insertKernel adds a
 * kernel with an insert mode and x, y, z values, getNumKernels counts the stored kernels and
 * getKernel reads one back by index. Every native call holds ObjectManager.globalLock and releases
 * it in a finally block. Insert modes are exchanged with native code as ints.
 */
package com.calnedor.imageviz.nodes.luts;

import com.calnedor.imageviz.SbKernel3i32;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;

public class SoMorphoLut3D extends SoFieldContainer {

    public enum InsertModes implements IntegerValuedEnum {
        /**
         * The int values are fetched from native code during enum initialization, so the native
         * library must be loaded before this class is first used.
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
    private native static void insertKernelImpl(long nativeResourceHandle, long kernelHandle, int op, int x, int y, int z);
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

    protected SoMorphoLut3D(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    public SoMorphoLut3D() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public SbKernel3i32 getKernel(int i) {
        // A new kernel is allocated per call and filled through its native handle; the index goes
        // to native code without any Java-side range check.
        SbKernel3i32 rtn = new SbKernel3i32();
        this.acquireLock(ObjectManager.globalLock);
        try {
            getKernelImpl(getNativeResourceHandle(), i, rtn.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return rtn;
    }

    public void insertKernel(SbKernel3i32 kernel, InsertModes op, int x, int y, int z) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null kernel becomes Inventor.ZeroHandle, while a null op throws
            // NullPointerException before the native call; x, y and z are passed as given.
            insertKernelImpl(getNativeResourceHandle(),
                    kernel != null ? kernel.getNativeResourceHandle() : Inventor.ZeroHandle,
                            op.getValue(), x, y, z);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public long getNumKernels() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The long count cannot be used directly as a getKernel index, which takes an int.
            return getNumKernelsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
