/*
 * Extends the native error wrapper with a call-stack text and a nested StackFrame type for native
 * stack frames. StackFrame objects made with CreateInstance own their native frame and are copied
 * or filled in bulk through native calls. toArray allocates fresh frames and lets one native call
 * populate them. This class keeps its own static handler, separate from SoError's, which invoke
 * feeds with managed SoErrorStack objects; getStack and post run native code under
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.errors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoErrorStack extends SoError {

    public static class StackFrame extends Inventor {

        /**
         * CreateInstance yields the owning handle declared in StackFrame, which deletes the native
         * frame under globalLock; any other command falls through to the generic handle.
         */
        @Override protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
            switch (command) {
                case CreateInstance: {
                    return new NativeResourceHandle(this, nativeResourceHandle, command);
                }
            }
            return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
        }
        protected StackFrame(ConstructorCommand command, long nativeResourceHandle) {
            super(command, nativeResourceHandle);
            initializeFields();
        }
        /**
         * Creates a fresh native frame first, then copies copyMe's contents into it, so the copy
         * and the source hold separate native frames.
         */
        public StackFrame(com.calnedor.inventor.errors.SoErrorStack.StackFrame copyMe) {
            this();
            setValue(copyMe);
        }
        /**
         * A null copyMe throws NullPointerException when its handle is read, before any native
         * call.
         */
        public void setValue(com.calnedor.inventor.errors.SoErrorStack.StackFrame copyMe) {
            setValueImpl(getNativeResourceHandle(),copyMe.getNativeResourceHandle());
        }
        private native static void setValueImpl(long handle, long copyMeHandle);
       
        /**
         * For howMany 3, three new frames are created and their handles collected, then
         * toArrayImpl fills all three from the native data at handle in one call. howMany is cast
         * to int, so a negative value, or one that wraps negative, throws
         * NegativeArraySizeException; zero returns an empty array.
         */
        public static StackFrame[] toArray(long handle, long howMany) {
            StackFrame[] objects = new StackFrame[(int)howMany];
            long[] nativeHandles = new long[(int)howMany];
            for (int i=0; i< howMany; i++) {
                objects[i] = new StackFrame();
                nativeHandles[i] = objects[i].getNativeResourceHandle();
            }
            toArrayImpl(handle, nativeHandles);
            return objects;
        }
        private native static void toArrayImpl(long nativeHandle, long[] nativeHandleArray);
        private native static long ctorImpl();
        public StackFrame() {
            this(ConstructorCommand.CreateInstance, ctorImpl());
        }
        private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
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
    }
    public static interface Handler {
        void invoke(SoErrorStack error);
    }
    /**
     * initNativeCallback runs only on the first call, and this handler field is independent of
     * SoError's and the other subclasses'.
     */
    public static void setHandlerCallback(SoErrorStack.Handler handler) {
        m_handler = handler;
        if (!m_nativeCallbackInitialized) {
            initNativeCallback();
            m_nativeCallbackInitialized = true;
        }
    }
    private native static void initNativeCallback();
    private static SoErrorStack.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    private static void invoke(long handle) {
        if (m_handler != null) {
            com.calnedor.inventor.errors.SoErrorStack managedObject = ObjectManager.getManagedObjectFor(com.calnedor.inventor.errors.SoErrorStack.class, handle);
            m_handler.invoke(managedObject);
        }
    }
   
    native static String getClassTypeId();
    /**
     * No public constructor is declared, so instances come only through this (command, handle)
     * form.
     */
    protected SoErrorStack(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
    public String getStack() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getStackImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static String getStackImpl(long handle);
   
    public static void post() {
        ObjectManager.globalLock.lock();
        try {
            postImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void postImpl();
   
}
