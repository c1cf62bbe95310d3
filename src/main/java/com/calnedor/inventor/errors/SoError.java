/*
 * Base wrapper for a native error object: it creates the native instance under
 * ObjectManager.globalLock, reads its debug string and posts new errors through a static native
 * call. A handler set with setHandlerCallback receives managed SoError objects built from native
 * handles in invoke. Instances made by the public constructor get an owning handle whose
 * deleteNativeHandle frees the native object under the same lock, while other constructor commands
 * get the generic handle.
 */
package com.calnedor.inventor.errors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoError extends Inventor {

    public static interface Handler {
        void invoke(SoError error);
    }
    /**
     * initNativeCallback runs only on the first call for this class; later calls just swap the
     * handler, and null turns forwarding off in invoke.
     */
    public static void setHandlerCallback(SoError.Handler handler) {
        m_handler = handler;
        if (!m_nativeCallbackInitialized) {
            initNativeCallback();
            m_nativeCallbackInitialized = true;
        }
    }
    private native static void initNativeCallback();
    private static SoError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    private static void invoke(long handle) {
        if (m_handler != null) {
            com.calnedor.inventor.errors.SoError managedObject = ObjectManager.getManagedObjectFor(com.calnedor.inventor.errors.SoError.class, handle);
            m_handler.invoke(managedObject);
        }
    }
   
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static long ctorImpl();
    /**
     * Owns the native object and holds globalLock around the native delete, matching the lock
     * taken in ctorImplSync.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor parentObject, long nativeResourceHandle,
                ConstructorCommand command) {
            super(parentObject, nativeResourceHandle, command);
        }
        protected void deleteNativeHandle(long handle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
        private native static void deleteNativeHandleImpl(long handle);
    }
    /**
     * Only CreateInstance yields the owning handle above. Every other command gets the generic
     * com.calnedor.internal.NativeResourceHandle.
     */
    @Override protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
        switch (command) {
            case CreateInstance: {
                return new NativeResourceHandle(this, nativeResourceHandle, command);
            }
        }
        return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
    }
    protected SoError(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
   
    native static String getClassTypeId();
    public SoError() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * Reads the text from the native object under acquireLock, and the finally block releases the
     * lock even if the native call throws.
     */
    public String getDebugString() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getDebugStringImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static String getDebugStringImpl(long handle);
   
    /**
     * Static, so an error is posted natively without a Java SoError; the lock is released in
     * finally even on an exception.
     */
    public static void post(String secondString) {
        ObjectManager.globalLock.lock();
        try {
            postImpl(secondString);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void postImpl(String secondString);
   
}
