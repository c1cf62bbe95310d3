/*
 * Wraps a native accumulated element for lights: add hands a light and its transform to the native
 * side, getLights returns the lights it reports for a state, and getMatrix reads one matrix by
 * index. The instance methods init, push and pop forward to the native side with this element's
 * handle and the state's handle. Every native call runs while ObjectManager.globalLock is held,
 * and null Java objects are sent as ZeroHandle or as a null array. The class initializer calls
 * nativeDerivedClassInit once when the class loads.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoLight;
import com.calnedor.inventor.nodes.SoNode;

public class SoLightElement extends SoAccumulatedElement {
    static {
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    private static native long[] getLightsImpl(long state);

    private static native int getClassStackIndexImpl();

    private static native void getMatrixImpl(long state, int index, float[] m);

    private static native int initCustomClass(long thisObject, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

    private static native void addImpl(long state, long light, float[] transform);

    private static native void initImpl(long thisObject, long state);

    private static native void pushImpl(long thisObject, long state);

    private static native void popImpl(long thisObject, long state, long prevTopElt);

    private static native long ctorImpl();

    static private long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The SbMatrix is allocated before locking, and getMatrixImpl writes into its array. index is
     * passed as given, with no range check on the Java side.
     */
    public static SbMatrix getMatrix(SoState state, int index) {
        SbMatrix result = new SbMatrix();
        ObjectManager.globalLock.lock();
        try {
            getMatrixImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), index, result.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return result;
    }

    /**
     * A null light is sent as ZeroHandle and a null transform as a null array. The matrix's array
     * is handed over as is, not copied first on the Java side.
     */
    public static void add(SoState state, SoLight light, SbMatrix transform) {
        ObjectManager.globalLock.lock();
        try {
            addImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), light == null ? ZeroHandle : light.getNativeResourceHandle(), transform == null ? null : transform.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLightElement(com.calnedor.inventor.Inventor.ConstructorCommand com, long handle) {
        super(com, handle);
        initializeFields();
    }

    protected SoLightElement(com.calnedor.inventor.Inventor.ConstructorCommand com, String typeName, Object... args) {
        super(com, typeName, args);
        initializeFields();
    }

    /**
     * Returns the native handle as a Long, which is unboxed when passed to the native long
     * parameters.
     */
    private Long thisObject() {
        return getNativeResourceHandle();
    }

    static native String getClassTypeId();

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(thisObject(), (state == null ? ZeroHandle : state.getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Uses the same two steps as the other element classes. It first creates the native object
     * through the static ctorImplSync, because this(...) arguments cannot use the instance. It
     * then registers the runtime class and saves the returned stack index, which later instances
     * of that class pass back in.
     */
    protected SoLightElement() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(thisObject(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    /**
     * toVector wraps each handle from getLightsImpl as an SoNode, so callers get a Vector of
     * SoNode even though add takes an SoLight.
     */
    public static java.util.Vector<SoNode> getLights(SoState state) {
        // The method returns straight from inside the try so the lock is released after toVector
        // builds the list.
        ObjectManager.globalLock.lock();
        try {
            return toVector(SoNode.class, getLightsImpl(state == null ? ZeroHandle : state.getNativeResourceHandle()));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Forwards the push to the native side with this element and the state; a null state becomes
     * ZeroHandle.
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(thisObject(), (state == null ? ZeroHandle : state.getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Besides this element and the state, the native pop receives the element that was previously
     * on top as a third handle, or ZeroHandle when it is null.
     */
    @Override
    public void pop(SoState state, SoElement prevTopElt) {
        acquireLock(ObjectManager.globalLock);
        try {
            popImpl(thisObject(), (state == null ? ZeroHandle : state.getNativeResourceHandle()), (prevTopElt == null ? ZeroHandle : prevTopElt.getNativeResourceHandle()));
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

}
