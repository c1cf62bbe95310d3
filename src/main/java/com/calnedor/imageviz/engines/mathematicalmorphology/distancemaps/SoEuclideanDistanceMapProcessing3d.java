/*
 * Wraps a native engine with a binary-image input, two enum-valued settings and a map-image
 * output. The integer behind each enum constant comes from a native getter when the enum class
 * initializes, so Java code never hardcodes it. valueOf maps an integer back to a constant through
 * IntegerValuedEnumHelper. Deprecated int constants on the outer class expose the same native
 * values for callers that work with plain ints.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoEuclideanDistanceMapProcessing3d extends SoImageVizEngine {

    /**
     * The constants take their integers from getINSIDE and getOUTSIDE, so the numbers are defined
     * by the native side.
     */
    public enum MappingModes implements IntegerValuedEnum {
        INSIDE(getINSIDE()),
        OUTSIDE(getOUTSIDE());

        private int value;

        MappingModes(int value) {
            this.value = value;
        }

        @SuppressWarnings("unused")
        private native static int getOUTSIDE();

        @SuppressWarnings("unused")
        private native static int getINSIDE();

        @Deprecated
        public static MappingModes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Looks up the constant by its stored integer through
         * IntegerValuedEnumHelper.fromIntValue; what it returns for an unknown integer depends on
         * that helper.
         */
        public static MappingModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(MappingModes.class, value);
        }

        public int getValue() {
            return value;
        }
    };
    /**
     * ZERO and MIRROR get their integers from getZERO and getMIRROR at enum initialization, in the
     * same way as MappingModes.
     */
    public enum BorderConditions implements IntegerValuedEnum {
        ZERO(getZERO()),
        MIRROR(getMIRROR());

        private int value;

        BorderConditions(int value) {
            this.value = value;
        }

        @SuppressWarnings("unused")
        private native static int getMIRROR();

        @SuppressWarnings("unused")
        private native static int getZERO();

        @Deprecated
        public static BorderConditions fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Reverse lookup from integer to constant, delegating to IntegerValuedEnumHelper in the
         * same way as MappingModes.valueOf.
         */
        public static BorderConditions valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(BorderConditions.class, value);
        }

        public int getValue() {
            return value;
        }
    };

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
	 * These ints call the same native getters as the enum constructors, so they agree with the
	 * enum values whenever each getter returns the same number on every call.
	 */
	@Deprecated
	public static final int INSIDE = MappingModes.getINSIDE();

	@Deprecated
	public static final int OUTSIDE = MappingModes.getOUTSIDE();

	@Deprecated
	public static final int ZERO = BorderConditions.getZERO();

	@Deprecated
	public static final int MIRROR = BorderConditions.getMIRROR();

	public final  SoSFEnum<MappingModes> mappingMode;
	public final  SoSFEnum<BorderConditions> borderCondition;
	public final  SoSFImageDataAdapter inBinaryImage;

	private static native long getOutMapImageFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outMapImage;


	protected SoEuclideanDistanceMapProcessing3d(Inventor.ConstructorCommand dummy, long classInstance) {
		super(dummy, classInstance);
		initializeFields();
		// Both enum fields pass their enum class so that each SoSFEnum wrapper is typed to
		// MappingModes or BorderConditions; the name strings must match the native field names.
		mappingMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "mappingMode"), MappingModes.class);
		borderCondition = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "borderCondition"), BorderConditions.class);
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));

		outMapImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutMapImageFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		
		
	}

	public SoEuclideanDistanceMapProcessing3d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
