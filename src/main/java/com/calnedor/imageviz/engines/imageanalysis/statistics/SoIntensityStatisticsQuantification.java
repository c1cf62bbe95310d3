package com.calnedor.imageviz.engines.imageanalysis.statistics;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2i32;

/**
 * <p>
 * <b>SoIntensityStatisticsQuantification</b>
 * </p>  must be used to Calculate intensity statistical characteristics on a
 * selected sector/group.
 * <br/>
 * <p>
 * <b>Inputs</b><br/>
 * </p>
 * <p>
 * inImage : volume of intensities, from which region intensity info is
 * retrieved.<br/>
 * </p>
 * <p>
 * <b>Output</b><br/>
 * </p>
 * <p>
 * outResult : contain Specific information related to intensity in a Statistical
 * aspect : including Mean intensity and Standard-deviation. Advanced
 * statistics such as skewness and Kurtosis are also provided. The class
 * contains also the number of pixel from which those information were extracted.<br/> Please see
 * documentation about SbStatisticsDetail to get high level information of those
 * different value and how the retrieve it from the results. <br/>
 */
public class SoIntensityStatisticsQuantification extends SoImageVizEngine 
{
    /**
     * Enum values are read from native code when the class loads, so the Java constants always
     * match the native ones.
     */
    public enum RangeModes implements IntegerValuedEnum
    {
        MIN_MAX(getMINMAX()),
        OTHER(getOTHER());

        private int value;

        /**
         * Stores the integer that native code uses for this mode.
         */
        RangeModes(int v)
        {
           value = v;
        }
        
        private static native int getOTHER();

        private static native int getMINMAX();

        /**
         * Converts from the integer to enum value.
         * @param intEnum  The value used to represent the enum value.
         * @return the enum value object.
         * @deprecated replaced by {@link #valueOf(int)}
         */
        @Deprecated
        public static RangeModes fromValue(int intEnum)
        {
            return valueOf(intEnum);
        }
        
        /**
         * Gets the enum value.
         * @param intEnum  The value used to represent the enum value.
         * @return the enum value object.
         */
        public static RangeModes valueOf(int intEnum)
        {
            // The lookup goes by the integer value and not the ordinal, because the values come
            // from native code.
            return IntegerValuedEnumHelper.fromIntValue(RangeModes.class, intEnum);
        }

        @Override
        public int getValue() {
            return value;
        }
}

/**
 * Content of the outResult: <br/> - Mean intensity <br/> -
 * Standard-deviation <br/> - Intensity range <br/> - Skewness <br/>
 * - Kurtosis <br/> - minimum and maximum values of the collected data set <br/>
 * - number of pixels <br/>
 */
    public static class SbStatisticsDetail extends Inventor
    {

        private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
        {

            public NativeResourceHandle(Inventor inventorObj,
                    long nativeHandle,
                    ConstructorCommand ctorCommand)
            {
                super(inventorObj, nativeHandle, ctorCommand);
            }

            @Override
            protected void deleteNativeHandle(long nativeHandle)
            {
                // Frees the native record under the global lock.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(nativeHandle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }

            private static native void deleteNativeHandleImpl(long nativeHandle);
        }

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeHandle)
        {
            // Only CreateInstance wrappers own the native record and free it when they are
            // released.
            if (ctorCommand != ConstructorCommand.CreateInstance)
            {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCommand);
            }
            else
            {
                return new NativeResourceHandle(this, nativeHandle, ctorCommand);
            }
        }

        /**
         * Native Constructor call.
         */
        protected SbStatisticsDetail(SbStatisticsDetail.ConstructorCommand con, long ref)
        {
            super(con, ref);
            initializeFields();
        }

        public SbStatisticsDetail(SoImageAnalysisResult result)
        {
            // Reads component 0 of the result.
            this(result, 0);
        }

