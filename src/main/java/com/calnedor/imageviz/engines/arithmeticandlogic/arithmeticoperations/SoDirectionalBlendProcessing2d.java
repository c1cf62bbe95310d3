package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Combine the two first input images with a symmetry along the X or the Y axis of the pixel reference 2D image, as
 * selected by symmetryMode.
 *
 * @see SymmetryModes
 */
public class SoDirectionalBlendProcessing2d extends SoImageVizEngine {
  /**
   * Possible symmetry directions.
   */
  public enum SymmetryModes implements IntegerValuedEnum {
    /**
     * Symmetry along X axis.
     */
    X_AXIS (getXAXIS()),
    /**
     * Symmetry along Y axis.
     */
    Y_AXIS (getYAXIS());

    /**
     * Each constant's integer is read from native code during enum initialization.
     */
    private SymmetryModes(int value) {
      this.value = value;
    }
    private int value;
    /**
     * These getters need the native library loaded before SymmetryModes is first used, including
     * by the deprecated int constants.
     */
    private static native int getXAXIS();
  private static native int getYAXIS();

    /**
     * Gets the integer value corresponding of this enum constant.
     *
     * @return Integer associated to this constant.
     */
    @Override
    public int getValue() {
      return this.value;
    }

    @Deprecated
    public static SymmetryModes fromValue(int value) {
      return valueOf(value);
    }
    /**
     * Maps a stored integer back to X_AXIS or Y_AXIS through the shared helper.
     */
    public static SymmetryModes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(SymmetryModes.class, value);
    }
  }
  /**
   * Symmetry along X axis.
   */
  @Deprecated
public static final int X_AXIS = SymmetryModes.getXAXIS();
/**
 * Symmetry along Y axis.
 */
@Deprecated
public static final int Y_AXIS = SymmetryModes.getYAXIS();

  protected SoDirectionalBlendProcessing2d(Inventor.ConstructorCommand cmd, long ptr) {
    super(cmd, ptr);
    initializeFields();
    inImage1 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage1"));
    inImage2 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
    // The symmetryMode field is tied to SymmetryModes so that it accepts only the two axis
    // constants.
    symmetryMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "symmetryMode"), SymmetryModes.class);
    // The output field is fetched through its own native accessor, not by name like the inputs.
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Default constructor.
   *
   */
  public SoDirectionalBlendProcessing2d() {
    // The native instance is created under the global lock, and its handle is passed to the
    // wrapping constructor.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  private static native long ctorImpl();

  private static native long getOutImageFieldHandle(long nativeResourceHandle);

/**
 * The first input image.
 */
  public final SoSFImageDataAdapter inImage1;

  /**
   * The second input images.
   */
  public final SoSFImageDataAdapter inImage2;

  /**
   * Used to choose symmetry mode.
   */
  public final SoSFEnum<SymmetryModes> symmetryMode;

  /**
   * The output images.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
