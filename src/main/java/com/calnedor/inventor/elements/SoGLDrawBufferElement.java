/*
 * Wraps a native OpenGL draw-buffer element. The init, push, pop and setElt methods each hold the
 * global object lock while passing this element's native handle to a matching native method, along
 * with state or element handles; any null among these is sent as Inventor.ZeroHandle. setElt sends
 * the draw buffer as its enum's integer value. Loading the class runs native class setup, and the
 * no-argument constructor creates the native element, then registers this instance and saves its
 * class stack index.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Subclass for OpenGL elements
 */
public class SoGLDrawBufferElement extends SoDrawBufferElement  {

    static {
        // Native class setup has to come before any instance is created, so it runs at class load.
        nativeDerivedClassInit();
    }

    private static native void pushImpl(long instance, long state);

    private static native void initImpl(long instance, long state);

    /**
     * Static so it can be evaluated in the this(...) call before the object is built; the lock
     * covers only the native creation.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int initCustomClass(long instanceId, Inventor instance, boolean isCustomClass, String tid, int stackIndex);

    private static native void nativeDerivedClassInit();

    private static native void popImpl(long instance, long state, long prevTopElem);

    private static native void setEltImpl(long instance, int drawBuffer);

    private static native long ctorImpl();

    private static native int getClassStackIndexImpl();


    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDrawBufferElement( Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDrawBufferElement( Inventor.ConstructorCommand command, String tid, Object... args ) {
        super(command, tid, args);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Sets the element's draw buffer.
     */
    protected void setElt(SoDrawBufferTypes drawBuffer) {
        acquireLock(ObjectManager.globalLock);
        try {



            // drawBuffer must not be null, because its integer value is read before the native
            // call.
            setEltImpl(getNativeResourceHandle(), drawBuffer.getValue());
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDrawBufferElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class cls = this.getClass();
        // Registers this Java instance with its native element. The custom-class flag and the
        // native type name identify the runtime class, and the returned stack index is stored for
        // cls.
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    /**
     * Initializes element. Called when a state is created.
     */
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {



            // Sending a null state as Inventor.ZeroHandle keeps the Java side from dereferencing
            // null.
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Restores state at end of scene graph traversal of a separator.
     */
    public void pop(SoState state, SoElement prevTopElement) {
        acquireLock(ObjectManager.globalLock);
        try {



            // The previous top element is passed by handle next to the state, and either one, when
            // null, becomes Inventor.ZeroHandle.
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Return the unique index that relates to this element class
     * @see SoElement#getClassStackIndex
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {


            final int returnValue = getClassStackIndexImpl();

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Performs the push on the state.
     */
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {



            // Releasing the lock in finally keeps the global lock from staying held if the native
            // call throws.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
