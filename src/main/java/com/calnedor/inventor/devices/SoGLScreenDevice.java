/*
 * Exposes read-only queries about a native screen device: resolution, color depth, physical size,
 * name and its owning GL device. Each query runs its native call under ObjectManager.globalLock.
 * Vector results are filled by native code writing into a Java array that is allocated before the
 * lock is taken.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;

public class SoGLScreenDevice extends Inventor
{
   private static final class NativeResourceHandle extends DeletableNativeResourceHandle
   {
      native private static void deleteNativeHandleImpl(long nativeHandle);

      @Override
      protected void deleteNativeHandle(long nativeHandle) {
         ObjectManager.globalLock.lock();
         try {
            deleteNativeHandleImpl(nativeHandle);
         } finally {
            ObjectManager.globalLock.unlock();
         }
      }

      public NativeResourceHandle(Inventor instance, long nativeHandle, ConstructorCommand cmd) {
         super(instance, nativeHandle, cmd);
      }
   }

   /**
    * Same rule as in SoGLFormat: only CreateInstance gets the nested handle that calls the native
    * delete. Other commands use the generic internal handle.
    */
   @Override
   protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
      if (cmd != ConstructorCommand.CreateInstance) {
         return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
      }
      return new NativeResourceHandle(this, nativeHandle, cmd);
   }

   protected SoGLScreenDevice(ConstructorCommand cmd, long h) {
      super(cmd, h);
      initializeFields();
   }

   private static native void getResolutionImpl(long nativeHandle, int[] outResolution);
   /**
    * Native code writes the two components into resolution.array in place. The new vector is
    * allocated outside the lock so the lock is held only for the native call.
    */
   public SbVec2i32 getResolution()
   {
      SbVec2i32 resolution = new SbVec2i32();

      acquireLock(ObjectManager.globalLock);
      try {
         getResolutionImpl(getNativeResourceHandle(), resolution.array);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }

      return resolution;
   }

   private static native long getGLDeviceImpl(long nativeHandle);
   /**
    * Uses getManagedObjectFor with the native pointer to obtain the SoGLDevice wrapper, rather
    * than constructing one with a ConstructorCommand.
    */
   public SoGLDevice getGLDevice()
   {
      acquireLock(ObjectManager.globalLock);
      try {
         return ObjectManager.<SoGLDevice>getManagedObjectFor(SoGLDevice.class, getGLDeviceImpl(getNativeResourceHandle()));
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getColorDepthImpl(long nativeHandle);
   public int getColorDepth()
   {
      acquireLock(ObjectManager.globalLock);
      try {
         return getColorDepthImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void getPhysicalSizeImpl(long nativeHandle, float[] outSize);
   /**
    * Same fill-in-place approach as getResolution, but with a float array for the two size
    * components.
    */
   public SbVec2f getPhysicalSize()
   {
      SbVec2f size = new SbVec2f();

      acquireLock(ObjectManager.globalLock);
      try {
         getPhysicalSizeImpl(getNativeResourceHandle(), size.array);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }

      return size;
   }

   private static native String getNameImpl(long nativeHandle);
   public String getName()
   {
      acquireLock(ObjectManager.globalLock);
      try {
         return getNameImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }
}
