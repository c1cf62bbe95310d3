package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.misc.callbacks.SoWWWInlineFetchURLCB;

/**
 *
 * Class SoWWWInline - a VRML WWWInline node.
 *
 * This node connects the group to a URL.
 *
 */
public class SoWWWInline extends com.calnedor.inventor.nodes.SoNode {

    /**
     * show bboxes enum
     */
    public enum BboxVisibilities implements IntegerValuedEnum {

        /**
         * Each constant takes its integer from native code when the class initializes, so the
         * native library must be loaded before this enum is first used.
         */
        NEVER(
                getNEVER()),
        UNTIL_LOADED(
                getUNTILLOADED()),
        ALWAYS(
                getALWAYS());

        private BboxVisibilities(int value) {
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
         * Kept only for older callers; it gives the same result as valueOf(int).
         */
        @Deprecated
        public static BboxVisibilities fromValue(int value) {
            return valueOf(value);
        }

        public static BboxVisibilities valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(BboxVisibilities.class, value);
        }
        private static native int getNEVER();

        private static native int getUNTILLOADED();

        private static native int getALWAYS();
    }

    /**
     * show bboxes enum
     */
    @Deprecated
    public static final int NEVER = BboxVisibilities.getNEVER();

    /**
     * show bboxes enum
     */
    @Deprecated
    public static final int UNTIL_LOADED = BboxVisibilities.getUNTILLOADED();

    /**
     * show bboxes enum
     */
    @Deprecated
    public static final int ALWAYS = BboxVisibilities.getALWAYS();

    /**
     * Keeps a Java reference to the registered callback object so the managed object stays
     * strongly reachable while native code holds it.
     */
    private static SoWWWInlineFetchURLCB callback = null;

    public final com.calnedor.inventor.fields.SoSFVec3f bboxCenter;
    public final com.calnedor.inventor.fields.SoSFVec3f bboxSize;
    public final com.calnedor.inventor.fields.SoSFFilePathString name;
    public final com.calnedor.inventor.fields.SoSFNode alternateRep;

    /**
     * REHAND Registers a callback to be called when SoWWWInline is about to fetch the URL for a node.
     *
     * @param callback the callback to call
     * @param userData the user data
     */
    public static void setFetchURLCallBack(
        SoWWWInlineFetchURLCB callback,
        Object userData
        ) {

        // The static field is written before the native registration, so a later registration
        // replaces this reference and the earlier callback object is no longer held here.
        SoWWWInline.callback = callback;

        // Registration is static and covers all SoWWWInline nodes; passing null is forwarded to
        // native code as is.
        setNativeFetchURLCallBack(callback, userData);
    }

    /**
     * REHAND Sets the native fetchURL callback
     */
    private static native void setNativeFetchURLCallBack(
        SoWWWInlineFetchURLCB callback,
        Object userData
        );

    /**
     * LEGACY NATIVE Gets  the  full path (URL) of the file - this includes the machine name in the host part of the URL.
     * If the setFullURLName() method has been used to set the name of the URL this returns that name.
     */
    private static native java.lang.String getFullURLNameImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE Gets the URL data node
     */
    private static native long getChildDataImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE Gets a node with the same scene graph as this node
     *
     * @return the groups children
     */
    private static native long copyChildrenImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE REHAND Cancels an asynchronous request for the URL data
     */
    private static native void cancelURLDataRequestImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE Gets bounding box visibility
     *
     * @return BboxVisibilities enum
     */
    private static native int getBoundingBoxVisibilityImpl();

    /**
     * LEGACY NATIVE Sets  bounding  box  visibility.  If NEVER is set, bboxes are never displayed. If UNTIL_LOADED is set, bounding
     * boxes are displayed until the data is loaded. If ALWAYS is set, bboxes are  always  displayed.
     *
     * @param visibilityValue bounding box visibility
     */
    private static native void setBoundingBoxVisibilityImpl(
        int visibilityValue
        );

