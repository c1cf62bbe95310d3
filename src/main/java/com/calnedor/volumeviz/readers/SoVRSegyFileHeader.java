/*
 * Java peer of a native SEG-Y file header object: it can be created fresh, copied from another
 * peer, or filled in bulk from a native array. Instances this class allocates itself get a handle
 * that frees the native object under the global lock. Handles made for any other constructor
 * command use the library's generic handle type. Copying is done natively through setValue, which
 * takes no lock.
 */
package com.calnedor.volumeviz.readers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRSegyFileHeader extends Inventor {

    public SoVRSegyFileHeader() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Allocates a new native header first and then copies other's contents into it. other must be
     * non-null, since setValue dereferences it.
     */
    public SoVRSegyFileHeader(SoVRSegyFileHeader other) {
        this();
        setValue(other);
    }

    protected SoVRSegyFileHeader(ConstructorCommand constructorCommand, long handle) {
        super(constructorCommand, handle);
        initializeFields();
    }

    /**
     * Chooses cleanup by how the peer was made: CreateInstance means this Java object allocated
     * the native header itself, so it gets the deleting handle below.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand constructorCommand, long handle) {
        if (constructorCommand != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, constructorCommand);
        } else {
            return new NativeResourceHandle(this, handle, constructorCommand);
        }
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor parent, long handle, ConstructorCommand constructorCommand) {
            super(parent, handle, constructorCommand);
        }


        /**
         * Frees the native header while holding the global lock, the same lock that guards native
         * calls elsewhere.
         */
        @Override
        protected void deleteNativeHandle(long handle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

        private static native void deleteNativeHandleImpl(long handle);
    }

    public void setValue(SoVRSegyFileHeader header) {
        setValueImpl(getNativeResourceHandle(), header.getNativeResourceHandle());
    }

    /**
     * Builds size new Java headers, collects their native handles in order, and lets toArrayImpl
     * fill each one from the native array at array_ptr. For size 3, dest[0..2] and handles[0..2]
     * line up index by index. size is narrowed to int for both arrays.
     */
    public static SoVRSegyFileHeader[] toArray(long array_ptr, long size) {
        SoVRSegyFileHeader[] dest = new SoVRSegyFileHeader[(int) size];

        long[] handles = new long[(int) size];
        for (int i = 0; i < size; i++) {
            dest[i] = new SoVRSegyFileHeader();
            handles[i] = dest[i].getNativeResourceHandle();
        }

        toArrayImpl(array_ptr, handles);
        return dest;
    }

    private static native long ctorImpl();
    private static native void setValueImpl(long handle, long nativeHandle);
    private static native void toArrayImpl(long array_ptr, long[] handles);
}
