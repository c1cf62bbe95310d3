/*
 * Wraps a native projection-matrix element so Java code can store the projection matrix in a
 * traversal state and read it back. Each static and instance method turns its arguments into
 * native handles or float arrays and makes its native call while ObjectManager.globalLock is held.
 * A null state, node or element is sent as Inventor.ZeroHandle, and a null matrix is sent as a
 * null array. Matrices cross the boundary as the float array inside SbMatrix: set and setElt pass
 * that array in, and get has the native side write into a newly allocated matrix.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Stores the current projection matrix in the traversal state.
 */
public class SoProjectionMatrixElement extends SoReplacedElement
{
    private static native void nativeDerivedClassInit();

    static {
        // Runs once, when the class is initialized, so this type's native setup is done before any
        // constructor or static method here can call into native code.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoProjectionMatrixElement(Inventor.ConstructorCommand command, String javaTypeName, Object...args) {
        super(command, javaTypeName, args);
        initializeFields();
    }

    protected SoProjectionMatrixElement(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    /**
     * Sets the projection matrix in the state to the given matrix.
     *
     * @param state
     * @param getFromContext
     * @param matrix
     */
    public static void set(SoState state, SoNode getFromContext, SbMatrix matrix) {
        set(state, getFromContext, matrix, true);
    }

    /**
     * Native half of set; it receives the matrix as the backing float array of SbMatrix, or null
     * when no matrix is given.
     */
    private static native void setImpl(long stateHandle, long getFromContextHandle, float[] matrixArray, boolean travelling);

    /**
     * Sets the projection matrix in the state to the given matrix.
     *
     * @param state
     * @param getFromContext
     * @param matrix
     * @param travelling
     */
    public static void set(SoState state, SoNode getFromContext, SbMatrix matrix, boolean travelling) {
        ObjectManager.globalLock.lock();
        try {
            // A null matrix is not rejected here and reaches native code as a null array. The
            // unlock sits in finally, so an exception from the native call cannot leave the global
            // lock held.
            setImpl(state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                    getFromContext != null? getFromContext.getNativeResourceHandle() : Inventor.ZeroHandle,
                    matrix != null? matrix.array : null, travelling);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the projection matrix of this element to the matrix.
     *
     * @param matrix
     */
    protected void setElt(SbMatrix matrix) {
        // Defaults travelling to true, as the three-argument static set does.
        setElt(matrix, true);
    }

    private static native void setEltImpl(long instanceHandle, float[] matrixArray, boolean travelling);

    /**
     * Sets the projection matrix of this element to the matrix.
     *
     * @param matrix
     * @param travelling
     */
    protected void setElt(SbMatrix matrix, boolean travelling) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle(), matrix != null? matrix.array : null, travelling);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long ctorImpl();

    /**
     * Must be static because its result is passed into this(...) by the no-argument constructor,
     * before any instance exists. The lock covers only the native allocation.
     */
    private static long ctorImplSync() {
        long handle;
        ObjectManager.globalLock.lock();
        try {
            handle = ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return handle;
    }

    protected SoProjectionMatrixElement() {
        // The native element has to exist before initCustomClass can receive its handle. The stack
        // index saved for this Java class is passed in, and the index that comes back is saved
        // again, so later instances of the same subclass reuse it.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        int stackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz),
                NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz));
        ElementManager.saveClassStackIndex(clazz, stackIndex);
    }

    private static native void initImpl(long instanceHandle, long stateHandle);

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void getImpl(long stateHandle, float[] matrixArray);

    /**
     * Returns the current projection matrix.
     *
     * @param state
     * @return a copy of the current projection matrix
     */
    public static SbMatrix get(SoState state) {
        // Each call allocates a new SbMatrix for the native side to fill, so callers get their own
        // object rather than shared storage.
        SbMatrix res = new SbMatrix();
        ObjectManager.globalLock.lock();
        try {
            getImpl(state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle, res.array);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return res;
    }

    private static native int initCustomClass(long instanceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native int getClassStackIndexImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
