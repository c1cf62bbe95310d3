/*
 * Wraps a native environment node holding ambient lighting, attenuation and fog settings. FogTypes
 * gets its integer codes from native getters when the enum loads. The deprecated int constants
 * read the same getters, so NONE equals FogTypes.NONE.getValue(), and likewise for the rest.
 * Construction creates the native object under the global lock. The protected constructor then
 * binds each of the seven fields by its native name, and fogType is also passed FogTypes.class as
 * its enum type.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoEnvironment extends SoNode {



    /**
     * valueOf(int) turns a native code back into a constant by delegating to
     * IntegerValuedEnumHelper.fromIntValue with this enum's class; fromValue is a deprecated alias
     * that forwards to it.
     */
    public enum FogTypes implements IntegerValuedEnum {

        NONE(getNONE()),     // No fog
        HAZE(getHAZE()),      // Linear fog
        FOG(getFOG()),      // Exponential fog
        SMOKE(getSMOKE());      // Exponential squared fog
        private int value;

        private static native int getSMOKE();

        FogTypes(int i) {
            value = i;
        }

        private static native int getFOG();

        private static native int getNONE();

        private static native int getHAZE();

        @Deprecated
        public static FogTypes fromValue(int _value) {
            return valueOf(_value);
        }

        public static FogTypes valueOf(int _value) {
            return IntegerValuedEnumHelper.fromIntValue(FogTypes.class, _value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Plain int forms of the FogTypes codes, fixed when this class initializes; the enum's
     * getValue() returns the same numbers.
     */
    @Deprecated
    public static final int NONE = FogTypes.getNONE();

    // Linear fog
    @Deprecated
    public static final int HAZE = FogTypes.getHAZE();

    // Exponential fog
    @Deprecated
    public static final int FOG = FogTypes.getFOG();

    // Exponential squared fog
    @Deprecated
    public static final int SMOKE = FogTypes.getSMOKE();


    public final SoSFFloat ambientIntensity;


    public final SoSFColor ambientColor;


    public final SoSFVec3f attenuation;


    public final SoSFEnum<FogTypes> fogType;


    public final SoSFColor fogColor;


    public final SoSFFloat fogStart;


    public final SoSFFloat fogVisibility;

    private static native long ctorImpl();

    /**
     * Holds the global lock only around the native constructor call; finally releases it even when
     * ctorImpl throws, so a failed construction does not leave the lock held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoEnvironment(Inventor.ConstructorCommand cc,
                            long handle) {
        super(cc, handle);
        initializeFields();

        ambientIntensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "ambientIntensity"));
        ambientColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "ambientColor"));
        attenuation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "attenuation"));
        fogType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "fogType"), FogTypes.class);
        fogColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "fogColor"));
        fogStart = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fogStart"));
        fogVisibility = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fogVisibility"));
    }


    static native String getClassTypeId();

    public SoEnvironment() {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
