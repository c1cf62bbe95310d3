/*
 * Binds a native engine to Java and wraps its analysis result. The public constructor creates the
 * native engine under ObjectManager.globalLock; the protected one wraps input fields by their
 * quoted native names and reaches outBinaryImage and outResult through dedicated native getters.
 * Three integer-valued enums mirror native constants read through native getters, which the
 * deprecated int constants also read. outResult is typed with SbAutoThresholdingDetail, built from
 * a SoImageAnalysisResult and an index, which reads its threshold through native code and deletes
 * its native object only when the Java side created it.
 */
package com.calnedor.imageviz.engines.imagesegmentation.binarization;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoAutoThresholdingProcessing extends SoImageVizEngine
{
    /**
     * Constants carry native-supplied numbers fixed at enum initialization; getValue(), not
     * ordinal(), is what valueOf(int) maps back.
     */
    public enum ObjectLightnessType implements IntegerValuedEnum {
        BRIGHT_OBJECTS(getBRIGHTOBJECTS()), DARK_OBJECTS(getDARKOBJECTS());
        private int value;

        ObjectLightnessType(int value) {

            this.value = value;

        }

        private static native int getDARKOBJECTS();
        private static native int getBRIGHTOBJECTS();

        @Deprecated
        public static ObjectLightnessType fromValue(int value) {
            return valueOf(value);
        }

        public static ObjectLightnessType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ObjectLightnessType.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Three constants in the same pattern; MOMENTS.ordinal() is 2 whatever getMOMENTS() returns.
     */
    public enum ThresholdCriterions implements IntegerValuedEnum {
        ENTROPY(getENTROPY()), FACTORISATION(getFACTORISATION()), MOMENTS(getMOMENTS());
        private int value;

        ThresholdCriterions(int value) {

            this.value = value;

        }

        private static native int getMOMENTS();
        private static native int getENTROPY();
        private static native int getFACTORISATION();

        @Deprecated
        public static ThresholdCriterions fromValue(int value) {
            return valueOf(value);
        }

        public static ThresholdCriterions valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ThresholdCriterions.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Same pattern: the two constants take their numbers from native getters.
     */
    public enum RangeModes implements IntegerValuedEnum {
        MIN_MAX(getMINMAX()), OTHER(getOTHER());
        private int value;

        RangeModes(int value) {

            this.value = value;

        }

        private static native int getOTHER();
        private static native int getMINMAX();

        @Deprecated
        public static RangeModes fromValue(int value) {
            return valueOf(value);
        }

        public static RangeModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RangeModes.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Java wrapper around a native detail object; each public method passes
     * getNativeResourceHandle() to a native call.
     */
    public static class SbAutoThresholdingDetail extends Inventor {

        private static native void setValueImpl(long nativeResourceHandle, long detailHandle);
                
        private static native long ctorImpl(long nativeResourceHandle, int index);
        
        private static native float getThresholdImpl(long nativeResourceHandle);
        
        /**
         * Deleting handle used only for objects made with CreateInstance; inside this class its
         * simple name shadows com.calnedor.internal.NativeResourceHandle, which is why that one is
         * written with its full package name.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle 
        {
            private static native void deleteNativeHandleImpl(long nativeResourceHandle);
            
            public NativeResourceHandle(Inventor parent, long nativeResourceHandle, ConstructorCommand creator) {
                super(parent, nativeResourceHandle, creator); 
            }

            /**
             * Deletion runs under the same global lock as engine creation, so it is serialized
             * with other code holding that lock, and finally releases it even if the native delete
             * throws.
             */
            @Override
            protected void deleteNativeHandle(long nativeHandle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(nativeHandle);
                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }
        }
        
        protected SbAutoThresholdingDetail(ConstructorCommand command, long nativeResourceHandle) {
            super(command, nativeResourceHandle);
            
            initializeFields();
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand creator, long nativeResourceHandle) {
            if (creator != ConstructorCommand.CreateInstance) { 
                // Not created here: use a handle that does not delete the native object
                return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, creator);
            } else {
                return new NativeResourceHandle(this, nativeResourceHandle, creator);
            }
        }
        
        /**
         * Uses index 0.
         */
        public SbAutoThresholdingDetail(SoImageAnalysisResult result) {
            this(result, 0);
        }
        /**
         * Read from the native object on each call; nothing is cached in Java.
         */
        public float getThreshold () {
            return getThresholdImpl(getNativeResourceHandle());
        }
        
        /**
         * A null detail throws NullPointerException at detail.getNativeResourceHandle() before any
         * native call; the receiver's handle goes first, the argument's second.
         */
        public void setValue(SbAutoThresholdingDetail detail) {
            setValueImpl(getNativeResourceHandle(), detail.getNativeResourceHandle());
        }
        
        public SbAutoThresholdingDetail(SoImageAnalysisResult result, int index) {
            // A null result is sent to native code as Inventor.ZeroHandle instead of failing in
            // Java, and index is passed through with no check here.
            this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, index));
        }
        
    }

    /**
     * The finally block releases the global lock even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();
		
    /**
     * The two outputs come from separate native getters, not from getFieldHandle name lookups.
     */
    private static native long getOutResultFieldHandle(long nativeResourceHandle);
    private static native long getOutBinaryImageFieldHandle(long nativeResourceHandle);

    /**
     * Each reads the same native getter as the matching enum constant, so MOMENTS equals
     * ThresholdCriterions.MOMENTS.getValue().
     */
    @Deprecated
    public final static int BRIGHT_OBJECTS = ObjectLightnessType.getBRIGHTOBJECTS();
    @Deprecated
    public final static int DARK_OBJECTS = ObjectLightnessType.getDARKOBJECTS();
    @Deprecated
    public final static int ENTROPY = ThresholdCriterions.getENTROPY();
    @Deprecated
    public final static int FACTORISATION = ThresholdCriterions.getFACTORISATION();
    @Deprecated
    public final static int MOMENTS = ThresholdCriterions.getMOMENTS();
    @Deprecated
    public final static int MIN_MAX = RangeModes.getMINMAX();
    @Deprecated
    public final static int OTHER = RangeModes.getOTHER();

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFEnum<ObjectLightnessType> objectLightness;
    public final SoSFImageDataAdapter inGrayImage;
    public final SoSFVec2f intensityRangeInput;
    public final SoSFEnum<ThresholdCriterions> thresholdCriterion;
    public final SoSFEnum<RangeModes> rangeMode;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;
    public final SoImageVizEngineAnalysisOutput<SbAutoThresholdingDetail> outResult;

    /**
     * After super and initializeFields(), each final field is bound once; the quoted literals pick
     * the native fields.
     */
    protected SoAutoThresholdingProcessing(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        
        initializeFields();
        
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "computeMode")), ComputeModes.class);
        // Each SoSFEnum gets its enum class, so objectLightness returns ObjectLightnessType
        // values.
        objectLightness = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "objectLightness")), ObjectLightnessType.class);
        inGrayImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inGrayImage")));
        intensityRangeInput = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "intensityRangeInput")));
        thresholdCriterion = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "thresholdCriterion")), ThresholdCriterions.class);
        rangeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "rangeMode")), RangeModes.class);
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, Long.valueOf(getOutBinaryImageFieldHandle(getNativeResourceHandle())), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        // outResult takes a single class, SbAutoThresholdingDetail.class, matching its one generic
        // parameter, unlike outBinaryImage which takes two.
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, Long.valueOf(getOutResultFieldHandle(getNativeResourceHandle())), SbAutoThresholdingDetail.class);
    }

	/**
	 * Creates the native engine under the global lock, then binds its fields with CreateInstance.
	 */
	public SoAutoThresholdingProcessing() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
