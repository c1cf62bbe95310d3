/*
 * Wraps a native read error object and posts read errors for an input stream through a static
 * native call under ObjectManager.globalLock. A handler registered through setHandlerCallback,
 * with a one-time native setup, receives managed SoReadError objects from invoke, independent of
 * SoError's handler.
 */
package com.calnedor.inventor.errors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;

public class SoReadError extends SoError {

    public static interface Handler {
        void invoke(SoReadError error);
    }
    public static void setHandlerCallback(SoReadError.Handler handler) {
        m_handler = handler;
        if (!m_nativeCallbackInitialized) {
            initNativeCallback();
            m_nativeCallbackInitialized = true;
        }
    }
    private native static void initNativeCallback();
    private static SoReadError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    private static void invoke(long handle) {
        if (m_handler != null) {
            com.calnedor.inventor.errors.SoReadError managedObject = ObjectManager.getManagedObjectFor(com.calnedor.inventor.errors.SoReadError.class, handle);
            m_handler.invoke(managedObject);
        }
    }
   
    native static String getClassTypeId();
    /**
     * Static helper so the lock can be held while the native object is created, since this(...)
     * must be the constructor's first statement.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static long ctorImpl();
    protected SoReadError(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
    /**
     * A null in is sent as Inventor.ZeroHandle instead of being dereferenced, so a message can be
     * posted without an SoInput.
     */
    public static void post(SoInput in, String message) {
        ObjectManager.globalLock.lock();
        try {
            postImpl(in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle,message);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void postImpl(long inHandle, String messageString);
    public SoReadError() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
   
}
