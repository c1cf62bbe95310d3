/*
 * Wraps a native Canny edge detection engine and its per-result detail object for Java callers.
 * Construction creates the native engine while holding the global lock, then binds each public
 * field to its native counterpart: the two inputs are looked up by field name, and the two outputs
 * come from dedicated native getters. SbCannyEdgeDetectionDetail wraps a native detail built from
 * an analysis result and reads its thresholds into an SbVec2f. The constructor guard decides
 * ownership: a detail created here with CreateInstance frees its native memory, under the same
 * global lock, when its handle is deleted.
 */
package com.calnedor.imageviz.engines.edgedetection.edgemarking;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * Canny edge detection engine.
 * <p>
 * <h3>Field Summary</h3>
 * <table class="packagesummary">
 * <tbody>
 * <tr>
 * <th>Fields</th>
 * </tr>
 * <tr>
 * <td>{@link SoSFImageDataAdapter} <b>inImage</b></td>
 * </tr>
 * <tr>
 * <td>{@link SoSFVec3f} <b>standardDeviation</b></td>
 * </tr>
 * </tbody>
 * </table>
 * <table class="packagesummary">
 * <tbody>
 * <tr>
 * <th>Output Fields</th>
 * </tr>
 * <tr>
 * <td>{@link SoImageVizEngineOutput} <b>outImage</b></td>
 * </tr>
 * <tr>
 * <td>{@link SoImageVizEngineAnalysisOutput} <b>outResult</b></td>
 * </tr>
 * </tbody>
 * </table>
 */

public class SoCannyEdgeProcessing extends SoImageVizEngine {
  public SoCannyEdgeProcessing() {
    // The native engine is created first, and its handle feeds the protected constructor, which
    // builds all the Java-side field wrappers around it.
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public final SoSFImageDataAdapter inImage;

  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

  public final SoImageVizEngineAnalysisOutput<SbCannyEdgeDetectionDetail> outResult;

  public final SoSFVec3f standardDeviation;

  private static native long ctorImpl();

  /**
   * Serializes native construction on the global lock, and the finally block releases the lock
   * even if ctorImpl throws.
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
   * super must run first so that getNativeResourceHandle is valid for the field lookups below.
   */
  protected SoCannyEdgeProcessing(ConstructorCommand guard, long nativeHandle) {
    super(guard, nativeHandle);
    initializeFields();
    inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
        getFieldHandle(getNativeResourceHandle(), "inImage"));
    standardDeviation = ObjectManager.getManagedObjectFor(SoSFVec3f.class,
        getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
    // The generic output types are passed as class objects so the managed wrapper knows its field
    // and value types, which erasure would otherwise lose.
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
        getOutImageFieldHandle(getNativeResourceHandle()),
        SoSFImageDataAdapter.class,
        SoImageDataAdapter.class);
    outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class,
        getOutResultFieldHandle(getNativeResourceHandle()),
        SbCannyEdgeDetectionDetail.class);
  }

  private static native long getOutResultFieldHandle(long nativeHandle);

  private static native long getOutImageFieldHandle(long nativeHandle);

  public static class SbCannyEdgeDetectionDetail extends Inventor {
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
      public NativeResourceHandle(Inventor managed, long nativeHandle, ConstructorCommand guard) {
        super(managed, nativeHandle, guard);
      }

      @Override
      protected void deleteNativeHandle(long nativeHandle) {
        // Deletion takes the same global lock as construction, so freeing a detail never overlaps
        // native creation calls made through these paths.
        ObjectManager.globalLock.lock();
        try {
          SbCannyEdgeDetectionDetail.NativeResourceHandle.deleteNativeHandleImpl(nativeHandle);
        } finally {
          ObjectManager.globalLock.unlock();
        }
      }

      private static native void deleteNativeHandleImpl(long nativeHandle);
    }

    protected SbCannyEdgeDetectionDetail(ConstructorCommand guard, long nativeHandle) {
      super(guard, nativeHandle);
      initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand guard,
        long nativeHandle) {
      // Only a detail created with CreateInstance gets the deletable handle that frees the native
      // object; any other guard gets a plain handle that does not.
      if (guard != ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, guard);
      } else {
        return new SbCannyEdgeDetectionDetail.NativeResourceHandle(this, nativeHandle, guard);
      }
    }

    public SbCannyEdgeDetectionDetail(SoImageAnalysisResult result) {
      this(result, 0);
    }

    public SbCannyEdgeDetectionDetail(SoImageAnalysisResult result, int defaultObjectIndex) {
      // A null result is passed to native code as ZeroHandle rather than failing here, and the
      // one-argument constructor uses object index 0.
      this(ConstructorCommand.CreateInstance,
          SbCannyEdgeDetectionDetail.ctorImpl(
              result != null ? result.getNativeResourceHandle() : ZeroHandle, defaultObjectIndex));
    }

    private static native long ctorImpl(long result, int defaultObjectIndex);

    /**
     * Copies the native state of other into this detail; other must not be null because its handle
     * is read directly.
     */
    public void setValue(SbCannyEdgeDetectionDetail other) {
      setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
    }

    private static native void setValueImpl(long nativeHandle,
        long otherNativeHandle);

    public SbVec2f getThresholds() {
      // Each call returns a new vector whose backing array the native side fills in place, so
      // changing it does not change the detail.
      SbVec2f result = new SbVec2f();
      getThresholdsImpl(this.getNativeResourceHandle(), result.array);
      return result;
    }

    private static native void getThresholdsImpl(long nativeHandle,
        float[] out);
  }
}
