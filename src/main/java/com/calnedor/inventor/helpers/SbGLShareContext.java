/*
 * Wraps a native pairing of an SoGLContext with a context group id. The constructors create the
 * native object; the copy constructor builds a default one and then overwrites it through
 * setValue. The shareContext field is a managed wrapper for a native field of this object,
 * resolved once at construction. Native objects created here are deleted under the global lock,
 * and toArray builds fresh wrappers and hands their handles to native code.
 */
package com.calnedor.inventor.helpers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoGLContext;

public class SbGLShareContext extends Inventor {

    private static native long ctorImpl();
    private static native long ctorImpl1(long context, int contextGroupId);
    private static native void setValueImpl(long nativeHandle, long otherHandle);
    private static native long getShareContextFieldHandle(long nativeHandle);
    private static native long getContextImpl(long nativeHandle);
    private static native int getContextGroupIdImpl(long nativeHandle);
    private static native void toArrayImpl(long base, long[] array);

    protected SbGLShareContext(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        // This is resolved once after initializeFields and wraps this object's native field,
        // whereas getContext asks native code again on every call.
        shareContext = ObjectManager.getManagedObjectFor(SoGLContext.class, getShareContextFieldHandle(getNativeResourceHandle()));
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        private native static void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand cmd) {
            super(inventor, nativeHandle, cmd);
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
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
        // Only CreateInstance objects get the deleting handle; all other wrappers use the plain
        // handle class and skip the native delete here.
        if (cmd == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativeHandle, cmd);
        } else {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
    }


    /**
     * Constructor of the class
     */
    public SbGLShareContext() {
        // Unlike the view constructors, ctorImpl is called here without globalLock.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    public SbGLShareContext(SoGLContext context, int contextGroupID) {
        // A null context is passed as Inventor.ZeroHandle, so the native object is built with no
        // context but still receives contextGroupID.
        this(ConstructorCommand.CreateInstance, ctorImpl1((context != null ? context.getNativeResourceHandle() : Inventor.ZeroHandle), contextGroupID));
    }

    public SbGLShareContext(SbGLShareContext thatSbGLShareContext) {
        // A default native object is created first and then overwritten; a null argument throws
        // NullPointerException in setValue after that object already exists.
        this();
        setValue(thatSbGLShareContext);
    }

    public void setValue(SbGLShareContext thatSbGLShareContext) {
        setValueImpl(this.getNativeResourceHandle(), thatSbGLShareContext.getNativeResourceHandle());
    }

    public SoGLContext getContext() {
        return ObjectManager.getManagedObjectFor(SoGLContext.class, getContextImpl(getNativeResourceHandle()));
    }

    public int getContextGroupId() {
        return getContextGroupIdImpl(getNativeResourceHandle());
    }

    /**
     * length is cast to int, so a value above Integer.MAX_VALUE wraps and a negative one throws
     * NegativeArraySizeException. Each slot gets a new default native object, and all their
     * handles are passed with base to toArrayImpl; for example, length 3 creates three objects and
     * passes three handles.
     */
    public static SbGLShareContext[] toArray(long base, long length) {
        SbGLShareContext array [] = new SbGLShareContext[(int)length];
        long nativeHandles [] = new long[(int)length];
        for(int i=0;i<length;i++) {
            array[i] = new SbGLShareContext();
            nativeHandles[i] = array[i].getNativeResourceHandle();
        }
        toArrayImpl(base, nativeHandles);
        return array;
    }

    // Field
    public final SoGLContext shareContext;

}
