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
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * <p>
 * <b>SoLocalMaximaQuantification</b>
 * </p>This class is used to quantify spatial information for
 * 3d image, mainly position composed by x, y and z coordinates.
 * <br/>
 * <p>
 * Inputs<br/>
 * </p>
 * <p>
 * - inGrayImage:Gray scale Image field that contains the data.<br/>
 * - localWindow: 3D environment dimension that is used to determine whether a
 * voxel is a local maxima or not.<br/>
 * - precisionMode: Indicates the type of accuracy of the calculation.<br/>
 * - thresholdLevel: Intensity pixel value that is used to make distinction
 * between the background and foreground objects.<br/>
 * </p>
 * <p>
 * Outputs<br/>
 * </p>
 * <p>
 * - outResult : The detail class associated to this engine is
 * {@link SbLocalMaximaDetail}
 * </p>
 */

public class SoLocalMaximaQuantification extends SoImageVizEngine 
{ 
    /**
     * Native-backed record for one local maximum: its x, y and z position and its value.
     */
    public static class SbLocalMaximaDetail extends Inventor {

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
                // The native free takes the global lock, as every native free and create in these
                // wrappers does.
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
            // Non-owned handles get the plain handle type and are never freed from Java.
            if (ctorCommand != ConstructorCommand.CreateInstance)
            {
               return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCommand);
            }
            else
            {
               return new NativeResourceHandle(this, nativeHandle, ctorCommand);
            }            
        }

        protected SbLocalMaximaDetail(SbLocalMaximaDetail.ConstructorCommand con, long ref)
        {
            super(con, ref);
            initializeFields();
        }

        public SbLocalMaximaDetail(SoImageAnalysisResult resultData) 
        {
            this(resultData, 0);
          
        }

        /**
         * Takes a result handle and a component id and returns a new native record handle.
         */
        private static native long ctorImpl(long ptr, int id); 

        public float getPositionX()
        {
            return getPositionXImpl(getNativeResourceHandle());
        }
        private static native float getPositionXImpl(long fieldHandle);   

        public float getPositionY()
        {
            return getPositionYImpl(getNativeResourceHandle());
        }
        private static native float getPositionYImpl(long fieldHandle);   

        public float getPositionZ()
        {
            return getPositionZImpl(getNativeResourceHandle());
        }
        private static native float getPositionZImpl(long fieldHandle);   

        /**
         * Returns the float value stored in the record; this is not the setValue copy below.
         */
        public float getValue()
        {
            return getValueImpl(getNativeResourceHandle());
        }
        private static native float getValueImpl(long fieldHandle);   

        /**
         * Copies other's native values into this record; other must not be null.
         */
        public void setValue(SbLocalMaximaDetail other)
        {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }
        private static native void setValueImpl(long fieldHandle, long otherHandle);    
  

        public SbLocalMaximaDetail(SoImageAnalysisResult resultData,
                                        int componentId)
        {
            // A null resultData is sent as the zero handle.
            this(ConstructorCommand.CreateInstance, ctorImpl((resultData != null ? resultData.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), componentId));
        }

    
    }     
   
    public final SoImageVizEngineAnalysisOutput<SbLocalMaximaDetail> outResult;
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
    public final SoSFImageDataAdapter inGrayImage;
    public final SoSFVec3i32 localWindow;
    public final SoSFFloat thresholdLevel;
    public final SoSFEnum<PrecisionModes> precisionMode;
    /**
     * numberOfPatterns is an engine field bound by name like the others, but the class
     * documentation does not describe it.
     */
    public final SoSFInt32 numberOfPatterns;


    /**
     * Native constructor call.
     *
     * @param ctorCmd Command to create and maintain the instance of the Java
     * wrapper
     * @param fieldHandle Used by the native wrapper to construct this instance
     */
    protected SoLocalMaximaQuantification(ConstructorCommand ctorCmd,
                                 long fieldHandle)
    {
        super(ctorCmd, fieldHandle);
        this.initializeFields();

        // Name lookups depend on the native handle that super has created, so they cannot move
        // before super.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inGrayImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage"));
        localWindow = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "localWindow"));
        thresholdLevel = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thresholdLevel"));
        precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        numberOfPatterns = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numberOfPatterns"));
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbLocalMaximaDetail.class);
       
        
    }
    private static native long getOutResultFieldHandle(long ptr);

    /**
     * Global lock held while the native engine is created.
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

    /**
     * Native constructor call.
     *
     * @return The handle to the core native object
     */
    private static native long ctorImpl();
    /**
     * Legacy int mirrors of the PrecisionModes values, read from the same native getters.
     */
    @Deprecated
    public static final int PIXEL = PrecisionModes.getPIXEL();
    @Deprecated
    public static final int SUB_PIXEL = PrecisionModes.getSUBPIXEL();

    /**
     * Used to configure <code>SoLocalMaximaQuantification</code> to use either
     * pixel level calculations or sub-pixel.
     */
    public enum PrecisionModes implements IntegerValuedEnum
    {
        /**
         * The constants take their native values when the enum class is initialized.
         */
        PIXEL(getPIXEL()),
        SUB_PIXEL(getSUBPIXEL());
        
        private int value;
        
        PrecisionModes(int v)
        {
            value = v;
        }

        private static native int getSUBPIXEL();

        private static native int getPIXEL();

        /**
         * Converts from the integer to enum value.
         * @param intEnum  The value used to represent the enum value.
         * @return the enum value object.
         * @deprecated replaced by {@link #valueOf(int)}
         */
        @Deprecated
        public static PrecisionModes fromValue(int intEnum)
        {
            return valueOf(intEnum);
        }
        
        /**
         * Gets the enum value.
         * @param intEnum  The value used to represent the enum value.
         * @return the enum value object.
         */
        public static PrecisionModes valueOf(int intEnum)
        {
            // The lookup uses the native integer value, not the ordinal.
            return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, intEnum);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public SoLocalMaximaQuantification()
    {
      // Java owns the new native engine because it is created with CreateInstance.
      this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
