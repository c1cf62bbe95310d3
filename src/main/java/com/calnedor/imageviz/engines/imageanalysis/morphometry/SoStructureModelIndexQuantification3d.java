/*
 * Wraps a native image-analysis engine with a single image input and an integer kernelSize
 * parameter, and an output typed by the nested SbStructureModelIndexDetail class. The public
 * constructor creates the native engine under the global lock. The protected constructor looks up
 * each native field by name and binds it to a managed wrapper in a public final field. A detail
 * built from an SoImageAnalysisResult and an index returns its float value through getModelIndex,
 * read from native code.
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
import com.calnedor.inventor.fields.SoSFInt32;

public class SoStructureModelIndexQuantification3d
    extends SoImageVizEngine {
   private static native long ctorImpl();
   /**
    * Locks ObjectManager.globalLock around native creation and releases it in finally, whether or
    * not the call throws.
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
    * Runs super first so the native handle exists for the lookups; "inImage" and "kernelSize" must
    * match the native field names.
    */
   protected SoStructureModelIndexQuantification3d(ConstructorCommand command, long handle)
   {
      super(command, handle);
      initializeFields();
      inImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inImage"));
      kernelSize =  ObjectManager.getManagedObjectFor(SoSFInt32.class,
         getFieldHandle(getNativeResourceHandle(), "kernelSize"));
      // outResult comes from its own native accessor, not a name lookup, and carries the detail
      // class that the generic cast expects.
      outResult =  (SoImageVizEngineAnalysisOutput<SoStructureModelIndexQuantification3d.SbStructureModelIndexDetail>) ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class,
         getOutResultFieldHandle(getNativeResourceHandle()),SoStructureModelIndexQuantification3d.SbStructureModelIndexDetail.class);
   }

   public SoStructureModelIndexQuantification3d()
   {
      this(ConstructorCommand.CreateInstance, ctorImplSync());
   }

   public final  SoSFImageDataAdapter inImage;
   public final  SoSFInt32 kernelSize;
   public final  SoImageVizEngineAnalysisOutput<SoStructureModelIndexQuantification3d.SbStructureModelIndexDetail> outResult;

   /**
    * Each getter call goes to native code, so values reflect the native detail at that moment.
    */
   public static class SbStructureModelIndexDetail
       extends Inventor {
      /**
       * Owning handle whose deleteNativeHandle runs the native delete under the global lock.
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
      private static native float getModelIndexImpl(long handle);
      private static native void setValueImpl(long handle, long detail);
      private static native long ctorImpl(long res, int reg);
      /**
       * Only CreateInstance details get the deleting handle; other commands receive the generic
       * handle class.
       */
      protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
      {
         return ((command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(this,
            handle, command) : new NativeResourceHandle(this, handle, command));
      }

      protected SbStructureModelIndexDetail(ConstructorCommand command, long handle)
      {
         super(command, handle);
         initializeFields();
      }

      /**
       * Index defaults to 0.
       */
      public SbStructureModelIndexDetail(SoImageAnalysisResult result)
      {
         this(result,0);
      }

      public float getModelIndex()
      {
         return getModelIndexImpl(getNativeResourceHandle());
      }
      /**
       * A null detail throws NullPointerException before any native work happens.
       */
      public void setValue(SbStructureModelIndexDetail detail)
      {
         setValueImpl(getNativeResourceHandle(), detail.getNativeResourceHandle());
      }

      /**
       * A null result is forwarded as ZeroHandle rather than rejected, and index goes to the
       * native constructor unchanged.
       */
      public SbStructureModelIndexDetail(SoImageAnalysisResult result, int index)
      {
         this(ConstructorCommand.CreateInstance, ctorImpl(result != null? result.getNativeResourceHandle() : ZeroHandle, index));
      }
   }
}
