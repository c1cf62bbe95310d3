/*
 * Exposes a native matrix element through static operations on a state. Calls that take a matrix,
 * vector or rotation pass its backing array to the native side, while get and pushMatrix allocate
 * an SbMatrix that the native side fills before it is returned to the caller. The instance methods
 * init, push, matches and copyMatchInfo forward this element's handle. Because this class extends
 * SoElement directly, it overrides push itself and does not override pop. Every native call runs
 * under ObjectManager.globalLock, with a null state sent as ZeroHandle and a null value object
 * sent as a null array, and nativeDerivedClassInit runs once at class load.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;

public class SoLocalBBoxMatrixElement extends SoElement {
    static {
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    private static native boolean matchesImpl(long thisObject, long element);

    private static native void rotateByImpl(long state, float[] r);

    private static native void resetAllImpl(long state);

    private static native int getClassStackIndexImpl();

    private static native long copyMatchInfoImpl(long thisObject);

    private static native int initCustomClass(long thisObject, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

    private static native void makeIdentityImpl(long state);

    private static native void pushImpl(long thisObject, long state);

    private static native void translateByImpl(long state, float[] v);

    private static native void multImpl(long state, float[] m);

    private static native void initImpl(long thisObject, long state);

    private static native void getImpl(long state, float[] m);

    private static native long ctorImpl();

    private static native void pushMatrixImpl(long state, float[] m);

    private static native void popMatrixImpl(long state, float[] m);

    private static native void scaleByImpl(long state, float[] v);

    private static native void setImpl(long state, float[] m);

    static private long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The SbRotation crosses as its raw array with no conversion on the Java side; a null rotation
     * becomes a null array.
     */
    public static void rotateBy(SoState state, SbRotation r) {
        ObjectManager.globalLock.lock();
        try {
            rotateByImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), r == null ? null : r.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The scale vector is passed as its array; a null vector becomes a null array, and no
     * component is checked here, so zero scale values also pass through.
     */
    public static void scaleBy(SoState state, SbVec3f v) {
        ObjectManager.globalLock.lock();
        try {
            scaleByImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), v == null ? null : v.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Each call returns a new SbMatrix, allocated before the lock is taken and filled by
     * pushMatrixImpl through its array.
     */
    public static SbMatrix pushMatrix(SoState state) {
        SbMatrix result = new SbMatrix();
        ObjectManager.globalLock.lock();
        try {
            pushMatrixImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), result.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return result;
    }

    /**
     * The caller's matrix array is passed as is; a null matrix becomes a null array rather than an
     * error on the Java side.
     */
    public static void set(SoState state, SbMatrix m) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), m == null ? null : m.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Takes only the state, so the native side needs no Java value for this call.
     */
    public static void resetAll(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            resetAllImpl(state == null ? ZeroHandle : state.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns a new SbMatrix that the caller owns; changing it does not go back to the native side
     * unless it is passed to set or mult.
     */
    public static SbMatrix get(SoState state) {
        SbMatrix result = new SbMatrix();
        ObjectManager.globalLock.lock();
        try {
            getImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), result.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return result;
    }

    /**
     * Like set, it passes the caller's matrix array, or a null array for a null matrix.
     */
    public static void mult(SoState state, SbMatrix m) {
        ObjectManager.globalLock.lock();
        try {
            multImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), m == null ? null : m.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Needs nothing but the state; the native side does all the work.
     */
    public static void makeIdentity(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            makeIdentityImpl(state == null ? ZeroHandle : state.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLocalBBoxMatrixElement(com.calnedor.inventor.Inventor.ConstructorCommand com, String typeName, Object... args) {
        super(com, typeName, args);
        initializeFields();
    }

    protected SoLocalBBoxMatrixElement(com.calnedor.inventor.Inventor.ConstructorCommand com, long handle) {
        super(com, handle);
        initializeFields();
    }

    /**
     * Returns the native handle as a Long, which is unboxed for the native long parameters.
     */
    private Long thisObject() {
        return getNativeResourceHandle();
    }

    static native String getClassTypeId();

    /**
     * The native side returns a handle, which ObjectManager.getManagedObjectFor maps to a Java
     * SoElement wrapper.
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(thisObject()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates the native object through the static ctorImplSync, because this(...) arguments
     * cannot use the instance. It then registers the runtime class, which may be a subclass,
     * through initCustomClass and saves the stack index that is returned for that class.
     */
    protected SoLocalBBoxMatrixElement() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(thisObject(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    /**
     * A null element is passed as ZeroHandle, and the result comes straight from matchesImpl while
     * the lock is held.
     */
    @Override
    protected boolean matches(SoElement element) {
        acquireLock(ObjectManager.globalLock);
        try {
            return matchesImpl(thisObject(), (element == null ? ZeroHandle : element.getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Forwards to the native init with this element and the state, or ZeroHandle for a null state.
     */
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(thisObject(), (state == null ? ZeroHandle : state.getNativeResourceHandle()));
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

    /**
     * Forwards to the native push with this element and the state, holding the lock for the whole
     * call.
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
     * The given matrix's own array is passed, not a new one, and a null matrix becomes a null
     * array; unlike pushMatrix, nothing is returned.
     */
    public static void popMatrix(SoState state, SbMatrix m) {
        ObjectManager.globalLock.lock();
        try {
            popMatrixImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), m == null ? null : m.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The translation vector is passed as its array; a null vector becomes a null array.
     */
    public static void translateBy(SoState state, SbVec3f v) {
        ObjectManager.globalLock.lock();
        try {
            translateByImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), v == null ? null : v.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
