/*
 * Java wrapper for a bevel-edge node. A public constructor first creates the native node under the
 * global lock and then binds four public field objects (on, radius, radiusFlag, bevelAngle) to the
 * native fields of the same names. Their values are read and set through those field objects. The
 * RadiusFlags enum gives radiusFlag its typed values, taking each integer from native code.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

public class PoBevelEdge extends PoNode {
    public final SoSFBool on;
    public final SoSFFloat radius;
    public final SoSFEnum<RadiusFlags> radiusFlag;
    public final SoSFFloat bevelAngle;
    /**
     * Each constant's integer comes from a native getter at class initialization, so the numbers
     * match the native side rather than the ordinal; valueOf(int) maps such an integer back to a
     * constant through IntegerValuedEnumHelper.
     */
    public static enum RadiusFlags implements IntegerValuedEnum  {
        ABSOLUTE_RADIUS(getABSOLUTERADIUS()),
        PERCENTAGE_RADIUS(getPERCENTAGERADIUS());

        private static native int getPERCENTAGERADIUS();
        private static native int getABSOLUTERADIUS();
        
        private RadiusFlags(int value){
            this.value = value;
        }
        
        @Deprecated
        public static RadiusFlags fromValue(int val) {
            return RadiusFlags.valueOf(val);
        }
        
        public static RadiusFlags valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(RadiusFlags.class, val);
        }

        private int value;
        
        @Override
        public int getValue(){
            return value;
        }
    }
    /**
     * These plain int copies call the same native getters as the enum constants, so each equals
     * the matching RadiusFlags getValue().
     */
    @Deprecated
    public final static int ABSOLUTE_RADIUS = RadiusFlags.getABSOLUTERADIUS();
    @Deprecated
    public final static int PERCENTAGE_RADIUS = RadiusFlags.getPERCENTAGERADIUS();

    private static native long ctorImpl();
    
    /**
     * Static because it runs inside the argument of this(...) in the public constructor, before
     * any instance exists; the lock is taken around the native allocation and released even if it
     * throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * initializeFields runs before the field lookups. Each lookup fetches the native field handle
     * by its exact string name, so a renamed string would bind a different or missing field.
     * radiusFlag is also given RadiusFlags.class so its values are typed.
     */
    protected PoBevelEdge(Inventor.ConstructorCommand ignored, long nativeHandle) {
        super(ignored, nativeHandle);
        initializeFields();
        this.on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
        this.radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
        this.radiusFlag = (SoSFEnum<RadiusFlags>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "radiusFlag"), RadiusFlags.class);
        this.bevelAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "bevelAngle"));
    }
    static native String getClassTypeId();
    /**
     * Creates a new native node first, then reuses the handle-taking constructor to wrap it.
     */
    public PoBevelEdge() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
