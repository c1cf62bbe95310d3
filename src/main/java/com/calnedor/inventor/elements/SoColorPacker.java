/*
 * Wraps a native color packer that Java code can resize, compare colors against, give a node id
 * range and read back as packed ints. Each method forwards this object's native handle to a static
 * native call while holding ObjectManager.globalLock. The public constructor creates the native
 * object and, through createHandleForNativeResource, gives it a handle whose delete routine frees
 * that object under the same lock. Wrappers made with any other constructor command get the
 * generic internal handle instead.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoColorPacker extends Inventor {

    /**
     * CreateInstance marks the native object as created by this wrapper, and that is what selects
     * the deletable handle below.
     */
    public SoColorPacker() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Chooses the handle type by constructor command. CreateInstance gets the nested deletable
     * handle, and every other command gets com.calnedor.internal.NativeResourceHandle, so only
     * objects made through the public constructor use deleteNativeHandleImpl.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand ctorCommand, long nativeResourceHandle) {
        if (ctorCommand == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
        } else {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
        }
    }

    /**
     * Wraps an existing native handle; the command passed in decides which handle class
     * createHandleForNativeResource picks.
     */
    protected SoColorPacker(ConstructorCommand ctorCommand, long nativeResourceHandle) {
        super(ctorCommand, nativeResourceHandle);
        initializeFields();
    }

    /**
     * numColors is forwarded unchanged; Java does no check for zero or negative counts.
     */
    public void reallocate(int numColors) {
        acquireLock(ObjectManager.globalLock);
        try {
            reallocateImpl(getNativeResourceHandle(), numColors);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void reallocateImpl(long colorPacker, int numColors);

    /**
     * The color is passed as a long and compared in native code against what the packer holds.
     */
    public boolean transpMatch(long transpColor) {
        acquireLock(ObjectManager.globalLock);
        try {
            return transpMatchImpl(getNativeResourceHandle(), transpColor);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean transpMatchImpl(long colorPacker, long transpColor);

    /**
     * Both ids are forwarded as given; their order is not checked in Java.
     */
    public void setNodeIds(long firstId, long lastId) {
        acquireLock(ObjectManager.globalLock);
        try {
            setNodeIdsImpl(getNativeResourceHandle(), firstId, lastId);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setNodeIdsImpl(long colorPacker, long firstId, long lastId);

    public boolean diffuseMatch(long diffuseColor) {
        acquireLock(ObjectManager.globalLock);
        try {
            return diffuseMatchImpl(getNativeResourceHandle(), diffuseColor);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean diffuseMatchImpl(long colorPacker, long diffuseColor);

    public int getSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getSizeImpl(long colorPacker);

    /**
     * The array comes straight from getPackedColorsImpl, so its length is set by native code, not
     * by this wrapper.
     */
    public int[] getPackedColors() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getPackedColorsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int[] getPackedColorsImpl(long colorPacker);

    private static native long ctorImpl();

    /**
     * Shares its simple name with the internal NativeResourceHandle but is nested and private, so
     * inside this class the short name means this deletable version.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        private static native void deleteNativeHandleImpl(long nativeJavaHandle);

        public NativeResourceHandle(Inventor object,
                long nativeResourceHandle, ConstructorCommand ctorCommand) {
            super(object, nativeResourceHandle, ctorCommand);
        }

        /**
         * Frees the native packer through deleteNativeHandleImpl while holding
         * ObjectManager.globalLock, the same lock that every other native call here takes.
         */
        @Override
        protected void deleteNativeHandle(long nativeJavaHandle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeJavaHandle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

    }

}
