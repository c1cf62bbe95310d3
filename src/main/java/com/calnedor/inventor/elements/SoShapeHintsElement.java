/*
 * Wraps a native shape-hints element for Java callers: four integer-valued enums, whose constant
 * values come from native getters, describe vertex ordering, shape type, face type and winding
 * rule. Static methods read or change these hints and a VBO flag in a native SoState, and instance
 * methods act on this element's own native handle. Every native call runs while
 * ObjectManager.globalLock is held and releases it in a finally block, so an exception thrown
 * there cannot leave the lock held. A null state or element is passed to native code as
 * ZeroHandle, enums travel as getValue() ints, and native ints come back through
 * IntegerValuedEnumHelper.fromIntValue.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoShapeHintsElement extends SoElement {

    /**
     * Keeps a Java reference to the state most recently passed to either setElt overload; it is
     * assigned before the lock is taken.
     */
    private SoState setEltState;

    static {
        // Static blocks and static fields run in textual order, so this native class setup happens
        // before the deprecated int constants further down are computed.
        nativeDerivedClassInit();
    }

    /**
     * Definition of vertex orderings
     */
    public enum VertexOrderings implements IntegerValuedEnum {
/**
 * Unknown ordering
 */
        UNKNOWN_ORDERING (getUNKNOWNORDERING ()),
/**
 * Clockwise
 */
        CLOCKWISE (getCLOCKWISE ()),
/**
 * Counterclockwise
 */
        COUNTERCLOCKWISE (getCOUNTERCLOCKWISE ()),
/**
 * As currently specified
 */
        ORDERING_AS_IS (getORDERINGASIS ());

        /**
         * Each enum constant gets its integer from one of these native getters when the enum is
         * first initialized, so the numbers are decided by native code, not by Java.
         */
        private static native int getUNKNOWNORDERING ();
        private static native int getCLOCKWISE ();

        private static native int getCOUNTERCLOCKWISE ();

        private static native int getORDERINGASIS ();

        /**
         * Native integer for this constant, returned by getValue() and sent to the native setters.
         */
        private int value;

        VertexOrderings (int pValue) {
            this.value = pValue;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Only forwards to valueOf(int), so both names give the same result for the same integer.
         */
        @Deprecated
        public static VertexOrderings fromValue (int intValue) {
            return valueOf(intValue);
        }

        /**
         * An int overload that sits beside the implicit valueOf(String); it finds the constant by
         * native integer value through IntegerValuedEnumHelper, not by name.
         */
        public static VertexOrderings valueOf (int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(VertexOrderings.class, intValue);
        }
    }

    /**
     * Definition of shape types
     */
    public enum ShapeTypes implements IntegerValuedEnum {
/**
 * Unknown shape
 */
        UNKNOWN_SHAPE_TYPE (getUNKNOWNSHAPETYPE ()),
/**
 * Solid shape
 */
        SOLID (getSOLID ()),
/**
 * As currently specified
 */
        SHAPE_TYPE_AS_IS (getSHAPETYPEASIS ());

        /**
         * Read once, when ShapeTypes is first initialized, to build its three constants.
         */
        private static native int getUNKNOWNSHAPETYPE ();
        private static native int getSOLID ();

        private static native int getSHAPETYPEASIS ();

        private int value;

        ShapeTypes (int pValue) {
            this.value = pValue;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static ShapeTypes fromValue (int intValue) {
            return valueOf(intValue);
        }

        public static ShapeTypes valueOf (int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, intValue);
        }
    }

    /**
     * Definition of face types
     */
    public enum FaceTypes implements IntegerValuedEnum {
        /**
         * Unknown face type
         */
        UNKNOWN_FACE_TYPE (getUNKNOWNFACETYPE ()),
        /**
         * Convex face types
         */
        CONVEX (getCONVEX ()),
        /**
         * As currently specified
         */
        FACE_TYPE_AS_IS (getFACETYPEASIS ());

        /**
         * Read once, when FaceTypes is first initialized, to build its three constants.
         */
        private static native int getUNKNOWNFACETYPE ();

        private static native int getCONVEX ();

        private static native int getFACETYPEASIS ();

        private int value;

        FaceTypes (int pValue) {
            this.value = pValue;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static FaceTypes fromValue (int intValue) {
            return valueOf(intValue);
        }

        public static FaceTypes valueOf (int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(FaceTypes.class, intValue);
        }
    }

    /**
     * Definition of winding types
     */
    public enum WindingTypes implements IntegerValuedEnum {
        /**
         * No winding type
         */
        NO_WINDING_TYPE (getNOWINDINGTYPE ()),
        /**
         * Evenodd winding type rules
         */
        ODD_TYPE (getODDTYPE ()),
        /**
         * Nonzero winding type rules
         */
        NON_ZERO_TYPE (getNONZEROTYPE ()),
        /**
         * Positive winding type rules
         */
        POSITIVE_TYPE (getPOSITIVETYPE ()),
        /**
         * Negative winding type rules
         */
        NEGATIVE_TYPE (getNEGATIVETYPE ()),
        /**
         * Abs>=2 winding type rules
         */
        ABS_GEQ_TWO_TYPE (getABSGEQTWOTYPE ());

        /**
         * Six native getters, one for each winding rule constant, read when WindingTypes is first
         * initialized.
         */
        private static native int getNOWINDINGTYPE ();

        private static native int getODDTYPE ();

        private static native int getNONZEROTYPE ();

        private static native int getPOSITIVETYPE ();

        private static native int getNEGATIVETYPE ();

        private static native int getABSGEQTWOTYPE ();

        private int value;

        WindingTypes (int pValue) {
            this.value = pValue;
        }

        @Override
        public int getValue() {
            return value;
        }

        @Deprecated
        public static WindingTypes fromValue (int intValue) {
            return valueOf(intValue);
        }

        public static WindingTypes valueOf (int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(WindingTypes.class, intValue);
        }
    }

    /**
     * Calling a static method of VertexOrderings initializes that enum first, and both this field
     * and the matching constant read the same native getter; the same holds for the ShapeTypes,
     * FaceTypes and WindingTypes fields below.
     */
    @Deprecated
    public static final int UNKNOWN_ORDERING = VertexOrderings.getUNKNOWNORDERING ();
    @Deprecated
    public static final int CLOCKWISE = VertexOrderings.getCLOCKWISE ();
    @Deprecated
    public static final int COUNTERCLOCKWISE = VertexOrderings.getCOUNTERCLOCKWISE ();
    @Deprecated
    public static final int ORDERING_AS_IS = VertexOrderings.getORDERINGASIS ();
    @Deprecated
    public static final int UNKNOWN_SHAPE_TYPE = ShapeTypes.getUNKNOWNSHAPETYPE ();
    @Deprecated
    public static final int SOLID = ShapeTypes.getSOLID ();
    @Deprecated
    public static final int SHAPE_TYPE_AS_IS = ShapeTypes.getSHAPETYPEASIS ();
    @Deprecated
    public static final int UNKNOWN_FACE_TYPE = FaceTypes.getUNKNOWNFACETYPE ();
    @Deprecated
    public static final int CONVEX = FaceTypes.getCONVEX ();
    @Deprecated
    public static final int FACE_TYPE_AS_IS = FaceTypes.getFACETYPEASIS ();
    @Deprecated
    public static final int NO_WINDING_TYPE = WindingTypes.getNOWINDINGTYPE ();
    @Deprecated
    public static final int ODD_TYPE = WindingTypes.getODDTYPE ();
    @Deprecated
    public static final int NON_ZERO_TYPE = WindingTypes.getNONZEROTYPE ();
    @Deprecated
    public static final int POSITIVE_TYPE = WindingTypes.getPOSITIVETYPE ();
    @Deprecated
    public static final int NEGATIVE_TYPE = WindingTypes.getNEGATIVETYPE ();
    @Deprecated
    public static final int ABS_GEQ_TWO_TYPE = WindingTypes.getABSGEQTWOTYPE ();

    private static native int getDefaultWindingTypeImpl ();
    private static native void initImpl (long target, long state);

    /**
     * A static helper is needed because it is called inside the this(...) argument of the
     * no-argument constructor, where no instance exists yet to call acquireLock on.
     */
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

    private static native int getDefaultVertexOrderingImpl ();
    private static native boolean isVBOUsedImpl (long state);

    private static native int getDefaultFaceTypeImpl ();
    private static native int getDefaultShapeTypeImpl ();
    private static native void pushImpl (long target, long state);

    private static native void nativeDerivedClassInit ();
    /**
     * Takes the new native handle, this Java object, a flag from NativeTypeMap.processCustomClass,
     * the native type name and the saved stack index for the runtime class; it returns the index
     * to save.
     */
    private static native int initCustomClass (long dest, Inventor instance, boolean force, String typeName, int index);

    private static native long copyMatchInfoImpl (long target);
    private static native boolean matchesImpl (long target, long elt);
    private static native void setEltImpl1 (long target, long state, int type);

    private static native void setEltImpl (long target, long state, int ordering, int shapeType, int faceType);
    static native String getClassTypeId ();

    private static native void setImpl1 (long state, int type);

    private static native void setImpl (long state, int ordering, int shapeType, int faceType);

    private static native void setImpl2 (long state, boolean usevbo);
    private static native boolean getDefaultVBOUsageImpl ();
    private static native int getClassStackIndexImpl ();
    private static native void getImpl1 (long state, int[] out);

    /**
     * Used by subclasses and the object manager; after SoElement builds the base, initializeFields
     * runs for this object.
     */
    protected SoShapeHintsElement (ConstructorCommand command, String tag, Object... parameters) {
        super(command, tag, parameters);
        initializeFields();
    }

    /**
     * Wraps an existing native handle instead of building a new native object; the no-argument
     * constructor reaches the native side through this path.
     */
    protected SoShapeHintsElement (ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    /**
     * Sets the winding type
     */
    protected void setElt (SoState state, WindingTypes type) {
        setEltState = state;
        this.acquireLock(ObjectManager.globalLock);

        try {
            // A null state becomes ZeroHandle. A null type throws NullPointerException at
            // getValue() inside the try, so the finally still releases the lock.
            setEltImpl1 (getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle, type.getValue());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the three elements in this instance
     */
    protected void setElt (SoState state, VertexOrderings curOrdering, ShapeTypes curShapeType, FaceTypes curFaceType) {
        setEltState = state;
        this.acquireLock(ObjectManager.globalLock);

        try {
            // All three enums are turned into ints before the native call, so a null in any of
            // them throws NullPointerException before native code runs; the lock is still
            // released.
            setEltImpl (getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle, curOrdering.getValue(), curShapeType.getValue(), curFaceType.getValue());
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Returns TRUE if two elements match exactly.
     */
    @Override
    protected boolean matches (SoElement elt) {
        this.acquireLock(ObjectManager.globalLock);

        try {
            // A null elt is sent as ZeroHandle, so native code decides the result for that case.
            return matchesImpl (getNativeResourceHandle(), (elt != null) ? elt.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Sets default vertex ordering and shape type
     */
    @Override
    protected void init (SoState state) {
        this.acquireLock(ObjectManager.globalLock);

        try {
            // Sets this element's native defaults against the given state, or against ZeroHandle
            // when the state is null.
            initImpl (getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }


    /**
     * Constructor
     */
    protected SoShapeHintsElement() {
        // Builds the native object under the global lock, then wraps its handle through the
        // (command, handle) constructor.
        this (ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> curClass = this.getClass();
        // The stack index returned for this runtime class is saved and passed back in the next
        // time the same class is constructed, so subclasses get their own index.
        ElementManager.saveClassStackIndex (curClass, initCustomClass (getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(curClass), NativeTypeMap.getNativeTypeName(curClass), ElementManager.getSavedClassStackIndex (curClass)));

    }

    /**
     * Makes a copy of the element that can be compared to another info element to determine if the caches match or not.
     */
    @Override
    protected SoElement copyMatchInfo() {
        this.acquireLock(ObjectManager.globalLock);

        try {
            // The native copy comes back as a raw handle, and the object manager maps it to a Java
            // SoElement.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl (getNativeResourceHandle()));
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the default face type
     */
    public static FaceTypes getDefaultFaceType() {
        ObjectManager.globalLock.lock();

        try {
            // Converts the native default int back to a FaceTypes constant while the lock is still
            // held.
            return IntegerValuedEnumHelper.fromIntValue(FaceTypes.class, getDefaultFaceTypeImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }


    /**
     * Returns the default winding type.
     */
    public static WindingTypes getDefaultWindingType() {
        ObjectManager.globalLock.lock();

        try {
            // Same pattern as the other default getters, but for the winding rule.
            return IntegerValuedEnumHelper.fromIntValue(WindingTypes.class, getDefaultWindingTypeImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }


    /**
     * Returns the current winding type from the state
     */
    public static WindingTypes get(SoState state) {

        // A one-element array serves as the out parameter that native code fills with the current
        // winding type.
        int[] out = new int[1];
        ObjectManager.globalLock.lock();

        try {
            getImpl1 ((state != null) ? state.getNativeResourceHandle() : ZeroHandle, out);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        // Conversion happens after the unlock because it only reads the copied int, not native
        // state.
        return IntegerValuedEnumHelper.fromIntValue(WindingTypes.class, out[0]);
    }

    /**
     * Returns if vbos are enabled or not
     */
    public static boolean isVBOUsed (SoState state) {
        ObjectManager.globalLock.lock();

        try {
            // With a null state, ZeroHandle is what native code receives.
            return isVBOUsedImpl ((state != null) ? state.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the default vertex ordering
     */
    public static VertexOrderings getDefaultVertexOrdering() {
        ObjectManager.globalLock.lock();

        try {
            // Converts the native default ordering int into its enum constant.
            return IntegerValuedEnumHelper.fromIntValue(VertexOrderings.class, getDefaultVertexOrderingImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the default shape type
     */
    public static ShapeTypes getDefaultShapeType() {
        ObjectManager.globalLock.lock();

        try {
            // Converts the native default shape type int into its enum constant.
            return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, getDefaultShapeTypeImpl());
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
            // Passes both this element's handle and the state's handle, so native code can push
            // with reference to this element.
            pushImpl (getNativeResourceHandle(), (pState != null) ? pState.getNativeResourceHandle() : ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the index used for stacking this element.
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();

        try {
            // Returns the native stack index directly under the lock, without reading the value
            // saved by the constructor.
            return getClassStackIndexImpl ();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the three elements in the current state
     */
    public static void set(SoState pState, VertexOrderings curOrdering, ShapeTypes curShapeType, FaceTypes curFaceType) {
        ObjectManager.globalLock.lock();

        try {
            // The three hints are written in a single native call; a null enum argument throws
            // NullPointerException before that call, after the lock is taken.
            setImpl ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, curOrdering.getValue(), curShapeType.getValue(), curFaceType.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }


    /**
     * Sets the winding type in the current state
     */
    public static void set(SoState pState, WindingTypes type) {
        ObjectManager.globalLock.lock();

        try {
            // Writes only the winding type; the ordering, shape and face hints are set through the
            // four-argument overload.
            setImpl1 ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, type.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }


    /**
     * Returns TRUE if VBO usage is turned on by default
     */
    public static boolean getDefaultVBOUsage() {
        ObjectManager.globalLock.lock();

        try {
            // Native default for the VBO flag that isVBOUsed reports when a state has not changed
            // it.
            return getDefaultVBOUsageImpl ();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets/clears the state for VBO.
     */
    public static void set(SoState pState, boolean setVal) {
        ObjectManager.globalLock.lock();

        try {
            // This boolean overload of set changes only the VBO flag, leaving the vertex ordering,
            // shape type, face type and winding hints as they are.
            setImpl2 ((pState != null) ? pState.getNativeResourceHandle() : ZeroHandle, setVal);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
