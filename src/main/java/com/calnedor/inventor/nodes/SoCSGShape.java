/*
 * Wraps a native shape node that holds two node fields, leftOperand and rightOperand, plus an
 * operation field of type CsgOperationTypes. Construction follows the same pattern as the other
 * node wrappers: the native object is built under ObjectManager.globalLock, and then the three
 * fields are bound to native fields by name. The integer values for operations and statuses come
 * from native getters at class load, and the deprecated int constants read the same getters. The
 * instance methods setMaxAttempt and getStatus wrap their native call in acquireLock and
 * releaseLock on the global lock. The static setRescueOperation has no instance, so it locks the
 * global lock directly.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFNode;

public class SoCSGShape extends com.calnedor.inventor.nodes.SoShape {

    /**
     * The operation values are supplied by native code, so compare them through getValue or
     * valueOf(int), never by ordinal.
     */
    public enum CsgOperationTypes implements IntegerValuedEnum {
        ADD(getADD()),
        SUB(getSUB()),
        INTERSECTION(getINTERSECTION()),
        LEFT_ONLY(getLEFTONLY()),
        RIGHT_ONLY(getRIGHTONLY()),
        NOTHING(getNOTHING()),
        ALL(getALL());

        private static native int getADD();
        private static native int getSUB();
        private static native int getINTERSECTION();
        private static native int getLEFTONLY();
        private static native int getRIGHTONLY();
        private static native int getNOTHING();
        private static native int getALL();

        CsgOperationTypes(int value) {
            this.value = value;
        }

        private int value;
        @Deprecated
        public static CsgOperationTypes fromValue(int nativeValue) { return valueOf(nativeValue); }

        public static CsgOperationTypes valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(CsgOperationTypes.class, nativeValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    @Deprecated
    static public final int ADD = CsgOperationTypes.getADD();
    @Deprecated
    static public final int SUB = CsgOperationTypes.getSUB();
    @Deprecated
    static public final int INTERSECTION = CsgOperationTypes.getINTERSECTION();
    @Deprecated
    static public final int LEFT_ONLY = CsgOperationTypes.getLEFTONLY();
    @Deprecated
    static public final int RIGHT_ONLY = CsgOperationTypes.getRIGHTONLY();
    @Deprecated
    static public final int NOTHING = CsgOperationTypes.getNOTHING();
    @Deprecated
    static public final int ALL = CsgOperationTypes.getALL();

    /**
     * getStatus returns one of these three constants, each mapped from the native status integer.
     */
    public enum CsgStatus implements IntegerValuedEnum {
        CSG_NO_ERROR(getCSGNOERROR()),
        CSG_LIB_NOT_AVAILABLE(getCSGLIBNOTAVAILABLE()),
        CSG_ERROR(getCSGERROR());

        private static native int getCSGNOERROR();
        private static native int getCSGLIBNOTAVAILABLE();
        private static native int getCSGERROR();

        CsgStatus(int value) {
            this.value = value;
        }

        private int value;
        @Deprecated
        public static CsgStatus fromValue(int nativeValue) { return valueOf(nativeValue); }

        public static CsgStatus valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(CsgStatus.class, nativeValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    @Deprecated
    static public final int CSG_NO_ERROR = CsgStatus.getCSGNOERROR();
    @Deprecated
    static public final int CSG_LIB_NOT_AVAILABLE = CsgStatus.getCSGLIBNOTAVAILABLE();
    @Deprecated
    static public final int CSG_ERROR = CsgStatus.getCSGERROR();

    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * Holds the global lock only for the native constructor call; the finally block releases it
     * when the call fails as well.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoCSGShape(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();

        leftOperand = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "leftOperand"));
        rightOperand = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "rightOperand"));
        // csgOperation is bound with the CsgOperationTypes class so that its stored integer maps
        // back to a constant.
        csgOperation = ObjectManager.<SoSFEnum<com.calnedor.inventor.nodes.SoCSGShape.CsgOperationTypes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "csgOperation"), com.calnedor.inventor.nodes.SoCSGShape.CsgOperationTypes.class);
    }

    public SoCSGShape() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    final public SoSFNode leftOperand;
    final public SoSFNode rightOperand;
    final public SoSFEnum<com.calnedor.inventor.nodes.SoCSGShape.CsgOperationTypes> csgOperation;

    private static native void setMaxAttemptImpl(long nativeHandle, int value);
    /**
     * Passes the int straight to native code with no range check on the Java side. The lock is
     * taken through the inherited acquireLock helper and released in finally.
     */
    public void setMaxAttempt(int value) {
        acquireLock(ObjectManager.globalLock);
        try {
            setMaxAttemptImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getStatusImpl(long nativeHandle);
    /**
     * Reads the native status integer and converts it with IntegerValuedEnumHelper.fromIntValue,
     * the same mapping that CsgStatus.valueOf(int) uses.
     */
    public com.calnedor.inventor.nodes.SoCSGShape.CsgStatus getStatus() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(CsgStatus.class, getStatusImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setRescueOperationImpl(int value);
    /**
     * Static, so it uses globalLock directly rather than the per-instance helpers. A null value
     * throws from getValue inside the try, and the finally block still unlocks.
     */
    public static void setRescueOperation(CsgOperationTypes value) {
        ObjectManager.globalLock.lock();
        try {
            setRescueOperationImpl(value.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
