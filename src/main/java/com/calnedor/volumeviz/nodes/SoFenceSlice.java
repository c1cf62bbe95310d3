/*
 * Node for a fence slice. The points polyline and the axis selector are Java field objects bound
 * to the node's native fields by name. isSupported asks native code whether the slice can be
 * handled for a given state. The public constructor creates the native node under the global lock,
 * and the protected constructor then binds both fields.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.misc.SoState;

/*

\ingroup VolumeVizNodes

\class SoFenceSlice
\brief The SoFenceSlice node defines a slice defined by a vertical profile

The points field holds the input polyline; the axis field selects the plane it lies in.

\sa SoSlice

*/
public class SoFenceSlice extends SoSlice {
    private static native long ctorImpl();
    private static native boolean isSupportedImpl(long state);

        /**
         * Each constant's integer comes from a native getter when the enum initialises, so
         * ordinal() need not match the stored value. Use valueOf(int) to map a stored integer back
         * to its constant.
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
     * These are plain int copies of the same native values, read through the enum's static
     * getters.
     */
    @Deprecated public static final int X = AxisType.getX();
    @Deprecated public static final int Y = AxisType.getY();
    @Deprecated public static final int Z = AxisType.getZ();
    public final SoMFVec2f points;
    public final SoSFEnum<AxisType> axis;

private static long ctorImplSync()
{
	ObjectManager.globalLock.lock();
	try {
		 return ctorImpl();
	} finally {
		ObjectManager.globalLock.unlock();
	}
}

    protected SoFenceSlice(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
         // initializeFields runs before the lookups. Each wrapper is found by its native field
         // name, so the strings must match the native node's field names exactly.
         points = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(),"points") );
         axis = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"axis"), AxisType.class);

    }

    static native String getClassTypeId();

        public SoFenceSlice() {
        this(ConstructorCommand.CreateInstance, SoFenceSlice.ctorImplSync());
    }

        public static boolean isSupported()
    {
        // Casting null to SoState selects the one-argument overload, and the native check then
        // receives ZeroHandle for the state.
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


}
