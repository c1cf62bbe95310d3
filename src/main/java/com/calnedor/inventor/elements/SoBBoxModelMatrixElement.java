/*
 * Wraps a native bounding-box model-matrix element so that native state traversal and Java code
 * reach the same matrix operations. Each instance method takes ObjectManager.globalLock through
 * acquireLock and passes the element's native handle to a private native method. Any SbVec3f,
 * SbRotation or SbMatrix argument goes in as its backing float array, or as null when the argument
 * is null. The lock is released in a finally block. The static reset and popMatrix methods act on
 * a state rather than an instance and lock the same global lock directly. The protected
 * no-argument constructor creates the native object first and then registers this Java object with
 * it.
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
import com.calnedor.inventor.nodes.SoNode;

public class SoBBoxModelMatrixElement extends SoModelMatrixElement {

    static {
        // Runs once when the class is initialized, so it completes before any constructor or
        // static method here can call native code.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    protected SoBBoxModelMatrixElement(ConstructorCommand command, long nativeHandle) {
        super(command,nativeHandle);
        // Runs only after the superclass constructor has received the native handle, so the fields
        // are set up against an existing native object.
        initializeFields();
    }

    protected SoBBoxModelMatrixElement(ConstructorCommand command,String fieldsIdentifier,Object... args) {
        super(command,fieldsIdentifier,args);
        initializeFields();
    }

    private static native void translateEltByImpl(long nativeHandle,float[] translation);

    @Override protected void translateEltBy(SbVec3f translation) {
        // The finally block releases the lock even when native code throws, so one failing call
        // cannot leave the global lock held; every instance wrapper in this class uses the same
        // pattern.
        acquireLock(ObjectManager.globalLock);
        try {
           // A null translation is passed to native code as a null array; no NullPointerException
           // is raised on the Java side.
           translateEltByImpl(getNativeResourceHandle(),translation == null ? null : translation.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void rotateEltByImpl(long nativeHandle,float[] rotation);

    @Override protected void rotateEltBy(SbRotation rotation) {
        acquireLock(ObjectManager.globalLock);
        try {
           rotateEltByImpl(getNativeResourceHandle(),rotation == null ? null : rotation.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl1(long nativeHandle,float[] matrix,boolean multLeft);

    @Override protected void setElt(SbMatrix matrix, boolean multLeft) {
        acquireLock(ObjectManager.globalLock);
        try {
           // This overload differs from setElt(SbMatrix) only by forwarding the multLeft flag
           // unchanged.
           setEltImpl1(getNativeResourceHandle(),matrix == null ? null : matrix.array,multLeft);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long nativeHandle,long state);

    @Override protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
           // A null state is sent as ZeroHandle rather than dereferenced.
           initImpl(getNativeResourceHandle(),state == null ? ZeroHandle : state.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void makeEltIdentityImpl(long nativeHandle);

    @Override protected void makeEltIdentity() {
        acquireLock(ObjectManager.globalLock);
        try {
           makeEltIdentityImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long nativeHandle,float[] matrix);

    @Override protected void setElt(SbMatrix matrix) {
        acquireLock(ObjectManager.globalLock);
        try {
           setEltImpl(getNativeResourceHandle(),matrix == null ? null : matrix.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushImpl(long nativeHandle,long state);

    @Override public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
           pushImpl(getNativeResourceHandle(),state == null ? ZeroHandle : state.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void scaleEltByImpl(long nativeHandle,float[] sclFactor);

    @Override protected void scaleEltBy(SbVec3f sclFactor) {
        acquireLock(ObjectManager.globalLock);
        try {
           scaleEltByImpl(getNativeResourceHandle(),sclFactor == null ? null : sclFactor.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushMatrixEltImpl(long nativeHandle,float[] ret);

    @Override protected SbMatrix pushMatrixElt() {
        // The result matrix is allocated before the lock is taken, which keeps allocation out of
        // the locked region. The native call writes into ret.array, so the returned object holds
        // whatever the native side stored.
        SbMatrix ret = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try {
           pushMatrixEltImpl(getNativeResourceHandle(),ret.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return ret;
    }

    private static native void popMatrixEltImpl(long nativeHandle,float[] mat);

    @Override protected void popMatrixElt(SbMatrix mat) {
        acquireLock(ObjectManager.globalLock);
        try {
           // Unlike pushMatrixElt, this takes a matrix in; a null mat becomes a null array.
           popMatrixEltImpl(getNativeResourceHandle(),mat == null ? null : mat.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void multEltImpl(long nativeHandle,float[] matrix);

    @Override protected void multElt(SbMatrix matrix) {
        acquireLock(ObjectManager.globalLock);
        try {
           multEltImpl(getNativeResourceHandle(),matrix == null ? null : matrix.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void resetImpl(long state,long node);

    public static void reset(SoState state,SoNode node) {
        // Static methods have no instance, so they lock ObjectManager.globalLock directly instead
        // of going through acquireLock.
        ObjectManager.globalLock.lock();
        try {
           resetImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),node == null ? ZeroHandle : node.getNativeResourceHandle());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void popMatrixImpl(long state,float[] resMatrix,float[] invMatrix);

    public static void popMatrix(SoState state,SbMatrix resMatrix,SbMatrix invMatrix) {
        ObjectManager.globalLock.lock();
        try {
           // Both matrices' arrays are handed over together with the state, so native code can
           // read or fill them in place; either matrix may be null and is then sent as a null
           // array.
           popMatrixImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),resMatrix == null ? null : resMatrix.array,invMatrix == null ? null : invMatrix.array);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static long ctorImplSync() {
        // The native object is created under the global lock inside this helper, because the value
        // must exist before the delegating this(...) call can run.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    protected SoBBoxModelMatrixElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        // getClass() returns the runtime subclass, so a Java subclass registers under its own
        // native type name and saved index rather than this class's.
        Class myClass = getClass();
        // This needs the handle that this(...) has just stored, so it can only come after that
        // call. The saved index for this class is passed in, and native code returns an index.
        int nativeClassIndex = initCustomClass(getNativeResourceHandle(),this,NativeTypeMap.processCustomClass(myClass),NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass));
        // The returned index is stored for this class, so the next instance of the same class
        // passes it to initCustomClass.
        ElementManager.saveClassStackIndex(myClass,nativeClassIndex);
    }

    private static native int initCustomClass(long nativeHandle,Inventor implementation,boolean isCustomClass,String classType,int objSizeOrClassStackIndex);

    private static native int getClassStackIndexImpl();

    @Deprecated public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
