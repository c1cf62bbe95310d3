/*
 * Binds a native image engine to Java: the public constructor creates the native object while
 * holding ObjectManager.globalLock, and the protected constructor turns each named native field
 * into a typed Java field object through ObjectManager. Two integer-valued enums mirror native
 * constants whose numbers come from native getters, and the deprecated int constants read those
 * same getters; outImage is reached through its own native getter rather than by field name.
 */
package com.calnedor.imageviz.engines.imagemanipulation.syntheticimages;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoRandomImageGeneration extends SoImageVizEngine
{
    /**
     * Each constant stores the number its native getter returns while the enum class initializes,
     * so getValue() gives the native code, not the position: GAUSSIAN.ordinal() is 1 whatever
     * getGAUSSIAN() returns. If the native library is not linked by then, the getter throws
     * UnsatisfiedLinkError.
     */
    public enum Distributions implements IntegerValuedEnum {
        UNIFORM(getUNIFORM()), GAUSSIAN(getGAUSSIAN());
        private int value;

        Distributions(int value) {

            this.value = value;

        }

        private static native int getGAUSSIAN();
        private static native int getUNIFORM();

        @Deprecated
        public static Distributions fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Overloads the compiler-generated valueOf(String) and maps a native number back to its
         * constant through IntegerValuedEnumHelper, so pass a getValue() result, not an ordinal.
         */
        public static Distributions valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Distributions.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Same pattern as Distributions with eight constants; declaration order only fixes ordinal(),
     * for example FLOATING_POINT.ordinal() is 7, while each getValue() comes from its native
     * getter.
     */
    public enum DataTypes implements IntegerValuedEnum {
        UNSIGNED_CHAR(getUNSIGNEDCHAR()), SIGNED_CHAR(getSIGNEDCHAR()), SHORT_INTEGER(getSHORTINTEGER()), UNSIGNED_SHORT(getUNSIGNEDSHORT()), LABEL(getLABEL()), BINARY(getBINARY()), LONG_INTEGER(getLONGINTEGER()), FLOATING_POINT(getFLOATINGPOINT());
        private int value;

        DataTypes(int value) {

            this.value = value;

        }

        private static native int getLONGINTEGER();
        private static native int getBINARY();
        private static native int getFLOATINGPOINT();
        private static native int getLABEL();
        private static native int getSIGNEDCHAR();
        private static native int getUNSIGNEDCHAR();
        private static native int getUNSIGNEDSHORT();
        private static native int getSHORTINTEGER();

        @Deprecated
        public static DataTypes fromValue(int value) {
            return valueOf(value);
        }

        public static DataTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    private static native long ctorImpl();
    
    /**
     * The finally block releases the global lock even when ctorImpl throws, so a failed creation
     * leaves the lock free.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutImageFieldHandle(long nativeResourceHandle);

    /**
     * The deprecated ints call the same private native getters as the enum constants, which Java
     * lets the enclosing class reach, so UNIFORM equals Distributions.UNIFORM.getValue().
     */
    @Deprecated
    public final static int UNIFORM = Distributions.getUNIFORM();
    @Deprecated
    public final static int GAUSSIAN = Distributions.getGAUSSIAN();
    @Deprecated
    public final static int UNSIGNED_CHAR = DataTypes.getUNSIGNEDCHAR();
    @Deprecated
    public final static int SIGNED_CHAR = DataTypes.getSIGNEDCHAR();
    @Deprecated
    public final static int SHORT_INTEGER = DataTypes.getSHORTINTEGER();
    @Deprecated
    public final static int UNSIGNED_SHORT = DataTypes.getUNSIGNEDSHORT();
    @Deprecated
    public final static int LABEL = DataTypes.getLABEL();
    @Deprecated
    public final static int BINARY = DataTypes.getBINARY();
    @Deprecated
    public final static int LONG_INTEGER = DataTypes.getLONGINTEGER();
    @Deprecated
    public final static int FLOATING_POINT = DataTypes.getFLOATINGPOINT();

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFVec3i32 imageSize;
    public final SoSFEnum<Distributions> distribution;
    public final SoSFEnum<DataTypes> dataType;
    public final SoSFFloat intensityMean;
    public final SoSFFloat intensityRangeOutput;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Runs super with the given handle, then initializeFields(), and only then binds each final
     * field once; the public constructor passes CreateInstance.
     */
    protected SoRandomImageGeneration(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        
        initializeFields();
        
        // The quoted literal, not the Java field name, picks the native field, and
        // ComputeModes.class types the SoSFEnum so its values come back as that enum.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "computeMode")), ComputeModes.class);
        imageSize = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "imageSize")));
        distribution = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "distribution")), Distributions.class);
        dataType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "dataType")), DataTypes.class);
        intensityMean = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "intensityMean")));
        intensityRangeOutput = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "intensityRangeOutput")));
        // The two class arguments match outImage's generic parameters, SoSFImageDataAdapter then
        // SoImageDataAdapter, in the same order.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, Long.valueOf(getOutImageFieldHandle(getNativeResourceHandle())), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

	/**
	 * Creates the native engine under the global lock first, then hands its handle to the
	 * protected constructor with CreateInstance.
	 */
	public SoRandomImageGeneration() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
