/*
 * Wrapper for a 1D mesh filter that keeps a list of coordinates along one axis. A public
 * constructor creates the native node under the global lock and binds coord and axis to the native
 * fields of those names. The AxisType enum types the axis values with integers taken from native
 * code.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFEnum;

public class PoCoordinateListFilter extends PoMesh1DFilter {
    public final SoMFFloat coord;
    public final SoSFEnum<AxisType> axis;
    /**
     * X and Y get their integers from native getters at class load, and valueOf(int) maps such an
     * integer back through IntegerValuedEnumHelper; the integers need not equal the ordinals.
     */
    public static enum AxisType implements IntegerValuedEnum  {
        X(getX()),
        Y(getY());

        private static native int getY();
        private static native int getX();
        
        private AxisType(int value){
            this.value = value;
        }
        
        @Deprecated
        public static AxisType fromValue(int val) {
            return AxisType.valueOf(val);
        }
        
        public static AxisType valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(AxisType.class, val);
        }

        private int value;
        
        @Override
        public int getValue(){
            return value;
        }
    }
    /**
     * Plain int copies from the same native getters, so X here equals AxisType.X.getValue() and Y
     * equals AxisType.Y.getValue().
     */
    @Deprecated
    public final static int X = AxisType.getX();
    @Deprecated
    public final static int Y = AxisType.getY();

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * coord is a multi-valued float field and axis a typed enum field; both are looked up by exact
     * native name after initializeFields.
     */
    protected PoCoordinateListFilter(Inventor.ConstructorCommand ignored, long nativeHandle) {
        super(ignored, nativeHandle);
        initializeFields();
        this.coord = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "coord"));
        // Passing AxisType.class lets the field object convert between stored integers and
        // AxisType constants; the unchecked cast relies on that.
        this.axis = (SoSFEnum<AxisType>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "axis"), AxisType.class);
    }
    static native String getClassTypeId();
    public PoCoordinateListFilter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
