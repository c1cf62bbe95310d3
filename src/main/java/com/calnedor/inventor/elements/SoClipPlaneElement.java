/*
 * Exposes a native clip-plane element, which collects planes on a traversal state, to Java. Static
 * calls such as add, getInstance and getMaxGLPlanes lock ObjectManager.globalLock directly, while
 * instance calls lock through acquireLock. In both cases wrappers become native handles
 * (ZeroHandle for null), and plane and matrix values travel as their float arrays. Creation and
 * subclass registration follow the same sequence as the cache element: create under the lock, then
 * register the class and keep its stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoClipPlaneElement extends SoAccumulatedElement {

    /**
     * Runs the native class setup once on class load, before any other native method of this
     * class.
     */
    static
    {
        nativeDerivedClassInit();
    }

    public static int getMaxGLPlanes() {
        ObjectManager.globalLock.lock();
        try {
            return getMaxGLPlanesImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getMaxGLPlanesImpl();

    public void pop(SoState state, SoElement eltToPop) {
        acquireLock(ObjectManager.globalLock);
        try {
            popImpl(getNativeResourceHandle(),
                    (state != null) ? state.getNativeResourceHandle(): ZeroHandle,
                    (eltToPop != null) ? eltToPop.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native void popImpl(long clipPlaneElement, 
            long state, long eltToPop);

    /**
     * Maps whatever handle getInstanceImpl finds for the state onto its managed SoClipPlaneElement
     * wrapper before the lock is released.
     */
    public static SoClipPlaneElement getInstance(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoClipPlaneElement.class,
                    getInstanceImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long getInstanceImpl(long state);

    public int getNum() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native int getNumImpl(long clipPlaneElement);

    /**
     * The SbPlane is allocated before the lock is taken, and its backing array is passed as the
     * output buffer, so the returned object holds whatever getImpl wrote into it. whichPlane is
     * forwarded with no range check on the Java side.
     */
    public SbPlane get(int whichPlane, boolean inWorldSpace) {
        SbPlane returnObject = new SbPlane();
        acquireLock(ObjectManager.globalLock);
        try {
            getImpl(getNativeResourceHandle(), whichPlane, inWorldSpace, returnObject.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnObject;
    }
    
    /**
     * Shorthand that asks for world space, so get(i) is the same call as get(i, true).
     */
    public SbPlane get(int whichPlane) {
        return get(whichPlane, true);
    }
    
    private static native void getImpl(long clipPlaneElement,
            int whichPlane, boolean inWorldSpace, float[] retValue);

    /**
     * A null plane is passed as a null array, not as ZeroHandle, because planes travel by value as
     * float arrays while state and node travel as handles.
     */
    public static void add(SoState state, SoNode node, SbPlane plane) {
        ObjectManager.globalLock.lock();
        try {
            addImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle,
                    (node != null) ? node.getNativeResourceHandle(): ZeroHandle,
                    (plane != null) ? plane.array: null);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void addImpl(long state, long node, float[] plane);

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(),
                    (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long clipPlaneElement, long state);

    private static native long ctorImpl();
    
    /**
     * Holds the global lock around ctorImpl so the no-argument constructor can use it as the
     * argument of this(...).
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Overrides the superclass push and runs the native push for this element with the state's
     * handle.
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(getNativeResourceHandle(),
                    (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushImpl(long clipPlaneElement, long state);

    /**
     * Sends the plane and both matrices as their float arrays, each null when its argument is
     * null. The two matrices are forwarded separately and are not combined in Java.
     */
    protected void addToElt(SbPlane plane, SbMatrix invMatrix, SbMatrix normMatrix) {
        acquireLock(ObjectManager.globalLock);
        try {
            addToEltImpl(getNativeResourceHandle(),
                    (plane != null) ? plane.array: null,
                    (invMatrix != null) ? invMatrix.array: null,
                    (normMatrix != null) ? normMatrix.array: null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void addToEltImpl(long clipPlaneElement,
            float[] plane, float[] invMatrix, float[] normMatrix);

    protected SoClipPlaneElement(ConstructorCommand ctorCommand, String typeId, Object... parms) {
        super(ctorCommand, typeId, parms);
        initializeFields();
    }

    protected SoClipPlaneElement(ConstructorCommand ctorCommand, long nativeResourceHandle) {
        super(ctorCommand, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Creates the native element under the lock, then registers the runtime subclass and stores
     * the stack index that initCustomClass returns, so later instances of the same class reuse it.
     */
    protected SoClipPlaneElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class classType = this.getClass();
        boolean canAttachCustomObjects = NativeTypeMap.processCustomClass(classType);
        String nativeTypeName = NativeTypeMap.getNativeTypeName(classType);
        int savedClassStackIndex = ElementManager.getSavedClassStackIndex(classType);
        savedClassStackIndex = 
                initCustomClass(getNativeResourceHandle(), this,
                        canAttachCustomObjects, nativeTypeName, savedClassStackIndex);
        ElementManager.saveClassStackIndex(classType, savedClassStackIndex);
    }
    
    private static native int initCustomClass(long nativeJavaHandle, Inventor object,
            boolean canAttachCustomObjects, String name, int savedClassStackIndex);
    
    private static native void nativeDerivedClassInit();
    
    static native String getClassTypeId();

}
