package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Hardware query node class.
 * <p>
 * Tells whether a given hardware feature is supported.
 * </p>
 */
public class SoHardwareQuery extends SoNode {

    //
    // Other API
    //

    // @see SoHardwareQuery@HW_Features@HW_3DTEXMAP
    @Deprecated
    public static final int HW_3DTEXMAP = HW_Features.getHW3DTEXMAP();
    // @see SoHardwareQuery@HW_Features@HW_TEXCOLORMAP
    @Deprecated
    public static final int HW_TEXCOLORMAP = HW_Features.getHWTEXCOLORMAP();
    // @see SoHardwareQuery@HW_Features@HW_TEXCOMPRESSION
    @Deprecated
    public static final int HW_TEXCOMPRESSION = HW_Features.getHWTEXCOMPRESSION();
    // @see SoHardwareQuery@HW_SupportStatus@NO
    @Deprecated
    public static final int NO = HW_SupportStatus.getNO();
    // @see SoHardwareQuery@HW_SupportStatus@YES
    @Deprecated
    public static final int YES = HW_SupportStatus.getYES();
    // @see SoHardwareQuery@HW_SupportStatus@UNKNOWN
    @Deprecated
    public static final int UNKNOWN = HW_SupportStatus.getUNKNOWN();

    /**
     * Each constant's integer comes from native code when the class loads, so the values follow
     * the native library rather than being fixed in Java.
     */
    public enum HW_Features implements IntegerValuedEnum {
        // Supports 3d texmapping 
        HW_3DTEXMAP(HW_Features.getHW3DTEXMAP()),
        // Supports colormap texturing
        HW_TEXCOLORMAP(HW_Features.getHWTEXCOLORMAP()),
        // Supports texture compression
        HW_TEXCOMPRESSION(HW_Features.getHWTEXCOMPRESSION());

        private int value;
        private HW_Features(int value) {
            this.value = value;
        }

        private native static int getHW3DTEXMAP();
        private native static int getHWTEXCOLORMAP();
        private native static int getHWTEXCOMPRESSION();

        // Return integer value for this enum constant.
        @Override
        public int getValue() {
            return value;
        }
        // Return enum constant matching a specific integer value.
        @Deprecated
        public static HW_Features fromValue(int value) {
            return valueOf(value);
        }
        // Return enum constant matching a specific integer value.
        public static HW_Features valueOf(int value) {
            // Mapping from an integer goes through the shared helper; an integer that matches no
            // constant is handled there, not here.
            return IntegerValuedEnumHelper.fromIntValue(HW_Features.class, value);
        }
    }

    /**
     * Support status values are also read from native code, so compare constants, not raw
     * integers.
     */
    public enum HW_SupportStatus implements IntegerValuedEnum {
        NO(HW_SupportStatus.getNO()),
        YES(HW_SupportStatus.getYES()),
        UNKNOWN(HW_SupportStatus.getUNKNOWN());

        private int value;
        private HW_SupportStatus(int value) {
            this.value = value;
        }

        private native static int getNO();
        private native static int getYES();
        private native static int getUNKNOWN();

        // Return integer value for this enum constant.
        @Override
        public int getValue() {
            return value;
        }
        // Return enum constant matching a specific integer value.
        @Deprecated
        public static HW_SupportStatus fromValue(int value) {
            return valueOf(value);
        }
        // Return enum constant matching a specific integer value.
        public static HW_SupportStatus valueOf(int value) {
            // Used by isSupported to turn the native result back into a constant.
            return IntegerValuedEnumHelper.fromIntValue(HW_SupportStatus.class, value);
        }
    }

    //
    // Implementation
    //

    static native String getClassTypeId();

    private static native long ctorImpl();

    private native static int isSupportedImpl(int feature);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }

    protected SoHardwareQuery(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    // Ctor
    public SoHardwareQuery() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Other API
    //

    /** Is the specified feature supported? */
    public static HW_SupportStatus isSupported(HW_Features feature) {
        ObjectManager.globalLock.lock();
        // The feature is passed as its native integer and the result converted back, all while
        // holding the global lock; a null feature throws before the lock call returns into native
        // code, since getValue is called inside the try.
        try { return IntegerValuedEnumHelper.fromIntValue(HW_SupportStatus.class, isSupportedImpl(feature.getValue())); } finally { ObjectManager.globalLock.unlock(); }
    }

}
