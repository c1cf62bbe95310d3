package com.calnedor.imageviz.engines.geometryandmatching.patternrecognition;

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

/**
 * A gray-level kernel SoGrayscaleCorrelationProcessing2d
 */
public class SoGrayscaleCorrelationProcessing2d extends SoImageVizEngine
{ 
    /**
     * <p>SbCorrelationDetail</p>
     */
    public static class SbCorrelationDetail extends Inventor
    {
        private static native float getMaxComputedImpl(long handle);
        
        private static native float getMaxTheoreticalImpl(long handle);
        
        private static native float getMinTheoreticalImpl(long handle);
        
        private static native float getMatchingPositionYImpl(long handle);
        private static native float getMatchingPositionXImpl(long handle);
        
        /**
         * The native constructor receives a zero handle when no analysis result is given, so null
         * is passed through rather than rejected here; copyPolitics is forwarded unchanged.
         */
        private static native long ctorImpl(long imageAnalysisResultNativeResourceHandle, int copyPolitics);
        private static native void setValueImpl(long nativeResourceHandle, long otherNativeResourceHandle);
        
        private static native float getMinComputedImpl(long handle);
        
        /**
         * Handle used only for instances this class creates itself, so that the native object is
         * freed when the handle is released.
         */
        static private final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            private static native void deleteNativeHandleImpl(long native_handle);
            
            public NativeResourceHandle(Inventor owner, long native_handle, ConstructorCommand command)
            {
                super(owner, native_handle, command);
            }
            
