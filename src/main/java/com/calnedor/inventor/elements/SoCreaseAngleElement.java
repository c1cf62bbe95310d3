/*
 * Gives Java access to a native element holding a single float on a traversal state: set stores a
 * value for a state, get reads it back, and getDefault returns the native default without needing
 * a state. Each static method locks ObjectManager.globalLock around exactly one native call and
 * unlocks in finally, and init does the same through acquireLock and releaseLock. The protected
 * no-argument constructor builds the native object under the lock, then registers the concrete
 * Java class and saves the class stack index it gets back.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public  class SoCreaseAngleElement extends SoFloatElement{
	protected SoCreaseAngleElement(Inventor.ConstructorCommand command, String  className, Object... args) {
		super(command, className, args);
		initializeFields();
	}
	protected SoCreaseAngleElement(Inventor.ConstructorCommand command, long ptr) {
		super(command, ptr);
		initializeFields();
	}
    static native String getClassTypeId();



    static {
        nativeDerivedClassInit();
    }














    private static native int getClassStackIndexImpl();
    private static native float getDefaultImpl();
    private static native long ctorImpl();
    /**
     * The lock is taken in a static helper because this(...) has to come first in the constructor;
     * the handle it returns goes straight to the CreateFromInstance constructor.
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
    private static native void setImpl(long stateHandle, float v);
    private static native int initCustomClass(long h, Inventor peer, boolean isCustomClass, String nativeName, int classStackIndex);
    private static native void nativeDerivedClassInit();
    private static native float getImpl(long stateHandle);
    private static native void initImpl(long handle, long stateHandle);
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getNativeResourceHandle();
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            initImpl(handle, stateHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected SoCreaseAngleElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class customClass = this.getClass();
        // The index returned by initCustomClass is stored per Java class, so a second instance of
        // the same subclass passes it back in through getSavedClassStackIndex.
        int ci = initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(customClass), NativeTypeMap.getNativeTypeName(customClass), ElementManager.getSavedClassStackIndex(customClass));
        ElementManager.saveClassStackIndex(customClass, ci);
    }
    public static float getDefault() {


        ObjectManager.globalLock.lock();
        try {
            return getDefaultImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public static float get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // A null state is sent as Inventor.ZeroHandle, and the float is returned unchanged
            // from the native call.
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            return getImpl(stateHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public static void set(SoState state, float v) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            setImpl(stateHandle, v);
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

}
