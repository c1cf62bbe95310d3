/*
 * Wraps a native engine that compares two images, inImage1 and inImage2, under a chosen
 * comparisonCriterion and reports results through outResult as SbCompareDetail objects carrying a
 * voxel number. The public constructor creates the native engine under ObjectManager.globalLock.
 * The protected constructor then binds each public field to the native field named by a string, so
 * those strings must match the native side. Comparison codes are read from native getters when
 * ComparisonCriterions is first initialized, and the deprecated int constants copy the same
 * values.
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

public class SoCompareImageQuantification extends SoImageVizEngine {

    /**
     * Detail record holding a voxel number for one result. It owns its native object only when
     * built through its public constructors, which always pass CreateInstance.
     */
    public static class SbCompareDetail extends Inventor {

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        	
        	/**
        	 * Native free routine. It is reached only through deleteNativeHandle, which holds the
        	 * global lock for the call.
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
            // A null result becomes Inventor.ZeroHandle instead of a dereference. The index is
            // forwarded unchanged to the native constructor.
            this(ConstructorCommand.CreateInstance, SbCompareDetail.ctorImpl(result == null ? Inventor.ZeroHandle : result.getNativeResourceHandle(), index));
        }
        public SbCompareDetail(SoImageAnalysisResult result) {
            // Uses index 0.
            this(result, 0);
        }

        /**
         * Returns a long read from native code on each call, with no Java-side caching.
         */
        public long getVoxelNumber() {
            return getVoxelNumberImpl(getNativeResourceHandle());
        }

        /**
         * Overwrites this record's native state with that of from. Passing null throws
         * NullPointerException before native code runs.
         */
        public void setValue(SbCompareDetail from){
            setValueImpl(getNativeResourceHandle(), from.getNativeResourceHandle());
        }
    }

    /**
     * Six comparison codes, each fetched from a native getter during enum initialization. The
     * native library must be loaded before first use. Use getValue(), not ordinal(), for native
     * fields.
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
         * Converts a native integer to a constant through IntegerValuedEnumHelper. Note that it
         * takes an int rather than a String.
         */
        public static ComparisonCriterions valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(ComparisonCriterions.class, v);
        }
        public int getValue() {
            return value;
        }
    }
    /**
     * Int mirrors of the ComparisonCriterions values, computed by the same native getters when
     * this outer class initializes.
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

    /**
     * Native engine constructor. In this class it is called only from ctorImplSync, which wraps it
     * in the global lock and releases the lock in finally even if the call throws.
     */
    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Dedicated native getter for the outResult handle, used in place of a name lookup.
     */
    private static native long getOutResultFieldHandle(long h);

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage1;
    public final SoSFImageDataAdapter inImage2;
    public final SoSFEnum<ComparisonCriterions> comparisonCriterion;
    /**
     * Parameterized with this file's SbCompareDetail, so details read from it have a
     * getVoxelNumber.
     */
    public final SoImageVizEngineAnalysisOutput<SbCompareDetail> outResult;

    protected SoCompareImageQuantification(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        // Lookups use getNativeResourceHandle(), so they must stay after super(command, handle).
        // Each name string must equal the native field name.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        inImage1 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage1"));
        inImage2 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
        comparisonCriterion = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "comparisonCriterion"), ComparisonCriterions.class);
        // Binds outResult through its own native getter and fixes SbCompareDetail as its detail
        // type.
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbCompareDetail.class);
    }

    /**
     * Acquires the native engine before delegating, so the protected constructor always receives a
     * live handle it owns.
     */
    public SoCompareImageQuantification() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
