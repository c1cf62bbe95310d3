/*
 * Exposes the native integer bounding-box type element as the Java enum Types and forwards reads
 * and writes to native code. The enum constants take their integers from native getters when Types
 * is initialized. get and getDefault turn native integers into Types through
 * IntegerValuedEnumHelper, and set turns a Types back into an integer with getValue. The static
 * methods lock ObjectManager.globalLock directly, while init locks through acquireLock. Every
 * native call here sends a null state as ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoBBoxTypeElement extends SoInt32Element {

    public static enum Types implements IntegerValuedEnum {
        /**
         * Each value is read from native code while the enum is being initialized, so getValue
         * returns the native library's number rather than the ordinal.
         */
        BBOX_AABB(getBBOXAABB()),
        BBOX_OOB(getBBOXOOB());

        private static native int getBBOXOOB();
        private static native int getBBOXAABB();

        private int value;
        private Types(int v) { value = v; }

        @Deprecated public static Types fromValue(int v) {
            return valueOf(v);
        }
        public static Types valueOf(int v) {
            // Maps an integer back to the constant whose getValue equals it; what happens for an
            // integer no constant holds is decided by IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(Types.class,v);
        }
        @Override public int getValue() {
            return value;
        }
    }

    @Deprecated
    public static final int BBOX_AABB = Types.getBBOXAABB();
    @Deprecated
    public static final int BBOX_OOB = Types.getBBOXOOB();

    static {
        // Runs when the class is initialized, before the constructors or static methods below can
        // reach native code.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    protected SoBBoxTypeElement(ConstructorCommand command, long nativeHandle) {
        super(command,nativeHandle);
        initializeFields();
    }

    protected SoBBoxTypeElement(ConstructorCommand command,String fieldsIdentifier,Object... args) {
        super(command,fieldsIdentifier,args);
        initializeFields();
    }

    private static native void initImpl(long nativeHandle,long state);

    @Override protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
           initImpl(getNativeResourceHandle(),state == null ? ZeroHandle : state.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getDefaultImpl();

    public static Types getDefault() {
        ObjectManager.globalLock.lock();
        try {
            // Conversion happens inside the try, so the lock is still released if fromIntValue
            // throws.
            return IntegerValuedEnumHelper.fromIntValue(Types.class,getDefaultImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    protected SoBBoxTypeElement() {
        // The native object is created under the lock before delegation, and its handle is then
        // stored by the two-argument constructor.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class myClass = getClass();
        // The runtime class is used, so a subclass registers under its own native type name and
        // its own saved index.
        int nativeClassIndex = initCustomClass(getNativeResourceHandle(),this,NativeTypeMap.processCustomClass(myClass),NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass));
        // Saving the returned index lets later instances of the same class pass it back to
        // initCustomClass.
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

    private static native void setImpl(long state,int type);

    /**
     * type must not be null: getValue is called on it with no check, so a null throws
     * NullPointerException inside the try and the finally still unlocks.
     */
    public static void set(SoState state,Types type) {
        ObjectManager.globalLock.lock();
        try {
           setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),type.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getImpl(long state);

    public static Types get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
           // The integer for the given state is turned into Types with the same mapping that set
           // reverses through getValue. For example, after set(state, BBOX_OOB), a native value
           // equal to BBOX_OOB.getValue() comes back as BBOX_OOB.
           return IntegerValuedEnumHelper.fromIntValue(Types.class,getImpl(state == null ? ZeroHandle : state.getNativeResourceHandle()));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
