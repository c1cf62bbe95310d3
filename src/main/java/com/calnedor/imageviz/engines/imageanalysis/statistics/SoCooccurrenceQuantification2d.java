/*
 * Wraps a native 2D co-occurrence quantification engine so Java code can use it. The public
 * constructor creates the native engine while holding the global lock. The protected constructor
 * then binds each public field to its native counterpart. The nested detail class wraps one native
 * result record, taken from an analysis result and a component id, and each getter reads one
 * measure from that record through a static native call. Records created from Java get a handle
 * that frees the native object under the same global lock.
 */
package com.calnedor.imageviz.engines.imageanalysis.statistics;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * <p>
 * <b> SoCooccurrenceQuantification2d</b>
 * </p>
 * Measures the co-occurrence matrix properties on the user specified direction and
 * offset
 * <p>
 * <b> Inputs</b>
 * </p>
 * <p>
 * - inImage : 2d input image.
 * </p>
 * <p>
 * - inMaskImage : This mask must be on the same size as the inImage.
 * </p>
 * <p>
 * - offsetX : offset in X on which is calculated Cooccurrence matrix.
 * </p>
 * <p>
 * - offsetY : offset in Y on which is calculated Cooccurrence matrix.
 * </p>
 * <p>
 * <b> Output</b>
 * </p>
 * <p>
 * - OutResult : It contains the co-occurrence measures.
 * Please refer to the documentation of SbCoocurrrenceDetail
 * to see details and the right call to retrieve these values.
 * </p>
 */
public class SoCooccurrenceQuantification2d extends SoImageVizEngine  
{

    /**
     * All five fields are final and are assigned only in the protected constructor, once
     * initializeFields has run.
     */
    public final SoSFImageDataAdapter inImage;
    public final SoSFImageDataAdapter inMaskImage;
    public final SoSFInt32 offsetX;
    public final SoSFInt32 offsetY;
    /**
     * Unlike the inputs, this output is found through getOutResultFieldHandle instead of a lookup
     * by name, and it is bound with SbCoocurrrenceDetail.class as its element type.
     */
    public final SoImageVizEngineAnalysisOutput<SbCoocurrrenceDetail> outResult;     

    public static class SbCoocurrrenceDetail extends Inventor
    {

        /**
         * This handle is used only for records created with ConstructorCommand.CreateInstance,
         * which the Java wrapper owns and must free.
         */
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
                // Deleting under ObjectManager.globalLock keeps freeing a native record from
                // running at the same time as native construction, which takes the same lock.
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
            // A CreateInstance record was made by this wrapper, so it gets the deletable handle
            // above. Any other command wraps an existing native object with the generic handle,
            // which never calls this class's deleteNativeHandleImpl.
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
         * The superclass stores the handle first, because initializeFields needs it.
         */
        protected SbCoocurrrenceDetail(SbCoocurrrenceDetail.ConstructorCommand con, long ref)
        {
            super(con, ref);
            initializeFields();
        }

        /**
         * Same as passing componentId 0 to the two-argument constructor.
         */
        public SbCoocurrrenceDetail(SoImageAnalysisResult resultData) 
        {
            this(resultData, 0);
          
        }

        /**
         * Nothing is cached on the Java side, so each getter reads the current value from the
         * native record on every call.
         */
        public float getASM()
        {
            return getASMImpl(getNativeResourceHandle());
        }
        private static native float getASMImpl(long fieldHandle);


        public float getContrast()
        {
            return getContrastImpl(getNativeResourceHandle());
        }
        private static native float getContrastImpl(long fieldHandle);


        public float getCorrelationInfo1()
        {
            return getCorrelationInfo1Impl(getNativeResourceHandle());
        }
        private static native float getCorrelationInfo1Impl(long fieldHandle);   


        public float getCorrelationInfo2()
        {
            return getCorrelationInfo2Impl(getNativeResourceHandle());
        }
          private static native float getCorrelationInfo2Impl(long fieldHandle);   


           public float getCorrelation()
        {
            return getCorrelationImpl(getNativeResourceHandle());
        }
          private static native float getCorrelationImpl(long fieldHandle);   

          public float getSumVariance()
        {
            return getSumVarianceImpl(getNativeResourceHandle());
        }
         private static native float getSumVarianceImpl(long fieldHandle); 


         public float getSumAverage()
        {
            return getSumAverageImpl(getNativeResourceHandle());
        }
         private static native float getSumAverageImpl(long fieldHandle);


         public float getSumEntropy()
        {
            return getSumEntropyImpl(getNativeResourceHandle());
        }
         private static native float getSumEntropyImpl(long fieldHandle); 


        public float getSSV()
        {
            return getSSVImpl(getNativeResourceHandle());
        }
         private static native float getSSVImpl(long fieldHandle); 
 


        public float getEntropy()
        {
            return getEntropyImpl(getNativeResourceHandle());
        }
          private static native float getEntropyImpl(long fieldHandle);   

           public float getDifferenceVariance()
        {
            return getDifferenceVarianceImpl(getNativeResourceHandle());
        }
          private static native float getDifferenceVarianceImpl(long fieldHandle);   

           public float getDifferenceEntropy()
        {
            return getDifferenceEntropyImpl(getNativeResourceHandle());
        }
          private static native float getDifferenceEntropyImpl(long fieldHandle); 


         public float getIDM()
        {
            return getIDMImpl(getNativeResourceHandle());
        }
          private static native float getIDMImpl(long fieldHandle);   


          /**
           * Unlike the other measures, the pixel count comes back as a long rather than a float.
           */
          public long getPixelNumber()
        {
            return getPixelNumberImpl(getNativeResourceHandle());
        }
          private static native long getPixelNumberImpl(long fieldHandle);

         /**
          * Copies the native values of other into this record. A null other throws
          * NullPointerException because its handle is read first.
          */
         public void setValue(SbCoocurrrenceDetail other)
        {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }
          private static native void setValueImpl(long fieldHandle, long otherHandle);      
    

        public SbCoocurrrenceDetail(SoImageAnalysisResult resultData,
                                        int componentId)
        {
            // A null resultData is passed on as Inventor.ZeroHandle instead of throwing. The new
            // handle then goes through the protected constructor with CreateInstance, so
            // createHandleForNativeResource picks the deletable handle.
            this(ConstructorCommand.CreateInstance, ctorImpl((resultData != null ? resultData.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), componentId));
        }

        private static native long ctorImpl(long ptr, int id); 
     
     
    }


    /**
     * Native constructor call.
     *
     * @param ctorCmd Command to create and maintain the instance of the Java
     * wrapper
     * @param fieldHandle Used by the native wrapper to construct this instance
     */
    protected SoCooccurrenceQuantification2d(ConstructorCommand ctorCmd,
                                 long fieldHandle)
    {
        super(ctorCmd, fieldHandle);
        // Runs before the field lookups below, because each lookup reads
        // getNativeResourceHandle().
        this.initializeFields();

        // Inputs are found by their native field name. If a string stops matching a native field,
        // that binding is lost without any compile-time error.
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        inMaskImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
        offsetX = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "offsetX"));
        offsetY = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "offsetY"));
        // The extra SbCoocurrrenceDetail.class argument tells the output which Java type to build
        // for its results.
        outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbCoocurrrenceDetail.class);
       
        
    }
    private static native long getOutResultFieldHandle(long ptr);

    /**
     * Holds the global lock for the whole native construction and releases it in finally, so an
     * exception thrown from ctorImpl cannot leave the lock held.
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


    public SoCooccurrenceQuantification2d()
    {
      // Passes CreateInstance, so this wrapper owns the new native engine.
      this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    
}
