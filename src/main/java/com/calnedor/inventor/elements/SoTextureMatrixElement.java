package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Java view of a native texture matrix element. Every member forwards to a native function while
 * holding ObjectManager.globalLock, so native element state is only touched by one thread at a
 * time.
 */
public class SoTextureMatrixElement extends SoAccumulatedElement {
    private static native void nativeDerivedClassInit();
    private static native int initCustomClass(long handle, Inventor instance, boolean isJavaCustomClass, String extendedClassNativeName, int stackIndex);

    static {
        // Runs once when the class is loaded, before any constructor or static method here can
        // reach the native side.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();
    private static native int getClassStackIndexImpl();
    private static native long ctorImpl();

    /**
     * Takes the global lock around native construction because the default constructor has to pass
     * the new handle into this(...), and no statement can come before that call.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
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

    private static native void getImpl(long handle,int index, float[] returnValue);

    /**
     * Wrapper constructor for subclasses. It goes straight to the superclass and never registers a
     * custom class.
     */
    protected SoTextureMatrixElement(Inventor.ConstructorCommand cmd, String dummy, Object... args) {
        super(cmd, dummy, args);
        initializeFields();
    }

    /**
     * Wraps an existing native handle. The custom class registration done by the default
     * constructor is skipped here.
     */
    protected SoTextureMatrixElement(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    /**
     * Used when a Java subclass is instantiated directly. The native object is created first, and
     * the derived class is then registered with the native type system.
     */
    protected SoTextureMatrixElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class derivedClass = getClass();
        boolean isJavaCustomClass = NativeTypeMap.processCustomClass(derivedClass);
        String extendedClassNativeName = NativeTypeMap.getNativeTypeName(derivedClass);
        // Reuses any stack index saved earlier for this class, so every instance of one Java
        // subclass shares a single native stack slot.
        int typeIndex = ElementManager.getSavedClassStackIndex(derivedClass);
        // The native side returns the index it actually assigned. That value is what gets saved,
        // not the one passed in.
        typeIndex = initCustomClass(getNativeResourceHandle(), this, isJavaCustomClass, extendedClassNativeName, typeIndex);
        ElementManager.saveClassStackIndex(derivedClass, typeIndex);
    }

    /**
     * Initialize subclass.  Override this method to define stack top values.
     * @param state Inventor state
     */
    @Override
    protected void init (SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is passed down as ZeroHandle rather than throwing in Java. How it is
            // handled is up to the native code.
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle, long state);

    /**
     * Get element from stack of "this" class, at specific index.
     * Distance from the top of the stack is given by the index parameter.
     * If index is zero, this method returns the value of the top of the stack.
     * If index is one, this is the next lower value, etc.
     * If index equals or exceeds the stack depth, this method returns the stack bottom value.
     * @param index index (element distance from stack top);
     * @return The requested matrix.
     */
    protected SbMatrix getElt(int index) {
        // A fresh matrix is filled in place through its backing array. Callers get their own copy,
        // and later stack changes do not alter it.
        SbMatrix result = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try {
            // The index counts down from the top of the stack. An index at or past the depth
            // yields the bottom value, as described above.
            getEltImpl(getNativeResourceHandle(), index, result.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }

    /**
     * Shorthand for the top of the stack (index 0).
     */
    protected SbMatrix getElt() {
        return getElt(0);
    }

    private static native void getEltImpl(long handle, int index, float[] returnValue);

    /**
     * Texture coordinate generator and modifier nodes post-multiply these matrices
     * onto the copy. This method is only valid during traversal.
     * @param index index to retrieve
     * @return retrieved matrix
     */
    protected SbMatrix getTexMatrix(int index) {
        // Like getElt, the result is written into a new matrix's array, so callers may modify it
        // freely.
        SbMatrix result = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try {
            getTexMatrixImpl(getNativeResourceHandle(), index, result.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }

    private static native void getTexMatrixImpl(long handle, int index, float[] returnValue);

    /**
     * Returns the top of the matrix stack a SoTextureMatrixElement instance.
     * Equivalent to getElt(0).
     * @param state current state
     * @return top matrix
     */
    public static SbMatrix get(SoState state) {
        // Always reads index 0 through the same native call as get(state, index).
        SbMatrix result = new SbMatrix();
        ObjectManager.globalLock.lock();
        try {
            getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, 0, result.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return result;
    }

    /**
     * Gets the indicated matrix
     * @param state current state
     * @param index index of element to retrieve
     * @return matrix at that index (0 is top)
     */
    public static SbMatrix get(SoState state, int index) {
        SbMatrix result = new SbMatrix();
        ObjectManager.globalLock.lock();
        try {
            getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, index, result.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return result;
    }

    private static native void multImpl(long state, long node, float[] m);

    /**
     * Multiplies the given matrix onto the top matrix using Matrix multiplication.
     * @param state current state
     * @param node Node that calls this mehod
     * @param m second matrix argument for matrix multiplication
     */
    public static void mult(SoState state, SoNode node, SbMatrix m) {
        ObjectManager.globalLock.lock();
        try {
            // A null matrix is forwarded as a null array. Null state and node become ZeroHandle.
            // The Java side does not reject any of them.
            multImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, m != null ? m.array : null);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void makeEltIdentityImpl(long handle, int index);

    /**
     * Sets the element to identity at index index.
     * Sets are only allowed on the top stack element.
     * @param index index (element distance from stack top).
     */
    protected void makeEltIdentity(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            makeEltIdentityImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Index 0 is the top of the stack, the only position where changes are allowed.
     */
    protected void makeEltIdentity() {
        makeEltIdentity(0);
    }

    private static native void makeIdentityImpl(long state, long node);

    /**
     * Sets the top matrix to identity.
     * @param state current state
     * @param node Node that calls this mehod
     */
    public static void makeIdentity(SoState state, SoNode node) {
        ObjectManager.globalLock.lock();
        try {
            // Null state and node are forwarded as ZeroHandle without any Java-side check.
            makeIdentityImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void multEltImpl(long handle, float[] m, int index);

    /**
     * Multiplies matrix onto the element's matrix.
     * Sets are only allowed on the top stack element.
     * @param m matrix to multiply
     * @param index index (element distance from stack top)
     */
    protected void multElt(SbMatrix m, int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null matrix is forwarded as a null array. Any index other than 0 falls outside the
            // top-only rule stated above.
            multEltImpl(getNativeResourceHandle(), m != null ? m.array : null, index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected void multElt(SbMatrix m) {
        multElt(m, 0);
    }

    private static native void pushImpl(long handle, long state);

    /**
     * Pushes a copy of top element onto stack by replicating the top value.
     * @param state current state
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The replication of the top value happens in native code. Java only supplies the two
            // handles.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void rotateByImpl(long state, long node, float[] rot);

    /**
     * Rotates the top matrix by the given rotation.
     * @param state current state
     * @param node Node that calls this mehod
     * @param rot rotation
     */
    public static void rotateBy(SoState state, SoNode node, SbRotation rot) {
        ObjectManager.globalLock.lock();
        try {
            // The rotation's backing array is passed directly, with null forwarded as null.
            rotateByImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, rot != null ? rot.array : null);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void rotateEltByImpl(long handle, float[] rot, int index);

    /**
     * Rotates element by the given rotation.
     * Sets are only allowed on the top stack element.
     * @param rot rotation
     * @param index index (element distance from stack top)
     */
    protected void rotateEltBy(SbRotation rot, int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Index 0 is the only permitted target, per the rule above.
            rotateEltByImpl(getNativeResourceHandle(), rot != null ? rot.array : null, index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected void rotateEltBy(SbRotation rot) {
        rotateEltBy(rot, 0);
    }

    private static native void scaleByImpl(long state, long node, float[] scaleFactor);

    /**
     * Scales the top matrix by the given factor.
     * @param state current state
     * @param node Node that calls this mehod
     * @param scaleFactor scale factor
     */
    public static void scaleBy(SoState state, SoNode node, SbVec3f scaleFactor) {
        ObjectManager.globalLock.lock();
        try {
            // The scale vector's backing array is passed without copying. Null is forwarded as
            // null.
            scaleByImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, scaleFactor != null ? scaleFactor.array : null);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void scaleEltByImpl(long handle, float[] scaleFactor, int index);

    /**
     * Scales element by the given factor.
     * Sets are only allowed on the top stack element.
     * @param scaleFactor scale factor
     * @param index index (element distance from stack top)
     */
    protected void scaleEltBy(SbVec3f scaleFactor, int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Index 0 is the only permitted target, per the rule above.
            scaleEltByImpl(getNativeResourceHandle(), scaleFactor != null ? scaleFactor.array : null, index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected void scaleEltBy(SbVec3f scaleFactor) {
        scaleEltBy(scaleFactor, 0);
    }

    private static native void translateByImpl(long state, long node, float[] translation);

    /**
     * Translates the top matrix by the given offset.
     * @param state current state
     * @param node Node that calls this mehod
     * @param translation translation offset
     */
    public static void translateBy(SoState state, SoNode node, SbVec3f translation) {
        ObjectManager.globalLock.lock();
        try {
            // The translation's backing array is passed directly. Null state and node become
            // ZeroHandle.
            translateByImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, translation != null ? translation.array : null);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void translateEltByImpl(long handle, float[] translation, int index);

    /**
     * Translates element by the given offset.
     * Sets are only allowed on the top stack element.
     * @param translation translation offset
     * @param index index (element distance from stack top)
     */
    protected void translateEltBy(SbVec3f translation, int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Index 0 is the only permitted target, per the rule above.
            translateEltByImpl(getNativeResourceHandle(), translation != null ? translation.array : null, index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected void translateEltBy(SbVec3f translation) {
        translateEltBy(translation, 0);
    }

}
