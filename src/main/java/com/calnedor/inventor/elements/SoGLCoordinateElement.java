/*
 * Wraps a native OpenGL coordinate element and lets callers send one coordinate by index. Each
 * method holds the global object lock around its native call. The static block runs native class
 * setup at load time, and the no-argument constructor creates the native element before
 * registering this instance with it.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGLCoordinateElement extends SoCoordinateElement {

    static {
        nativeDerivedClassInit();
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native void sendImpl(long instance, int index);

    private static native void nativeDerivedClassInit();

    private static native int initCustomClass(long instanceId, Inventor instance, boolean isCustomClass, String tid, int stackIndex);

    private static native int getClassStackIndexImpl();


    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLCoordinateElement( Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLCoordinateElement( Inventor.ConstructorCommand command, String tid, Object... args ) {
        super(command, tid, args);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLCoordinateElement() {
        // ctorImplSync runs before this object exists, so the new native handle can be handed to
        // the handle constructor.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class cls = this.getClass();
        // Registers this instance and its runtime class with the native element. The returned
        // class stack index is stored so that later constructions of the same class pass it back
        // in.
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    /**
     * Sends the coordinate with the given index.
     */
    public void send(int index) {
        acquireLock(ObjectManager.globalLock);
        try {



            // The index is passed to the native side unchanged, and no range check is done here.
            sendImpl(getNativeResourceHandle(), index);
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

}
