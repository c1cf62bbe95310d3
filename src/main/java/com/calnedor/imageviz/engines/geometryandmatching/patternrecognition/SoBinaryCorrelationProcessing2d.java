/*
 * Wraps a native binary-correlation engine so Java code can set its inputs and read its outputs.
 * The public constructor creates the native engine under ObjectManager.globalLock. The protected
 * constructor then binds every public field to a native field handle. Input fields and offsetMode
 * are found by name, and the two outputs through their own native getters. Correlation results
 * arrive as SbCorrelationDetail objects, whose getters read the native detail on each call.
 * OffsetModes and the deprecated OFFSET_* ints take their integer values from native getters when
 * the classes load.
 */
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
 * A binary kernel SoBinaryCorrelationProcessing2d
 */
public class SoBinaryCorrelationProcessing2d extends SoImageVizEngine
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
         * Receives the analysis result's handle, or Inventor.ZeroHandle when none is given, plus
         * copyPolitics unchanged, and returns the handle of the new native detail.
         */
        private static native long ctorImpl(long imageAnalysisResultNativeResourceHandle, int copyPolitics);
        private static native void setValueImpl(long nativeResourceHandle, long otherNativeResourceHandle);
        
        private static native float getMinComputedImpl(long handle);
        
        /**
         * Only created for CreateInstance, per the switch below. Its deleteNativeHandle frees the
         * native detail while holding the same global lock the engine constructor takes.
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
                // The lock is taken before the native delete and released in finally, so a
                // throwing native call cannot leave it held.
                ObjectManager.globalLock.lock();
                try
                {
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
            // A CreateInstance detail gets the deletable handle above, so its native object is
            // freed through deleteNativeHandleImpl. Any other command gets the generic
            // com.calnedor.internal handle, which is not bound to that delete.
            switch (command)
            {
                case CreateInstance:
                    return new NativeResourceHandle(this, native_handle, command);
                default:
                    return new com.calnedor.internal.NativeResourceHandle(this, native_handle, command);
            }
        }
            
        /**
         * Both public constructors end here with CreateInstance and a handle from ctorImpl, so
         * details built from Java get the deletable handle.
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
            // Delegates with copyPolitics 0.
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
            // Copies through the two native handles. A null other throws NullPointerException on
            // other.getNativeResourceHandle() before any native call.
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }
                
        /**
         * <p>
         * SbCorrelationDetail constructor
         * </p>
         */
        public SbCorrelationDetail(SoImageAnalysisResult imageAnalysisResult, int copyPolitics)
        { 
            // A null imageAnalysisResult does not throw here; it is mapped to Inventor.ZeroHandle
            // before ctorImpl runs.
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
            return getMatchingPositionYImpl(getNativeResourceHandle());
        }
        
        /**
         * Like the other getters, each call passes the handle to native code and returns its
         * float; nothing is cached on the Java side.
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
    
    private static native long ctorImpl();
    /**
     * Holds ObjectManager.globalLock across native engine creation and releases it in finally,
     * even if ctorImpl throws.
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
    
        /** <p>Binary image. (Type is SoImageDataAdapter)</p>  */
    public final SoSFImageDataAdapter inBinaryImage;
        /** <p>Correlation kernel. (Type is SoImageDataAdapter)</p>  */
    public final SoSFImageDataAdapter inBinaryKernel;
    
        /** <p>Offset mode.</p>  */
    public final SoSFEnum<OffsetModes> offsetMode;
    
        /** <p>MatchingImage</p> */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outMatchingImage;
        /** <p>outResult</p> */
    public final SoImageVizEngineAnalysisOutput<SbCorrelationDetail> outResult;
    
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
        
        /**
         * Filled from the native getOFFSET* calls when the constants initialize, so the integer
         * for each mode is set by native code, not in Java. The deprecated OFFSET_* ints on the
         * outer class read the same getters, so both always agree.
         */
        private int value;
        
        private OffsetModes(int value) {
            this.value = value;
        }
        
        /** Convenience method. @deprecated See {@link #valueOf(int)}. */
        @Deprecated
        public static OffsetModes fromValue(int value) {
            // Plain alias for valueOf(int); same result and same IllegalArgumentException for an
            // unknown value.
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
            // Passes the enum class to the shared helper, which maps a native integer back to one
            // of the four constants.
            return IntegerValuedEnumHelper.fromIntValue(OffsetModes.class, value);
        }
    
        @Override
        public int getValue() {
            return this.value;
        }
    }
    
    /**
     * initializeFields runs right after the superclass constructor and before any field is bound.
     * The strings passed to getFieldHandle must match the native field names exactly.
     */
    protected SoBinaryCorrelationProcessing2d(ConstructorCommand command, long native_handle)
    {
        super(command, native_handle);
        initializeFields();
        inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
        inBinaryKernel = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryKernel"));
        
        // OffsetModes.class is passed so the generic SoSFEnum field converts native integers to
        // this enum's constants.
        offsetMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "offsetMode"), OffsetModes.class);
        
        // Built with both the field type and the image type, so outMatchingImage is typed as an
        // SoSFImageDataAdapter carrying SoImageDataAdapter values.
        outMatchingImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutMatchingImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
        // SbCorrelationDetail.class is passed so analysis results are exposed as the nested
        // wrapper with its native getters.
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbCorrelationDetail.class);
    }
    private static native long getOutResultFieldHandle(long native_handle);
    private static native long getOutMatchingImageFieldHandle(long native_handle);
        
    /**
     * <p>
     * SoBinaryCorrelationProcessing2d
     * </p>
     */
    public SoBinaryCorrelationProcessing2d()
    {
        // The native engine exists, created under the global lock by ctorImplSync, before the
        // protected constructor binds its fields.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
  }
