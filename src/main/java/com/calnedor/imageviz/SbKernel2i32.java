/*
 * Wraps a native two-dimensional kernel of 32-bit integers. Construction calls one of three native
 * constructors (default, row and column counts, or a size vector); the copy constructor builds a
 * default kernel and then copies rhs into it with setValue. Element access, resizing and size
 * queries each pass this object's handle to a static native function. toArray wraps a native array
 * of kernels into new Java kernels.
 */
package com.calnedor.imageviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;

//
//    \struct SbKernel2i32
//    Kernel holding integers on 32 bits
///

public class SbKernel2i32
extends Inventor {

    /**
     * Frees a native kernel built with CreateInstance, holding ObjectManager.globalLock for the
     * delete.
     */
    private static final class NativeResourceHandle
    extends DeletableNativeResourceHandle {

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(
                Inventor inventorInstance,
                long handle,
                ConstructorCommand cmd) {
            super(inventorInstance, handle, cmd);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            ObjectManager.globalLock.lock();
            try {
                NativeResourceHandle.deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    private static native long getNumColsImpl(
            long resourceHandle);

    private static native long ctorImpl1(
            int nbRows,
            int nbColumns);

    private static native int getValueImpl(
            long resourceHandle,
            int row,
            int col);

    private static native void getSizeImpl(
            long resourceHandle,
            int[] size);

    private static native long getNumRowsImpl(
            long resourceHandle);

    private static native long ctorImpl2(
            int[] kernelSize);

    private static native long ctorImpl();

    private static native void setSizeImpl(
            long resourceHandle,
            long nbRows,
            long nbCols);

    private static native void setValueImpl1(
            long resourceHandle,
            long kernelHandle);

    /**
     * Receives the address of a native kernel array and the handles of already created Java
     * kernels, and fills those kernels.
     */
    private static native void toArrayImpl(
            long arrayHandle,
            long[] kernelHandles);

    private static native void setValueImpl(
            long resourceHandle,
            int row,
            int col,
            int value);

    private static native void setSizeImpl1(
            long resourceHandle,
            int[] size);

    /**
     * Only CreateInstance gets the deletable handle; other commands get the generic internal
     * handle type.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand cmd,
            long nativeHandle) {
        if(cmd != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
        return new NativeResourceHandle(
                this,
                nativeHandle,
                cmd);
    }

    protected SbKernel2i32(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /**
     * Two native steps: the default constructor makes an empty kernel, then setValue copies the
     * contents of rhs into it; a null rhs throws NullPointerException in setValue.
     */
    public SbKernel2i32(SbKernel2i32 rhs) {
        this();
        setValue(rhs);
    }

    /**
     * A null size is passed to native code as a null array.
     */
    public void setSize(SbVec2i32 size) {
        setSizeImpl1(
                getNativeResourceHandle(),
                ( size != null )
                ? (size.array)
                : null);
    }

    /**
     * Counts come back as long, while the SbVec2i32 forms use int.
     */
    public long getNumRows() {
        return
            getNumRowsImpl(
                    getNativeResourceHandle());
    }

    /**
     * Wraps numElements kernels starting at native address arrayHandle. Fresh kernels are made first so
     * native code can copy into them, because their handles must exist before toArrayImpl runs. A
     * count above Integer.MAX_VALUE is truncated by the int casts.
     */
    public static SbKernel2i32[] toArray(long arrayHandle, long numElements) {
        // The array lengths use the same int cast as the loop bound, so all three agree for counts
        // within the int range.
        SbKernel2i32[] kernels = new SbKernel2i32[(int)numElements];
        long[] kernelHandles = new long[(int)numElements];
        for(int indexer = 0; indexer < numElements; ++indexer) {
            kernels[indexer] = new SbKernel2i32();
            // Each handle is collected in index order, so kernelHandles[i] refers to kernels[i].
            kernelHandles[indexer] = kernels[indexer].getNativeResourceHandle();
        }
        // Runs only after every target kernel exists; the Java array is returned as is, with each
        // element filled by native code.
        toArrayImpl(arrayHandle, kernelHandles);
        return kernels;
    }

    /**
     * The long variant of setSize; it takes the row and column counts separately instead of a
     * vector.
     */
    public void setSize(long rows, long cols) {
        setSizeImpl(
                getNativeResourceHandle(),
                rows,
                cols);
    }

    /**
     * Copies the native contents of rhs into this kernel; a null rhs throws NullPointerException.
     */
    public void setValue(SbKernel2i32 rhs) {
        setValueImpl1(
                getNativeResourceHandle(),
                rhs.getNativeResourceHandle());
    }

    /**
     * A null kernelSize reaches the native constructor as a null array.
     */
    public SbKernel2i32(SbVec2i32 kernelSize) {
        this(
                ConstructorCommand.CreateInstance,
                ctorImpl2(
                        ( kernelSize != null )
                        ? (kernelSize.array)
                        : null));
    }

    public long getNumCols() {
        return
            getNumColsImpl(
                    getNativeResourceHandle());
    }

    /**
     * A new vector is filled through its backing array on each call, so the caller may keep it.
     */
    public SbVec2i32 getSize() {
        SbVec2i32 rc = new SbVec2i32();
        getSizeImpl(
                getNativeResourceHandle(),
                rc.array);
        return rc;
    }

    /**
     * Reads one element at (row, col); indices are passed to native code unchecked.
     */
    public int getValue(int row, int col) {
        return
            getValueImpl(
                    getNativeResourceHandle(),
                    row,
                    col);
    }

    /**
     * The copy constructor and toArray both start from this default constructor.
     */
    public SbKernel2i32() {
        this(
                ConstructorCommand.CreateInstance,
                ctorImpl());
    }

    /**
     * Writes one element at (row, col); indices are passed to native code unchecked.
     */
    public void setValue(int row, int col, int value) {
        setValueImpl(
                getNativeResourceHandle(),
                row,
                col,
                value);
    }

    /**
     * Builds the kernel from separate row and column counts instead of a size vector.
     */
    public SbKernel2i32(int nbRows, int nbColumns) {
        this(
                ConstructorCommand.CreateInstance,
                ctorImpl1(
                        nbRows,
                        nbColumns));
    }
}
