/*
 * Wraps a native image-analysis engine whose inputs are a binary image, a mask image and a compute
 * mode, and whose output is typed by the nested SbObjectSurfaceDensityDetail class. The public
 * constructor creates the native engine under the global lock. The protected constructor then
 * binds each public final field to the managed Java wrapper of the matching native field. A detail
 * is built from an SoImageAnalysisResult and an index, and getSurfaceDensity reads its value
 * through native code using the detail's handle.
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
import com.calnedor.inventor.fields.SoSFEnum;

public class SoObjectSurfaceDensityQuantification
    extends SoImageVizEngine {
   private static native long ctorImpl();
   /**
    * Creates the native engine while holding ObjectManager.globalLock; the unlock is in finally so
    * an exception from the native call cannot leave the lock held.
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
    * Each final field must be assigned exactly once here, after super has set up the native handle
    * that getFieldHandle reads; the string names must match the native engine's field names.
    */
   protected SoObjectSurfaceDensityQuantification(ConstructorCommand command, long handle)
   {
      super(command, handle);
      initializeFields();
      computeMode =  (SoSFEnum<SoImageVizEngine.ComputeModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class,
         getFieldHandle(getNativeResourceHandle(), "computeMode"),SoImageVizEngine.ComputeModes.class);
      inBinaryImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
      inMaskImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
      // Unlike the input fields, outResult's handle comes from a dedicated native accessor rather
      // than a name lookup, and the detail class is passed alongside it to match the generic type
      // in the cast.
      outResult =  (SoImageVizEngineAnalysisOutput<SoObjectSurfaceDensityQuantification.SbObjectSurfaceDensityDetail>) ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class,
         getOutResultFieldHandle(getNativeResourceHandle()),SoObjectSurfaceDensityQuantification.SbObjectSurfaceDensityDetail.class);
   }

   public SoObjectSurfaceDensityQuantification()
   {
      this(ConstructorCommand.CreateInstance, ctorImplSync());
   }

   public final  SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
   public final  SoSFImageDataAdapter inBinaryImage;
   public final  SoSFImageDataAdapter inMaskImage;
   public final  SoImageVizEngineAnalysisOutput<SoObjectSurfaceDensityQuantification.SbObjectSurfaceDensityDetail> outResult;

   /**
    * Holds one native result detail; values are fetched from native code on each call rather than
    * stored in Java fields.
    */
   public static class SbObjectSurfaceDensityDetail
       extends Inventor {
      /**
       * Owning handle whose deleteNativeHandle frees the native detail under the same global lock
       * used elsewhere for native calls.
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
      private static native float getSurfaceDensityImpl(long handle);
      private static native void setValueImpl(long handle, long detail);
      private static native long ctorImpl(long res, int reg);
      protected SbObjectSurfaceDensityDetail(ConstructorCommand command, long handle)
      {
         super(command, handle);
         initializeFields();
      }

      /**
       * Only CreateInstance gets the local handle with the native delete defined above; any other
       * command gets the generic com.calnedor.internal handle class instead.
       */
      protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
      {
         return ((command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(this,
            handle, command) : new NativeResourceHandle(this, handle, command));
      }

      /**
       * Equivalent to calling the two-argument constructor with index 0.
       */
      public SbObjectSurfaceDensityDetail(SoImageAnalysisResult result)
      {
         this(result,0);
      }

      /**
       * No caching: every call goes to native code with this detail's current handle.
       */
      public float getSurfaceDensity()
      {
         return getSurfaceDensityImpl(getNativeResourceHandle());
      }
      /**
       * Passes both native handles to native code; a null detail throws NullPointerException in
       * Java before any native call.
       */
      public void setValue(SbObjectSurfaceDensityDetail detail)
      {
         setValueImpl(getNativeResourceHandle(), detail.getNativeResourceHandle());
      }

      /**
       * A null result is sent to native code as ZeroHandle rather than rejected in Java, and index
       * is passed through unchanged; CreateInstance makes the detail own the created native
       * object.
       */
      public SbObjectSurfaceDensityDetail(SoImageAnalysisResult result, int index)
      {
         this(ConstructorCommand.CreateInstance, ctorImpl(result != null? result.getNativeResourceHandle() : ZeroHandle, index));
      }
   }
}
