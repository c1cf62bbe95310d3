/*
 * Wraps a native texture matrix element whose edit operations (rotate, translate, scale, identity
 * and multiply) each take an int index. The single-argument overrides call the indexed forms with
 * index 0. The indexed forms pass the backing float array of the SbRotation, SbVec3f or SbMatrix,
 * along with the index, to native code while holding ObjectManager.globalLock. Construction, pop
 * and class registration follow the same handle-and-lock pattern as the other GL elements.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;

/**
 * @hidden
 */
public class SoGLTextureMatrixElement extends SoTextureMatrixElement {

    /**
     * Bound to native code and invoked once from the static initializer when the class is
     * initialized.
     */
    private static native void nativeDerivedClassInit();

    static {
        nativeDerivedClassInit();
    }

    /**
     * @hidden
     */
    @Override
    protected void rotateEltBy(SbRotation rotation) {
        // Forwards with index 0 through virtual dispatch, so a subclass that overrides the indexed
        // method also changes this path.
        rotateEltBy(rotation, 0);
    }

    /**
     * @hidden
     */
    @Override
    protected void translateEltBy(SbVec3f vec3f) {
        // Same delegation as rotateEltBy, using index 0.
        translateEltBy(vec3f, 0);
    }

    /**
     * @hidden
     */
    @Override
    protected void scaleEltBy(SbVec3f vec3f) {
        // Same delegation, using index 0.
        scaleEltBy(vec3f, 0);
    }

    /**
     * @hidden
     */
    @Override
    protected void makeEltIdentity() {
        // Delegates to the indexed form with index 0, so only that one index is affected.
        makeEltIdentity(0);
    }

    /**
     * @hidden
     */
    @Override
    protected void multElt(SbMatrix matrix) {
        // Same delegation, using index 0.
        multElt(matrix, 0);
    }

    /**
     * @hidden
     */
    protected SoGLTextureMatrixElement(ConstructorCommand command, String __className, Object... args) {
        super(command, __className, args);
        initializeFields();
    }

    /**
     * @hidden
     */
    protected SoGLTextureMatrixElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * @hidden
     */
    @Override
    protected void rotateEltBy(SbRotation rotation, int index) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null rotation is sent as a null array, not replaced by a default, and the index is
            // not checked on the Java side.
            rotateEltByImpl(this.getNativeResourceHandle(), (rotation != null ? rotation.array : null), index);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void rotateEltByImpl(long handle, float[] rotationArray, int index);

    /**
     * @hidden
     */
    @Override
    protected void scaleEltBy(SbVec3f vec3f, int index) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The scale vector's backing array is passed without a Java-side copy.
            scaleEltByImpl(this.getNativeResourceHandle(), (vec3f != null ? vec3f.array : null), index);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void scaleEltByImpl(long handle, float[] vec3fArray, int index);

    /**
     * @hidden
     */
    @Override
    protected void translateEltBy(SbVec3f vec3f, int index) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null vector becomes a null array, and the index is passed unchecked.
            translateEltByImpl(this.getNativeResourceHandle(), (vec3f != null ? vec3f.array : null), index);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void translateEltByImpl(long handle, float[] vec3fArray, int index);

    /**
     * @hidden
     */
    @Override
    protected void makeEltIdentity(int index) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Only the element handle and the index reach native code.
            makeEltIdentityImpl(this.getNativeResourceHandle(), index);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void makeEltIdentityImpl(long handle, int index);

    /**
     * @hidden
     */
    @Override
    protected void multElt(SbMatrix matrix, int index) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The SbMatrix backing array is handed over by reference, so native code reads the
            // caller's current values.
            multEltImpl(this.getNativeResourceHandle(), (matrix != null ? matrix.array : null), index);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void multEltImpl(long handle, float[] matrixArray, int index);

    /**
     * @hidden
     */
    protected SoGLTextureMatrixElement() {
        // The native element is created first because initCustomClass below needs
        // getNativeResourceHandle().
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        // The runtime class is used, so a Java subclass has its index saved under itself.
        Class c = this.getClass();
        // Register the (possibly Java-derived) class with the native type system
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
    }

    private static native int initCustomClass(long handle, Inventor inventor, boolean custom, String typeName, int classStackIndex);

    /**
     * @hidden
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null state or prevTopElement becomes Inventor.ZeroHandle.
            popImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long handle, long stateHandle, long prevTopElementHandle);

    /**
     * @hidden
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            // Deprecated; the native value is returned as is, under the global lock.
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl();

    private static native long ctorImpl();

    /**
     * Static so it can run inside this(...) before the object exists; it locks around ctorImpl.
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
