/*
 * Wraps a native image-analysis engine whose inputs are a binary image, a mask image and a compute
 * mode, and whose output is typed by the nested SbImageBoundaryAreaDetail class. The public
 * constructor creates the native engine under the global lock. The protected constructor binds
 * each public final field to the managed wrapper of the native field of the same name. A detail is
 * built from an SoImageAnalysisResult and an index. It exposes getInterceptionSurface as a float
 * and getVoxelNumber as a long, and each call reads from native code through the detail's handle.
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

public class SoTotalImageBoundaryAreaQuantification
    extends SoImageVizEngine {
   private static native long ctorImpl();
   /**
    * Native creation runs while ObjectManager.globalLock is held; finally ensures the lock is
    * released if the native call throws.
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
    * Lookups depend on the handle prepared by super, so they come after it; each final field is
    * assigned exactly once and input names must match the native ones.
    */
   protected SoTotalImageBoundaryAreaQuantification(ConstructorCommand command, long handle)
   {
      super(command, handle);
      initializeFields();
      computeMode =  (SoSFEnum<SoImageVizEngine.ComputeModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class,
         getFieldHandle(getNativeResourceHandle(), "computeMode"),SoImageVizEngine.ComputeModes.class);
      inBinaryImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
      inMaskImage =  ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
         getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
      // The output's handle comes from a dedicated native accessor, and
      // SbImageBoundaryAreaDetail.class is passed to match the cast's generic type.
      outResult =  (SoImageVizEngineAnalysisOutput<SoTotalImageBoundaryAreaQuantification.SbImageBoundaryAreaDetail>) ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class,
         getOutResultFieldHandle(getNativeResourceHandle()),SoTotalImageBoundaryAreaQuantification.SbImageBoundaryAreaDetail.class);
   }

   public SoTotalImageBoundaryAreaQuantification()
   {
      this(ConstructorCommand.CreateInstance, ctorImplSync());
   }

   public final  SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
   public final  SoSFImageDataAdapter inBinaryImage;
   public final  SoSFImageDataAdapter inMaskImage;
   public final  SoImageVizEngineAnalysisOutput<SoTotalImageBoundaryAreaQuantification.SbImageBoundaryAreaDetail> outResult;

   /**
    * Java view over one native detail; its two getters query native code on every call and nothing
    * is cached.
    */
   public static class SbImageBoundaryAreaDetail
       extends Inventor {
      /**
       * Handle that deletes the native detail inside the global lock, pairing with creation
       * through ctorImpl.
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
      private static native float getInterceptionSurfaceImpl(long handle);
      private static native void setValueImpl(long handle, long detail);
      private static native long ctorImpl(long res, int reg);
      /**
       * The deleting handle above is chosen only for CreateInstance; every other command gets the
       * generic handle class, so the native delete here applies only to details this class
       * created.
       */
      protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
      {
         return ((command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(this,
            handle, command) : new NativeResourceHandle(this, handle, command));
      }

      protected SbImageBoundaryAreaDetail(ConstructorCommand command, long handle)
      {
         super(command, handle);
         initializeFields();
      }

      /**
       * Delegates with index 0.
       */
      public SbImageBoundaryAreaDetail(SoImageAnalysisResult result)
      {
         this(result,0);
      }

      /**
       * Both handles go to native code; a null argument throws NullPointerException first.
       */
      public void setValue(SbImageBoundaryAreaDetail detail)
      {
         setValueImpl(getNativeResourceHandle(), detail.getNativeResourceHandle());
      }
      public float getInterceptionSurface()
      {
         return getInterceptionSurfaceImpl(getNativeResourceHandle());
      }
      /**
       * Returned as long, unlike the float surface value, so large counts are not narrowed on the
       * Java side.
       */
      public long getVoxelNumber()
      {
         return getVoxelNumberImpl(getNativeResourceHandle());
      }

      /**
       * A null result is passed to native code as ZeroHandle and index is forwarded unchanged;
       * CreateInstance makes this detail own the native object.
       */
      public SbImageBoundaryAreaDetail(SoImageAnalysisResult result, int index)
      {
         this(ConstructorCommand.CreateInstance, ctorImpl(result != null? result.getNativeResourceHandle() : ZeroHandle, index));
      }
   }
}
