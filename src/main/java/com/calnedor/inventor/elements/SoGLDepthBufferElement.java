/*
 * Wraps a native OpenGL depth-buffer element. The init, push, pop and setElt methods each take the
 * global object lock and forward to a native method with this element's handle, sending a null
 * state, node or element as Inventor.ZeroHandle. setElt converts the depth function enum to its
 * integer value and the depth range to its backing float array. The static block runs native class
 * setup on load, and the no-argument constructor creates the native element before binding this
 * instance to it.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoDepthBuffer;

public class SoGLDepthBufferElement extends SoDepthBufferElement {

    static {
        // Runs when the class loads, before any constructor or static method uses the native side.
        nativeDerivedClassInit();
    }

    private static native void pushImpl(long instance, long state);

    private static native void initImpl(long instance, long state);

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

    private static native void setEltImpl(long instance, long buffer, boolean enabled, boolean writeToData, int function, float[] depthRange);

    private static native long ctorImpl();

    private static native int getClassStackIndexImpl();


    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDepthBufferElement( Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDepthBufferElement( Inventor.ConstructorCommand command, String tid, Object... args ) {
        super(command, tid, args);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Sets the element's values.
     */
    protected void setElt(SoDepthBuffer depthBufferNode, boolean enabled, boolean writeToDepthBuffer, DepthWriteFunctions function, SbVec2f depthRange) {
        acquireLock(ObjectManager.globalLock);
        try {



            // function must not be null, because getValue() is called on it. A null node is sent
            // as Inventor.ZeroHandle and a null range as a null array.
            setEltImpl(getNativeResourceHandle(), depthBufferNode != null ? depthBufferNode.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, enabled, writeToDepthBuffer, function.getValue(), depthRange != null ? depthRange.array : null);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLDepthBufferElement() {
        // The native element is created first, so this object has a handle before initCustomClass
        // needs it.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class cls = this.getClass();
        // The stack index returned for this runtime class is saved back, so the next construction
        // of the same class passes it in.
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
     * Restores state at end of scene graph traversal of a separator.
     */
    public void pop(SoState state, SoElement prevTopElement) {
        acquireLock(ObjectManager.globalLock);
        try {



            // The element the caller gives as the previous top and the state both cross as
            // handles, with null mapped to Inventor.ZeroHandle.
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



            // Push forwards only the state handle. Because the lock is released in finally, it is
            // freed even if the native call throws.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
