package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec4f;

/**
 * Calculates a new image while blending an image with a 4D vector value. The output image is a weighted combination between
 * an image P and a fixed value V. For each pixel value in output image P, The following formula is applied on each component
 * index i of pixel P: Pi=Wa*P(i)+Wb*Vi where Wa=1-W and Wb=W, with W a weight.
 */
public class SoBlendWithValueProcessing extends SoImageVizEngine {
  /**
   * Binding happens after initializeFields. The order of the name lookups carries no meaning, but
   * each name must match native code.
   */
  protected SoBlendWithValueProcessing(Inventor.ConstructorCommand cmd, long ptr) {
    super(cmd, ptr);
    initializeFields();
    inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    // The operand is the 4D vector value V of the class comment, one component per image component.
    operandValue = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "operandValue"));
    // With W=0.5, each component becomes the average of the pixel component and the operand.
    weight = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "weight"));
    outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
  }
  /**
   * Default constructor.
   *
   */
  public SoBlendWithValueProcessing() {
    // The native engine is created under the global lock before the fields are wrapped.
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
 * Input image.
 */
  public final SoSFImageDataAdapter inImage;

  /**
   * Operand value used to blend the input image.
   */
  public final SoSFVec4f operandValue;

  /**
   * Weight used when blending the image.
   */
  public final SoSFFloat weight;

  /**
   * The output image.
   */
  public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
