package com.calnedor.imageviz.engines.imagemanipulation.imageediting;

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
 * This engine creates a 3D Image from a 2D Image using a slice plane and the values from a 3d volume outside the plane
 * @ingroup SoIvImageViz
 */
public class SoSetPlaneToVolumeProcessing3d
        extends SoImageVizEngine
{
    /**
     * A constructor used by the system.
     * Don't use directly.
     * @param command the command.
     * @param handle the handle.
     */
    protected SoSetPlaneToVolumeProcessing3d(Inventor.ConstructorCommand command, long handle) {
        // Fields are resolved through the native handle, so binding must happen before the lookups
        // below.
        super(command, handle);
        initializeFields();

        this.inImage1 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage1"));
        this.inImage2 = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
        // The enum class lets the field translate stored integers into AxisSelections constants;
        // the string must match the native field name.
        this.axisSelection = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "axisSelection"), AxisSelections.class);
        this.planeIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "planeIndex"));
        // The output is obtained through a dedicated native accessor rather than by field name.
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * This field defines the first input image.
     */
    public final SoSFImageDataAdapter inImage1;

    /**
     * This field defines the second input image.
     */
    public final SoSFImageDataAdapter inImage2;

    /**
     * This field is an enumeration that defines if the slice is in plane YZ, XZ or XY.
     */
    public final SoSFEnum<AxisSelections> axisSelection;

    /**
     * This field defines the index of the slice plane
     */
    public final SoSFInt32 planeIndex;

    /**
     * This is the result 3d image.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * These int constants mirror the enum values for callers still using plain integers; they read
     * the same native getters, so they always equal the matching getValue.
     */
    @Deprecated
    public static final int X_AXIS = AxisSelections.getXAXIS();
    @Deprecated
    public static final int Y_AXIS = AxisSelections.getYAXIS();
    @Deprecated
    public static final int Z_AXIS = AxisSelections.getZAXIS();

    /**
     * Constant values come from native code at class load, not from ordinal order, so never
     * compare or store ordinals in place of getValue.
     */
    public enum AxisSelections implements IntegerValuedEnum {
        X_AXIS(getXAXIS()),
        Y_AXIS(getYAXIS()),
        Z_AXIS(getZAXIS());

        private AxisSelections(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static AxisSelections fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Maps a native integer back to its constant through the shared helper; an integer
         * matching no constant is handled by that helper.
         */
        public static AxisSelections valueOf(int value) {
            return IntegerValuedEnumHelper.<AxisSelections>fromIntValue(AxisSelections.class, value);
        }

        private int value;
        private static native int getXAXIS();
        private static native int getYAXIS();
        private static native int getZAXIS();
    }

    ;

    /**
     * Default constructor. Use this constructor when you want to create an engine instance.
     */
    public SoSetPlaneToVolumeProcessing3d() {
        // Native construction happens under the global lock before the system constructor binds
        // the handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static long ctorImplSync() {
        // The global lock keeps native creation from racing other managed-object bookkeeping;
        // finally releases it on failure too.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native long getOutImageFieldHandle(long handle);



}
