/*
 * Wraps a native tile-property object and reads its tile count, origin and size through static
 * native calls keyed by the handle from getNativeResourceHandle(). Objects made by the public
 * constructor get a handle that deletes the native object under ObjectManager.globalLock. Objects
 * with any other constructor command get the generic internal handle. toArray builds fresh Java
 * instances and passes their handles to native code, in index order, to be filled from a native
 * array.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

public class SoOffscreenTileProperty extends Inventor {
    
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand ctorCommand) {
            super(owner, nativeHandle, ctorCommand);
        }
        
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            // Deletion holds the global lock, so it cannot overlap other native work that takes
            // the same lock.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
        }
        private static native void deleteNativeHandleImpl(long nativeHandle);
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle) {
        // if the command is unknown (generally because it was created in the native code), do it the safe way
        if (ctorCmd != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle,
                                                                                   ctorCmd);
        }
        else {
            // Reached only for CreateInstance, meaning this Java object allocated the native peer
            // through ctorImpl and so owns its deletion.
            return new NativeResourceHandle(this, nativeHandle, ctorCmd);
        }
    }
    
    protected SoOffscreenTileProperty(ConstructorCommand ctorCommand, long nativeHandle) {
        super(ctorCommand, nativeHandle);
        initializeFields();
    }
    
    /**
     * Creates a instance with the default values.
     */
    public SoOffscreenTileProperty() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    private static native long ctorImpl();
    /**
     * Creates a copy of another instance with the same values.
     */
    public SoOffscreenTileProperty(final SoOffscreenTileProperty other) {
        // A fresh native object exists before the copy; a null other throws NullPointerException
        // at prop.getNativeResourceHandle().
        this();
        setValue(other);
    }
    
    /**
     * Copies the values of another instance into this one.
     */
    public void setValue(final SoOffscreenTileProperty prop) {
        // Both objects are addressed by their native handles, so the copy happens on the native
        // side.
        setValueImpl(getNativeResourceHandle(), prop.getNativeResourceHandle());
    }
    private static native void setValueImpl(long thisPointer,
                                                          long nativePeer1);

    public int getTileCount() {
        return getTileCountImpl(getNativeResourceHandle());
    }
    private static native int getTileCountImpl(long thisPointer);

    public SbVec2i32 getOrigin() {
        // The native call writes the two components straight into the vector's backing int array
        // before it is returned.
        SbVec2i32 retVal0 = new SbVec2i32();
        getOriginImpl(getNativeResourceHandle(),
                      retVal0.array);
        return retVal0;
    }
    private static native void getOriginImpl(long thisPointer,
                                                           final int[] retVal0);

    public SbVec2i32 getSize() {
        SbVec2i32 retVal0 = new SbVec2i32();
        getSizeImpl(getNativeResourceHandle(),
                    retVal0.array);
        return retVal0;
    }
    private static native void getSizeImpl(long thisPointer,
                                                         final int[] retVal0);

    public static SoOffscreenTileProperty[] toArray(long nativePeer1,
                                                        long numElements) {
        // numElements is narrowed to int; with zero, both arrays are empty and an empty result is
        // returned.
        SoOffscreenTileProperty[] retVal0 = new SoOffscreenTileProperty[(int)numElements];
        long[] nativeRetVal0 = new long[(int)numElements];
        for (int i0 = 0; i0 < numElements; i0++) {
            // Each slot gets its own new native object, and its handle sits at the same index in
            // nativeRetVal0 for toArrayImpl.
            retVal0[i0] = new SoOffscreenTileProperty();
            nativeRetVal0[i0] = retVal0[i0].getNativeResourceHandle();
        }
        toArrayImpl(nativePeer1,
                    nativeRetVal0);
        return retVal0;
    }
    private static native void toArrayImpl(long nativePeer1,
                                                         final long[] retVal0);

}
