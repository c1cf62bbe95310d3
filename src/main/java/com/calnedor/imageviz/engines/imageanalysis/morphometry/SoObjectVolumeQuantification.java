/*
 * Wraps a native image-analysis engine whose inputs are a binary image, a mask image and a compute
 * mode, and whose output is typed by the nested SbObjectVolumeDetail class. Construction follows a
 * fixed order: the native engine is created under the global lock, then the protected constructor
 * binds each public field to its managed wrapper. The nested detail is built from an
 * SoImageAnalysisResult and an index. It exposes getObjectVolume as a float and getVoxelNumber as
 * a long, and both are read straight from native code.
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

public class SoObjectVolumeQuantification
    extends SoImageVizEngine {
   private static native long ctorImpl();
   /**
    * Holds ObjectManager.globalLock only for the native creation call; finally releases it even
    * when that call throws.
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
    * super must run first so getNativeResourceHandle is valid for the field lookups; each final
    * field is assigned once, by native field name for the inputs.
    */
   protected SoObjectVolumeQuantification(ConstructorCommand command, long handle)
   {
      super(command, handle);
      initializeFields();
      computeMode =  (SoSFEnum<SoImageVizEngine.ComputeModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class,
         getFieldHandle(getNativeResourceHandle(), "computeMode"),SoImageVizEngine.ComputeModes.class);
      inBinaryImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
      inMaskImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
      // outResult uses its own native handle accessor instead of a name lookup, and passes
      // SbObjectVolumeDetail.class to match the cast's generic type.
      outResult =  (SoImageVizEngineAnalysisOutput<SoObjectVolumeQuantification.SbObjectVolumeDetail>) ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class,
         getOutResultFieldHandle(getNativeResourceHandle()),SoObjectVolumeQuantification.SbObjectVolumeDetail.class);
   }

   public SoObjectVolumeQuantification()
   {
      this(ConstructorCommand.CreateInstance, ctorImplSync());
   }

   public final  SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
   public final  SoSFImageDataAdapter inBinaryImage;
   public final  SoSFImageDataAdapter inMaskImage;
   public final  SoImageVizEngineAnalysisOutput<SoObjectVolumeQuantification.SbObjectVolumeDetail> outResult;

   /**
    * Thin view of one native volume detail; nothing is cached, so each getter reflects the native
    * object at call time.
    */
   public static class SbObjectVolumeDetail
       extends Inventor {
      /**
       * Deleting handle: deleteNativeHandle calls the native delete while holding the global lock.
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
      private static native long getVoxelNumberImpl(long handle);
      private static native float getObjectVolumeImpl(long handle);
      private static native void setValueImpl(long handle, long detail);
      private static native long ctorImpl(long res, int reg);
      /**
       * Only details created with CreateInstance get the deleting handle above; other commands use
       * the generic handle class, so this class's native delete applies only to objects it
       * created.
       */
      protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
      {
         return ((command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(this,
            handle, command) : new NativeResourceHandle(this, handle, command));
      }

      protected SbObjectVolumeDetail(ConstructorCommand command, long handle)
      {
         super(command, handle);
         initializeFields();
      }

      /**
       * Shorthand for index 0.
       */
      public SbObjectVolumeDetail(SoImageAnalysisResult result)
      {
         this(result,0);
      }

      /**
       * A null detail throws NullPointerException on its handle lookup before reaching native
       * code.
       */
      public void setValue(SbObjectVolumeDetail detail)
      {
         setValueImpl(getNativeResourceHandle(), detail.getNativeResourceHandle());
      }
      public float getObjectVolume()
      {
         return getObjectVolumeImpl(getNativeResourceHandle());
      }
      /**
       * Returned as long, unlike the float getObjectVolume, so counts beyond the int range are not
       * truncated on the Java side.
       */
      public long getVoxelNumber()
      {
         return getVoxelNumberImpl(getNativeResourceHandle());
      }

      /**
       * A null result becomes ZeroHandle for the native constructor rather than a Java exception;
       * index is forwarded as is.
       */
      public SbObjectVolumeDetail(SoImageAnalysisResult result, int index)
      {
         this(ConstructorCommand.CreateInstance, ctorImpl(result != null? result.getNativeResourceHandle() : ZeroHandle, index));
      }
   }
}
