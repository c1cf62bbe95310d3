/*
 * Extends SoBaseKit with four caching and culling fields typed by the Cachings enum, and with
 * setting a part from a path. The enum constants take their integers from native getters when the
 * enum is initialized. Each field is bound by its native name together with Cachings.class. The
 * class declares no public constructor, so instances come only through the protected handle
 * constructor.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Nodekit base for interactive kits, with caching and culling fields.
 */
public class SoInteractionKit extends SoBaseKit {
    /**
     * Each constant's integer is fetched from the native side during enum initialization, so the
     * Java code fixes no numeric value; getValue returns that fetched integer.
     */
    public enum Cachings implements IntegerValuedEnum {
        OFF(getOFF()),
        ON(getON()),
        AUTO(getAUTO());

        private int value;

        Cachings(int value) {
            this.value = value;
        }

        private static native int getOFF();

        private static native int getON();

        private static native int getAUTO();

        @Deprecated
        public static Cachings fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Maps a native integer back to its constant through IntegerValuedEnumHelper.fromIntValue;
         * the deprecated fromValue simply forwards here.
         */
        public static Cachings valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Cachings.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Used to set field values
     */
    @Deprecated
    public static final int OFF = Cachings.getOFF();
    /**
     * Used to set field values
     */
    @Deprecated
    public static final int ON = Cachings.getON();
    /**
     * Used to set field values
     */
    @Deprecated
    public static final int AUTO = Cachings.getAUTO();
    /**
     * OFF, ON or AUTO; render caching mode.
     */
    public final SoSFEnum<Cachings> renderCaching;
    /**
     * OFF, ON or AUTO; bounding box caching mode.
     */
    public final SoSFEnum<Cachings> boundingBoxCaching;
    /**
     * OFF, ON or AUTO; render culling mode.
     */
    public final SoSFEnum<Cachings> renderCulling;
    /**
     * OFF, ON or AUTO; pick culling mode.
     */
    public final SoSFEnum<Cachings> pickCulling;
    private static native long getClassNodekitCatalogImpl();

    private static native boolean setPartAsPathImpl(long thisHandle, String partName, long pathToPart);

    protected SoInteractionKit(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // All four bindings run after initializeFields, and each name string must equal the native
        // field name for getFieldHandle to find that field.
        renderCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderCaching"), Cachings.class);
        boundingBoxCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxCaching"), Cachings.class);
        renderCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderCulling"), Cachings.class);
        pickCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "pickCulling"), Cachings.class);
    }

    static native String getClassTypeId();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sends the path's handle, or Inventor.ZeroHandle for null, and returns the native result;
     * unlike setPart, it takes an SoPath leading to the part instead of a node.
     */
    public boolean setPartAsPath(String partName, SoPath pathToPart) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setPartAsPathImpl(getNativeResourceHandle(), partName, pathToPart != null ? pathToPart.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
