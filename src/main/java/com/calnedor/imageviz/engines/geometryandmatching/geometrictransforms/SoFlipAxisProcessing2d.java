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

/** 
 * Flips and/or rotates an image along the selected axis. 
 * 
*/
public class SoFlipAxisProcessing2d extends SoImageVizEngine
{
    /** Internal use only.
     * Value to be used with the SoFlipAxisProcessing2d.axisSelection field. 
     * @deprecated Use {@link SoFlipAxisProcessing2d.AxisSelections} instead.
     */
    @Deprecated public static final int X_AXIS = AxisSelections.getXAXIS();
    /** Internal use only. 
     * Value to be used with the SoFlipAxisProcessing2d.axisSelection field. 
     * @deprecated Use {@link SoFlipAxisProcessing2d.AxisSelections} instead.
     */
    @Deprecated public static final int Y_AXIS = AxisSelections.getYAXIS();
    /** Internal use only.
     * Value to be used with the SoFlipAxisProcessing2d.axisSelection field. 
     * @deprecated Use {@link SoFlipAxisProcessing2d.AxisSelections} instead.
     */
    @Deprecated public static final int CENTER = AxisSelections.getCENTER();

    /** 
     * Axis selection.
     * 
     * 
     * 
     * The available values are:
     * 
     * 
     * •   X_AXIS : Flip along the abscissas axis of the image. <br>
     * •   Y_AXIS : Flip along the ordinates axis of the image. <br>
     * •   CENTER : Flip and rotation of 180 degrees along the axis perpendicular to the image and passing through the center 
     * of the image.<br>
     * 
     * 
     */  
    public enum AxisSelections implements IntegerValuedEnum
    {
        /**
         * Each constant's integer is read from the native library when the enum class initializes,
         * so the values here follow the native side rather than being fixed in Java.
         */
        X_AXIS(getXAXIS()),
        Y_AXIS(getYAXIS()),
        CENTER(getCENTER());

        /**
         * Set once by the constructor and never changed after that.
         */
        private int value;

        AxisSelections(int val)
        {
            value = val;
        }

        public int getValue()
        {
            return value;
        }

        /**
         * Kept only as an alias that forwards to valueOf(int).
         */
        @Deprecated 
        public static AxisSelections fromValue(int intVal) {
            return valueOf(intVal);
        }

        /**
         * Maps a native integer back to its constant through the shared helper, which compares it
         * with each constant's getValue().
         */
        public static AxisSelections valueOf(int intVal) {
            return IntegerValuedEnumHelper.fromIntValue(AxisSelections.class, intVal);
        }

            private static native int getXAXIS();
            private static native int getYAXIS();
            private static native int getCENTER();
    }

    /** 
     * Input image to be transformed. 
     * 
     * 
     */
    public final SoSFImageDataAdapter inImage;    

    /** 
     * Axis selection.
     * 
     * 
     */
    public final SoSFEnum<AxisSelections> axisSelection;    

    /**
     * Output image that is the transformation of the input image, along the defined axis.
     * 
     * 
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
  
    ////////////////////////////////////////////////////////////////////////////
    // INTERNAL USE ONLY
    protected SoFlipAxisProcessing2d(Inventor.ConstructorCommand command, long cPtr) {
        // The native object must already exist before field handles can be read from
        // getNativeResourceHandle(), so the super call has to come first.
        super(command, cPtr);
        initializeFields();

        // Each field wrapper is looked up by its native field name, so these strings must match
        // the names the native engine registers.
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        axisSelection = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "axisSelection"), AxisSelections.class);
        // The output is fetched with its own native accessor rather than by name, and is typed so
        // that it delivers SoImageDataAdapter values.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Creates a new instance of SoFlipAxisProcessing2d.
     */
    public SoFlipAxisProcessing2d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instantiates the underlying native object.
    //
    private static native long ctorImpl();

    /**
     * Native construction runs while holding the global ObjectManager lock, and the finally block
     * releases the lock even when ctorImpl throws.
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