            @Override
            protected void deleteNativeHandle(long native_handle)
            {
                // Deletion runs under the same global lock as native construction, so frees never
                // interleave with other locked native work.
                ObjectManager.globalLock.lock();
                try
                {
                    // Freeing happens inside try so the lock is released even if the native delete
                    // throws.
                    deleteNativeHandleImpl(native_handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long native_handle)
        {
            // Only CreateInstance gets the deleting handle; any other command wraps an object
            // owned elsewhere, and freeing it here would release memory this wrapper does not own.
            switch (command)
            {
                case CreateInstance:
                    return new NativeResourceHandle(this, native_handle, command);
                default:
                    return new com.calnedor.internal.NativeResourceHandle(this, native_handle, command);
            }
        }
            
        /**
         * Wraps an existing native pointer; which handle type it gets, and so whether it frees the
         * object, depends on command.
         */
        protected SbCorrelationDetail(ConstructorCommand command, long native_handle)
        {
            super(command, native_handle);
            initializeFields();
        }
        
        /**
         * <p>
         * SbCorrelationDetail constructor
         * </p>
         */
        public SbCorrelationDetail(SoImageAnalysisResult imageAnalysisResult)
        { 
            // Delegates with copyPolitics 0; this overload adds no behaviour of its own.
            this(imageAnalysisResult, 0);
        }
        
        /**
         * <p>
         * Copies the values of {@code other} into this detail.
         * </p>
         * @param other (SbCorrelationDetail) 
         */
        public void setValue(SbCorrelationDetail other)
        { 
            // Copies through native code, so both this detail and other must still hold live
            // handles; a null other throws NullPointerException.
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }
                
        /**
         * <p>
         * SbCorrelationDetail constructor
         * </p>
         */
        public SbCorrelationDetail(SoImageAnalysisResult imageAnalysisResult, int copyPolitics)
        { 
            // Null is mapped to Inventor.ZeroHandle instead of throwing, leaving native code to
            // decide how to handle an absent result.
            this(ConstructorCommand.CreateInstance, ctorImpl((imageAnalysisResult != null) ? imageAnalysisResult.getNativeResourceHandle() : Inventor.ZeroHandle, copyPolitics));
        }
                
        /**
         * <p>
         * getMatchingPositionY
         * </p>
         * @return (float) 
         */
        public float getMatchingPositionY() 
        { 
            // Each getter reads the native object afresh on every call; nothing is cached on the
            // Java side.
            return getMatchingPositionYImpl(getNativeResourceHandle());
        }
        
        /**
         * Minimum computed correlation value, read from native code on each call.
         */
        public float getMinComputed() 
        { 
            return getMinComputedImpl(getNativeResourceHandle());
        }
        
        /**
         * <p>
         * getMatchingPositionX
         * </p>
         * @return (float) 
         */
        public float getMatchingPositionX() 
        { 
            return getMatchingPositionXImpl(getNativeResourceHandle());
        }
        
        /**
         * <p>
         * getMinTheoretical
         * </p>
         * @return (float) 
         */
        public float getMinTheoretical() 
        { 
            return getMinTheoreticalImpl(getNativeResourceHandle());
        }
        
        /**
         * <p>
         * getMaxComputed
         * </p>
         * @return (float) 
         */
        public float getMaxComputed() 
        { 
            return getMaxComputedImpl(getNativeResourceHandle());
        }
        
        /**
         * <p>
         * getMaxTheoretical
         * </p>
         * @return (float) 
         */
        public float getMaxTheoretical() 
        { 
            return getMaxTheoreticalImpl(getNativeResourceHandle());
        }
        
    }
    
        /** <p>Add the aritmetical sign of image and kernel at same position.</p> */
    @Deprecated
    public static final int SIGNCHANGE = CorrelationCriterions.getSIGNCHANGE();
        /** <p>Substruct image and kernel at same position.</p> */
    @Deprecated
    public static final int SUBSTRACT = CorrelationCriterions.getSUBSTRACT();
        /** <p>Multiply image and kernel at same position.</p> */
    @Deprecated
    public static final int MULTIPLY = CorrelationCriterions.getMULTIPLY();
        /** <p>No correlation direction offset</p> */
    @Deprecated
    public static final int OFFSET_1 = OffsetModes.getOFFSET1();
        /** <p>Vertical and horizontal correlation direction offset</p> */
    @Deprecated
    public static final int OFFSET_2 = OffsetModes.getOFFSET2();
        /** <p>Vertical and horizontal and diagonal correlation direction offset</p> */
    @Deprecated
    public static final int OFFSET_4 = OffsetModes.getOFFSET4();
        /** <p>Any correlation direction offset</p> */
    @Deprecated
    public static final int OFFSET_8 = OffsetModes.getOFFSET8();
        /** <p>Image and kernel grey-level are correlated.</p> */
    @Deprecated
    public static final int DIRECT = CorrelationModes.getDIRECT();
        /** <p>Mean removed image and kernel grey-level correlation (Offsets need not be computed).</p> */
    @Deprecated
    public static final int MEAN = CorrelationModes.getMEAN();
        /** <p>Variance removed image and kernel grey-level correlation.</p> */
    @Deprecated
    public static final int VARIANCE = CorrelationModes.getVARIANCE();
        /** <p>Mean and variance removed image and kernel grey-level correlation.</p> */
    @Deprecated
    public static final int MEAN_VARIANCE = CorrelationModes.getMEANVARIANCE();
    
    private static native long ctorImpl();
    /**
     * Native construction is serialised on the global lock shared with handle deletion.
     */
    private static long ctorImplSync() 
    { 
        ObjectManager.globalLock.lock();
        try
        {
            // The return inside try still runs the finally block, so the lock is released on both
            // success and failure.
            return ctorImpl(); 
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
        /** <p>Criterion of correlation computation.</p>  */
    public final SoSFEnum<CorrelationCriterions> correlationCriterion;
        /** <p>Grey-level image. (Type is SoImageDataAdapter)</p>  */
    public final SoSFImageDataAdapter inGrayImage;
        /** <p>Grey-level kernel. (Type is SoImageDataAdapter)</p>  */
    public final SoSFImageDataAdapter inKernelImage;
    
        /** <p>Offset mode for correlation.</p>  */
    public final SoSFEnum<OffsetModes> offsetMode;
    
        /** <p>Mean and variance computation criterion.</p>  */
    public final SoSFEnum<CorrelationModes> correlationMode;
        /** <p>outMatchingImage</p> */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outMatchingImage;
        /** <p>outResult</p> */
    public final SoImageVizEngineAnalysisOutput<SbCorrelationDetail> outResult;
    
    /**
     * Criteria of correlation computation.
     */
    public static enum CorrelationCriterions implements IntegerValuedEnum
    {
            /** <p>Add the aritmetical sign of image and kernel at same position.</p> */
        SIGNCHANGE(getSIGNCHANGE()),
            /** <p>Substruct image and kernel at same position.</p> */
        SUBSTRACT(getSUBSTRACT()),
            /** <p>Multiply image and kernel at same position.</p> */
        MULTIPLY(getMULTIPLY())
        ;
        
        static private native int getSIGNCHANGE();
        
        static private native int getSUBSTRACT();
        
        static private native int getMULTIPLY();
        
        private int value;
        
        /**
         * Constants come from native getters during enum initialisation, so the native library
         * must already be loaded when this class is first used.
         */
        private CorrelationCriterions(int value) {
            this.value = value;
        }
        
        /** Convenience method. @deprecated See {@link #valueOf(int)}. */
        @Deprecated
        public static CorrelationCriterions fromValue(int value) {
            return CorrelationCriterions.valueOf(value);
        }
    
        /**
         * Converts {@code value} to the corresponding enum.
         * 
         * @param value The native integer value of an enum.
         * 
         * @return The enum that corresponds to {@code value}.
         * 
         * @throws IllegalArgumentException if {@code value} does not correspond 
         * to any of the defined enums.
         */
        public static CorrelationCriterions valueOf(int value) {
            // Maps a native integer back to an enum constant; an unknown value throws
            // IllegalArgumentException as the javadoc states.
            return IntegerValuedEnumHelper.fromIntValue(CorrelationCriterions.class, value);
        }
    
        @Override
        public int getValue() {
            return this.value;
        }
    }
    
    /**
     * Correlation direction offset modes.
     */
    public static enum OffsetModes implements IntegerValuedEnum
    {
            /** <p>No correlation direction offset</p> */
        OFFSET_1(getOFFSET1()),
            /** <p>Vertical and horizontal correlation direction offset</p> */
        OFFSET_2(getOFFSET2()),
            /** <p>Vertical and horizontal and diagonal correlation direction offset</p> */
        OFFSET_4(getOFFSET4()),
            /** <p>Any correlation direction offset</p> */
        OFFSET_8(getOFFSET8())
        ;
        
        static private native int getOFFSET8();
        
        static private native int getOFFSET4();
        
        static private native int getOFFSET1();
        
        static private native int getOFFSET2();
        
        private int value;
        
        /**
         * This OffsetModes is a separate type from the one in SoBinaryCorrelationProcessing2d, so
         * constants of the two enums cannot be used in place of each other.
         */
        private OffsetModes(int value) {
            this.value = value;
        }
        
        /** Convenience method. @deprecated See {@link #valueOf(int)}. */
        @Deprecated
        public static OffsetModes fromValue(int value) {
            return OffsetModes.valueOf(value);
        }
    
        /**
         * Converts {@code value} to the corresponding enum.
         * 
         * @param value The native integer value of an enum.
         * 
         * @return The enum that corresponds to {@code value}.
         * 
         * @throws IllegalArgumentException if {@code value} does not correspond 
         * to any of the defined enums.
         */
        public static OffsetModes valueOf(int value) {
            // Maps a native integer back to an enum constant; an unknown value throws
            // IllegalArgumentException as the javadoc states.
            return IntegerValuedEnumHelper.fromIntValue(OffsetModes.class, value);
        }
    
        @Override
        public int getValue() {
            return this.value;
        }
    }
    
    /**
     * Mean and variance computation modes.
     */
    public static enum CorrelationModes implements IntegerValuedEnum
    {
            /** <p>Image and kernel grey-level are correlated.</p> */
        DIRECT(getDIRECT()),
            /** <p>Mean removed image and kernel grey-level correlation (Offsets need not be computed).</p> */
        MEAN(getMEAN()),
            /** <p>Variance removed image and kernel grey-level correlation.</p> */
        VARIANCE(getVARIANCE()),
            /** <p>Mean and variance removed image and kernel grey-level correlation.</p> */
        MEAN_VARIANCE(getMEANVARIANCE())
        ;
        
        static private native int getMEANVARIANCE();
        
        static private native int getVARIANCE();
        
        static private native int getDIRECT();
        
        static private native int getMEAN();
        
        private int value;
        
        /**
         * Values come from native getters during class initialisation, as for the other enums.
         */
        private CorrelationModes(int value) {
            this.value = value;
        }
        
        /** Convenience method. @deprecated See {@link #valueOf(int)}. */
        @Deprecated
        public static CorrelationModes fromValue(int value) {
            return CorrelationModes.valueOf(value);
        }
    
        /**
         * Converts {@code value} to the corresponding enum.
         * 
         * @param value The native integer value of an enum.
         * 
         * @return The enum that corresponds to {@code value}.
         * 
         * @throws IllegalArgumentException if {@code value} does not correspond 
         * to any of the defined enums.
         */
        public static CorrelationModes valueOf(int value) {
            // Maps a native integer back to an enum constant; an unknown value throws
            // IllegalArgumentException as the javadoc states.
            return IntegerValuedEnumHelper.fromIntValue(CorrelationModes.class, value);
        }
    
        @Override
        public int getValue() {
            return this.value;
        }
    }
    
    protected SoGrayscaleCorrelationProcessing2d(ConstructorCommand command, long native_handle)
    {
        // The superclass must bind the native handle first, since every field lookup below reads
        // getNativeResourceHandle().
        super(command, native_handle);
        initializeFields();
        // Field names are passed as strings and must match the native field names exactly;
        // renaming the Java member alone does not break this lookup.
        correlationCriterion = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "correlationCriterion"), CorrelationCriterions.class);
        inGrayImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage"));
        inKernelImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inKernelImage"));
        
        // Each enum field is bound with its own enum class, so offsetMode and correlationMode
        // cannot swap value types.
        offsetMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "offsetMode"), OffsetModes.class);
        
        correlationMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "correlationMode"), CorrelationModes.class);
        // Output fields use dedicated native accessors rather than name lookup.
        outMatchingImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutMatchingImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbCorrelationDetail.class);
    }
    private static native long getOutResultFieldHandle(long native_handle);
    private static native long getOutMatchingImageFieldHandle(long native_handle);
        
    /**
     * <p>
     * SoGrayscaleCorrelationProcessing2d
     * </p>
     */
    public SoGrayscaleCorrelationProcessing2d()
    {
        // The instance owns the new native engine through the CreateInstance handle.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
  }
