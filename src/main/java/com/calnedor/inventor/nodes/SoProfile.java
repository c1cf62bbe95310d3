package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Base class for 2D shapes to be used as profiles.
 *
 */
@SuppressWarnings({"unused", "DeprecatedIsStillUsed", "WeakerAccess"})
public abstract class SoProfile extends SoNode {


    /**
     * Profile linkage hints.
     */
    public enum Profiles implements IntegerValuedEnum {
        /**
         * Values are read from native code when the enum class is first initialised.
         */
        START_FIRST(getSTARTFIRST()),   // Break link only before first vertex of this profile.
        START_NEW(getSTARTNEW()),      // Cause a break in link before any vertex of this profile.
        ADD_TO_CURRENT(getADDTOCURRENT()); // Profile vertices are to be added to currently active profile.

        private int value;

        Profiles(int value) {
            this.value = value;
        }

        private static native int getSTARTFIRST();

        private static native int getSTARTNEW();

        private static native int getADDTOCURRENT();

        /**
         * Deprecated; forwards to valueOf(int).
         */
        @Deprecated
        public static Profiles fromValue(int value) {
            return Profiles.valueOf(value);
        }

        /**
         * Returns the enum value corresponding to the int enum value specified.
         */
        @SuppressWarnings("SameReturnValue")
        public static Profiles valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Profiles.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    // Deprecated int mirrors of Profiles, always equal to the matching getValue().
    @Deprecated
    public final static int START_FIRST = Profiles.getSTARTFIRST();
    @Deprecated
    public final static int START_NEW = Profiles.getSTARTNEW();
    @Deprecated
    public final static int ADD_TO_CURRENT = Profiles.getADDTOCURRENT();
    // Each index is a position in the profile coordinates; nothing is checked here.
    public final SoMFInt32 index;   // Indices of coordinates for profile.
    public final SoSFEnum<Profiles> linkage; // Linkage vertices for this profile.

    /**
     * Constructor.
     */
    protected SoProfile(Inventor.ConstructorCommand command, long handle) {
        // Runs for every subclass, so both fields are bound whatever the concrete profile type.
        super(command, handle);
        initializeFields();
        this.index = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
        this.linkage = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "linkage"), Profiles.class);
    }

    static native String getClassTypeId();
}
