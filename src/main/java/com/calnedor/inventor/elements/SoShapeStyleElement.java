package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Java peer of a native shape-style element; each static setter changes the element held in the
 * given state, while the instance queries read this element's own native object.
 */
public class SoShapeStyleElement extends SoElement {

    static {
        nativeDerivedClassInit();
    }

    /**
     * Named bits whose values come from native code; they are tested and combined as bit values,
     * not used as a sequence.
     */
    public enum Flags implements IntegerValuedEnum {
        /**
         * almost invisible
         */
      INVISIBLE_BIT (getINVISIBLEBIT ()),
/**
 * bounding box rendering
 */
      BBOX_BIT (getBBOXBIT ()),
/**
 * don't sort transp. objects
 */
      DELAY_TRANSP_BIT (getDELAYTRANSPBIT ());

        private static native int getINVISIBLEBIT ();
        private static native int getBBOXBIT ();

        private static native int getDELAYTRANSPBIT ();

        private int value;

        Flags (int pValue) {
            this.value = pValue;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static Flags fromValue (int intValue) {
            return valueOf(intValue);
        }

        public static Flags valueOf (int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(Flags.class, intValue);
        }

    }

    /**
     * Older plain-int forms of the Flags values, read from the same native getters, so they always
     * equal Flags.getValue().
     */
    @Deprecated
    public static final int INVISIBLE_BIT = Flags.getINVISIBLEBIT ();
    @Deprecated
    public static final int BBOX_BIT = Flags.getBBOXBIT ();
    @Deprecated
    public static final int DELAY_TRANSP_BIT = Flags.getDELAYTRANSPBIT ();

    private static native int getRenderCaseMaskImpl (long target);

    private static native void setTextureFunctionImpl (long state, boolean highQuality, int mode);
    private static native void setDrawStyleImpl (long state, int drawStyle);
    private static native void setTexture3EnabledImpl (long state, boolean on, int index);
    private static native void pushImpl (long target, long state);
    private static native long copyMatchInfoImpl (long target);
    private static native boolean needNormalsImpl (long target);

    private static native boolean mightNotRenderImpl (long target);
    private static native boolean needTexCoords3Impl (long target, int unitNumber);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();

        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl ();

    private static native void initImpl (long target, long state);
    private static native boolean matchesImpl (long target, long elt);
    private static native void setComplexityTypeImpl (long state, int complexityType);

    private static native boolean isScreenDoorImpl (long state);
    private static native void setOverridesImpl (long state, boolean overrides);

    private static native void nativeDerivedClassInit ();

    private static native int initCustomClass (long dest, Inventor instance, boolean force, String typeName, int index);

    private static native void setTextureEnabledImpl (long state, boolean things, int stages);
    static native String getClassTypeId ();

    /**
     * Use this routine to turn texture2 on and off.
     */
    public static void setTextureEnabled (SoState pState, boolean enabled) {
        // Short form that passes 0 as stages.
        setTextureEnabled (pState, enabled, 0);
    }


    /**
     * Use this routine to turn texture3 on and off.
     */
    public static void setTexture3Enabled (SoState pState, boolean state) {
        // Short form that passes 0 as the last argument.
        setTexture3Enabled (pState, state, 0);
    }

    private static native void setLightModelImpl (long state, int lightModel);

    /**
     * Returns texture coordinate information,
     */
    public boolean needTexCoords() {
        // Asks only about unit 0; use needTexCoords(int) for other units.
        return needTexCoords (0);
    }

    /**
     * Use this routine to set fragment shaders
     * GLSL on or off.
     */
    public static void setTextureFunction (SoState pState, boolean highQuality) {
        // Passes 0 as the third argument of setTextureFunction.
        setTextureFunction (pState, highQuality, 0);
    }

    /**
     * Returns texture coordinate information, used to handle volume ray-casting and fragment shaders texture3 calculation.
     */
    public boolean needTexCoords3() {
        // Asks only about unit 0 of needTexCoords3(int).
        return needTexCoords3 (0);
    }

