package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodes.SoMatrixTransform;
import com.calnedor.inventor.nodes.SoTransform;

/**
 * This node represents the "spatial domain"  of a mesh dataset.
 * It contains two 3D points, a minimum and a maximum, that define a box.
 */
public class PoDomain extends PoNode {

    /** The possible values for the transformType field. */
    public enum TransformTypes implements IntegerValuedEnum {
        /**
         * Each constant's integer comes from a native getter when the enum class loads, so the
         * numbers always match the native library and must never be written in as Java literals.
         */
        TRANSFORM_01(getTRANSFORM01()),
        SCALE_X_FIXED(getSCALEXFIXED()),
        SCALE_Y_FIXED(getSCALEYFIXED()),
        SCALE_Z_FIXED(getSCALEZFIXED()),
        SCALE_MAX_XYZ_FIXED(getSCALEMAXXYZFIXED());


        /**
         * Stores the native integer that getValue hands back and that valueOf looks up.
         */
        TransformTypes(int value) {
            this.value = value;
        }

        private static native int getSCALEZFIXED();

        private static native int getSCALEMAXXYZFIXED();

        private static native int getTRANSFORM01();

        private static native int getSCALEXFIXED();

        private static native int getSCALEYFIXED();

        /**
         * @param value An integer value that matches the value of one of the enum values.
         * @return The enum value that corresponds to <i>value</i>.
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static TransformTypes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Looks the integer up among this enum's constants through IntegerValuedEnumHelper; this
         * is the way back from the integer getValue returns.
         */
        public static TransformTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(TransformTypes.class, value);
        }

        public int getValue(){
            return value;
        }


        private int value;

    };


    /** The possible bounding box types accepted by setValues. */
    public enum BoundingBoxTypes implements IntegerValuedEnum {
        /**
         * As with TransformTypes, these integers are read from the native side when the class
         * loads and are passed unchanged to setValuesImpl and setValuesImpl1.
         */
        AS_IS(getASIS()),
        MIN_BOUNDING_CUBE(getMINBOUNDINGCUBE()),
        MAX_BOUNDED_CUBE(getMAXBOUNDEDCUBE());


        BoundingBoxTypes(int value) {
            this.value = value;
        }

        private static native int getMAXBOUNDEDCUBE();

        private static native int getASIS();

        private static native int getMINBOUNDINGCUBE();

        /**
         * @param value An integer value that matches the value of one of the enum values.
         * @return The enum value that corresponds to <i>value</i>.
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static BoundingBoxTypes fromValue(int value) {
            return valueOf(value);
        }

        public static BoundingBoxTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(BoundingBoxTypes.class, value);
        }

        public int getValue(){
            return value;
        }


        private int value;

    };


     /** @deprecated Use {@link TransformTypes#TRANSFORM_01} instead. */
    @Deprecated
    public static final int TRANSFORM_01 = TransformTypes.getTRANSFORM01();
     /** @deprecated Use {@link TransformTypes#SCALE_X_FIXED} instead. */
    @Deprecated
    public static final int SCALE_X_FIXED = TransformTypes.getSCALEXFIXED();
     /** @deprecated Use {@link TransformTypes#SCALE_Y_FIXED} instead. */
    @Deprecated
    public static final int SCALE_Y_FIXED = TransformTypes.getSCALEYFIXED();
     /** @deprecated Use {@link TransformTypes#SCALE_Z_FIXED} instead. */
    @Deprecated
    public static final int SCALE_Z_FIXED = TransformTypes.getSCALEZFIXED();
     /** @deprecated Use {@link TransformTypes#SCALE_MAX_XYZ_FIXED} instead. */
    @Deprecated
    public static final int SCALE_MAX_XYZ_FIXED = TransformTypes.getSCALEMAXXYZFIXED();
     /** @deprecated Use {@link BoundingBoxTypes#AS_IS} instead. */
    @Deprecated
    public static final int AS_IS = BoundingBoxTypes.getASIS();
     /** @deprecated Use {@link BoundingBoxTypes#MIN_BOUNDING_CUBE} instead. */
    @Deprecated
    public static final int MIN_BOUNDING_CUBE = BoundingBoxTypes.getMINBOUNDINGCUBE();
     /** @deprecated Use {@link BoundingBoxTypes#MAX_BOUNDED_CUBE} instead. */
    @Deprecated
    public static final int MAX_BOUNDED_CUBE = BoundingBoxTypes.getMAXBOUNDEDCUBE();

    /** This field specifies the minimum point of the box. */
    public final SoSFVec3f min;
    /** This field specifies the maximum point of the box. */
    public final SoSFVec3f max;
    /** The type of transformation to apply to the geometry. */
    public final SoSFEnum<TransformTypes> transformType;

    private static native void setValuesImpl1(long handle, float[] min, float[] max, int type);

    private static native long getTransformImpl(long handle);

    private static native long ctorImpl();

    private static native  long getMatrixTransformImpl(long handle);

    /**
     * Creates the native node while holding the global lock, because the constructor cannot lock
     * before it calls this() and any native call must run under that lock.
     */
    private static  long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setValuesImpl(long handle, float[] min, float[] max, int type);

    /**
     * The fields are looked up by name on the native node after initializeFields, so each name
     * string must match the native field name exactly.
     */
    protected PoDomain(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        min = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "min"));
max = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "max"));
transformType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "transformType"), TransformTypes.class);
}
    static native String getClassTypeId();            
        

    /**
     * Sets the minimum and maximum points of the box representing the domain,
     * using {@link BoundingBoxTypes#AS_IS}.
     */
    public void setValues(SbVec3f min, SbVec3f max) {
        // AS_IS is turned into its integer and back again, so it resolves to the AS_IS constant
        // itself.
        setValues(min, max, BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS.getValue()));
    }

    /**
     * Sets the minimum and maximum points of the box representing the domain,
     * using {@link BoundingBoxTypes#AS_IS}.
     */
    public void setValues(SbVec2f min, SbVec2f max) {
        setValues(min, max, BoundingBoxTypes.valueOf(BoundingBoxTypes.AS_IS.getValue()));
    }

    /** Constructor. */
    public PoDomain() {
        this(Inventor.ConstructorCommand.CreateInstance, PoDomain.ctorImplSync());
    }

    /**
     * Sets the minimum and maximum points of the box representing the domain
     * according to the given {@link BoundingBoxTypes}.
     */
    public void setValues(SbVec2f min, SbVec2f max, BoundingBoxTypes type) {
        // Every native call on the handle runs under ObjectManager.globalLock, and the finally
        // block releases the lock even if the native call throws.
        acquireLock(ObjectManager.globalLock);
        try {
            // A null min or max reaches the native side as a null array; type has no null check,
            // so a null type throws NullPointerException before the native call.
            setValuesImpl(getNativeResourceHandle(), min!=null ? min.array : null, max!=null ? max.array : null, type.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /**
     * Sets the minimum and maximum points of the box representing the domain
     * according to the given {@link BoundingBoxTypes}.
     */
    public void setValues(SbVec3f min, SbVec3f max, BoundingBoxTypes type) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The 3D overload goes to setValuesImpl1, and the 2D overload goes to setValuesImpl.
            setValuesImpl1(getNativeResourceHandle(), min!=null ? min.array : null, max!=null ? max.array : null, type.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
            

    /** Returns the {@link SoTransform transform} of this domain node. */
    public SoTransform getTransform() {
        acquireLock(ObjectManager.globalLock);
        try {

            // The native handle is wrapped through ObjectManager, which yields the Java object
            // ObjectManager manages for that handle.
            return ObjectManager.getManagedObjectFor(SoTransform.class, getTransformImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /** Returns the {@link SoMatrixTransform Matrix Transform} object for this domain node. */
    public SoMatrixTransform getMatrixTransform() {
        acquireLock(ObjectManager.globalLock);
        try {

            return ObjectManager.getManagedObjectFor(SoMatrixTransform.class, getMatrixTransformImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }



}
