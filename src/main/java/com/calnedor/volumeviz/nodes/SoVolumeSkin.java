/*
 * Wraps a native slice node whose only added field, faceMode, holds one of the FaceModes
 * constants. The public constructor creates the native node through ctorImplSync under
 * ObjectManager.globalLock and passes the handle to the protected constructor. That constructor
 * binds faceMode by looking up the native field of that name.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/** 
 * Slice node that renders the skin (outer faces) of a volume.
 */

public class SoVolumeSkin extends SoSlice
{


    /**
     * Each constant's integer comes from a native getter at class initialization. valueOf(int)
     * turns a stored integer back into its constant.
     */
    public enum FaceModes implements IntegerValuedEnum
    {
        FRONT(getFRONT()),
        BACK(getBACK()),
        FRONT_AND_BACK(getFRONTANDBACK());

        private FaceModes(int value) {
            this.value = value;
        }

        private static native int getFRONT();
        private static native int getBACK();
        private static native int getFRONTANDBACK();

        @Deprecated // Use valueOf instead.
        public static FaceModes fromValue(int value)
        {
            return FaceModes.valueOf(value);
        }

        public static FaceModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(FaceModes.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }

    /** 
     * @deprecated */
    @Deprecated
    public static final int FRONT = FaceModes.getFRONT();
    /** 
     * @deprecated */
    @Deprecated
    public static final int BACK = FaceModes.getBACK();
    /** 
     * @deprecated */
    @Deprecated
    public static final int FRONT_AND_BACK = FaceModes.getFRONTANDBACK();

    /**
     * Which faces of the skin are rendered (FRONT, BACK, FRONT_AND_BACK).
     */
    public final SoSFEnum<FaceModes> faceMode;
    /**
     * The lock is released in finally even if native creation throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static long ctorImpl();
    /**
     * @exclude
     */
    protected SoVolumeSkin(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // Passing FaceModes.class tells the wrapper which enum type this field carries.
        faceMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "faceMode"), FaceModes.class);
    }
    native static String getClassTypeId();
    /** Creates a SoVolumeSkin with default settings.*/
    public SoVolumeSkin()
    {
        // The native node is created as the argument, before the protected constructor wraps its
        // handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
