/*
 * Exposes library-wide native calls, namely the version string, the product name and a
 * multithreading switch, as static methods, plus a native copy from one instance into another.
 * There is no public constructor, so instances come only from the protected handle constructor.
 * Instances built with CreateInstance get the nested handle, which deletes the native object while
 * holding ObjectManager.globalLock; any other command gets the shared handle.
 */
package com.calnedor.imageviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoImageViz extends Inventor {

    private static native String getVersionImpl();
    private static native String getProductNameImpl();
    private static native void enableMultiThreadImpl(boolean value);
    private static native void setValueImpl(long closureHandle, long otherHandle);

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
        if (constructorCommand != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructorCommand);
        } else {
            return new NativeResourceHandle(this, nativeHandle, constructorCommand);
        }
    }

    protected SoImageViz(ConstructorCommand constructorCommand, long handle) {
        super(constructorCommand, handle);
        initializeFields();
    }



    public static String getVersion() {
        return getVersionImpl();
    }

    /**
     * Copies other into this native object. A null other throws NullPointerException when its
     * handle is read.
     */
    public void setValue(SoImageViz other) {
        setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
    }

    public static String getProductName() {
        return getProductNameImpl();
    }
    /**
     * Forwards the flag directly to native code; no instance is needed and no lock is taken.
     */
    public static void enableMultiThread(boolean mulitThread) {
        enableMultiThreadImpl(mulitThread);
      }
}