    /**
     * Constructor
     */
    protected SoShapeStyleElement() {
        // Native object first, then the runtime class is registered and its stack index saved, the
        // same order as in the other element classes.
        this (ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> curClass = this.getClass();
        ElementManager.saveClassStackIndex (curClass, initCustomClass (getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(curClass), NativeTypeMap.getNativeTypeName(curClass), ElementManager.getSavedClassStackIndex (curClass)));

    }
    /**
     * Returns TRUE if two elements match.
     */
    @Override
    protected boolean matches (SoElement elt) {
        this.acquireLock(ObjectManager.globalLock);

        try {
            return matchesImpl (getNativeResourceHandle(), (elt != null) ? elt.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getImpl (long state);

    /**
     * Initialization
     */
    @Override
    protected void init (SoState state) {
        this.acquireLock(ObjectManager.globalLock);

        try {
            initImpl (getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    protected SoShapeStyleElement (ConstructorCommand command, String tag, Object... parameters) {
        super(command, tag, parameters);
        initializeFields();
    }

    protected SoShapeStyleElement (ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    /**
     * Makes a copy of the element that can be compared to another info element to determine if the caches match or not.
     */
    @Override
    protected SoElement copyMatchInfo() {
        this.acquireLock(ObjectManager.globalLock);

        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl (getNativeResourceHandle()));
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Use this routine to turn texture and texture mapping on and off.
     */
    public static void setTextureEnabled (SoState pState, boolean enabled, int stages) {
        // Runs under the global lock because it changes native state shared by every thread; a
        // null pState becomes ZeroHandle.
        ObjectManager.globalLock.lock();

        try {
            setTextureEnabledImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, enabled, stages);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the current complexity type.
     */
    public static void setComplexityType (SoState pState, int type) {
        ObjectManager.globalLock.lock();

        try {
            setComplexityTypeImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, type);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Use this routine to turn texture3 on and off.
     */
    public static void setTexture3Enabled (SoState pState, boolean state, int stages) {
        ObjectManager.globalLock.lock();

        try {
            setTexture3EnabledImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, state, stages);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }


    private static native void setTransparencyTypeImpl (long state, int type);
    /**
     * Sets the current transparency type.
     */
    public static void setTransparencyType (SoState pState, int type) {
        ObjectManager.globalLock.lock();

        try {
            setTransparencyTypeImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, type);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }



    /**
     * Returns the current element (of this type) from the state.
     */
    public static SoShapeStyleElement get(SoState pState) {
        ObjectManager.globalLock.lock();

        try {
            // Wraps the native element found in the state; the object returned is a managed Java
            // peer looked up or built by ObjectManager.
            return ObjectManager.getManagedObjectFor(SoShapeStyleElement.class, getImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();

        try {
            return getClassStackIndexImpl ();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl ();

    /**
     * Returns whether shapes might not be rendered in the current style.
     */
    public boolean mightNotRender() {
        // Reads this element's own native data, not the current state's, so it reflects whatever
        // element get() returned.
        this.acquireLock(ObjectManager.globalLock);

        try {
            return mightNotRenderImpl (getNativeResourceHandle());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Set current draw style.
     */
    public static void setDrawStyle (SoState pState, int style) {
        ObjectManager.globalLock.lock();

        try {
            setDrawStyleImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, style);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean needTexCoordsImpl (long target, int unitNumber);
    /**
     * Returns texture coordinate information,
     */
    public boolean needTexCoords (int index) {
        this.acquireLock(ObjectManager.globalLock);

        try {
            return needTexCoordsImpl (getNativeResourceHandle(), index);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns a set of cases that is a combination of the local bitmask returned by this element's mightNotRender method, 
     * and possible other cases handled by nodes in the scene graph that can do some renderings -
     *  typically sorted rendering.
     */
    public int getRenderCaseMask() {
        this.acquireLock(ObjectManager.globalLock);

        try {
            // Like mightNotRender, this reads this element's own native object, not the state.
            return getRenderCaseMaskImpl (getNativeResourceHandle());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the current light model.
     */
    public static void setLightModel (SoState pState, int model) {
        ObjectManager.globalLock.lock();

        try {
            setLightModelImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, model);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Use this routine to set fragment shaders
     * GLSL on or off.
     */
    public static void setTextureFunction (SoState pState, boolean highQuality, int enabled) {
        ObjectManager.globalLock.lock();

        try {
            // The third argument goes to native code as the mode, whatever its Java name says.
            setTextureFunctionImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, highQuality, enabled);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns texture coordinate information,
     */
    public boolean needTexCoords3 (int index) {
        this.acquireLock(ObjectManager.globalLock);

        try {
            return needTexCoords3Impl (getNativeResourceHandle(), index);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Check with the current draw style to see if it's stippled - ie. screen-door
     * based transparency, in which case sorting is turned off.
     */
    public static boolean isScreenDoor (SoState pState) {
        ObjectManager.globalLock.lock();

        try {
            return isScreenDoorImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Set overrides.
     */
    public static void setOverrides (SoState pState, boolean temp) {
        ObjectManager.globalLock.lock();

        try {
            setOverridesImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, temp);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Pushes the current element onto the state stack.
     */
    @Override
    public void push (SoState pState) {
        this.acquireLock(ObjectManager.globalLock);

        try {
            pushImpl (getNativeResourceHandle(), (pState != null) ? pState.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * Returns TRUE if current draw style needs surface normals, given the complexity and the current lighting model.
     */
    public boolean needNormals() {
        this.acquireLock(ObjectManager.globalLock);

        try {
            return needNormalsImpl (getNativeResourceHandle());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

}
