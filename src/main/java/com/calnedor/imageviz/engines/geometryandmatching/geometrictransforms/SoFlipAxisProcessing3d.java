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
public class SoFlipAxisProcessing3d extends SoImageVizEngine
{
    /** Internal use only.
     * Value to be used with the SoFlipAxisProcessing3d.axisSelection field. 
     * @deprecated Use {@link SoFlipAxisProcessing3d.AxisSelections} instead.
     */
    @Deprecated public static final int X_AXIS = AxisSelections.getXAXIS();
    /** Internal use only. 
     * Value to be used with the SoFlipAxisProcessing3d.axisSelection field. 
     * @deprecated Use {@link SoFlipAxisProcessing3d.AxisSelections} instead.
     */
    @Deprecated public static final int Y_AXIS = AxisSelections.getYAXIS();
    /** Internal use only.
     * Value to be used with the SoFlipAxisProcessing3d.axisSelection field. 
     * @deprecated Use {@link SoFlipAxisProcessing3d.AxisSelections} instead.
     */
    @Deprecated public static final int Z_AXIS = AxisSelections.getZAXIS();

    /** 
     * Axis selection.
     * 
     * The available values are:
     * 
     * 
     * •   X_AXIS : Flip along the abscissas axis of the image. <br>
     * •   Y_AXIS : Flip along the ordinates axis of the image. <br>
     * •   Z_AXIS : Flip along the normal of the image (axis from the top of the image to the bottom).
     *
     * 
     */  
    public enum AxisSelections implements IntegerValuedEnum
    {
        /**
         * Values come from native getters at class initialization, and Z_AXIS replaces the CENTER
         * choice that the 2d engine offers.
         */
        X_AXIS(getXAXIS()),
        Y_AXIS(getYAXIS()),
        Z_AXIS(getZAXIS());

        private int value;

        AxisSelections(int val)
        {
            value = val;
        }

        public int getValue()
        {
            return value;
        }

        @Deprecated 
        public static AxisSelections fromValue(int intVal) {
            return valueOf(intVal);
        }

        public static AxisSelections valueOf(int intVal) {
            // Resolves a native integer to the matching constant through the shared helper, and
            // the deprecated fromValue forwards here.
            return IntegerValuedEnumHelper.fromIntValue(AxisSelections.class, intVal);
        }

            private static native int getXAXIS();
            private static native int getYAXIS();
            private static native int getZAXIS();
    }

    /** 
     * Input image to be transformed. 
     * 
     */
    public final SoSFImageDataAdapter inImage;    

    /** 
     * Axis selection. 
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
    protected SoFlipAxisProcessing3d(Inventor.ConstructorCommand command, long cPtr) {
        // Wrapping the fields needs the native handle, so they are looked up only after super has
        // bound it.
        super(command, cPtr);
        initializeFields();

        // These field names must match the names registered by the native engine, or the lookup
        // gets no valid handle.
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        axisSelection = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "axisSelection"), AxisSelections.class);
        // outImage comes from a dedicated native accessor, not from a name lookup like the input
        // fields.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Creates a new instance of SoFlipAxisProcessing3d.
     */
    public SoFlipAxisProcessing3d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instantiates the underlying native object.
    //
    private static native long ctorImpl();

    /**
     * Creation of the native instance is serialized on the global ObjectManager lock, and the
     * finally block makes sure the lock is always released.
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
