/*
 * Binds a native float-valued state element to Java: set writes a float into a traversal state,
 * get reads it back, and getDefault asks for the default with no state at all. Each public static
 * method holds ObjectManager.globalLock only for its single native call and frees it in finally,
 * even if that call throws. Constructing a Java subclass through the protected no-argument
 * constructor creates the native object first, then registers the class and records the returned
 * class stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public  class SoDecimationPercentageElement extends SoFloatElement{
	protected SoDecimationPercentageElement(Inventor.ConstructorCommand command, String  className, Object... args) {
		super(command, className, args);
		initializeFields();
	}
	protected SoDecimationPercentageElement(Inventor.ConstructorCommand command, long ptr) {
		super(command, ptr);
		initializeFields();
	}
    static native String getClassTypeId();



    static {
        nativeDerivedClassInit();
    }














    private static native float getDefaultImpl();
    private static native void setImpl(long stateHandle, float v);
    private static native int getClassStackIndexImpl();
    private static native float getImpl(long stateHandle);
    private static native void initImpl(long handle, long stateHandle);
    private static native int initCustomClass(long h, Inventor peer, boolean isCustomClass, String nativeName, int classStackIndex);
    private static native long ctorImpl();
    /**
     * Wrapping ctorImpl in a static method lets the lock cover native construction even though
     * this(...) must be the first statement of the constructor.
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
    private static native void nativeDerivedClassInit();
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

    protected SoDecimationPercentageElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class customClass = this.getClass();
        // Passes the handle made by ctorImplSync, this wrapper as the peer, whether the class is
        // custom, its native type name and a previously saved index; the new index is then saved
        // for the same class.
        int ci = initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(customClass), NativeTypeMap.getNativeTypeName(customClass), ElementManager.getSavedClassStackIndex(customClass));
        ElementManager.saveClassStackIndex(customClass, ci);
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
            // No range check is made in Java; v goes to setImpl as given, and a null state is sent
            // as Inventor.ZeroHandle.
            setImpl(stateHandle, v);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
