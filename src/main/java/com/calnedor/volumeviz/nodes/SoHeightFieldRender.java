/*
 * Slice node that draws height-field data. It exposes a cell-outline switch, the outline width and
 * colour, a boundary-cell mode and a normal-precision mode as Java field wrappers looked up by
 * name on the native node. Two enums carry integer values supplied by native code, and deprecated
 * int constants mirror them. isSupported queries native code for a given state under the global
 * lock. The public constructor creates the native node under the lock before the protected
 * constructor binds the five fields.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.misc.SoState;

/*

\ingroup VolumeVizNodes

\class SoHeightFieldRender
\brief This class is to render SoHeightFieldGeometry thru SoHeightFieldProperty.

\sa SoHeightFieldGeometry, SoHeightFieldProperty

*/
public class SoHeightFieldRender extends SoSlice {
    private static native long ctorImpl();
    private static native boolean isSupportedImpl(long state);

        /**
         * The three constants take their integers from native getters when the enum initialises.
         * Code that reads the boundaryCells field should convert through valueOf(int), not
         * ordinal().
         */
        public enum BoundaryCellsType implements IntegerValuedEnum {
        ALWAYS(BoundaryCellsType.getALWAYS()),
        SMART(BoundaryCellsType.getSMART()),
        NONE(BoundaryCellsType.getNONE());
        ;
        private static native int getALWAYS();
        private static native int getSMART();
        private static native int getNONE();

        BoundaryCellsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Deprecated
        public static BoundaryCellsType fromValue(int value) {
            return BoundaryCellsType.valueOf(value);
        }

        public static BoundaryCellsType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(BoundaryCellsType.class, value);
        }

        private int value;
    }

        /**
         * Same pattern with two constants. This is the type carried by the normalPrecision field.
         */
        public enum NormalPrecisions implements IntegerValuedEnum {
        NORMAL(NormalPrecisions.getNORMAL()),
        HIGH(NormalPrecisions.getHIGH());
        ;
        private static native int getNORMAL();
        private static native int getHIGH();

        NormalPrecisions(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Deprecated
        public static NormalPrecisions fromValue(int value) {
            return NormalPrecisions.valueOf(value);
        }

        public static NormalPrecisions valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(NormalPrecisions.class, value);
        }

        private int value;
    }

    /**
     * Calling the nested enums' static getters here initialises those enum classes before
     * SoHeightFieldRender finishes its own static setup.
     */
    @Deprecated public static final int ALWAYS = BoundaryCellsType.getALWAYS();
    @Deprecated public static final int SMART = BoundaryCellsType.getSMART();
    @Deprecated public static final int NONE = BoundaryCellsType.getNONE();
    @Deprecated public static final int NORMAL = NormalPrecisions.getNORMAL();
    @Deprecated public static final int HIGH = NormalPrecisions.getHIGH();
        public final SoSFBool cellOutline;
    public final SoSFFloat cellOutlineWidth;
    public final SoSFColor cellOutlineColor;
    public final SoSFEnum<BoundaryCellsType> boundaryCells;
    @Deprecated
    public final SoSFEnum<NormalPrecisions> normalPrecision;

private static long ctorImplSync()
{
	ObjectManager.globalLock.lock();
	try {
		 return ctorImpl();
	} finally {
		ObjectManager.globalLock.unlock();
	}
}

    protected SoHeightFieldRender(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
         // All five lookups happen after initializeFields. The two enum fields also receive their
         // enum class, so values can be converted between stored integers and constants.
         cellOutline = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(),"cellOutline") );
         cellOutlineWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(),"cellOutlineWidth") );
         cellOutlineColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(),"cellOutlineColor") );
         boundaryCells = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"boundaryCells"), BoundaryCellsType.class);
         normalPrecision = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"normalPrecision"), NormalPrecisions.class);

    }

    static native String getClassTypeId();

        public static boolean isSupported()
    {
        // The null cast selects the SoState overload, so the native check receives ZeroHandle as
        // the state.
        return isSupported((SoState)null);
    }

        public static boolean isSupported(SoState state)
    {
        ObjectManager.globalLock.lock();
        try {
            return isSupportedImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

        public SoHeightFieldRender() {
        this(ConstructorCommand.CreateInstance, SoHeightFieldRender.ctorImplSync());
    }


}
