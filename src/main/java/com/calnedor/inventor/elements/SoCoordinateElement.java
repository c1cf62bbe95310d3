/*
 * Wraps a native coordinate element that can be filled from 3-component or 4-component vectors.
 * Static set3 and set4 push an array of vectors plus the source node into a traversal state.
 * getInstance fetches the element for a state as a managed Java wrapper, and the instance methods
 * getNum, is3D, get3 and get4 read through that wrapper's native handle. Every method that reaches
 * the native side holds ObjectManager.globalLock only around the native call and releases it in
 * finally.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public  class SoCoordinateElement extends SoReplacedElement{
	protected SoCoordinateElement(Inventor.ConstructorCommand command, long ptr) {
		super(command, ptr);
		initializeFields();
	}
	protected SoCoordinateElement(Inventor.ConstructorCommand command, String  className, Object... args) {
		super(command, className, args);
		initializeFields();
	}
    static native String getClassTypeId();



    static {
        nativeDerivedClassInit();
    }















    private static native void get4Impl(long handle, int idx, float[] val);







    private static native void initImpl(long handle, long stateHandle);
    private static native long getInstanceImpl(long stateHandle);
    private static native void set4Impl(long stateHandle, long nodeHandle, int num, Object[] coords);
    private static native void set3Impl(long stateHandle, long nodeHandle, int num, Object[] coords);

    private static native long ctorImpl();
    /**
     * Exists so the native constructor runs under globalLock inside the this(...) argument, which
     * must be the constructor's first statement.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getNumImpl(long handle);
    private static native void get3Impl(long handle, int idx, float[] val);
    private static native boolean is3DImpl(long handle);
    private static native int initCustomClass(long h, Inventor peer, boolean isCustomClass, String nativeName, int classStackIndex);
    private static native int getClassStackIndexImpl();
    private static native void getDefault4Impl(float[] val);
    private static native void getDefault3Impl(float[] val);
    private static native void nativeDerivedClassInit();
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getNativeResourceHandle();
            // A null state maps to Inventor.ZeroHandle; this element's own handle is read inside
            // the lock.
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            initImpl(handle, stateHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected SoCoordinateElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class customClass = this.getClass();
        // Order matters: the native object from ctorImplSync must exist before initCustomClass
        // receives its handle, and the returned class stack index is saved for later instances of
        // the same class.
        int ci = initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(customClass), NativeTypeMap.getNativeTypeName(customClass), ElementManager.getSavedClassStackIndex(customClass));
        ElementManager.saveClassStackIndex(customClass, ci);
    }
    public static SbVec3f getDefault3() {
        // A fresh vector is allocated outside the lock and its backing array is filled in place by
        // the native call, so each call returns a new object.
        SbVec3f v = new SbVec3f();

        ObjectManager.globalLock.lock();
        try {
            getDefault3Impl(v.array);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return v;
    }
    /**
     * Same fill-in-place pattern as getDefault3, with a four-component vector.
     */
    public static SbVec4f getDefault4() {
        SbVec4f v = new SbVec4f();

        ObjectManager.globalLock.lock();
        try {
            getDefault4Impl(v.array);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return v;
    }
    public static SoCoordinateElement getInstance(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            // The native side returns a raw handle for the element on this state;
            // ObjectManager.getManagedObjectFor turns it into an SoCoordinateElement wrapper.
            long instanceHandle = getInstanceImpl(stateHandle);
            return ObjectManager.getManagedObjectFor(SoCoordinateElement.class, instanceHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public static void set3(SoState state, SoNode node, SbVec3f[] coords) {



        ObjectManager.globalLock.lock();
        try {
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            // A null node is passed on as Inventor.ZeroHandle, like a null state.
            long nodeHandle = node == null ? Inventor.ZeroHandle:node.getNativeResourceHandle().longValue();
            // The count is the array length, or 0 for a null array, which is then passed as null
            // with count 0; for example four vectors give count 4.
            int count = coords == null ? 0:coords.length;

            set3Impl(stateHandle, nodeHandle, count, coords);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public static void set4(SoState state, SoNode node, SbVec4f[] coords) {



        ObjectManager.globalLock.lock();
        try {
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            long nodeHandle = node == null ? Inventor.ZeroHandle:node.getNativeResourceHandle().longValue();
            // Same count rule as set3: coords.length, or 0 when coords is null.
            int count = coords == null ? 0:coords.length;

            set4Impl(stateHandle, nodeHandle, count, coords);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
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

    /**
     * Reads from this instance's native handle; no count is kept on the Java side.
     */
    public int getNum() {
        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getNativeResourceHandle();
            return getNumImpl(handle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * The index is not checked in Java; it goes with this element's handle to get4Impl, which
     * fills the new vector's array.
     */
    public SbVec4f get4(int i) {
        SbVec4f val = new SbVec4f();


        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getNativeResourceHandle();
            get4Impl(handle, i, val.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return val;
    }
    public boolean is3D() {
        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getNativeResourceHandle();
            return is3DImpl(handle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Same pattern as get4 with a three-component vector; i is passed on unchecked.
     */
    public SbVec3f get3(int i) {
        SbVec3f val = new SbVec3f();


        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getNativeResourceHandle();
            get3Impl(handle, i, val.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return val;
    }

}
