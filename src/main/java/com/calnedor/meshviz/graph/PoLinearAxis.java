/*
 * Wraps a native linear axis node kit. The public constructors create the native node under
 * ObjectManager.globalLock, then pass its handle to the protected constructor, which wraps four
 * native fields by name. The shorter constructors fill in defaults and chain to longer ones,
 * ending at one of two native constructors. The format, step and multiplier-factor accessors call
 * into the native node while holding the global lock. getMultFactor reads two out-values through
 * one-element arrays and packs them into a MultFactor.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoLinearAxis extends PoCartesianAxis {
    private static native long getClassNodekitCatalogImpl();
    /**
     * Six-argument native constructor; direction is passed as its float array and type as its
     * native integer.
     */
    private static native long ctorImpl2(float[] direction, float position, int type, float length, float minValue, float maxValue);
    private static native void setFormatImpl(long self, long format);
    private static native long ctorImpl1(float[] direction, float position,
        int type, float length);
    /**
     * Writes its two results into element 0 of the given arrays instead of returning them.
     */
    private static native void getMultFactorImpl(long self, int[] multFactorPosition, float[] multFactorDistAxis);
    private static native long ctorImpl();
    private static native long getFormatImpl(long self);
    private static native float getStepImpl(long self);
    static native String getClassTypeId();
    
    /**
     * Plain holder filled by getMultFactor; its fields are public and mutable, and assigning them
     * makes no native call.
     */
    public static class MultFactor {
        public MultFactorPositions position;
        public float distAxis;
    }
    
    /**
     * Element type of gradFit; as with the other enums, its integer values come from native
     * getters at class initialisation.
     */
    public static enum GradFits implements IntegerValuedEnum {
        GRAD_FIT(getGRADFIT()),
        GRAD_UNFIT(getGRADUNFIT());
        
        private static native int getGRADFIT();
        private static native int getGRADUNFIT();
        
        private int value;
        
        GradFits(int enumValue) {
            this.value = enumValue;
        }
        
        /**
         * Gets the associated integer value as an int.
         *
         * @return associated integer value.
         */
        public int getValue() {
            return this.value;
        }
        
        @Deprecated
        public static GradFits fromValue(int n) {
            return GradFits.valueOf(n);
        }
        
        public static GradFits valueOf(int n) {
            return IntegerValuedEnumHelper.fromIntValue(GradFits.class, n);
        }
    }

    /**
     * Calls the same native getter as the GradFits constant, so the two values agree.
     */
    @Deprecated
    public static final int GRAD_FIT = GradFits.getGRADFIT();
    
    @Deprecated
    public static final int GRAD_UNFIT = GradFits.getGRADUNFIT();

    /**
     * Element type of multFactorPosition and of MultFactor.position.
     */
    public static enum MultFactorPositions implements IntegerValuedEnum {
        MULT_FACTOR_START(getMULTFACTORSTART()),
        MULT_FACTOR_END(getMULTFACTOREND()),
        MULT_FACTOR_EXTR(getMULTFACTOREXTR()),
        MULT_FACTOR_GRAD(getMULTFACTORGRAD());
        
        private static native int getMULTFACTORSTART();
        private static native int getMULTFACTOREND();
        private static native int getMULTFACTOREXTR();
        private static native int getMULTFACTORGRAD();
        
        private int value;
        
        MultFactorPositions(int enumValue) {
            this.value = enumValue;
        }
        
        /**
         * Gets the associated integer value as an int.
         *
         * @return associated integer value.
         */
        public int getValue() {
            return this.value;
        }
        
        @Deprecated
        public static MultFactorPositions fromValue(int n) {
            return MultFactorPositions.valueOf(n);
        }
        
        public static MultFactorPositions valueOf(int n) {
            return IntegerValuedEnumHelper.fromIntValue(MultFactorPositions.class, n);
        }
    }
    
    /**
     * Each deprecated int calls the same native getter as its enum constant, so the two values
     * agree.
     */
    @Deprecated
    public static final int MULT_FACTOR_START = MultFactorPositions.getMULTFACTORSTART();
    
    @Deprecated
    public static final int MULT_FACTOR_END = MultFactorPositions.getMULTFACTOREND();
    
    @Deprecated
    public static final int MULT_FACTOR_EXTR = MultFactorPositions.getMULTFACTOREXTR();
    
    @Deprecated
    public static final int MULT_FACTOR_GRAD = MultFactorPositions.getMULTFACTORGRAD();
    
    /**
     * Wrappers for native fields, assigned by name in the constructor.
     */
    public final SoSFFloat step;
    public final SoSFEnum<GradFits> gradFit;
    public final SoSFEnum<MultFactorPositions> multFactorPosition;
    public final SoSFFloat multFactorDistAxis;
    
    protected PoLinearAxis(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // initializeFields runs after the parent constructor and before the four field lookups
        // below.
        this.initializeFields();
        this.step = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "step"));
        this.gradFit = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "gradFit"),GradFits.class);
        this.multFactorPosition = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "multFactorPosition"),MultFactorPositions.class);
        this.multFactorDistAxis = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "multFactorDistAxis"));
    }
    
    /**
     * Holds the last format passed to setFormat; getFormat queries the native node instead of
     * returning this field.
     */
    private PbNumericDisplayFormat format;
        
    public void setFormat(PbNumericDisplayFormat numericDisplayFormat) {
        this.format = numericDisplayFormat;
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null format is sent as Inventor.ZeroHandle; the Java field is set before the lock,
            // so it changes even if the native call throws.
            setFormatImpl(this.getNativeResourceHandle(), numericDisplayFormat != null ? numericDisplayFormat.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
    
    public PbNumericDisplayFormat getFormat() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Wraps the handle the native node reports now, through ObjectManager.
            return ObjectManager.getManagedObjectFor(PbNumericDisplayFormat.class, getFormatImpl(this.getNativeResourceHandle()));
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
        
    public MultFactor getMultFactor()
    {
        // One-element out-arrays receive the native values, and index 0 is the only slot read.
        PoLinearAxis.MultFactor gen = new PoLinearAxis.MultFactor();
        int[] multFactorPosition = new int[1];
        float[] multFactorDistAxis = new float[1];
        this.acquireLock(ObjectManager.globalLock);
        try {
            getMultFactorImpl(this.getNativeResourceHandle(), multFactorPosition, multFactorDistAxis);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
        // Conversion and packing happen after the lock is released. For example, if the native
        // side writes MULT_FACTOR_GRAD's value and 1.5, position becomes MULT_FACTOR_GRAD and
        // distAxis becomes 1.5f.
        gen.position = IntegerValuedEnumHelper.fromIntValue(PoLinearAxis.MultFactorPositions.class, multFactorPosition[0]);
        gen.distAxis = multFactorDistAxis[0];
        return gen;
    }
        
    public float getStep() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Reads the step through its own native call rather than through the step field
            // wrapper.
            return getStepImpl(this.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
        
    /**
     * Called while the argument of this(...) is evaluated, so the native node exists before the
     * Java wrapper is built.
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
    
    /**
     * Default constructor
     */
    public PoLinearAxis() {
        // Hands the fresh native handle to the protected constructor with CreateInstance.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
        
    private static long ctorImpl2Sync(SbVec3f direction, float position, com.calnedor.meshviz.graph.PoCartesianAxis.Types type, float length, float minValue, float maxValue) {
        ObjectManager.globalLock.lock();
        try {
            // A null direction is passed as a null array. type must not be null, because
            // getValue() is called on it and would throw NullPointerException.
            return ctorImpl2(direction != null ? direction.array : null, position, type.getValue(), length, minValue, maxValue);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Constructor with dimensions. 
     * 
     * @param  direction  direction of the axis (in the local coordinate system)
     * @param  position position of the axis (on the projection plane)
     * @param  type type of the axis
     * @param  length 
     * @param  minValue min value
     * @param  maxValue max value
     */
    public PoLinearAxis(SbVec3f direction, float position,
        com.calnedor.meshviz.graph.PoCartesianAxis.Types type,
        float length, float minValue, float maxValue) {
        // The native node is created first, and all six values reach ctorImpl2 unchanged.
        this(ConstructorCommand.CreateInstance, ctorImpl2Sync(direction, position, type, length, minValue, maxValue));
    }
    
    /**
     * Constructor with length and minimal value; the maximal value is 0.
     * @param  direction  direction of the axis (in the local coordinate system)
     * @param  position position of the axis (on the projection plane)
     * @param  type type of the axis
     * @param  length 
     * @param  minValue min value
     */
    public PoLinearAxis(SbVec3f direction, float position,
        com.calnedor.meshviz.graph.PoCartesianAxis.Types type,
        float length, float minValue) {
        // Defaults maxValue to 0f; for example, new PoLinearAxis(d, 0.5f, t, 2f, 10f) becomes
        // ctorImpl2(d.array, 0.5f, t.getValue(), 2f, 10f, 0f).
        this(direction, position, type, length, minValue, 0f);
    }
    
    /**
     * Constructor with a length of 0.
     * @param  direction  direction of the axis (in the local coordinate system)
     * @param  position position of the axis (on the projection plane)
     * @param  type type of the axis
     */
    public PoLinearAxis(SbVec3f direction, float position,
        com.calnedor.meshviz.graph.PoCartesianAxis.Types type) {
        // Defaults length to 0f and chains to the four-argument constructor, which uses ctorImpl1
        // rather than ctorImpl2, so no min or max value is sent.
        this(direction, position, type, 0f);
    }
    
    private static long ctorImpl1Sync(SbVec3f direction, float position,
        com.calnedor.meshviz.graph.PoCartesianAxis.Types type,
        float length) {
        ObjectManager.globalLock.lock();
        try {
            // Same null handling as ctorImpl2Sync; min and max are not part of this native call.
            return ctorImpl1(direction != null ? direction.array : null, position,
                type.getValue(), length);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Constructor without minimal and maximal value.
     * @param  direction  direction of the axis (in the local coordinate system)
     * @param  position position of the axis (on the projection plane)
     * @param  type type of the axis
     * @param  length 
     */
    public PoLinearAxis(SbVec3f direction, float position,
        com.calnedor.meshviz.graph.PoCartesianAxis.Types type,
        float length) {
        // Wraps the handle from ctorImpl1Sync with CreateInstance.
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(direction, position, type,
            length));
    }
        
    public static SoNodekitCatalog getClassNodekitCatalog() {
        // Static, so the global lock is taken directly rather than through acquireLock.
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
