/*
 * Wraps a native GL error object and posts GL errors, an error id plus two strings, through a
 * static native call under ObjectManager.globalLock. Its own static handler, set through
 * setHandlerCallback with a one-time native setup, receives managed SoGLError objects from invoke
 * and is separate from the handlers of SoError and its other subclasses.
 */
package com.calnedor.inventor.errors;

import com.calnedor.internal.ObjectManager;

public class SoGLError extends SoError {

    public static interface Handler {
        void invoke(SoGLError error);
    }
    public static void setHandlerCallback(SoGLError.Handler handler) {
        m_handler = handler;
        if (!m_nativeCallbackInitialized) {
            initNativeCallback();
            m_nativeCallbackInitialized = true;
        }
    }
    private native static void initNativeCallback();
    private static SoGLError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    /**
     * Does nothing when the handler is null; otherwise the handle is wrapped through ObjectManager
     * before the call.
     */
    private static void invoke(long handle) {
        if (m_handler != null) {
            com.calnedor.inventor.errors.SoGLError managedObject = ObjectManager.getManagedObjectFor(com.calnedor.inventor.errors.SoGLError.class, handle);
            m_handler.invoke(managedObject);
        }
    }
   
    native static String getClassTypeId();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static long ctorImpl();
    protected SoGLError(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
    public SoGLError() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * The lock is released in finally, so an exception from the native post does not leave
     * globalLock held.
     */
    public static void post(int errorID, String string1, String string2) {
        ObjectManager.globalLock.lock();
        try {
            postImpl(errorID,string1,string2);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void postImpl(int errorID, String string1, String string2);
   
}
