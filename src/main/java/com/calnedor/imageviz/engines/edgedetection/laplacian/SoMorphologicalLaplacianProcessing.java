/*
 * Wraps a native morphological Laplacian engine for one input image. Besides the compute mode, it
 * adds a precision mode and an integer element size. PrecisionModes gets the integer codes of its
 * two constants from native code when the enum class is initialized, and maps codes back to
 * constants through IntegerValuedEnumHelper. Construction follows a fixed sequence: create or
 * adopt a native handle, call initializeFields, bind each input by name, then bind the output
 * through getOutImageFieldHandle.
 */
package com.calnedor.imageviz.engines.edgedetection.laplacian;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * <p>Calculates the morphological laplacian of an image.</p>
 * It is composed of the difference between the dilatation and the erosion
 * of an image.
 * The processing accepts either a 2D image or a 3D image.
 *
 **/
public class SoMorphologicalLaplacianProcessing extends  SoImageVizEngine {

  /**
   * getValue returns each constant's native code, and valueOf(int) maps a code back to its
   * constant. These are the methods that convert between the enum and plain integers.
   */
  public enum PrecisionModes implements IntegerValuedEnum {
    /**
     * Building these constants calls native methods, so the native library must already be linked
     * when PrecisionModes is first initialized, or class initialization fails.
     */
    FASTER(getFASTER()),
    PRECISE(getPRECISE());

    /**
     * Native code of this constant, set once by the enum constructor.
     */
    private int value;

    PrecisionModes(int value) {
        this.value = value;
    }

    private static native int getPRECISE();
    private static native int getFASTER();

    /** @deprecated Use valueOf instead */
    @Deprecated
    public static PrecisionModes fromValue(int value) {
        // Delegates unchanged to valueOf(int).
        return valueOf(value);
    }

    /**
     * Finds the constant whose code equals value through the helper. For example, valueOf(PRECISE)
     * gives PrecisionModes.PRECISE, because both read getPRECISE().
     */
    public static PrecisionModes valueOf(int value) {
        return IntegerValuedEnumHelper.<PrecisionModes>fromIntValue(PrecisionModes.class, value);
    }

    @Override
    public int getValue() {
        return this.value;
    }
  };

  /**
   * These legacy ints call the same native getters as the enum, so FASTER equals
   * PrecisionModes.FASTER.getValue() and PRECISE equals PrecisionModes.PRECISE.getValue().
   */
  @Deprecated public static final int FASTER = PrecisionModes.getFASTER();
  @Deprecated public static final int PRECISE = PrecisionModes.getPRECISE();



  /**
   * Enum field bound with ComputeModes.class, because the type argument is erased at run time.
   */
  public final SoSFEnum<ComputeModes> computeMode;
/**
 * Input image
 *  
 **/
  public final SoSFImageDataAdapter inImage;
/**
 * Implementation choice between halving the processing time (faster) or better
 * precision (non-constant steps) (precise)
 *  
 **/
  public final SoSFEnum<PrecisionModes> precisionMode;
/**
 * Number of erosion or dilatation steps
 *  
 **/
  public final SoSFInt32 elementSize;
  public final SoImageVizEngineOutput<
                   SoSFImageDataAdapter,                    SoImageDataAdapter> outImage;
  private static native long getOutImageFieldHandle(long id);
  /**
   * Creates an empty processing.
   */
  public SoMorphologicalLaplacianProcessing()
  {
    super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      initializeFields();
      computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "computeMode"),
                                          ComputeModes.class);
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      // PrecisionModes.class is passed explicitly for the same erasure reason as computeMode.
      precisionMode = ObjectManager.<SoSFEnum<PrecisionModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "precisionMode"),
                                          PrecisionModes.class);
      // No bounds check on elementSize is made in this class; zero or negative values reach the
      // native field as set.
      elementSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class,
                                          getFieldHandle(getNativeResourceHandle(), "elementSize"));
      outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }


  private static long ctorImplSync()
  {
    // The global lock covers only native creation, and the finally block releases it even if
    // ctorImpl throws.
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long
      ctorImpl();

  // Constructor called internally by ObjectManager to reference an instance of this object
  protected SoMorphologicalLaplacianProcessing(Inventor.ConstructorCommand c, long nativeHandle)
  {
    // Wraps an existing native handle rather than creating one, and repeats the binding order of
    // the public constructor.
    super(c, nativeHandle);
      initializeFields();
      computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "computeMode"),
                                          ComputeModes.class);
      inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class,
                                          getFieldHandle(getNativeResourceHandle(), "inImage"));
      precisionMode = ObjectManager.<SoSFEnum<PrecisionModes>>getManagedObjectFor(SoSFEnum.class,
                                          getFieldHandle(getNativeResourceHandle(), "precisionMode"),
                                          PrecisionModes.class);
      elementSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class,
                                          getFieldHandle(getNativeResourceHandle(), "elementSize"));
      outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class,
                                          getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

  }
}
