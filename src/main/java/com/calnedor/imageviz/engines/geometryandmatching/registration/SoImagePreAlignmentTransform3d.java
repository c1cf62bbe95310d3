/*
 * Wraps a native engine that computes a pre-alignment transform taking a moving image onto a fixed
 * image, chosen by an alignment mode. The public constructor creates the native object while
 * holding the global lock. The protected constructor then binds each public field to its native
 * counterpart. Callers set the image and mode fields and read the result through outTransform or
 * getOutputTransformation, which copies the native matrix under the same lock.
 */
package com.calnedor.imageviz.engines.geometryandmatching.registration;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFieldContainer;

public class SoImagePreAlignmentTransform3d extends SoImageVizEngine {

  /** @deprecated Use {@link AlignmentModes#CENTERS} */
  @Deprecated
  public static final int CENTERS = AlignmentModes.getCENTERS();
  /** @deprecated Use {@link AlignmentModes#PRINCIPAL_AXIS} */
  @Deprecated
  public static final int PRINCIPAL_AXIS = AlignmentModes.getPRINCIPALAXIS();

  /**
   * Each constant takes its integer from a native getter when the enum class initializes, so the
   * native library must already be linked before the enum or the deprecated int constants above
   * are first touched.
   */
  public enum AlignmentModes implements IntegerValuedEnum {
    CENTERS(getCENTERS()),
    PRINCIPAL_AXIS(getPRINCIPALAXIS());

    AlignmentModes(int value) {
      this.value = value;
    }

    private static native int getCENTERS();
    private static native int getPRINCIPALAXIS();

    /** @deprecated Use {@link AlignmentModes#valueOf(int)} */
    @Deprecated
    public static AlignmentModes fromValue(int value) {
      return valueOf(value);
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a native integer back to its constant through the shared helper; fromValue just
     * forwards here.
     */
    public static AlignmentModes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(AlignmentModes.class, value);
    }

    private int value;
  }

  /**
   * Holds the global lock only while the native instance is created, and releases it in finally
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
  private static native long ctorImpl();

  private static native long getOutTransformFieldHandle(long handle);

  protected SoImagePreAlignmentTransform3d(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);

    initializeFields();

    // Each field wrapper is looked up by its name string, which must match the native field name
    // exactly.
    inMovingImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMovingImage"));
    inFixedImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inFixedImage"));
    alignmentMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "alignmentMode"), AlignmentModes.class);
    // The output is not looked up by name; it has its own native handle getter and is typed as a
    // field container holding a registration result.
    outTransform = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutTransformFieldHandle(getNativeResourceHandle()), SoSFFieldContainer.class, com.calnedor.imageviz.nodes.registration.SoRegistrationResult.class);
  }

  public SoImagePreAlignmentTransform3d() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * Each call returns a fresh matrix whose backing array the native side fills in place, so
   * callers never share one result object.
   */
  public SbMatrix getOutputTransformation() {
    SbMatrix result = new SbMatrix();
    acquireLock(ObjectManager.globalLock);
    try {
      getOutputTransformationImpl(getNativeResourceHandle(), result.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return result;
  }
  private static native void getOutputTransformationImpl(long handle, float[] result);

  public final SoSFImageDataAdapter inMovingImage;

  public final SoSFImageDataAdapter inFixedImage;

  public final SoSFEnum<AlignmentModes> alignmentMode;

  public final SoImageVizEngineOutput<SoSFFieldContainer, com.calnedor.imageviz.nodes.registration.SoRegistrationResult> outTransform;
}
