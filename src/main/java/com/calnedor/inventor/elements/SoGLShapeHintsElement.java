/*
 * Wraps a native shape-hints element so Java code can set its vertex ordering, shape type and face
 * type, and take part in init, push and pop. Both setElt overloads record the state in setEltState
 * before calling native code. Each method takes the ObjectManager global lock, forwards this
 * element's handle and the state handle to one native method, and unlocks in finally. Enum
 * arguments cross as their getValue() integers, and null state or child arguments become
 * Inventor.ZeroHandle. The no-argument constructor creates the native object before registering
 * the runtime subclass with its saved class stack index.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoGLShapeHintsElement extends SoShapeHintsElement {

    static {
        // Runs once when the class loads, before any constructor or native member is used.
        nativeDerivedClassInit();
    }

    private static native int initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processCustomOverrides, String nativeTypeName, int derivedClassStackIndex);

    private static native long ctorImpl();

    private static native void nativeDerivedClassInit();

    /** The command-based ctor used by derived classes of this class */
    protected SoGLShapeHintsElement(Inventor.ConstructorCommand dontCallUserCtor, String nativeTypeName, Object... unused) {
        super(dontCallUserCtor, nativeTypeName,  unused);
        initializeFields();
    }

    protected SoGLShapeHintsElement(Inventor.ConstructorCommand makeNativeCall, long nativeResourceHandle) {
        super(makeNativeCall, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void setEltImpl1(long nativeResourceHandle, long nativeResourcea, int t);

    /**
     * Sets the current element.
     */
    @Override
    protected void setElt(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.elements.SoShapeHintsElement.WindingTypes faceType)  {
        // The winding overload sends one integer to setEltImpl1; a null faceType throws
        // NullPointerException inside the try, and the lock is still released.
        setEltState = state;
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl1(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, faceType.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long nativeResourceHandle, long nativeResourcea, int ord, int shap, int fac);

    /**
     * Sets the current element.
     */
    @Override
    protected void setElt(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.elements.SoShapeHintsElement.VertexOrderings ord, com.calnedor.inventor.elements.SoShapeHintsElement.ShapeTypes shap, com.calnedor.inventor.elements.SoShapeHintsElement.FaceTypes fac)  {
        // The three enums go as integers in the order ordering, shape type, face type, matching
        // setEltImpl's ord, shap, fac; any null enum throws before the native call.
        setEltState = state;
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, ord.getValue(), shap.getValue(), fac.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Last state passed to either setElt overload; each call overwrites it.
     */
    private SoState setEltState;

    private static native void initImpl(long nativeResourceHandle, long nativeResourcea);

    @Override
    protected void init(com.calnedor.inventor.misc.SoState state)  {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Static so the constructor can call it inside this(...) before the instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoGLShapeHintsElement() {
        // The native object must exist before initCustomClass can be given this element's handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> derivedClass = this.getClass();
        int derivedClassStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(derivedClass), NativeTypeMap.getNativeTypeName(derivedClass), ElementManager.getSavedClassStackIndex(derivedClass));
        // Saves the returned index per subclass so the next instance of that class passes it back
        // in.
        ElementManager.saveClassStackIndex(derivedClass, derivedClassStackIndex);
    }

    private static native void popImpl(long nativeResourceHandle, long nativeResourcea, long child);

    @Override
    public void pop(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.elements.SoElement child)  {
        acquireLock(ObjectManager.globalLock);
        try {
            // The child's handle goes along with the state so the native pop can see the element
            // being popped past.
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getClassStackIndexImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void pushImpl(long nativeResourceHandle, long nativeResourcea);

    @Override
    public void push(com.calnedor.inventor.misc.SoState state)  {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is sent as Inventor.ZeroHandle rather than rejected in Java.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
