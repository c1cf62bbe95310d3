/*
 * Wraps a native image data type that pairs a channel count with an SbDataType. Getters and
 * setValue pass this object's handle to static native functions, and getDataType gives native code
 * a freshly made SbDataType to fill. equals defers to native comparison, and hashCode is built
 * from getNumChannel and getSize, so each hash makes two native calls.
 */
package com.calnedor.imageviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;

//
//    \class SbImageDataType
//    \if CALNEDOR_SW_SHORT_DESCRIPTION
//
//    Combines a SbDataType description and the number of channels
//
//    \endif
//
//    \if CALNEDOR_SW_LONG_DESCRIPTION
//
//    Image data structure describing the type of data stored in each voxel.
//
//    \par DESCRIPTION
//    A collection can be made of multiple channels grouped in a single image
//    data structure. The data type is the same for all channels (see SbDataType).
//
//    \endif
///

public class SbImageDataType
extends Inventor {

    /**
     * Frees a native type built with CreateInstance, holding ObjectManager.globalLock for the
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

    private static native int getNumChannelImpl(
            long resourceHandle);

    private static native boolean equalsImpl(
            long resourceHandle,
            long typeHandle);

    private static native void getDataTypeImpl(
            long resourceHandle,
            long dataTypeHandle);

    private static native long getSizeImpl(
            long resourceHandle);

    private static native void setValueImpl(
            long resourceHandle,
            long dataTypeHandle);

    private static native long ctorImpl(
            int nbChannels,
            long dataType);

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

    protected SbImageDataType(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /**
     * Identity short-circuits first. Any other SbImageDataType is compared by native content, and
     * hashCode matches it.
     */
    @Override
    public boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        // A null argument also fails this test, so equals(null) returns false without any native
        // call.
        if(!(object instanceof SbImageDataType)) {
            return false;
        }
        SbImageDataType rhs = ((SbImageDataType)object);
        return
            equalsImpl(
                    getNativeResourceHandle(),
                    rhs.getNativeResourceHandle());
    }

    @Override
    public int hashCode() {
        // Uses only fields that equal types share. For example, 3 channels and size 12 give 31 * 3
        // + Long.hashCode(12) = 93 + 12 = 105.
        return 31 * getNumChannel() + Long.hashCode(getSize());
    }

    /**
     * A null dataType reaches the native constructor as ZeroHandle; nbChannels is passed
     * unchecked.
     */
    public SbImageDataType(int nbChannels, SbDataType dataType) {
        this(
                ConstructorCommand.CreateInstance,
                ctorImpl(
                        nbChannels,
                        ( dataType != null )
                        ? (dataType.getNativeResourceHandle())
                        : ZeroHandle));
    }

    /**
     * Overwrites this type's native content with the content of type; a null type throws
     * NullPointerException.
     */
    public void setValue(SbImageDataType type) {
        setValueImpl(
                getNativeResourceHandle(),
                type.getNativeResourceHandle());
    }

    /**
     * Native code writes into the new SbDataType through its handle, so the caller receives its
     * own object rather than a view of this type.
     */
    public SbDataType getDataType() {
        SbDataType rc = new SbDataType();
        getDataTypeImpl(
                getNativeResourceHandle(),
                rc.getNativeResourceHandle());
        return rc;
    }

    /**
     * Returned as a long straight from native code; it is one of the two inputs to hashCode.
     */
    public long getSize() {
        return
            getSizeImpl(
                    getNativeResourceHandle());
    }

    public int getNumChannel() {
        return
            getNumChannelImpl(
                    getNativeResourceHandle());
    }
}
