/*
 * Wraps a native projection-matrix element so Java code can create it, subclass it, set its matrix
 * and pop it. Each instance method takes the ObjectManager global lock, passes this object's
 * native handle plus its arguments' handles or raw arrays to one static native method, and unlocks
 * in a finally block. The no-argument constructor creates the native object first, then registers
 * the runtime subclass with the native side.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;

public class SoGLProjectionMatrixElement extends SoProjectionMatrixElement {

    static {
        // Runs once when the class loads, before any constructor or native member is used.
        nativeDerivedClassInit();
    }

    private static native int initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processCustomOverrides, String nativeTypeName, int derivedClassStackIndex);

    private static native long ctorImpl();

    private static native void nativeDerivedClassInit();

    /** The command-based ctor used by derived classes of this class */
    protected SoGLProjectionMatrixElement(Inventor.ConstructorCommand dontCallUserCtor, String nativeTypeName, Object... unused) {
        super(dontCallUserCtor, nativeTypeName,  unused);
        initializeFields();
    }

    protected SoGLProjectionMatrixElement(Inventor.ConstructorCommand makeNativeCall, long nativeResourceHandle) {
        super(makeNativeCall, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void setEltImpl(long nativeResourceHandle, float matData[], boolean ortho);

    /**
     * Forwards the matrix's backing float array and the ortho flag; a null matrix is sent as a
     * null array rather than rejected in Java.
     */
    @Override
    protected void setElt(SbMatrix mat, boolean ortho)  {
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle(), mat != null ? mat.array : null, ortho);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long nativeResourceHandle, long state, long child);

    /**
     * Order matters: ctorImplSync creates the native object, the handle constructor wraps it, then
     * initCustomClass receives the runtime subclass, its override flag, native type name and saved
     * stack index.
     */
    protected SoGLProjectionMatrixElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> derivedClass = this.getClass();
        int derivedClassStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(derivedClass), NativeTypeMap.getNativeTypeName(derivedClass), ElementManager.getSavedClassStackIndex(derivedClass));
        // Saves the returned index for this subclass so the next instance of the same class passes
        // it back to initCustomClass.
        ElementManager.saveClassStackIndex(derivedClass, derivedClassStackIndex);
    }

    @Override
    public void pop(SoState state, SoElement child) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Null state or child arguments become Inventor.ZeroHandle instead of throwing.
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl();

    /**
     * The one-argument form always passes true for ortho.
     */
    @Override protected void setElt(SbMatrix mat) { setElt(mat, true); }

    /**
     * Static so it can run inside the this(...) call before the instance exists; the native
     * creation stays under the global lock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
