/*
 * Wraps a native debug error object and posts debug messages at three levels (info, plain and
 * warning) through static native calls. Severity codes are read from native getters when
 * Severities is initialised, and getSeverity maps the native int back to a constant. The handler
 * set with setHandlerCallback lives in a static field of this class alone, apart from SoError's.
 * invoke forwards a native handle to that handler as a managed SoDebugError. Construction and each
 * post run under ObjectManager.globalLock.
 */
package com.calnedor.inventor.errors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;

public class SoDebugError extends SoError {

    /**
     * Each constant's int comes from a native getter evaluated once during enum initialisation, so
     * the codes are whatever the native side reports rather than fixed in Java.
     */
    public enum Severities implements IntegerValuedEnum {
        SERROR(getSERROR()),
        WARNING(getWARNING()),
        INFO(getINFO());

        private static native int getSERROR();
        private static native int getWARNING();
        private static native int getINFO();

        Severities(int value) {
            this.value = value;
        }
        @Deprecated
        public static Severities fromValue(int value) {
            return Severities.valueOf(value);
        }
        /**
         * Maps a native severity int back to its constant through IntegerValuedEnumHelper; both
         * fromValue and getSeverity rely on it.
         */
        public static Severities valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Severities.class, value);
        }
        public int getValue() { return value; }
        private int value;
    }

    /**
     * Plain int mirrors of the severity codes, each read from the same native getter as its enum
     * constant.
     */
    @Deprecated public final static int SERROR = Severities.getSERROR();
    @Deprecated public final static int WARNING = Severities.getWARNING();
    @Deprecated public final static int INFO = Severities.getINFO();

    public static interface Handler {
        void invoke(SoDebugError error);
    }
    /**
     * The handler is replaced on every call, but initNativeCallback runs only on the first one;
     * setting null later makes invoke skip forwarding without undoing the native setup.
     */
    public static void setHandlerCallback(SoDebugError.Handler handler) {
        m_handler = handler;
        if (!m_nativeCallbackInitialized) {
            initNativeCallback();
            m_nativeCallbackInitialized = true;
        }
    }
    private native static void initNativeCallback();
    private static SoDebugError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    /**
     * Wraps the native handle as an SoDebugError through ObjectManager and hands it to the current
     * handler; with no handler set, the handle is ignored.
     */
    private static void invoke(long handle) {
        if (m_handler != null) {
            com.calnedor.inventor.errors.SoDebugError managedObject = ObjectManager.getManagedObjectFor(com.calnedor.inventor.errors.SoDebugError.class, handle);
            m_handler.invoke(managedObject);
        }
    }
   
    native static String getClassTypeId();
    /**
     * A constructor must call this(...) before any other statement, so the lock is taken in this
     * static helper, evaluated as the argument to that call.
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
    protected SoDebugError(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
    public com.calnedor.inventor.errors.SoDebugError.Severities getSeverity() {
        acquireLock(ObjectManager.globalLock);
        try {
            return Severities.valueOf(getSeverityImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static int getSeverityImpl(long handle);
   
    public static void postInfo(String message, String secondString) {
        ObjectManager.globalLock.lock();
        try {
            postInfoImpl(message,secondString);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void postInfoImpl(String message, String secondString);
    public static void post(String message, String secondString) {
        ObjectManager.globalLock.lock();
        try {
            postImpl(message,secondString);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void postImpl(String message, String secondString);
    public static void postWarning(String message, String secondString) {
        ObjectManager.globalLock.lock();
        try {
            postWarningImpl(message,secondString);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void postWarningImpl(String message, String secondString);
    public SoDebugError() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
   
}
