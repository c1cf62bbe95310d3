package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFString;

/**
 *
 * Class SoWWWAnchor - a VRML WWWAnchor node.
 *
 * This node connects the group to a URL.
 *
 */
public class SoWWWAnchor extends com.calnedor.inventor.nodes.SoLocateHighlight {


    /**
     * VRML Anchor node mappings
     */
    public enum Mappings implements IntegerValuedEnum {

        /**
         * Each constant's integer comes from a native getter run during enum class initialization,
         * so the native library must already be loaded before this enum is first touched.
         */
        NONE(
                getNONE()),
        POINT(
                getPOINT());

        /**
         * Keeps the integer reported by native code; valueOf(int) maps back by comparing against
         * these stored values, not against ordinal().
         */
        private Mappings(int value) {
            this.value = value;
        }

        /**
         * Returns the value
         */
        @Override
        public int getValue() {
            return value;
        }
        private int value;

        /**
         * Kept only so older callers still compile; it forwards to valueOf(int) and returns the
         * same result.
         */
        @Deprecated
        public static Mappings fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Maps a native integer back to a constant through IntegerValuedEnumHelper; for an integer
         * matching no constant the result is whatever that helper returns.
         */
        public static Mappings valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Mappings.class, value);
        }
        private static native int getPOINT();

        private static native int getNONE();
    }
    /**
     * VRML Anchor node mappings
     */
    @Deprecated
    public static final int NONE = Mappings.getNONE();
    /**
     * VRML Anchor node mappings
     */
    @Deprecated
    public static final int POINT = Mappings.getPOINT();
    /**
     * The URL to connect to
     */
    public final com.calnedor.inventor.fields.SoSFFilePathString name;
    /**
     * Description of the URL
     */
    public final com.calnedor.inventor.fields.SoSFString description;
    /**
     * Node mapping
     */
    public final com.calnedor.inventor.fields.SoSFEnum<Mappings> map;

    /**
     * LEGACY NATIVE Sets the full  path  (URL)  of  the  file - this includes the machine name in the host part of the URL.
     * setFullURLName()  does  not  fetch the page - it just sets it.
     *
     * @param anchorHandle the anchor handle
     * @param name the full URL
     */
    private static native void setFullURLNameImpl(
        long anchorHandle,
        java.lang.String name
        );

    /**
     * LEGACY NATIVE Constructs a new instance of SoWWWAnchor
     */
    private static native long ctorImpl();

    /**
     * LEGACY NATIVE Constructs a new instance of this class protected under Global Lock
     */
    private static long ctorImplSync() {
        // Native construction runs under the process-wide lock shared by every wrapper, so node
        // creation cannot interleave with other native calls.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * LEGACY NATIVE Gets  the  full path (URL) of the file - this includes the machine name in the host part of the URL.
     * If setFullURLName() has been used to set the name of the URL, this returns that name.
     *
     * @return the full URL name
     */
    private static native java.lang.String getFullURLNameImpl(
        long anchorHandle
        );

    /**
     * LEGACY NATIVE Enables WWWAnchor events.
     *
     * @param enable True to enable
     */
    private static native void enableEventsImpl(
        boolean enable
        );
    /**
     * Returns the class type id
     */
    static native String getClassTypeId();

    /**
     * Constructor
     */
    public SoWWWAnchor() {
        // The native node is built before the protected constructor runs, because a Java
        // constructor cannot run code ahead of its this(...) call.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Protected constructor used by {@link ObjectManager}
     *
     * @param command
     * @param handle
     *
     * @see ObjectManager
     */
    protected SoWWWAnchor(Inventor.ConstructorCommand command, long handle) {
        // The superclass binds the native handle first; getNativeResourceHandle() below is only
        // meaningful after this call.
        super(command, handle);

        // Field setup runs before the public field wrappers are looked up by name from the native
        // node.
        initializeFields();

        // Each field wrapper is fetched by its native field name, so these strings must match the
        // native field names exactly.
        name = ObjectManager.getManagedObjectFor(
            SoSFFilePathString.class,
            getFieldHandle(getNativeResourceHandle(), "name"));
        description = ObjectManager.getManagedObjectFor(
            SoSFString.class,
            getFieldHandle(getNativeResourceHandle(), "description"));
        // The enum field also receives Mappings.class so the field can translate integers to
        // Mappings constants.
        map = ObjectManager.getManagedObjectFor(
            SoSFEnum.class,
            getFieldHandle(getNativeResourceHandle(), "map"),
            Mappings.class);
    }

    /**
     * Sets the full  path  (URL)  of  the  file - this includes the machine name in the host part of the URL.
     * setFullURLName()  does  not  fetch the page - it just sets it.
     *
     * @param name the full URL
     */
    public void setFullURLName(
        String name
        ) {

        // Instance calls lock through acquireLock so the lock is tied to this object; static calls
        // lock globalLock directly because they have no instance.
        acquireLock(ObjectManager.globalLock);
        try {
            setFullURLNameImpl(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets  the  full path (URL) of the file - this includes the machine name in the host part of the URL.
     * If setFullURLName() has been used to set the name of the URL, this returns that name.
     *
     * @return the full URL name
     */
    public String getFullURLName() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getFullURLNameImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Enables WWWAnchor events.
     *
     * @param enable True to enable
     */
    public static void enableEvents(
        boolean enable
        ) {

        // Event enabling is static and not tied to a handle, so it changes every SoWWWAnchor at
        // once.
        ObjectManager.globalLock.lock();
        try {
            enableEventsImpl(enable);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
