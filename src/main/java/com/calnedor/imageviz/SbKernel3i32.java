/*
 * Wraps a native three-dimensional grid of int values that is addressed by x, y and z and sized as
 * slices, rows and columns. Every accessor passes the handle from getNativeResourceHandle to a
 * static native method, so the Java object keeps no grid data of its own. Objects made by the
 * public constructors get the nested deletable handle, which frees the native grid while holding
 * the global lock. Objects made with any other constructor command get the shared handle type
 * instead. toArray builds fresh kernels and hands their handles, together with a native array
 * handle, to a single native call.
 */
package com.calnedor.imageviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3i32;

public class SbKernel3i32 extends Inventor {

    private static native void toArrayImpl(long arrayHandle, long[] values); // IN: array | OUT: values
    private static native long getNumColsImpl(long closureHandle);
    private static native long ctorImpl2(int[] size); // IN: size
    private static native void getSizeImpl(long closureHandle, int[] size); // OUT: size
    private static native void setValueImpl(long closureHandle, int x, int y, int z, int value);
    private static native void setValueImpl1(long closureHandle, long otherHandle);
    private static native long getNumSlicesImpl(long closureHandle);
    private static native int getValueImpl(long closureHandle, int x, int y, int z);
    private static native long ctorImpl1(long numSlices, long numRows, long numCols);
    private static native long ctorImpl();
    private static native void setSizeImpl1(long closureHandle, int[] size); // IN: size
    private static native long getNumRowsImpl(long closureHandle);
    private static native void setSizeImpl(long closureHandle, long slices, long rows, long cols);

    /**
     * Owns the native grid for objects created with CreateInstance. Deletion runs with
     * ObjectManager.globalLock held, so it cannot overlap any other code that holds the same lock.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long closureHandle);

        public NativeResourceHandle(Inventor instance, long nativeHandle, ConstructorCommand command) {
            super(instance, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

    }


    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeHandle) {
        // Only CreateInstance, which every public constructor uses, selects the nested deletable
        // handle. Any other command gets the shared com.calnedor.internal.NativeResourceHandle.
        if (constructorCommand != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructorCommand);
        } else {
            return new NativeResourceHandle(this, nativeHandle, constructorCommand);
        }
    }

    protected SbKernel3i32(ConstructorCommand constructorCommand, long handle) {
        super(constructorCommand, handle);
        // initializeFields runs only after the superclass constructor has received the handle.
        initializeFields();
    }



    public SbKernel3i32() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    public SbKernel3i32(long numSlices, long numRows, long numCols) {
        this(ConstructorCommand.CreateInstance, ctorImpl1(numSlices, numRows, numCols));
    }
    
    public SbKernel3i32(SbKernel3i32 other) {
        // Starts from a default native grid and then copies other into it through
        // setValue(SbKernel3i32). A null other throws NullPointerException when its handle is
        // read, after the default grid has already been created.
        this();
        setValue(other);
    }
    
    public SbKernel3i32(SbVec3i32 size) {
        // A null size is not rejected here; it reaches the native constructor as a null array.
        this(ConstructorCommand.CreateInstance, ctorImpl2((size != null) ? size.array : null));
    }
    
    
    public void setSize(long numSlices, long numRows, long numCols) {
        setSizeImpl(getNativeResourceHandle(), numSlices, numRows, numCols);
    }
    public void setSize(SbVec3i32 size) {
        // As in the size constructor, a null vector is passed on as a null array rather than
        // checked in Java.
        setSizeImpl1(getNativeResourceHandle(), (size != null) ? size.array : null);
    }
    public void setValue(SbKernel3i32 other) {
        setValueImpl1(getNativeResourceHandle(), other.getNativeResourceHandle());
    }
    public void setValue(int x, int y, int z, int value) {
        setValueImpl(getNativeResourceHandle(), x, y, z, value);
    }
    public long getNumSlices() {
        return getNumSlicesImpl(getNativeResourceHandle());
    }
    public int getValue(int x, int y, int z) {
        return getValueImpl(getNativeResourceHandle(), x, y, z);
    }
    public SbVec3i32 getSize() {
        SbVec3i32 outSize = new SbVec3i32();
        // The native call writes the three sizes into the array of the newly created vector, so
        // each call returns a new SbVec3i32.
        getSizeImpl(getNativeResourceHandle(), outSize.array);
        return outSize;
    }
    public long getNumRows() {
        return getNumRowsImpl(getNativeResourceHandle());
    }
    public long getNumCols() {
        return getNumColsImpl(getNativeResourceHandle());
    }

    
    
    public static SbKernel3i32[] toArray(long arrayHandle, long numElements) {
        // numElements is narrowed to int for both arrays. For example, numElements 3 gives three
        // default kernels and a handle array of length 3, where index i of one matches index i of
        // the other.
        SbKernel3i32[] array = new SbKernel3i32[(int)numElements];
        long[] arrayHandles = new long[(int)numElements];
        for (int i = 0; i < numElements; i++) {
           array[i] = new SbKernel3i32();
           arrayHandles[i] = array[i].getNativeResourceHandle();
        }
        // The native call receives the handles of the kernels built above, so the returned array
        // holds those same Java objects.
        toArrayImpl(arrayHandle, arrayHandles);
        return array;
    }

}
