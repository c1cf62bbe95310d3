package com.calnedor.imageviz.engines.imageanalysis.statistics;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * <p>
 * <b>SoIntensityExtremaQuantification</b>
 * </p>  
 * *must be used to Calculated minimum, maximum and mean of an intensity file.<br/>
 * <p>
 * <b>Inputs</b><br/>
 * </p>
 * <p>
 * inImage : Intensity file on onto which Intensity extrema is calculated<br/> 
 * </p>
 * <p>
 * <b>Outputs</b><br/>
 * </p>
 * <p>
 * outResult : It is a detailed information associated to this class. It uses {@link SbExtremaDetail}. <br/>
 * this class is containing the following information:                    <br/>
 * - Intensity minimum                                          <br/>
 * - Intensity maximum                                          <br/>
 * - Intensity mean on the slice or the volume rendered         <br/>
 *   depending if the compute mode is 2D or slice at a time     <br/>                        
 * </p>
 */
   public class SoIntensityExtremaQuantification extends SoImageVizEngine
    {
        /**
         * Wraps one native extrema result record with minimum, maximum and mean.
         */
        public static class SbExtremaDetail extends Inventor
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
                    // The native free runs under the global lock, matching the locking used when
                    // engines are constructed.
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
                // Only instances built through the public constructors with CreateInstance may
                // free their native record.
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
            protected SbExtremaDetail(SbExtremaDetail.ConstructorCommand con, long ref)
            {
                super(con, ref);
                initializeFields();
            }

            public SbExtremaDetail(SoImageAnalysisResult result)
            {
                // Uses component 0.
                this(result, 0);
            }
            
            /**
             * Get the minimum region's intensity.
             *
             * @return minimum intensity of the region.
             */
            public float getMinimum()
            {
                return getMinimumImpl(getNativeResourceHandle());
            }

            private static native float getMinimumImpl(long fieldHandle);

            /**
             * Get the maximum region's intensity.
             *
             * @return maximum intensity of the region.
             */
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

             /**
              * Overwrites this record's native contents with those of other, which must not be
              * null.
              */
             public void setValue(SbExtremaDetail other)
        {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }
          private static native void setValueImpl(long fieldHandle, long otherHandle);      
    

        public SbExtremaDetail(SoImageAnalysisResult resultData,
                                        int componentId)
        {
            // A null result is turned into the zero handle and handed to native code unchanged.
            this(ConstructorCommand.CreateInstance, ctorImpl((resultData != null ? resultData.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), componentId));
        }

        private static native long ctorImpl(long ptr, int id);

    
        }

        public final SoSFEnum<ComputeModes> computeMode;
        public final SoSFImageDataAdapter inImage;
        public final SoImageVizEngineAnalysisOutput<SbExtremaDetail> outResult;

        /**
         * Native constructor call.
         *
         * @param ctorCmd Command to create and maintain the instance of
         * the Java wrapper
         * @param fieldHandle Used by the native wrapper to construct this
         * instance
         */
        protected SoIntensityExtremaQuantification(ConstructorCommand ctorCmd,
                                 long fieldHandle)
        {
            super(ctorCmd, fieldHandle);
            this.initializeFields();
            // computeMode is bound first, and every lookup needs the native handle that super has
            // just set up.
            computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, 
                getFieldHandle(getNativeResourceHandle(), "computeMode"),
                ComputeModes.class);
            inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, 
                getFieldHandle(getNativeResourceHandle(), "inImage"));
             // The output is looked up by its own accessor and told to build SbExtremaDetail
             // wrappers for its results.
             outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, 
                getOutResultFieldHandle(getNativeResourceHandle()),SbExtremaDetail.class);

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
    
    
       public SoIntensityExtremaQuantification()
        {
           this(ConstructorCommand.CreateInstance, ctorImplSync());
        }

        }
