/*
 * Wraps a native image-analysis engine whose inputs are a binary image and a mask image, with no
 * compute mode field, and whose output is typed by the nested SbPorosityPercentageDetail class.
 * The public constructor creates the native engine under the global lock. The protected
 * constructor binds the three public fields to managed wrappers for the native fields. A detail is
 * made from an SoImageAnalysisResult and an index, and getPorosityPercent reads a float from
 * native code.
 */
package com.calnedor.imageviz.engines.imageanalysis.morphometry;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoPorosityPercentageQuantification3d
    extends SoImageVizEngine {
   private static native long ctorImpl();
   /**
    * Serialises native engine creation on ObjectManager.globalLock; the finally block guarantees
    * the unlock on failure.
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
   private static native long getOutResultFieldHandle(long handle);

   /**
    * Field lookups need the handle set up by super, so they follow it; the input names must match
    * the native field names exactly.
    */
   protected SoPorosityPercentageQuantification3d(ConstructorCommand command, long handle)
   {
      super(command, handle);
      initializeFields();
      inBinaryImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
      inMaskImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
      // The output field is found through a dedicated native accessor, with the detail class
      // supplied to match the generic cast.
      outResult =  (SoImageVizEngineAnalysisOutput<SoPorosityPercentageQuantification3d.SbPorosityPercentageDetail>) ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class,
         getOutResultFieldHandle(getNativeResourceHandle()),SoPorosityPercentageQuantification3d.SbPorosityPercentageDetail.class);
   }

   public SoPorosityPercentageQuantification3d()
   {
      this(ConstructorCommand.CreateInstance, ctorImplSync());
   }

   public final  SoSFImageDataAdapter inBinaryImage;
   public final  SoSFImageDataAdapter inMaskImage;
   public final  SoImageVizEngineAnalysisOutput<SoPorosityPercentageQuantification3d.SbPorosityPercentageDetail> outResult;

   /**
    * Reads its single value from native code on demand; it keeps no Java-side copy.
    */
   public static class SbPorosityPercentageDetail
       extends Inventor {
      /**
       * Handle that frees the native detail, taking the global lock around the native delete.
       */
      private static final class NativeResourceHandle
          extends DeletableNativeResourceHandle {
         private static native void deleteNativeHandleImpl(long handle);

         public NativeResourceHandle(Inventor modelObject, long handle, ConstructorCommand command)
         {
            super(modelObject, handle, command);
         }

         protected void deleteNativeHandle(long nativeHandle)
         {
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
      }
      private static native float getPorosityPercentImpl(long handle);
      private static native void setValueImpl(long handle, long detail);
      private static native long ctorImpl(long res, int reg);
      /**
       * CreateInstance selects the deleting handle above; any other command falls back to the
       * generic handle class.
       */
      protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
      {
         return ((command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(this,
            handle, command) : new NativeResourceHandle(this, handle, command));
      }

      protected SbPorosityPercentageDetail(ConstructorCommand command, long handle)
      {
         super(command, handle);
         initializeFields();
      }

      /**
       * Same as the indexed constructor with index 0.
       */
      public SbPorosityPercentageDetail(SoImageAnalysisResult result)
      {
         this(result,0);
      }

      public float getPorosityPercent()
      {
         return getPorosityPercentImpl(getNativeResourceHandle());
      }
      /**
       * Hands both handles to native code; passing null fails with NullPointerException before the
       * native call.
       */
      public void setValue(SbPorosityPercentageDetail detail)
      {
         setValueImpl(getNativeResourceHandle(), detail.getNativeResourceHandle());
      }

      /**
       * A null result is mapped to ZeroHandle and index is passed unchanged to the native
       * constructor.
       */
      public SbPorosityPercentageDetail(SoImageAnalysisResult result, int index)
      {
         this(ConstructorCommand.CreateInstance, ctorImpl(result != null? result.getNativeResourceHandle() : ZeroHandle, index));
      }
   }
}
