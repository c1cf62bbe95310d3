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

/** Rotates an image along the three primary axes (x:vertical, y:horizontal and z:transversal). 
 * 
 */

public class SoRotateProcessing3d extends SoImageVizEngine
{
    /** Internal use only. 
     * @deprecated Use {@link SoRotateProcessing3d.PrecisionModes} instead.
     */
    @Deprecated public static final int NEARBY_PIXEL = PrecisionModes.getNEARBYPIXEL();

    /** Internal use only. 
     * @deprecated Use {@link SoRotateProcessing3d.PrecisionModes} instead.
     */
    @Deprecated public static final int INTERPOLATION = PrecisionModes.getINTERPOLATION();

    /** Nearest Pixel Interpolation if NEARBY_PIXEL, Bilinear Interpolation if INTERPOLATION. 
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
         * Constant values are read from native getters at class initialization, not fixed in Java.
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
         * Resolves a native precision code to its constant through the shared helper.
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
     */
    public final SoSFImageDataAdapter inImage;    

    /** 
     * Angle of rotation around the axis normal to the plane x.
     *  
     */
    public final SoSFFloat rotationAngleX;    

    /** 
     * Angle of rotation around the axis normal to the plane y. 
     * 
     */
    public final SoSFFloat rotationAngleY;    

    /** 
     * Angle of rotation around the axis normal to the plane z. 
     * 
     */
    public final SoSFFloat rotationAngleZ;    

    /** 
     * Nearest Pixel Interpolation if NEARBY_PIXEL, Bilinear Interpolation if INTERPOLATION. 
     * 
     */
    public final SoSFEnum<PrecisionModes> precisionMode;    

    /**
     * Output image, steered from the orientation of the input volume.
     * 
     * 
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
  
    ////////////////////////////////////////////////////////////////////////////
    // INTERNAL USE ONLY
    protected SoRotateProcessing3d(Inventor.ConstructorCommand command, long cPtr) {
        // The native object must be bound by super before its field handles are read.
        super(command, cPtr);
        initializeFields();

        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // The three angles are separate float fields, each looked up by its own native name.
        rotationAngleX = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rotationAngleX"));
        rotationAngleY = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rotationAngleY"));
        rotationAngleZ = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rotationAngleZ"));
        // The enum class argument lets the generic field convert integers to PrecisionModes.
        precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        // The output uses a dedicated native accessor instead of a field-name lookup.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Creates a new instance of SoRotateProcessing3d.
     */
    public SoRotateProcessing3d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instantiates the underlying native object.
    //
    private static native long ctorImpl();

    /**
     * Native allocation is serialized on the global ObjectManager lock, and finally releases the
     * lock even on failure.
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
