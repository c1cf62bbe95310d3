/*
 * Wraps a native memory error object and posts memory errors through a static native call under
 * ObjectManager.globalLock. It bridges two hooks to one Java handler: invoke delivers a managed
 * SoMemoryError, while invokeMemoryCleanup passes a size and returns the handler's answer.
 */
package com.calnedor.inventor.errors;

import com.calnedor.internal.ObjectManager;

public class SoMemoryError extends SoError {

    /**
     * Declares two methods, so it is not a functional interface and cannot be supplied as a
     * lambda.
     */
    public static interface Handler {
        void invoke(SoMemoryError error);
        boolean invokeMemoryCleanup(long size);
    }
    /**
     * Native setup happens only on the first call; setting null later disables both invoke and
     * invokeMemoryCleanup.
     */
    public static void setHandlerCallback(SoMemoryError.Handler handler) {
        m_handler = handler;
        if (!m_nativeCallbackInitialized) {
            initNativeCallback();
            m_nativeCallbackInitialized = true;
        }
    }
    private native static void initNativeCallback();
    private static SoMemoryError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    private static void invoke(long handle) {
        if (m_handler != null) {
            com.calnedor.inventor.errors.SoMemoryError managedObject = ObjectManager.getManagedObjectFor(com.calnedor.inventor.errors.SoMemoryError.class, handle);
            m_handler.invoke(managedObject);
        }
    }
    /**
     * Returns false whenever no handler is registered; otherwise returns whatever the handler
     * answers for that size.
     */
    private static boolean invokeMemoryCleanup(long size) {
        if (m_handler != null) {
            return m_handler.invokeMemoryCleanup(size);
        }
        return false;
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
    protected SoMemoryError(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
    public SoMemoryError() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    public static void post(String secondString) {
        ObjectManager.globalLock.lock();
        try {
            postImpl1(secondString);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void postImpl1(String secondString);
   
}
