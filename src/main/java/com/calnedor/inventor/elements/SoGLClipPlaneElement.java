/*
 * Wraps a native OpenGL clip-plane element. Each method takes the global object lock, turns its
 * arguments into native handles or float arrays, calls a matching native method, and releases the
 * lock in a finally block. Loading the class runs native class setup before any instance exists.
 * The no-argument constructor creates the native object first, then binds this Java instance to it
 * and records the class stack index.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.misc.SoState;

public class SoGLClipPlaneElement extends SoClipPlaneElement {

    static {
        // Runs once when the class loads, so native class setup is done before the first
        // constructor call or static query.
        nativeDerivedClassInit();
    }

    private static native void popImpl(long instance, long state, long prevTopElem);

    private static native int getMaxGLPlanesImpl();

    private static native void addToEltImpl(long instance, float[] screenCullPlane, float[] objTocamMat, float[] currentmodMat);

    private static native long ctorImpl();

    private static native void nativeDerivedClassInit();

    /**
     * Static so it can be evaluated inside the this(...) call, before the object exists; the lock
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

    private static native int getClassStackIndexImpl();

    private static native int initCustomClass(long instanceId, Inventor instance, boolean isCustomClass, String tid, int stackIndex);


    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLClipPlaneElement( Inventor.ConstructorCommand command, String tid, Object... args ) {
        super(command, tid, args);
        initializeFields();
    }

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLClipPlaneElement( Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLClipPlaneElement() {
        // The handle returned by ctorImplSync becomes this object's native resource handle, so
        // getNativeResourceHandle is usable on the next lines.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class cls = this.getClass();
        // Binds this object to its native element, passing the flag from processCustomClass, the
        // native type name and the stack index saved earlier for the runtime class. The returned
        // index is saved again for cls, so each subclass keeps its own entry.
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    /**
     * Adds the given plane to this element, together with the given matrices.
     */
    protected void addToElt(SbPlane planeInObjSpace, SbMatrix modelviewMatrix, SbMatrix worldToScreen) {
        acquireLock(ObjectManager.globalLock);
        try {



            // A null plane or matrix is passed as a null array rather than a handle. Otherwise the
            // backing float arrays go over in the order plane, modelview, world-to-screen.
            addToEltImpl(getNativeResourceHandle(), planeInObjSpace != null ? planeInObjSpace.array : null, modelviewMatrix != null ? modelviewMatrix.array : null, worldToScreen != null ? worldToScreen.array : null);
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



            // The state and the previous top element both cross as native handles, and either one,
            // when null, is sent as Inventor.ZeroHandle.
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the maximum number of GL planes clipping single
     * objects that can be handled by the current implementation.
     */
    public static int getMaxGLPlanes() {
        ObjectManager.globalLock.lock();
        try {


            // Needs no state or instance, so it can be called before any element is created.
            final int returnValue = getMaxGLPlanesImpl();

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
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

}
