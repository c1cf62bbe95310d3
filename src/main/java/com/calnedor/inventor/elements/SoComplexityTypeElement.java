/*
 * Exposes a native integer state element whose value is one of three modes, and maps it to the
 * Types enum. Static get and set exchange that value with a traversal state, and getDefault reads
 * the native default. Each static method takes ObjectManager.globalLock around its native call and
 * releases it in finally. The no-argument constructor first creates the native object and then
 * registers the Java class, keeping the class stack index it gets back in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public  class SoComplexityTypeElement extends SoInt32Element{
	protected SoComplexityTypeElement(Inventor.ConstructorCommand command, String  className, Object... args) {
		super(command, className, args);
		initializeFields();
	}
	protected SoComplexityTypeElement(Inventor.ConstructorCommand command, long ptr) {
		super(command, ptr);
		initializeFields();
	}
    static native String getClassTypeId();


/**
 * Each constant's int is read from a native getter when the enum is initialized, so Java ordinals
 * and native numbers need not match; getValue returns the native number and valueOf(int) looks a
 * constant up by it.
 */
public enum Types implements IntegerValuedEnum {
     OBJECT_SPACE(getOBJECTSPACE()), SCREEN_SPACE(getSCREENSPACE()), BOUNDING_BOX(getBOUNDINGBOX());
    private int value;


    /**
     * Each enum value constructor
     */
    private Types(int value) {
        this.value = value;
    }

     private static native int getOBJECTSPACE();
     private static native int getSCREENSPACE();
     private static native int getBOUNDINGBOX();
    @Deprecated
    public static Types fromValue(int value) {
        return valueOf(value);
    }

    /**
     * Overloads the compiler-generated valueOf(String); this version searches by native integer
     * through IntegerValuedEnumHelper instead of by name.
     */
    public static Types valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(Types.class, value);
    }

    @Override
    public int getValue() {
        return value;
    }
}
            




    /**
     * The deprecated int constants copy the same native numbers as Types, and they are set before
     * the static block below runs, because static initializers execute in textual order.
     */
    @Deprecated

    public static final int OBJECT_SPACE = Types.getOBJECTSPACE();

    @Deprecated

    public static final int SCREEN_SPACE = Types.getSCREENSPACE();

    @Deprecated

    public static final int BOUNDING_BOX = Types.getBOUNDINGBOX();


    static {
        nativeDerivedClassInit();
    }










    private static native void setImpl(long stateHandle, int v);
    private static native int getDefaultImpl();
    private static native void initImpl(long handle, long stateHandle);
    private static native long ctorImpl();
    /**
     * A static helper is needed because this(...) must be the first statement of a constructor, so
     * the lock can only wrap an argument expression; the native object is built under globalLock
     * before the Java wrapper exists.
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
    private static native int getImpl(long stateHandle);
    private static native int initCustomClass(long h, Inventor peer, boolean isCustomClass, String nativeName, int classStackIndex);
    private static native int getClassStackIndexImpl();
    private static native void nativeDerivedClassInit();
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getNativeResourceHandle();
            // A null state is sent as Inventor.ZeroHandle instead of throwing, the same mapping
            // get and set use.
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            initImpl(handle, stateHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected SoComplexityTypeElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class customClass = this.getClass();
        // Passes whether the class is custom, its native type name and any index saved by an
        // earlier instance; the returned index is saved so the next instance of the same class
        // passes it back in.
        int ci = initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(customClass), NativeTypeMap.getNativeTypeName(customClass), ElementManager.getSavedClassStackIndex(customClass));
        ElementManager.saveClassStackIndex(customClass, ci);
    }
    public static Types getDefault() {
        ObjectManager.globalLock.lock();
        try {
            int v = getDefaultImpl();
            return IntegerValuedEnumHelper.fromIntValue(Types.class, v);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public static Types get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            int rv = getImpl(stateHandle);
            return IntegerValuedEnumHelper.fromIntValue(Types.class, rv);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public static void set(SoState state, Types v) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = state == null ? Inventor.ZeroHandle:state.getNativeResourceHandle().longValue();
            // A null v throws NullPointerException at getValue after the lock is taken, and
            // finally still releases it.
            setImpl(stateHandle, v.getValue());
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
