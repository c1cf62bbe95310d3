/*
 * Wraps a native image-analysis engine that works on a gray image and reports a threshold value
 * through outResult. The public constructor creates the native engine while holding
 * ObjectManager.globalLock. The protected constructor then binds each public field to the native
 * field with the same name, so those names must match the native side exactly. Callers set
 * inGrayImage, rangeMode, intensityRangeInput, thresholdCriterion and computeMode, then read
 * SbAutoThresholdingDetail objects from outResult, and each of these reads a float threshold from
 * native code. Enum constants take their integer values from native getters when each enum class
 * is first initialized.
 */
package com.calnedor.imageviz.engines.imageanalysis.statistics;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoAutoThresholdingQuantification extends SoImageVizEngine {

    /**
     * Creates the native engine and returns its handle. In this class it is called only through
     * ctorImplSync, so creation always happens under the global lock.
     */
    private static native long ctorImpl();
    private static long ctorImplSync() {
        // The finally block releases the lock even if the native call throws, so a failed
        // construction cannot leave later native calls blocked on the lock.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns the native handle of the outResult output. This output has its own native getter
     * instead of a lookup by name through getFieldHandle.
     */
    private static native long getOutResultFieldHandle(long h);

    /**
     * Java view of one native detail record that exposes a threshold. Its public constructors
     * always pass CreateInstance, so objects built through them own their native record.
     */
    public static class SbAutoThresholdingDetail extends Inventor {
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        	
        	/**
        	 * Frees the native detail. It is called only from deleteNativeHandle below, which
        	 * holds the global lock around it.
        	 */
        	private static native void deleteNativeHandleImpl(long handle);

            public NativeResourceHandle(Inventor object, long handle, ConstructorCommand command) {
                super(object, handle, command);
            }

        	@Override
        	@SuppressWarnings({"unused" })
        	protected void deleteNativeHandle(long handle) {
        		ObjectManager.globalLock.lock();
        		try {
        			deleteNativeHandleImpl(handle);
        		} finally {
        			ObjectManager.globalLock.unlock();
        		}
        	}
        }

        // Only instances created here own their native object and delete it.
        @Override
        @SuppressWarnings({"unused" })
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            if (command == ConstructorCommand.CreateInstance) {
                return new NativeResourceHandle(this, handle, command);
            } else {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
        }

        private static native float getThresholdImpl(long handle);
        private static native void setValueImpl(long thisHandle, long fromHandle);
        private static native long ctorImpl(long resultHandle, int index);

        protected SbAutoThresholdingDetail(ConstructorCommand command, long handle) {
        	super(command, handle);
        	initializeFields();
        }

        public SbAutoThresholdingDetail(SoImageAnalysisResult result, int index) {
            // A null result is passed to native code as Inventor.ZeroHandle rather than
            // dereferenced. The index goes to the native constructor unchanged.
            this(ConstructorCommand.CreateInstance, SbAutoThresholdingDetail.ctorImpl(result == null ? Inventor.ZeroHandle : result.getNativeResourceHandle(), index));
        }
        public SbAutoThresholdingDetail(SoImageAnalysisResult result) {
            // Same as calling the two-argument constructor with index 0.
            this(result, 0);
        }


        /**
         * Asks native code for the threshold on every call; nothing is cached on the Java side.
         */
        public float getThreshold() {
            return getThresholdImpl(getNativeResourceHandle());
        }
        /**
         * Copies the native state of from into this object's native record. A null from throws
         * NullPointerException before any native call.
         */
        public void setValue(SbAutoThresholdingDetail from){
            setValueImpl(getNativeResourceHandle(), from.getNativeResourceHandle());
        }
    }


    /**
     * The integer values come from native code, not from declaration order, so ordinal() and
     * getValue() can differ. Always pass getValue() to native fields.
     */
    public static enum RangeModes implements IntegerValuedEnum {
        /**
         * Each constant calls a native getter during enum initialization. The native library must
         * therefore be loaded before RangeModes is first touched, or UnsatisfiedLinkError is
         * thrown.
         */
        MIN_MAX(getMINMAX()),
        OTHER(getOTHER()),
        ;
        private int value;
        RangeModes(int v) {
            value = v;
        }
        private static native int getMINMAX();
        private static native int getOTHER();
        @Deprecated
        public static RangeModes fromValue(int v) {
            return RangeModes.valueOf(v);
        }
        /**
         * Maps a native integer back to its constant through IntegerValuedEnumHelper. This
         * overload takes an int, unlike the built-in valueOf(String).
         */
        public static RangeModes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(RangeModes.class, v);
        }
        public int getValue() {
            return value;
        }
    }
    /**
     * Raw-int copy of the value behind RangeModes.MIN_MAX, read from the same native getter when
     * the outer class initializes.
     */
    @Deprecated
    public static final int MIN_MAX = RangeModes.getMINMAX();
    @Deprecated
    public static final int OTHER = RangeModes.getOTHER();

    /**
     * Criterion values also come from native getters at enum initialization, with the same
     * library-loading precondition as RangeModes.
     */
    public static enum ThresholdCriterions implements IntegerValuedEnum {
        ENTROPY(getENTROPY()),
        FACTORISATION(getFACTORISATION()),
        MOMENTS(getMOMENTS()),
        ;
        private int value;
        ThresholdCriterions(int v) {
            value = v;
        }
        private static native int getENTROPY();
        private static native int getFACTORISATION();
        private static native int getMOMENTS();
        @Deprecated
        public static ThresholdCriterions fromValue(int v) {
            return ThresholdCriterions.valueOf(v);
        }
        public static ThresholdCriterions valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(ThresholdCriterions.class, v);
        }
        public int getValue() {
            return value;
        }
    }
    /**
     * These constants hold the same numbers as the matching ThresholdCriterions constants'
     * getValue().
     */
    @Deprecated
    public static final int ENTROPY = ThresholdCriterions.getENTROPY();
    @Deprecated
    public static final int FACTORISATION = ThresholdCriterions.getFACTORISATION();
    @Deprecated
    public static final int MOMENTS = ThresholdCriterions.getMOMENTS();

    /**
     * Each public field is final and assigned exactly once in the protected constructor, after the
     * native handle exists.
     */
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
    public final SoSFImageDataAdapter inGrayImage;
    public final SoSFEnum<RangeModes> rangeMode;
    public final SoSFVec2f intensityRangeInput;
    public final SoSFEnum<ThresholdCriterions> thresholdCriterion;
    public final SoImageVizEngineAnalysisOutput<SbAutoThresholdingDetail> outResult;

    protected SoAutoThresholdingQuantification(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        // The SoSFEnum lookups also pass the enum class, so integers read from the field map to
        // the right constants.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        inGrayImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage"));
        rangeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "rangeMode"), RangeModes.class);
        intensityRangeInput = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeInput"));
        thresholdCriterion = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "thresholdCriterion"), ThresholdCriterions.class);
        // The output is tied to SbAutoThresholdingDetail, so details read from it come back as
        // that wrapper type.
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbAutoThresholdingDetail.class);
    }

    /**
     * ctorImplSync runs first because it is an argument to this(...), so the native engine exists
     * before any field lookup.
     */
    public SoAutoThresholdingQuantification() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
