/*
 * Wraps a native engine that registers a moving image onto a fixed image and produces a
 * transformation matrix. Fields set the start matrix, transform type, metric, optimizer steps,
 * coarsest resampling and compute mode. While it runs, the native side can report progress as
 * RegistrationEvent objects through the onProgressRegistration handler. That handler registers a
 * native callback when it is attached and removes it when it is detached. Native construction and
 * the reading of the final matrix both take the global ObjectManager lock, the same pattern the
 * pre-alignment engine uses.
 */
package com.calnedor.imageviz.engines.geometryandmatching.registration;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.inventor.fields.SoSFMatrix;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoImageRegistrationTransform extends SoImageVizEngine {

  /** @deprecated Use {@link TransformationTypes#TRANSLATION} */
  @Deprecated
  public static final int TRANSLATION = TransformationTypes.getTRANSLATION();
  /** @deprecated Use {@link TransformationTypes#RIGID} */
  @Deprecated
  public static final int RIGID = TransformationTypes.getRIGID();
  /** @deprecated Use {@link TransformationTypes#RIGID_ISOTROPIC_SCALING} */
  @Deprecated
  public static final int RIGID_ISOTROPIC_SCALING = TransformationTypes.getRIGIDISOTROPICSCALING();
  /** @deprecated Use {@link TransformationTypes#RIGID_ANISOTROPIC_SCALING} */
  @Deprecated
  public static final int RIGID_ANISOTROPIC_SCALING = TransformationTypes.getRIGIDANISOTROPICSCALING();
  /** @deprecated Use {@link TransformationTypes#AFFINE} */
  @Deprecated
  public static final int AFFINE = TransformationTypes.getAFFINE();

  /**
   * Values come from native getters when the class initializes, so the constants and the
   * deprecated ints above need the native library linked first.
   */
  public enum TransformationTypes implements IntegerValuedEnum {
    TRANSLATION(getTRANSLATION()),
    RIGID(getRIGID()),
    RIGID_ISOTROPIC_SCALING(getRIGIDISOTROPICSCALING()),
    RIGID_ANISOTROPIC_SCALING(getRIGIDANISOTROPICSCALING()),
    AFFINE(getAFFINE());
    TransformationTypes(int value) {
      this.value = value;
    }
    private static native int getTRANSLATION();
    private static native int getRIGID();
    private static native int getRIGIDISOTROPICSCALING();
    private static native int getRIGIDANISOTROPICSCALING();
    private static native int getAFFINE();

    /** @deprecated Use {@link TransformationTypes#valueOf(int)} */
    @Deprecated
    public static TransformationTypes fromValue(int value) {
      return valueOf(value);
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Converts a native integer back to its constant through the shared helper; the deprecated
     * fromValue delegates here.
     */
    public static TransformationTypes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(TransformationTypes.class, value);
    }

    private int value;
  }

  /** @deprecated Use {@link MetricTypes#EUCLIDIAN} */
  @Deprecated
  public static final int EUCLIDIAN = MetricTypes.getEUCLIDIAN();
  /** @deprecated Use {@link MetricTypes#CORRELATION} */
  @Deprecated
  public static final int CORRELATION = MetricTypes.getCORRELATION();
  /** @deprecated Use {@link MetricTypes#NORMALIZED_MUTUAL_INFORMATION} */
  @Deprecated
  public static final int NORMALIZED_MUTUAL_INFORMATION = MetricTypes.getNORMALIZEDMUTUALINFORMATION();

  /**
   * Selects the similarity measure the registration optimizes; like the transform types, its
   * integer values are fetched from native code when the class loads.
   */
  public enum MetricTypes implements IntegerValuedEnum {
    EUCLIDIAN(getEUCLIDIAN()),
    CORRELATION(getCORRELATION()),
    NORMALIZED_MUTUAL_INFORMATION(getNORMALIZEDMUTUALINFORMATION());
    MetricTypes(int value) {
      this.value = value;
    }
    private static native int getEUCLIDIAN();
    private static native int getCORRELATION();
    private static native int getNORMALIZEDMUTUALINFORMATION();

    /** @deprecated Use {@link MetricTypes#valueOf(int)} */
    @Deprecated
    public static MetricTypes fromValue(int value) {
      return valueOf(value);
    }

    @Override
    public int getValue() {
      return value;
    }

    public static MetricTypes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(MetricTypes.class, value);
    }

    private int value;
  }

  /**
   * Carries one progress report: the source engine, a progress value, a similarity score and the
   * current transform, all read from the native object on each call.
   */
  public static class RegistrationEvent extends Inventor implements SbEventArg {

    /**
     * Handle used only for events created from Java; dropping it frees the native event.
     */
    private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

      @Override
      protected void deleteNativeHandle(long handle) {
        // Deletion takes the global lock like construction does, and unlocks in finally even if
        // the native delete fails.
        ObjectManager.globalLock.lock();
        try {
          deleteNativeHandleImpl(handle);
        } finally {
          ObjectManager.globalLock.unlock();
        }
      }
      private static native void deleteNativeHandleImpl(long handle);

      public NativeResourceHandle(Inventor object, long handle, ConstructorCommand command) {
        super(object, handle, command);
      }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
      // Only an event built here with CreateInstance gets the deleting handle above; an event
      // wrapping an existing native object gets the generic internal handle type instead.
      if (command != ConstructorCommand.CreateInstance)
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
      else
        return new NativeResourceHandle(this, handle, command);
    }

    @Override
    public SoImageVizEngine getSource() {
      // The native source pointer is mapped back to its managed Java engine object rather than
      // wrapped anew.
      return ObjectManager.getManagedObjectFor(SoImageVizEngine.class, getSourceImpl(getNativeResourceHandle()));
    }
    private static native long getSourceImpl(long nodePointer);

    /**
     * Copies the other event's native state into this one; other must not be null, since its
     * handle is read directly.
     */
    public void setValue(RegistrationEvent other) {
      setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
    }
    private static native void setValueImpl(long nodePointer, long otherPointer);

    protected RegistrationEvent(ConstructorCommand command, long handle) {
      super(command, handle);

      initializeFields();
    }

    public RegistrationEvent(SoImageVizEngine source, float progress, double similarity, SbMatrix t) {
      // A null source is passed as ZeroHandle and a null matrix as a null array, so the native
      // constructor must handle both absences.
      this(ConstructorCommand.CreateInstance, ctorImpl(source != null ? source.getNativeResourceHandle() : ZeroHandle, progress, similarity, t != null ? t.array : null));
    }
    private static native long ctorImpl(long source, float progress, double similarity, float[] t);

    /**
     * Fills a new matrix's array from the native transform; unlike the engine's getter, this read
     * takes no lock.
     */
    public SbMatrix getTransform() {
      SbMatrix result = new SbMatrix();
      getTransformImpl(getNativeResourceHandle(), result.array);
      return result;
    }
    private static native void getTransformImpl(long nativeHandle, float[] result);

    public float getProgress() {
      return getProgressImpl(getNativeResourceHandle());
    }
    private static native float getProgressImpl(long nativeHandle);

    public double getSimilarity() {
      return getSimilarityImpl(getNativeResourceHandle());
    }
    private static native double getSimilarityImpl(long nativeHandle);
  }

  /**
   * Bridges Java listeners to the engine's native progress callback and keeps the native handler
   * pointer in m_nativeEventHandler so it can later be removed.
   */
  private class OnProgressRegistrationEventHandler extends SbEventHandler<RegistrationEvent> {

    @Override
    protected void addNativeEventHandler() {
      String eventClassName = RegistrationEvent.class.getName();
      // Passes itself and the event class name so native code can build RegistrationEvent objects
      // and call back into this handler; the returned pointer is kept for removal.
      m_nativeEventHandler = addOnProgressRegistrationEventHandler(SoImageRegistrationTransform.this.getNativeResourceHandle(), this, eventClassName);
    }

    @Override
    protected void removeNativeEventHandler() {
      // Removal uses the pointer saved at registration, and the result is checked only when
      // assertions are enabled.
      boolean b = removeOnProgressRegistrationEventHandler(SoImageRegistrationTransform.this.getNativeResourceHandle(), m_nativeEventHandler);
      assert b == true;
    }
  }
  private static native long addOnProgressRegistrationEventHandler(long nodePointer, OnProgressRegistrationEventHandler nativeEventHandler, String eventInterfaceName);
  private static native boolean removeOnProgressRegistrationEventHandler(long nodePointer, long handlerPointer);

  /**
   * Creates the native engine while holding the global lock, and releases the lock in finally even
   * if creation throws.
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

  protected SoImageRegistrationTransform(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);

    // Fields are bound only after the superclass constructor and initializeFields have run; each
    // name string below must match the native field name.
    initializeFields();

    // The progress handler is an inner class, so it reaches this engine's native handle through
    // the enclosing instance.
    onProgressRegistration = new OnProgressRegistrationEventHandler();
    // Compute mode reuses the base engine's ComputeModes enum rather than one declared here.
    computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
    inMovingImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMovingImage"));
    inFixedImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inFixedImage"));
    initialTransform = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "initialTransform"));
    autoParameterMode = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "autoParameterMode"));
    optimizerStep = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "optimizerStep"));
    coarsestResampling = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "coarsestResampling"));
    transformType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "transformType"), TransformationTypes.class);
    ignoreFinestLevel = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "ignoreFinestLevel"));
    metricType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "metricType"), MetricTypes.class);
    // The output has its own native handle getter instead of a name lookup, and it carries a
    // registration result inside a field container.
    outTransform = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutTransformFieldHandle(getNativeResourceHandle()), SoSFFieldContainer.class, com.calnedor.imageviz.nodes.registration.SoRegistrationResult.class);
  }

  public SoImageRegistrationTransform() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * Each call allocates a fresh matrix, which the native side fills in place while the global lock
   * is held.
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

  /**
   * Callers attach listeners here to receive a RegistrationEvent for each progress report of a
   * running registration.
   */
  public final SbEventHandler<RegistrationEvent> onProgressRegistration;

  public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

  public final SoSFImageDataAdapter inMovingImage;

  public final SoSFImageDataAdapter inFixedImage;

  public final SoSFMatrix initialTransform;

  public final SoSFBool autoParameterMode;

  public final SoSFVec2f optimizerStep;

  public final SoSFVec3i32 coarsestResampling;

  public final SoSFEnum<TransformationTypes> transformType;

  public final SoSFBool ignoreFinestLevel;

  public final SoSFEnum<MetricTypes> metricType;

  public final SoImageVizEngineOutput<SoSFFieldContainer, com.calnedor.imageviz.nodes.registration.SoRegistrationResult> outTransform;
}