        /**
         * Pixel count returned as a long, so it can go beyond the int range.
         */
        public long getPixelNumber()
        {
            return getPixelNumberImpl(getNativeResourceHandle());
        }

        private static native long getPixelNumberImpl(long fieldHandle);

        public float getMinimum()
        {
            return getMinimumImpl(getNativeResourceHandle());
        }

        private static native float getMinimumImpl(long fieldHandle);

        public float getMaximum()
        {
            return getMaximumImpl(getNativeResourceHandle());
        }

        private static native float getMaximumImpl(long fieldHandle);

        public float getMean()
        {
            return getMeanImpl(getNativeResourceHandle());
        }

        private static native float getMeanImpl(long fieldHandle);

        public float getStandardDeviation()
        {
            return getStandardDeviationImpl(getNativeResourceHandle());
        }

        private static native float getStandardDeviationImpl(long fieldHandle);

        public float getIntensityRange()
        {
            return getIntensityRangeImpl(getNativeResourceHandle());
        }

        private static native float getIntensityRangeImpl(long fieldHandle);

        /**
         * Returns the skewness of the intensity distribution.
         *
         * @return skewness
         */
        public float getSkewness()
        {
            return getSkewnessImpl(getNativeResourceHandle());
        }

        private static native float getSkewnessImpl(long fieldHandle);

        /**
         * Returns the kurtosis of the intensity distribution.
         *
         * @return kurtosis
         */
        public float getKurtosis()
        {
            return getKurtosisImpl(getNativeResourceHandle());
        }

        private static native float getKurtosisImpl(long fieldHandle);

        /**
         * other must not be null; its native values are copied into this record.
         */
        public void setValue(SbStatisticsDetail other)
        {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }

        private static native void setValueImpl(long fieldHandle, long otherHandle);

        public SbStatisticsDetail(SoImageAnalysisResult resultData,
                int componentId)
        {
            // A null resultData becomes the zero handle, and the native code decides what that
            // means.
            this(ConstructorCommand.CreateInstance, ctorImpl((resultData != null ? resultData.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), componentId));
        }

        private static native long ctorImpl(long ptr, int id);

    }
    
    public final SoSFImageDataAdapter inImage;
    /**
     * Two-value intensity range; it pairs with rangeMode, where OTHER is the alternative to
     * MIN_MAX.
     */
    public final SoSFVec2i32 intensityRangeInput;
    public final SoSFEnum<RangeModes> rangeMode;
    public final SoImageVizEngineAnalysisOutput<SbStatisticsDetail> outResult;
    public final SoSFEnum<ComputeModes> computeMode;

    /**
     * Native constructor call.
     *
     * @param ctorCmd Command to create and maintain the instance of the Java
     * wrapper
     * @param fieldHandle Used by the native wrapper to construct this instance
     */
    protected SoIntensityStatisticsQuantification(ConstructorCommand ctorCmd,
                             long fieldHandle)
    {
        super(ctorCmd, fieldHandle);
        this.initializeFields();
        // Each field is bound by its native name, so renaming a Java field here does not change
        // the native name it looks up.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle(), "computeMode"),
                ComputeModes.class);
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
                getFieldHandle(getNativeResourceHandle(), "inImage"));
        rangeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "rangeMode"), RangeModes.class);
        intensityRangeInput = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeInput"));
        // The output wrapper builds SbStatisticsDetail objects for its results.
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class,
                getOutResultFieldHandle(getNativeResourceHandle()), SbStatisticsDetail.class);

    }

    private static native long getOutResultFieldHandle(long ptr);

    /**
     * Native constructor call.  Used when called by the application.
     * 
     * @return The handle to the core native object
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();
    /**
     * Legacy int constants that hold the same native values as the RangeModes enum; they call the
     * same native getters.
     */
    @Deprecated
    public static final int MIN_MAX = RangeModes.getMINMAX();
    @Deprecated
    public static final int OTHER = RangeModes.getOTHER();

    public SoIntensityStatisticsQuantification()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
