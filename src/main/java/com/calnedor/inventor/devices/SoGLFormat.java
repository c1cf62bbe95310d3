/*
 * Wraps a native OpenGL pixel format so Java code can read and change its flags (RGB, alpha,
 * depth, stencil, accumulation, stereo, double buffering, multisampling, float color buffers,
 * acceleration and similar requirements) and its bit counts. Each public method takes the shared
 * ObjectManager.globalLock, forwards the native handle to a matching static native method, and
 * releases the lock in a finally block. Instances come from the no-argument constructor, the copy
 * constructor, clone, or the static and instance factories that wrap a handle returned by native
 * code. Whether the native object is deleted with its Java wrapper depends on the
 * ConstructorCommand the wrapper was built with.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGLFormat extends Inventor implements Cloneable
{
   /**
    * Handle type used only for instances built with ConstructorCommand.CreateInstance; its
    * deleteNativeHandle hands the pointer to the native delete routine.
    */
   private static final class NativeResourceHandle extends DeletableNativeResourceHandle
   {
      native private static void deleteNativeHandleImpl(long nativeHandle);

      /**
       * Takes the global lock directly rather than through acquireLock, because this handle is not
       * an Inventor object. The unlock sits in finally, so a failing native delete cannot leave
       * the lock held.
       */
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
    * Chooses the handle class from the command. CreateInstance gets the nested handle above, whose
    * deleteNativeHandle calls the native delete. Any other command gets the generic handle from
    * the internal package. The constructors and factories in this class all pass CreateInstance.
    */
   @Override
   protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
      if (cmd != ConstructorCommand.CreateInstance) {
         return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
      }
      return new NativeResourceHandle(this, nativeHandle, cmd);
   }

   /**
    * Every public constructor funnels through here with CreateInstance and a handle already
    * obtained under the global lock. The handle is passed to the superclass before
    * initializeFields runs.
    */
   protected SoGLFormat(ConstructorCommand cmd, long h) {
      super(cmd, h);
      initializeFields();
   }

   /**
    * The copy is made by the copy constructor, which takes the global lock itself inside
    * ctorImpl1Sync before asking native code to duplicate this format.
    */
   @Override
   public Object clone() {
      SoGLFormat result = new SoGLFormat(this);
      acquireLock(ObjectManager.globalLock);
      releaseLock(ObjectManager.globalLock);
      return result;
   }

   private static native boolean isAccelerationRequiredImpl(long nativeHandle);
   /**
    * Same pattern as every instance accessor below: acquireLock, call the native method with this
    * object's handle, then releaseLock in finally. An exception from native code still releases
    * the lock.
    */
   public boolean isAccelerationRequired() {
      acquireLock(ObjectManager.globalLock);
      try {
         return isAccelerationRequiredImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getDepthBitsImpl(long nativeHandle);
   /**
    * The value comes straight from native code; no range check or caching happens on the Java
    * side.
    */
   public int getDepthBits() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getDepthBitsImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setVisualInfoIdImpl(long nativeHandle, int visualId);
   /**
    * The id is forwarded unchanged. getVisualInfoId reads it back through the same handle.
    */
   public void setVisualInfoId(int visualId) {
      acquireLock(ObjectManager.globalLock);
      try {
         setVisualInfoIdImpl(getNativeResourceHandle(), visualId);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean isGDISupportRequiredImpl(long nativeHandle);
   public boolean isGDISupportRequired() {
      acquireLock(ObjectManager.globalLock);
      try {
         return isGDISupportRequiredImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasOverlayImpl(long nativeHandle);
   /**
    * Deprecated, but it still queries the native object under the global lock like the
    * non-deprecated getters.
    */
   @Deprecated public boolean hasOverlay() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasOverlayImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setGDISupportRequiredImpl(long nativeHandle, boolean flag);
   /**
    * Writes to the native object only. Nothing is stored in Java fields, so isGDISupportRequired
    * always asks native code again.
    */
   public void setGDISupportRequired(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setGDISupportRequiredImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasAlphaImpl(long nativeHandle);
   public boolean hasAlpha() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasAlphaImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setAccelerationRequiredImpl(long nativeHandle, boolean flag);
   /**
    * Paired with isAccelerationRequired, which reads this flag back from the same native object.
    */
   public void setAccelerationRequired(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setAccelerationRequiredImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setAlphaEnabledImpl(long nativeHandle, boolean flag);
   /**
    * The enable flags set here and below are read back through the matching has... getters, for
    * example hasAlpha for alpha and hasDoubleBuffers for double buffering.
    */
   public void setAlphaEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setAlphaEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setDoubleBuffersEnabledImpl(long nativeHandle, boolean flag);
   public void setDoubleBuffersEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setDoubleBuffersEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native long getDefaultFormatImpl();
   /**
    * Static, so it locks ObjectManager.globalLock directly instead of calling the instance
    * acquireLock. The native pointer is wrapped with CreateInstance, which
    * createHandleForNativeResource maps to the deleting handle.
    */
   public static SoGLFormat getDefaultFormat() {
      ObjectManager.globalLock.lock();
      try {
         return ObjectManager.<SoGLFormat>createManagedObject(SoGLFormat.class, getDefaultFormatImpl(), ConstructorCommand.CreateInstance);
      } finally {
         ObjectManager.globalLock.unlock();
      }
   }

   private static native boolean hasDoubleBuffersImpl(long nativeHandle);
   public boolean hasDoubleBuffers() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasDoubleBuffersImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native long ctorImpl();
   /**
    * A static helper is needed because this(...) must be the first statement of a constructor. The
    * native object therefore has to be created, under the lock, while the arguments are evaluated.
    */
   private static long ctorImplSync() {
      ObjectManager.globalLock.lock();
      try {
         return ctorImpl();
      } finally {
         ObjectManager.globalLock.unlock();
      }
   }
   /**
    * Creates a fresh native format, then wraps it with CreateInstance so the wrapper uses the
    * deleting handle.
    */
   public SoGLFormat() {
      this(ConstructorCommand.CreateInstance, ctorImplSync());
   }

   private static native long getDefaultOverlayFormatImpl();
   /**
    * Deprecated factory that follows the same wrap-with-CreateInstance path as getDefaultFormat,
    * using a different native source.
    */
   @Deprecated public static SoGLFormat getDefaultOverlayFormat() {
      ObjectManager.globalLock.lock();
      try {
         return ObjectManager.<SoGLFormat>createManagedObject(SoGLFormat.class, getDefaultOverlayFormatImpl(), ConstructorCommand.CreateInstance);
      } finally {
         ObjectManager.globalLock.unlock();
      }
   }

   private static native long ctorImpl1(long iface_cpp);
   /**
    * A null argument is sent to native code as Inventor.ZeroHandle rather than raising an
    * exception in Java.
    */
   private static long ctorImpl1Sync(SoGLFormat format) {
      ObjectManager.globalLock.lock();
      try {
         return ctorImpl1((format != null) ? format.getNativeResourceHandle() : Inventor.ZeroHandle);
      } finally {
         ObjectManager.globalLock.unlock();
      }
   }
   /**
    * Copy constructor, also used by clone. The native duplicate is made before this object's
    * handle exists.
    */
   public SoGLFormat(SoGLFormat other) {
      this(ConstructorCommand.CreateInstance, ctorImpl1Sync(other));
   }

   /**
    * The native method called here is declared further down, next to its setter.
    */
   public boolean isSoftwareRendererRequired() {
      acquireLock(ObjectManager.globalLock);
      try {
         return isSoftwareRendererRequiredImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setDepthEnabledImpl(long nativeHandle, boolean flag);
   public void setDepthEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setDepthEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getVisualInfoIdImpl(long nativeHandle);
   public int getVisualInfoId() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getVisualInfoIdImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setDepthBitsImpl(long nativeHandle, int bits);
   /**
    * The bit count is passed unchanged, with no Java-side validation. The red, green, blue, alpha,
    * stencil and accumulation bit setters all behave the same way.
    */
   public void setDepthBits(int bits) {
      acquireLock(ObjectManager.globalLock);
      try {
         setDepthBitsImpl(getNativeResourceHandle(), bits);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasDepthImpl(long nativeHandle);
   public boolean hasDepth() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasDepthImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Declared after its only caller, isSoftwareRendererRequired; declaration order does not matter
    * to Java.
    */
   private native static boolean isSoftwareRendererRequiredImpl(long nativeHandle);

   private native static void setSoftwareRendererRequiredImpl(long nativeHandle, boolean flag);
   /**
    * Stores the flag on the native object. It is read back through isSoftwareRendererRequired.
    */
   public void setSoftwareRendererRequired(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setSoftwareRendererRequiredImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setFloatColorBufferEnabledImpl(long nativeHandle, boolean flag);
   public void setFloatColorBufferEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setFloatColorBufferEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setRedBitsImpl(long nativeHandle, int bits);
   public void setRedBits(int bits) {
      acquireLock(ObjectManager.globalLock);
      try {
         setRedBitsImpl(getNativeResourceHandle(), bits);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private native static void setStencilBufferBitsImpl(long nativeHandle, int bits);
   /**
    * Sets the stencil depth only. setStencilBufferEnabled and hasStencilBuffer handle the on/off
    * state through separate native calls.
    */
   public void setStencilBufferBits(int bits) {
      acquireLock(ObjectManager.globalLock);
      try {
         setStencilBufferBitsImpl(getNativeResourceHandle(), bits);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getRedBitsImpl(long nativeHandle);
   public int getRedBits() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getRedBitsImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasStencilBufferImpl(long nativeHandle);
   public boolean hasStencilBuffer() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasStencilBufferImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setRgbEnabledImpl(long nativeHandle, boolean flag);
   public void setRgbEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setRgbEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setAccumBufferEnabledImpl(long nativeHandle, boolean flag);
   public void setAccumBufferEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setAccumBufferEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasRgbImpl(long nativeHandle);
   public boolean hasRgb() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasRgbImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getStencilBufferBitsImpl(long nativeHandle);
   /**
    * Reads the stencil bit count that setStencilBufferBits sends to native code.
    */
   public int getStencilBufferBits() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getStencilBufferBitsImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getBlueBitsImpl(long nativeHandle);
   public int getBlueBits() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getBlueBitsImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setBlueBitsImpl(long nativeHandle, int bits);
   public void setBlueBits(int bits) {
      acquireLock(ObjectManager.globalLock);
      try {
         setBlueBitsImpl(getNativeResourceHandle(), bits);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setAlphaBitsImpl(long nativeHandle, int bits);
   public void setAlphaBits(int bits) {
      acquireLock(ObjectManager.globalLock);
      try {
         setAlphaBitsImpl(getNativeResourceHandle(), bits);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getAlphaBitsImpl(long nativeHandle);
   public int getAlphaBits() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getAlphaBitsImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setGreenBitsImpl(long nativeHandle, int bits);
   public void setGreenBits(int bits) {
      acquireLock(ObjectManager.globalLock);
      try {
         setGreenBitsImpl(getNativeResourceHandle(), bits);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setStencilBufferEnabledImpl(long nativeHandle, boolean flag);
   public void setStencilBufferEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setStencilBufferEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getGreenBitsImpl(long nativeHandle);
   public int getGreenBits() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getGreenBitsImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasFloatColorBufferImpl(long nativeHandle);
   public boolean hasFloatColorBuffer() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasFloatColorBufferImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasStereoImpl(long nativeHandle);
   public boolean hasStereo() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasStereoImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean activateImpl(long self);
   /**
    * The boolean result comes straight from activateImpl. The native parameter is named self, but
    * it receives the same handle as every other method here.
    */
   public boolean activate() {     
      acquireLock(ObjectManager.globalLock);
      try {
         return activateImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getPlaneImpl(long nativeHandle);
   @Deprecated public int getPlane() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getPlaneImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native long getNearestImpl(long nativeHandle);
   /**
    * Wraps the pointer returned by native code as a new managed object with CreateInstance, so the
    * result gets the deleting handle, not the generic one. SoGLScreenDevice.getGLDevice instead
    * looks up an existing object with getManagedObjectFor.
    */
   public SoGLFormat getNearest() {
      acquireLock(ObjectManager.globalLock);
      try {
         return ObjectManager.<SoGLFormat>createManagedObject(SoGLFormat.class, getNearestImpl(getNativeResourceHandle()), ConstructorCommand.CreateInstance);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setSampleBuffersEnabledImpl(long nativeHandle, boolean flag);
   public void setSampleBuffersEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setSampleBuffersEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean isCompositionRequiredImpl(long nativeHandle);
   public boolean isCompositionRequired() {
      acquireLock(ObjectManager.globalLock);
      try {
         return isCompositionRequiredImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Deprecated setter whose native declaration follows it. It still goes through the global lock.
    */
   @Deprecated
   public void setOverlayEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setOverlayEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setOverlayEnabledImpl(long nativeHandle, boolean flag);

   private static native void setCompositionRequiredImpl(long nativeHandle, boolean flag);
   public void setCompositionRequired(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setCompositionRequiredImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Deprecated. The plane value goes to native code unchanged and is read back through getPlane.
    */
   @Deprecated
   public void setPlane(int plane) {
      acquireLock(ObjectManager.globalLock);
      try {
         setPlaneImpl(getNativeResourceHandle(), plane);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setPlaneImpl(long nativeHandle, int plane);

   private static native void setAccumBufferBitsImpl(long nativeHandle, int bits);
   /**
    * The accumulation bit count goes to native code unchanged. getAccumBufferBits reads it back.
    */
   public void setAccumBufferBits(int bits) {
      acquireLock(ObjectManager.globalLock);
      try {
         setAccumBufferBitsImpl(getNativeResourceHandle(), bits);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getSamplesCountImpl(long nativeHandle);
   public int getSamplesCount() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getSamplesCountImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasAccumBufferImpl(long nativeHandle);
   public boolean hasAccumBuffer() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasAccumBufferImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setStereoEnabledImpl(long nativeHandle, boolean flag);
   public void setStereoEnabled(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
         setStereoEnabledImpl(getNativeResourceHandle(), flag);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean isAvailableImpl(long nativeHandle);
   public boolean isAvailable() {
      acquireLock(ObjectManager.globalLock);
      try {
         return isAvailableImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native boolean hasSampleBuffersImpl(long nativeHandle);
   public boolean hasSampleBuffers() {
      acquireLock(ObjectManager.globalLock);
      try {
         return hasSampleBuffersImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native int getAccumBufferBitsImpl(long nativeHandle);
   public int getAccumBufferBits() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getAccumBufferBitsImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setSamplesCountImpl(long nativeHandle, int count);
   /**
    * The count is forwarded without checks. getSamplesCount reads it back, and
    * setSampleBuffersEnabled controls multisampling separately.
    */
   public void setSamplesCount(int count) {
      acquireLock(ObjectManager.globalLock);
      try {
         setSamplesCountImpl(getNativeResourceHandle(), count);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }
}
