/*
 * Wraps a native 3D image projection engine as a Java object. The public constructor first creates
 * the native engine while holding the global lock, then the protected constructor wraps each
 * native field in a managed Java object. Inputs are looked up by field name, and the two outputs
 * are fetched through their own native getters. The integer values of both enums, and of the
 * deprecated int constants that copy them, come from native getters when the classes are
 * initialized.
 */
package com.calnedor.imageviz.engines.imagemanipulation.stackoperations;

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
 * This engine generate projections on a 3d image
 * @ingroup SoIvImageViz
 */
public class SoImageStackProjectionProcessing3d
        extends SoImageVizEngine
{
    /**
     * A constructor used by the system.
     * Don't use directly.
     * @param command the command.
     * @param handle the handle.
     */
    protected SoImageStackProjectionProcessing3d(Inventor.ConstructorCommand command, long handle) {
        // The call to super must come first, as Java requires, and it sets up the native handle
        // that every lookup below reads through getNativeResourceHandle().
        super(command, handle);
        initializeFields();

        // Each input is looked up in the native engine by the name string passed to
        // getFieldHandle. For the enum fields, the enum class is also passed so that the wrapper
        // is typed to it.
        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.projectionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "projectionMode"), ProjectionModes.class);
        this.smoothingSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "smoothingSize"));
        this.gradientOperator = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "gradientOperator"), GradientOperators.class);
        // The outputs do not use the name lookup. Their handles come from dedicated native
        // getters, and each is wrapped with both the field type and the image type it carries.
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        this.outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * This field defines the image to process.
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * This field is an enumeration that defines which projection algorithm to apply.
     */
    public final SoSFEnum<ProjectionModes> projectionMode;

    /**
     * This field defines the size of the morphological opening and closing kernel used to smooth the image before computing the gradient. If this value is 0, no smoothing is applied.
     */
    public final SoSFInt32 smoothingSize;

    /**
     * This field is an enumeration that defines which gradient engine to use. This field is used only if the projectionMode is set to GRADIENT_MAXIMA.
     */
    public final SoSFEnum<GradientOperators> gradientOperator;

    /**
     * This is the result projection.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * This is the label image.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outLabelImage;

    /**
     * These deprecated ints copy the values of the matching ProjectionModes constants. Reading
     * them when this class initializes forces ProjectionModes to initialize, which calls its
     * native getters.
     */
    @Deprecated
    public static final int INTENSITY_MAXIMA = ProjectionModes.getINTENSITYMAXIMA();
    @Deprecated
    public static final int GRADIENT_MAXIMA = ProjectionModes.getGRADIENTMAXIMA();
    @Deprecated
    public static final int PROJECTION = ProjectionModes.getPROJECTION();
    @Deprecated
    public static final int INTENSITY_MINIMA = ProjectionModes.getINTENSITYMINIMA();
    @Deprecated
    public static final int MEDIAN = ProjectionModes.getMEDIAN();
    @Deprecated
    public static final int MEAN = ProjectionModes.getMEAN();
    @Deprecated
    public static final int VARIANCE = ProjectionModes.getVARIANCE();
    @Deprecated
    public static final int ENTROPY = ProjectionModes.getENTROPY();
    @Deprecated
    public static final int ENERGY = ProjectionModes.getENERGY();

    /**
     * Each constant takes its integer from a native getter, so the values sent to the engine are
     * set by the native side and do not follow the enum's ordinal order.
     */
    public enum ProjectionModes implements IntegerValuedEnum {
        INTENSITY_MAXIMA(getINTENSITYMAXIMA()),
        GRADIENT_MAXIMA(getGRADIENTMAXIMA()),
        PROJECTION(getPROJECTION()),
        INTENSITY_MINIMA(getINTENSITYMINIMA()),
        MEDIAN(getMEDIAN()),
        MEAN(getMEAN()),
        VARIANCE(getVARIANCE()),
        ENTROPY(getENTROPY()),
        ENERGY(getENERGY());

        private ProjectionModes(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * This only forwards to valueOf(int). Any lookup change belongs there.
         */
        @Deprecated
        public static ProjectionModes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * This overloads the built-in valueOf(String) to look up a constant by its native integer.
         * The lookup, including what happens with an unknown value, is done by
         * IntegerValuedEnumHelper.
         */
        public static ProjectionModes valueOf(int value) {
            return IntegerValuedEnumHelper.<ProjectionModes>fromIntValue(ProjectionModes.class, value);
        }

        /**
         * This is set once in the constructor from the native getter and is what getValue returns.
         */
        private int value;
        private static native int getINTENSITYMAXIMA();
        private static native int getGRADIENTMAXIMA();
        private static native int getPROJECTION();
        private static native int getINTENSITYMINIMA();
        private static native int getMEDIAN();
        private static native int getMEAN();
        private static native int getVARIANCE();
        private static native int getENTROPY();
        private static native int getENERGY();
    }

    ;
    @Deprecated
    public static final int GAUSSIAN_GRADIENT = GradientOperators.getGAUSSIANGRADIENT();
    @Deprecated
    public static final int MORPHOLOGICAL_GRADIENT = GradientOperators.getMORPHOLOGICALGRADIENT();
    @Deprecated
    public static final int RECURSIVE_GRADIENT = GradientOperators.getRECURSIVEGRADIENT();

    /**
     * This follows the same pattern as ProjectionModes. The deprecated ints above copy its native
     * values.
     */
    public enum GradientOperators implements IntegerValuedEnum {
        GAUSSIAN_GRADIENT(getGAUSSIANGRADIENT()),
        MORPHOLOGICAL_GRADIENT(getMORPHOLOGICALGRADIENT()),
        RECURSIVE_GRADIENT(getRECURSIVEGRADIENT());

        private GradientOperators(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static GradientOperators fromValue(int value) {
            return valueOf(value);
        }

        public static GradientOperators valueOf(int value) {
            return IntegerValuedEnumHelper.<GradientOperators>fromIntValue(GradientOperators.class, value);
        }

        private int value;
        private static native int getGAUSSIANGRADIENT();
        private static native int getMORPHOLOGICALGRADIENT();
        private static native int getRECURSIVEGRADIENT();
    }

    ;

    /**
     * Default constructor. Use this constructor when you want to create an engine instance.
     */
    public SoImageStackProjectionProcessing3d() {
        // ctorImplSync runs before the protected constructor, so the native engine exists before
        // any field is looked up. The CreateInstance command marks the handle as a newly created
        // instance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Only the native creation call is serialized. The finally block releases the lock even if
     * ctorImpl throws.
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

    /**
     * Given the engine's native handle, this returns the handle of the projection output field.
     */
    private static native long getOutImageFieldHandle(long handle);

    /**
     * This works like getOutImageFieldHandle but returns the handle of the label image output.
     */
    private static native long getOutLabelImageFieldHandle(long handle);



}
