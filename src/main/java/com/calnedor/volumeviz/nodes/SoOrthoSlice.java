/*
 * Slice node placed by a slice index along one volume axis, with optional clipping toward a chosen
 * side. Its four fields are bound by name to the native node after base initialisation. Two enums,
 * for the axis and the clipping side, take their integer values from native getters, and
 * deprecated int constants repeat those values. The public constructor creates the native node
 * under the global lock before the protected constructor binds the fields.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFUInt32;

/*

\ingroup VolumeVizNodes

\class SoOrthoSlice
\brief Defines a simple 2D texture to be used as geometry in the scene.

The SoOrthoSlice defines a slice along a volume axis, selected by the axis and sliceNumber fields.

*/
public class SoOrthoSlice extends SoSlice {
    private static native long ctorImpl();

        /**
         * This enum is separate from SoFenceSlice.AxisType even though it has the same shape. Its
         * values come from this class's own native getters, so the two must not be mixed.
         */
        public enum AxisType implements IntegerValuedEnum {
        X(AxisType.getX()),
        Y(AxisType.getY()),
        Z(AxisType.getZ());
        ;
        private static native int getX();
        private static native int getY();
        private static native int getZ();

        AxisType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Deprecated
        public static AxisType fromValue(int value) {
            return AxisType.valueOf(value);
        }

        public static AxisType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(AxisType.class, value);
        }

        private int value;
    }

        /**
         * Selects which side of the slice clipping applies to. valueOf(int) maps the stored
         * clippingSide integer back to FRONT or BACK.
         */
        public enum ClippingSides implements IntegerValuedEnum {
        FRONT(ClippingSides.getFRONT()),
        BACK(ClippingSides.getBACK());
        ;
        private static native int getFRONT();
        private static native int getBACK();

        ClippingSides(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Deprecated
        public static ClippingSides fromValue(int value) {
            return ClippingSides.valueOf(value);
        }

        public static ClippingSides valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ClippingSides.class, value);
        }

        private int value;
    }

    /**
     * These are int copies of the enum values, read from the native getters while the class
     * initialises.
     */
    @Deprecated public static final int X = AxisType.getX();
    @Deprecated public static final int Y = AxisType.getY();
    @Deprecated public static final int Z = AxisType.getZ();
    @Deprecated public static final int FRONT = ClippingSides.getFRONT();
    @Deprecated public static final int BACK = ClippingSides.getBACK();
    public final SoSFUInt32 sliceNumber;
    public final SoSFEnum<AxisType> axis;
    public final SoSFEnum<ClippingSides> clippingSide;
    public final SoSFBool clipping;

private static long ctorImplSync()
{
	ObjectManager.globalLock.lock();
	try {
		 return ctorImpl();
	} finally {
		ObjectManager.globalLock.unlock();
	}
}

    protected SoOrthoSlice(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
         // The sliceNumber, axis, clippingSide and clipping wrappers are each found by exact
         // native field name. The enum fields also receive their enum class for converting
         // integers to constants.
         sliceNumber = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(),"sliceNumber") );
         axis = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"axis"), AxisType.class);
         clippingSide = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"clippingSide"), ClippingSides.class);
         clipping = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(),"clipping") );

    }

    static native String getClassTypeId();

        public SoOrthoSlice() {
        // The native node is created under the global lock before the protected constructor binds
        // the fields to its handle.
        this(ConstructorCommand.CreateInstance, SoOrthoSlice.ctorImplSync());
    }


}
