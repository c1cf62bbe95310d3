package com.calnedor.imageviz.engines.geometryandmatching.geometrictransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

/** 
 * Rotates an image around the Z (vertical) axis. 
 * 
 * 
 */

public class SoRotateAroundZProcessing2d extends SoImageVizEngine
{
    /** Internal use only. 
     * @deprecated Use {@link SoRotateAroundZProcessing2d.PrecisionModes} instead.
     */ 
    @Deprecated public static final int NEARBY_PIXEL = PrecisionModes.getNEARBYPIXEL();

    /** Internal use only. 
     * @deprecated Use {@link SoRotateAroundZProcessing2d.PrecisionModes} instead.
     */ 
    @Deprecated public static final int INTERPOLATION = PrecisionModes.getINTERPOLATION();

    /** 
     * Nearest Pixel Interpolation if NEARBY_PIXEL, Bilinear Interpolation if INTERPOLATION.
     * 
     * 
     * 
     */
/** 
 * 
 * <p>
 * Note: This enum type has been marked as a strongly typed-enum and is expected to replace the member defined in this class.
 */  
    public enum PrecisionModes implements IntegerValuedEnum
    {
        /**
         * Both precision codes are read from the native side when the enum class initializes.
         */
        NEARBY_PIXEL(getNEARBYPIXEL()),
        INTERPOLATION(getINTERPOLATION());

        private int value;

        PrecisionModes(int val)
        {
            value = val;
        }

        public int getValue()
        {
            return value;
        }

        @Deprecated 
        public static PrecisionModes fromValue(int intVal) {
            return valueOf(intVal);
        }

        /**
         * The shared helper resolves a native precision code to its constant.
         */
        public static PrecisionModes valueOf(int intVal) {
            return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, intVal);
        }

            private static native int getNEARBYPIXEL();
            private static native int getINTERPOLATION();
    }

    /** 
     * Input image to be rotated.
     * 
     * 
     */
    public final SoSFImageDataAdapter inImage;    

    /** 
     * Angle of rotation in degrees. 
     * 
     */
    public final SoSFFloat rotationAngle;    

    /** 
     * Nearest Pixel Interpolation if NEARBY_PIXEL, Bilinear Interpolation if INTERPOLATION. 
     * 
     * 
     * 
     */
    public final SoSFEnum<PrecisionModes> precisionMode;    

    /**
     * Output image once the rotation has been performed. 
     * 
     * 
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
  
    ////////////////////////////////////////////////////////////////////////////
    // INTERNAL USE ONLY
    protected SoRotateAroundZProcessing2d(Inventor.ConstructorCommand command, long cPtr) {
        // Field handles can be read only after super has bound the native object.
        super(command, cPtr);
        initializeFields();

        // These names must match the native field names exactly, since each wrapper is found by
        // its string.
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        rotationAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rotationAngle"));
        // Passing PrecisionModes.class lets the enum field convert values in both directions.
        precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        // The output comes from a dedicated native accessor, not from a field-name lookup.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Creates a new instance of SoRotateAroundZProcessing2d.
     */
    public SoRotateAroundZProcessing2d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instantiates the underlying native object.
    //
    private static native long ctorImpl();

    /**
     * Native construction is serialized on the global ObjectManager lock, and the finally block
     * always unlocks it.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutImageFieldHandle(long cPtr);
}
