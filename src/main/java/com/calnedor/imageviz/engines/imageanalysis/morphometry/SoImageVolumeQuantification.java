/*
 * Exposes a native engine that takes an image, a mask image and a compute mode, and whose result
 * reports a voxel count and a volume of interest. The public constructor allocates the native
 * engine while holding ObjectManager.globalLock, and the protected constructor then binds each
 * input by native field name and the output through getOutResultFieldHandle. SbImageVolumeDetail
 * reads both result values from native memory and frees its native object, under the same lock,
 * only when it was created with CreateInstance.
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

public class SoImageVolumeQuantification extends SoImageVizEngine {
  
  /**
   * Native allocation, reached only through ctorImplSync.
   */
  private static native long ctorImpl();
  /**
   * Allocates the native engine and wraps it with CreateInstance.
   */
  public SoImageVolumeQuantification() {
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }
  
  /**
   * Every lookup below runs on the handle stored by super, so it must name a native engine.
   */
  protected SoImageVolumeQuantification(ConstructorCommand command, long resultHandle) {
    super(command, resultHandle);
    // Runs while the final fields are still null, before the lookups assign them.
    initializeFields();
    computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
    // inImage and inMaskImage are separate native fields, found by these exact names.
    inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    inMaskImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
    // The output comes from a dedicated native accessor, and SbImageVolumeDetail.class sets the
    // result type.
    outResult = ObjectManager.<SoImageVizEngineAnalysisOutput<SbImageVolumeDetail>>getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbImageVolumeDetail.class);
  }
  /**
   * The lock is held only for ctorImpl, and finally releases it even on an exception.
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
   * Java view of one volume result held in native memory.
   */
  public static class SbImageVolumeDetail extends Inventor {
    private static native long getVoxelNumberImpl(long nativeHandle);  
    private static native float getVolumeOfInterestImpl(long nativeHandle);
    private static native void setValueImpl(long nativeHandle, long value);
    private static native long ctorImpl(long nativeHandle, int nullptr);

    /**
     * Frees the native object while holding the global lock used at creation.
     */
    private final static class NativeResourceHandle extends DeletableNativeResourceHandle{
      private static native void deleteNativeHandleImpl(long nativeHandle);
      
      public NativeResourceHandle(Inventor instance, long nativeHandle, ConstructorCommand command) {
        super(instance, nativeHandle, command);
      }
      @Override
      protected void deleteNativeHandle(long nativeHandle) {
        ObjectManager.globalLock.lock();
        try {
          deleteNativeHandleImpl(nativeHandle);
        } finally {
          ObjectManager.globalLock.unlock();
        }
      }             
    }
    /**
     * Passes 0 for nullptr.
     */
    public SbImageVolumeDetail(SoImageAnalysisResult soImageAnalysisResult){
      this(soImageAnalysisResult, 0);
    }
    
    /**
     * A null analysis result is sent as Inventor.ZeroHandle, and nullptr is forwarded unchanged.
     */
    public SbImageVolumeDetail(SoImageAnalysisResult soImageAnalysisResult, int nullptr){
      this(ConstructorCommand.CreateInstance,
          ctorImpl(soImageAnalysisResult != null ? soImageAnalysisResult.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nullptr));
    }
    
    /**
     * Wraps an existing handle, and command decides through createHandleForNativeResource whether
     * this object deletes it.
     */
    protected SbImageVolumeDetail(ConstructorCommand command, long resultHandle) {
      super(command, resultHandle);
      initializeFields();
    }
    // Only instances created here own and delete their native object.
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
      if (command != ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
      }
      return new NativeResourceHandle(this, nativeHandle, command);
    }
    
    /**
     * Hands this handle and value's handle to setValueImpl, and a null value throws
     * NullPointerException before the native call.
     */
    public void setValue(SbImageVolumeDetail value){
      setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
    }
    
    /**
     * Fetched from native memory on every call.
     */
    public float getVolumeOfInterest(){
      return getVolumeOfInterestImpl(getNativeResourceHandle());
    }
    
    /**
     * The long return type keeps counts above Integer.MAX_VALUE, for example a 2048 by 2048 by
     * 2048 volume has 8,589,934,592 voxels.
     */
    public long getVoxelNumber() {
      return getVoxelNumberImpl(getNativeResourceHandle());
    }
  }

  /**
   * Called only in the protected constructor to bind outResult.
   */
  private static native long getOutResultFieldHandle(long nativeHandle); 
  /**
   * Assigned once in the protected constructor, each wrapping a native engine field.
   */
  public final SoSFEnum<ComputeModes> computeMode;
  public final SoSFImageDataAdapter inImage;
  public final SoSFImageDataAdapter inMaskImage;
  public final SoImageVizEngineAnalysisOutput<SbImageVolumeDetail> outResult;
  
}
