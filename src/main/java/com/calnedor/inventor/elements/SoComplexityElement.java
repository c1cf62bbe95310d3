/*
 * Reads and sets a float complexity value on a traversal state through native code, and reports
 * its default. Each static call takes ObjectManager.globalLock, passes the state handle
 * (ZeroHandle when the state is null) and returns what native code returns. A subclass's
 * no-argument constructor creates the native element under the lock and registers the class,
 * storing its stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoComplexityElement extends SoFloatElement {

    /**
     * Native class setup runs once on class load, before any other native method of this class.
     */
    static
    {
        nativeDerivedClassInit();
    }

    public static float getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native float getDefaultImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native int getClassStackIndexImpl();

    /**
     * No Java-side fallback is applied for a null state; the call still goes to native code with
     * ZeroHandle.
     */
    public static float get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native float getImpl(long state);

    /**
     * The float is forwarded unchanged; the Java side does no range check.
     */
    public static void set(SoState state, float value) {
        ObjectManager.globalLock.lock();
        try {
            setImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle, value);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long state, float value);

    protected SoComplexityElement(ConstructorCommand ctorCommand, String typeId, Object... parms) {
        super(ctorCommand, typeId, parms);
        initializeFields();
    }

    protected SoComplexityElement(ConstructorCommand ctorCommand, long nativeResourceHandle) {
        super(ctorCommand, nativeResourceHandle);
        initializeFields();
    }

    /**
     * ctorImplSync is called inside this(...) so the native object exists before the class is
     * registered and its stack index saved.
     */
    protected SoComplexityElement() {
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
    
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    static native String getClassTypeId();

    private static native long ctorImpl();
    
    private static native void nativeDerivedClassInit();
    
    private static native int initCustomClass(long nativeJavaHandle, Inventor object,
            boolean canAttachCustomObjects, String name, int savedClassStackIndex);

    /**
     * Runs the native initialisation for this element and the given state, locking through the
     * inherited acquireLock/releaseLock pair.
     */
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(),
                    (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long complexityElement, long state);

}
