/*
 * Wraps a native OpenGL draw-style element with init, push and pop methods that forward to native
 * methods under the global object lock. Each passes this element's handle plus state or
 * previous-element handles, sending a null as Inventor.ZeroHandle. The static block runs native
 * class setup when the class loads, and the no-argument constructor creates the native element
 * before binding this instance and recording its class stack index.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoGLDrawStyleElement extends SoDrawStyleElement {

    static {
        // Loads the native class information once, before any instance is created or any static
        // query is made.
        nativeDerivedClassInit();
    }

    private static native void pushImpl(long instance, long state);

    /**
     * Creates the native object under the global lock and returns its handle for use by the handle
     * constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void initImpl(long instance, long state);

    private static native void popImpl(long instance, long state, long prevTopElem);

    private static native void nativeDerivedClassInit();

    private static native int initCustomClass(long instanceId, Inventor instance, boolean isCustomClass, String tid, int stackIndex);

    private static native long ctorImpl();

    private static native int getClassStackIndexImpl();


    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDrawStyleElement( Inventor.ConstructorCommand command, String tid, Object... args ) {
        super(command, tid, args);
        initializeFields();
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDrawStyleElement( Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDrawStyleElement() {
        // The handle constructor installs the new native handle and also runs initializeFields
        // before the registration below.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class cls = this.getClass();
        // Binds this object to its native element and stores the stack index returned for its
        // runtime class, so later instances of the same subclass pass it back in.
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    /**
     * Initializes element. Called when a state is created.
     */
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {



            // A null state is sent as Inventor.ZeroHandle instead of being dereferenced.
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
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


            // Reads the class stack index from the native side while the global lock is held.
            final int returnValue = getClassStackIndexImpl();

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Restores state at end of scene graph traversal of a separator.
     */
    public void pop(SoState state, SoElement prevTopElement) {
        acquireLock(ObjectManager.globalLock);
        try {



            // The state and the previous top element both cross as handles, and either may be
            // null, in which case it is sent as Inventor.ZeroHandle.
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Performs the push on the state.
     */
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {



            // Only the state handle is forwarded. The finally block releases the lock even if the
            // native push throws.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