    /**
     * REHAND Get the static version of reading as an SoFile instead of a proxy
     * @return readAsSoFile flag state
     */
    public static boolean getReadAsSoFile() {

        // Static settings have no instance handle, so they take globalLock directly rather than
        // going through acquireLock.
        ObjectManager.globalLock.lock();
        try {
            return getReadAsSoFileImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * REHAND Set the flag whether read the file as an SoFile or a proxy
     * @param onoff flag state
     */
    public static void setReadAsSoFile(boolean onoff) {

        // Changes a process-wide read mode that applies to every SoWWWInline, not only to one
        // node.
        ObjectManager.globalLock.lock();
        try {
            setReadAsSoFileImpl(onoff);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }

    }

    /**
     * LEGACY NATIVE Indicates whether to read the file as an SoFile or not.
     *
     * @param onoff TRUE to read as an SoFile
     */
    private static native void setReadAsSoFileImpl(boolean onoff);

    /**
     * LEGACY NATIVE Gets the flag value
     *
     * @return TRUE if reading as an SoFile
     */
    private static native boolean getReadAsSoFileImpl();

    /**
     * Sets the bounding box color.
     *
     * @param color the color to set
     */
    public static void setBoundingBoxColor(
        SbColor color
        ) {

        // A null color passes a null array to native code instead of throwing in Java.
        ObjectManager.globalLock.lock();
        try {
            setBoundingBoxColorImpl(color != null ? color.array : null);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * LEGACY NATIVE Sets the bounding box color
     */
    private static native void setBoundingBoxColorImpl(
        float[] colorArray
        );

    /**
     * Gets the bounding box color.
     *
     * @return color the bbox color
     */
    public static SbColor getBoundingBoxColor() {

        // The color object is made before locking and filled in place by native code, so a fresh
        // copy is returned on each call.
        SbColor color = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            // Native code writes the color components straight into color.array.
            getBoundingBoxColorImpl(color.array);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return color;
    }

    /**
     * LEGACY NATIVE Gets the bounding box color
     */
    private static native void getBoundingBoxColorImpl(
        float[] colorArray
        );
    /**
     * Returns the class type id
     */
    static native String getClassTypeId();

    /**
     * LEGACY NATIVE Constructs a new instance of SoWWWInline
     */
    private static native long ctorImpl();

    /**
     * LEGACY NATIVE Constructs a new instance of this class protected under Global Lock
     */
    private static long ctorImplSync() {
        // Native construction is serialized with all other native calls through the global lock.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructor
     */
    public SoWWWInline() {
        // The native node is created first so its handle can be passed into the protected
        // constructor.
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
    protected SoWWWInline(Inventor.ConstructorCommand command, long handle) {
        // The handle must be bound before the field wrappers below are looked up from it.
        super(command, handle);

        initializeFields();

        // Field names passed here must match the native field names; a wrong name gives a lookup
        // on a handle that does not exist.
        bboxCenter = ObjectManager.getManagedObjectFor(
            SoSFVec3f.class,
            getFieldHandle(getNativeResourceHandle(), "bboxCenter"));
        bboxSize = ObjectManager.getManagedObjectFor(
            SoSFVec3f.class,
            getFieldHandle(getNativeResourceHandle(), "bboxSize"));
        name = ObjectManager.getManagedObjectFor(
            SoSFFilePathString.class,
            getFieldHandle(getNativeResourceHandle(), "name"));
        alternateRep = ObjectManager.getManagedObjectFor(
            SoSFNode.class,
            getFieldHandle(getNativeResourceHandle(), "alternateRep"));
    }

    /**
     * Gets the full  path  (URL)  of  the file - this includes the machine name in the host part of the URL.
     * If the setFullURLName() method has been used to set the name of  the  URL
     * this returns that name.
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
     * Sets the full  path  (URL)  of  the file.
     *
     * @param name the full URL name
     */
    public void setFullURLName(String name) {

        acquireLock(ObjectManager.globalLock);
        try {
            setFullURLNameImpl(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * LEGACY NATIVE Sets the full path (URL) of the file.
     */
    private static native void setFullURLNameImpl(
        long inHandle,
        java.lang.String name
        );

    /**
     * REHAND Returns the data displayed by the WWWInline node
     */
    public SoNode getChildData() {

        acquireLock(ObjectManager.globalLock);
        try {
            // The native pointer is wrapped as a SoNode through ObjectManager, so repeated calls
            // can return a managed wrapper rather than a new copy.
            return ObjectManager.getManagedObjectFor(
                SoNode.class,
                getChildDataImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets a node with the same scene graph as this node
     *
     * @return the groups children
     */
    public SoGroup copyChildren() {

        acquireLock(ObjectManager.globalLock);
        try {
            // The returned group is wrapped from whatever handle native code gives back; the copy
            // itself is made on the native side.
            return ObjectManager.getManagedObjectFor(
                SoGroup.class,
                copyChildrenImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * REHAND Sets the data to be displayed by the SoWWWInline. A null value means that no data exists.
     */
    public void setChildData(
        SoNode newData
        ) {

        acquireLock(ObjectManager.globalLock);
        try {
            // Null is sent as Inventor.ZeroHandle, which clears the child data.
            setChildDataImpl(getNativeResourceHandle(), newData != null ? newData.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * LEGACY NATIVE REHAND Sets the data to be displayed by the SoWWWInline.
     */
    private static native void setChildDataImpl(
        long inHandle,
        long newDataHandle
        );

    /**
     * REHAND Returns TRUE if data has been set.
     */
    public boolean isURLDataHere() {

        acquireLock(ObjectManager.globalLock);
        try {
            return isURLDataHereImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * LEGACY NATIVE REHAND Returns TRUE if data has been set.
     */
    private static native boolean isURLDataHereImpl(
        long inHandle
        );

    /**
     * REHAND Returns TRUE if data has been requested.
     */
    public boolean isURLDataRequested() {

        acquireLock(ObjectManager.globalLock);
        try {
            return isURLDataRequestedImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * LEGACY NATIVE REHAND Returns TRUE if data has been requested.
     */
    private static native boolean isURLDataRequestedImpl(
        long inHandle
        );

    /**
     * REHAND Requests loading of this file.
     */
    public void requestURLData() {

        acquireLock(ObjectManager.globalLock);
        try {
            requestURLDataImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * LEGACY NATIVE REHAND Requests loading of this file.
     */
    private static native void requestURLDataImpl(
        long inHandle
        );

    /**
     * REHAND Cancels an asynchronous request for the URL data
     */
    public void cancelURLDataRequest() {

        acquireLock(ObjectManager.globalLock);
        try {
            cancelURLDataRequestImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets bounding box visibility
     *
     * @return BboxVisibilities enum
     */
    public static BboxVisibilities getBoundingBoxVisibility() {

        ObjectManager.globalLock.lock();
        try {
            // The native integer is mapped back to a BboxVisibilities constant through the helper.
            return IntegerValuedEnumHelper.fromIntValue(BboxVisibilities.class, getBoundingBoxVisibilityImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets  bounding  box  visibility.  If NEVER is set, bboxes are never displayed. If UNTIL_LOADED is set, bounding
     * boxes are displayed until the data is loaded. If ALWAYS is set, bboxes are  always  displayed.
     *
     * @param visibility bounding box visibility
     */
    public static void setBoundingBoxVisibility(
        BboxVisibilities visibility
        ) {

        ObjectManager.globalLock.lock();
        try {
            // A null visibility throws NullPointerException here before any native call is made,
            // and the lock is still released in finally.
            setBoundingBoxVisibilityImpl(visibility.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
