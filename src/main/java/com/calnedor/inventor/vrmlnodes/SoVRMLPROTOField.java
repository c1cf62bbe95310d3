/*
 * Wraps a native description of one PROTO field and reports its name, its default value as text,
 * its field type as a Java class, and its kind as a Kinds constant. Every public getter hands
 * ObjectManager.globalLock to acquireLock, passes this object's native handle to a static native
 * method, and hands the lock to releaseLock in a finally block. The kind numbers are not fixed in
 * Java: they are fetched from native getters when Kinds is initialized.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoBase;

/**
 * <p class="hierarchy"> <code><span class="hierarchyItem">java.lang.Object</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.misc.SoBase</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPROTOField</span>
 * </code> </p>
 */
public class SoVRMLPROTOField
    extends SoBase
{

    /**
     * Kinds of SoVRMLPROTOField
     */
    public static enum Kinds implements IntegerValuedEnum {

        /**
         * Each constant's number comes from a native getter at enum initialization, so the
         * declaration order here says nothing about the integer values.
         */
        PROTO_FIELD (getPROTOFIELD()),
        PROTO_EXPOSEDFIELD (getPROTOEXPOSEDFIELD()),
        PROTO_EVENTIN (getPROTOEVENTIN()),
        PROTO_EVENTOUT (getPROTOEVENTOUT());

        private Kinds(int value) {
            this.value = value;
        }

        private int value;

        private static native int getPROTOFIELD();
        private static native int getPROTOEXPOSEDFIELD();
        private static native int getPROTOEVENTIN();
        private static native int getPROTOEVENTOUT();

        /**
         * Looks up the constant whose getValue equals i through IntegerValuedEnumHelper; this int
         * overload sits beside the compiler-generated valueOf(String).
         */
        public static Kinds valueOf(int i) {
            return IntegerValuedEnumHelper.fromIntValue(SoVRMLPROTOField.Kinds.class, i);
        }

        @Deprecated
        public static Kinds fromValue(int i) {
            return valueOf(i);
        }

        @Override
        public int getValue() {
            return value;
        }
    }


    private static native long ctorImpl();

    /**
     * A static method has no instance for acquireLock, so the lock is taken directly; unlocking in
     * finally keeps a failing ctorImpl from leaving it held.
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

    private static native String getFieldTypeImpl(long nativeHandle);
    private static native String getFieldDefaultValueImpl(long nativeHandle);
    private static native String getFieldNameImpl(long nativeHandle);


    private static native int getFieldKindImpl(long nativeHandle);


    /**
     * These deprecated ints call the same native getters as Kinds, so each equals the getValue of
     * the matching constant.
     */
    @Deprecated
    public final static int PROTO_FIELD = Kinds.getPROTOFIELD();
    @Deprecated
    public final static int PROTO_EXPOSEDFIELD = Kinds.getPROTOEXPOSEDFIELD();
    @Deprecated
    public final static int PROTO_EVENTIN = Kinds.getPROTOEVENTIN();
    @Deprecated
    public final static int PROTO_EVENTOUT = Kinds.getPROTOEVENTOUT();


    static native String getClassTypeId();


    /**
     * Constructs or wraps a native instance of class 'SoVRMLPROTOField'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPROTOField(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
    }

    /**
     * Constructor.
     */
    public SoVRMLPROTOField() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public String getFieldName() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getFieldNameImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public String getFieldDefaultValue() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getFieldDefaultValueImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native side reports the type as a name string, which NativeTypeMap turns into a Java
     * class; that lookup also runs before the lock is released.
     */
    public Class<? extends Inventor> getFieldClass() {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getFieldTypeImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Maps the native int with the same helper that Kinds.valueOf(int) uses.
     */
    public Kinds getFieldKind() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(SoVRMLPROTOField.Kinds.class, getFieldKindImpl(getNativeResourceHandle()));
        }
        finally { 
            releaseLock(ObjectManager.globalLock);
         }
    }
}
