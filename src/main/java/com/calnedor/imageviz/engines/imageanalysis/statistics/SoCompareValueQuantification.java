/*
 * Wraps a native engine that compares one image, inImage, against a single float operandValue
 * under a comparisonCriterion and reports results through outResult as SbCompareDetail records
 * with a voxel number. The public constructor creates the native engine under
 * ObjectManager.globalLock. The protected constructor then attaches each public field to the
 * native field whose name it passes as a string. Comparison codes come from native getters when
 * ComparisonCriterions first initializes. This SbCompareDetail is a distinct class from the
 * same-named nested class of SoCompareImageQuantification, so its native methods bind under its
 * own class name.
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
import com.calnedor.inventor.fields.SoSFFloat;

public class SoCompareValueQuantification extends SoImageVizEngine {

    /**
     * Per-result record exposing a voxel number. The public constructors pass CreateInstance, so
     * instances made through them own and later free their native record.
     */
    public static class SbCompareDetail extends Inventor {

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        	
        	/**
        	 * Releases the native record. It is called only from deleteNativeHandle, which holds
        	 * the global lock around the call.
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

        private static native long getVoxelNumberImpl(long handle);
        private static native void setValueImpl(long thisHandle, long fromHandle);
        private static native long ctorImpl(long resultHandle, int index);

        protected SbCompareDetail(ConstructorCommand command, long handle) {
        	super(command, handle);
        	initializeFields();
        }

        public SbCompareDetail(SoImageAnalysisResult result, int index) {
            // A null result reaches native code as Inventor.ZeroHandle rather than throwing here.
            // The index is passed through unchanged.
            this(ConstructorCommand.CreateInstance, SbCompareDetail.ctorImpl(result == null ? Inventor.ZeroHandle : result.getNativeResourceHandle(), index));
        }
        public SbCompareDetail(SoImageAnalysisResult result) {
            // Wraps index 0 of the given result.
            this(result, 0);
        }

        /**
         * Each call queries native code again; the Java object stores no copy of the number.
         */
        public long getVoxelNumber() {
            return getVoxelNumberImpl(getNativeResourceHandle());
        }

        /**
         * Copies the native state of from into this record. A null argument fails with
         * NullPointerException before the native call.
         */
        public void setValue(SbCompareDetail from){
            setValueImpl(getNativeResourceHandle(), from.getNativeResourceHandle());
        }
    }

    /**
     * Codes are read from native getters during enum initialization, so the native library must
     * already be loaded. Rely on getValue(), since it may differ from ordinal().
     */
    public static enum ComparisonCriterions implements IntegerValuedEnum {
        LESS_THAN(getLESSTHAN()),
        LESS_OR_EQUAL(getLESSOREQUAL()),
        EQUAL_TO(getEQUALTO()),
        GREATER_OR_EQUAL(getGREATEROREQUAL()),
        GREATER_THAN(getGREATERTHAN()),
        NOT_EQUAL_TO(getNOTEQUALTO()),
        ;
        private int value;
        ComparisonCriterions(int v) {
            value = v;
        }
        private static native int getLESSTHAN();
        private static native int getLESSOREQUAL();
        private static native int getEQUALTO();
        private static native int getGREATEROREQUAL();
        private static native int getGREATERTHAN();
        private static native int getNOTEQUALTO();
        @Deprecated
        public static ComparisonCriterions fromValue(int v) {
            return ComparisonCriterions.valueOf(v);
        }
        /**
         * Int-to-constant lookup delegated to IntegerValuedEnumHelper; the int overload sits
         * beside the built-in valueOf(String).
         */
        public static ComparisonCriterions valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(ComparisonCriterions.class, v);
        }
        public int getValue() {
            return value;
        }
    }
    /**
     * Int copies of the ComparisonCriterions values, filled by the same native getters when this
     * outer class initializes.
     */
    @Deprecated
    public static final int LESS_THAN = ComparisonCriterions.getLESSTHAN();
    @Deprecated
    public static final int LESS_OR_EQUAL = ComparisonCriterions.getLESSOREQUAL();
    @Deprecated
    public static final int EQUAL_TO = ComparisonCriterions.getEQUALTO();
    @Deprecated
    public static final int GREATER_OR_EQUAL = ComparisonCriterions.getGREATEROREQUAL();
    @Deprecated
    public static final int GREATER_THAN = ComparisonCriterions.getGREATERTHAN();
    @Deprecated
    public static final int NOT_EQUAL_TO = ComparisonCriterions.getNOTEQUALTO();

    private static native long ctorImpl();
    /**
     * Serializes native engine creation with other calls that take ObjectManager.globalLock. The
     * finally block unlocks even on failure.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Returns the native handle for outResult; this output is fetched by a dedicated getter
     * instead of by name.
     */
    private static native long getOutResultFieldHandle(long h);

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    /**
     * Float threshold or operand that each voxel of inImage is compared against under
     * comparisonCriterion.
     */
    public final SoSFFloat operandValue;
    public final SoSFEnum<ComparisonCriterions> comparisonCriterion;
    public final SoImageVizEngineAnalysisOutput<SbCompareDetail> outResult;

    protected SoCompareValueQuantification(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        // Must run after super(command, handle) and initializeFields(), since each lookup needs
        // the engine handle. A misspelled name string breaks the binding for that field.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        operandValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "operandValue"));
        comparisonCriterion = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "comparisonCriterion"), ComparisonCriterions.class);
        // Ties outResult to this class's SbCompareDetail, not to the one in
        // SoCompareImageQuantification.
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbCompareDetail.class);
    }

    /**
     * The native engine is created before delegation and is owned by the new wrapper through
     * CreateInstance.
     */
    public SoCompareValueQuantification() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
