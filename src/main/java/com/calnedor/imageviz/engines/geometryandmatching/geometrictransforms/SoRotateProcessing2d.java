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
import com.calnedor.inventor.fields.SoSFVec2i32;

/** 
 * Rotates an image around the normal to the plane passing through rotationCenter.
 * 
 */
public class SoRotateProcessing2d extends SoImageVizEngine
{
    /** Internal use only. 
     * @deprecated Use {@link SoRotateProcessing2d.PrecisionModes} instead.
     */ 
    @Deprecated public static final int NEARBY_PIXEL = PrecisionModes.getNEARBYPIXEL();
    
    /** Internal use only. 
     * @deprecated Use {@link SoRotateProcessing2d.PrecisionModes} instead.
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
         * The native library supplies both constant values at class initialization.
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
         * The shared helper maps an integer code to its PrecisionModes constant.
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
     * Center of the rotation.
     * 
     */
    public final SoSFVec2i32 rotationCenter;    

    /** 
     * Angle of rotation (in degrees).
     * 
     */
    public final SoSFFloat rotationAngle;    

    /** 
     * Nearest Pixel Interpolation if NEARBY_PIXEL, Bilinear Interpolation if INTERPOLATION.
     * 
     * 
     */
    public final SoSFEnum<PrecisionModes> precisionMode;    

    /**
     * Output image that is the rotation of the input image.
     * 
     * 
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
  
    ////////////////////////////////////////////////////////////////////////////
    // INTERNAL USE ONLY
    protected SoRotateProcessing2d(Inventor.ConstructorCommand command, long cPtr) {
        // super binds the native handle, which must happen before any getFieldHandle call.
        super(command, cPtr);
        initializeFields();

        // Every lookup relies on the native field name string, so these names must match the
        // native ones.
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // rotationCenter is an integer 2D vector, so the center is given in whole pixel
        // coordinates.
        rotationCenter = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "rotationCenter"));
        rotationAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rotationAngle"));
        precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        // The output is wrapped through its own native accessor, after the input fields.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Creates a new instance of SoRotateProcessing2d.
     */
    public SoRotateProcessing2d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instantiates the underlying native object.
    //
    private static native long ctorImpl();

    /**
     * Creation holds the global ObjectManager lock so that native construction is serialized, and
     * the lock is released in finally.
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
