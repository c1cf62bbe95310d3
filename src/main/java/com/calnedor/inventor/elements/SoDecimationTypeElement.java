/*
 * Wraps a native integer state element whose value is one of four modes, given in Java by the
 * Types enum. get and getDefault read a native int and convert it to a Types constant through
 * IntegerValuedEnumHelper, and set sends the constant's native number back. Static methods hold
 * ObjectManager.globalLock around their native calls. The no-argument constructor creates and
 * registers the native object and keeps the class stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public  class SoDecimationTypeElement extends SoInt32Element{
	protected SoDecimationTypeElement(Inventor.ConstructorCommand command, String  className, Object... args) {
		super(command, className, args);
		initializeFields();
	}
	protected SoDecimationTypeElement(Inventor.ConstructorCommand command, long ptr) {
		super(command, ptr);
		initializeFields();
	}
    static native String getClassTypeId();


/**
 * Each constant's int is read from a native getter when the enum is initialized, so ordinal order
 * says nothing about the native numbers; getValue returns the native number and valueOf(int) looks
 * a constant up by it.
 */
public enum Types implements IntegerValuedEnum {
     AUTOMATIC(getAUTOMATIC()), HIGHEST(getHIGHEST()), LOWEST(getLOWEST()), PERCENTAGE(getPERCENTAGE());
    private int value;


    /**
     * Each enum value constructor
     */
    private Types(int value) {
        this.value = value;
    }

     private static native int getAUTOMATIC();
     private static native int getHIGHEST();
     private static native int getLOWEST();
     private static native int getPERCENTAGE();
    /**
     * Deprecated alias that only delegates to valueOf(int).
     */
    @Deprecated
    public static Types fromValue(int value) {
        return valueOf(value);
    }

    public static Types valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(Types.class, value);
    }

    @Override
    public int getValue() {
        return value;
    }
}
            




    /**
     * These deprecated int constants hold the same native numbers as the Types constants, and they
     * are computed before the static block below because static initializers run in textual order.
     */
    @Deprecated

    public static final int AUTOMATIC = Types.getAUTOMATIC();

    @Deprecated

    public static final int HIGHEST = Types.getHIGHEST();

    @Deprecated

    public static final int LOWEST = Types.getLOWEST();

    @Deprecated

    public static final int PERCENTAGE = Types.getPERCENTAGE();


    static {
        nativeDerivedClassInit();
    }










    private static native void setImpl(long stateHandle, int v);
    private static native void nativeDerivedClassInit();
    private static native int getDefaultImpl();
    private static native long ctorImpl();
    /**
     * A static helper, so the native constructor runs under globalLock as part of the this(...)
     * call, which must be the constructor's first statement.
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
    private static native int initCustomClass(long h, Inventor peer, boolean isCustomClass, String nativeName, int classStackIndex);
    private static native int getImpl(long stateHandle);
    private static native int getClassStackIndexImpl();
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

    protected SoDecimationTypeElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class customClass = this.getClass();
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
            // A null state becomes Inventor.ZeroHandle, as in init and set.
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
            // Sends v.getValue(), the native number the constant was built from; a null v throws
            // NullPointerException inside the try, and finally still unlocks.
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
