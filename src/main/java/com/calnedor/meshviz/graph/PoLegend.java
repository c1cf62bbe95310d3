/*
 * Exposes a native legend node kit to Java. Each public final field wraps one named native field
 * of the node, and the nested enums map native integer constants to Java constants for the
 * enum-typed fields. The constructor first calls the parent constructor and initializeFields, then
 * looks up each field by its native name and wraps the returned handle. The miscellaneous text
 * attribute is passed to the native node and read back from it by handle. The attribute accessors
 * and the catalog accessor hold ObjectManager.globalLock around their native calls and release it
 * in a finally block.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoLegend extends PoGraphMaster {
    /**
     * Returns a native handle for the class catalog; only getClassNodekitCatalog calls it, and it
     * does so under the global lock.
     */
    private static native long getClassNodekitCatalogImpl();
    /**
     * Takes the node handle and the attribute handle, with Inventor.ZeroHandle in place of a null
     * attribute.
     */
    private static native void setMiscTextAttrImpl(long self, long miscTextAttr);
    private static native long getMiscTextAttrImpl(long self);
    static native String getClassTypeId();
    
    /**
     * Each constant's int value is fetched from native code when the enum class initialises, so
     * the numbers are not written in Java source and ordinal() need not equal getValue().
     */
    public static enum Visibilities implements IntegerValuedEnum {
        VISIBILITY_OFF(getVISIBILITYOFF()),
        VISIBILITY_ON(getVISIBILITYON());
        
        private static native int getVISIBILITYON();
        private static native int getVISIBILITYOFF();
        
        private int value;
        
        Visibilities(int enumValue) {
            this.value = enumValue;
        }
        
        /**
         * Gets the associated integer value as an int.
         *
         * @return associated integer value.
         */
        public int getValue() {
            return this.value;
        }
        
        @Deprecated
        public static Visibilities fromValue(int n) {
            // Deprecated alias that returns exactly what valueOf(int) returns.
            return Visibilities.valueOf(n);
        }
        
        public static Visibilities valueOf(int n) {
            // Reverse lookup from a native integer to its constant, delegated to
            // IntegerValuedEnumHelper.fromIntValue; for example, valueOf(VISIBILITY_ON.getValue())
            // yields VISIBILITY_ON.
            return IntegerValuedEnumHelper.fromIntValue(Visibilities.class, n);
        }
    }
    
    /**
     * Calls the same native getter as the enum constant, so VISIBILITY_OFF equals
     * Visibilities.VISIBILITY_OFF.getValue().
     */
    @Deprecated
    public static final int VISIBILITY_OFF = Visibilities.getVISIBILITYOFF();
    
    @Deprecated
    public static final int VISIBILITY_ON = Visibilities.getVISIBILITYON();

    /**
     * Same pattern as Visibilities, with four constants; it is the element type of titlePath.
     */
    public static enum TextPaths implements IntegerValuedEnum {
        PATH_RIGHT(getPATHRIGHT()),
        PATH_LEFT(getPATHLEFT()),
        PATH_UP(getPATHUP()),
        PATH_DOWN(getPATHDOWN());
        
        private static native int getPATHRIGHT();
        private static native int getPATHLEFT();
        private static native int getPATHUP();
        private static native int getPATHDOWN();
        
        private int value;
        
        TextPaths(int enumValue) {
            this.value = enumValue;
        }
        
        /**
         * Gets the associated integer value as an int.
         *
         * @return associated integer value.
         */
        public int getValue() {
            return this.value;
        }
        
        @Deprecated
        public static TextPaths fromValue(int n) {
            return TextPaths.valueOf(n);
        }
        
        public static TextPaths valueOf(int n) {
            return IntegerValuedEnumHelper.fromIntValue(TextPaths.class, n);
        }
    }
    
    /**
     * Each deprecated int calls the same native getter as its TextPaths constant, so the two
     * values agree.
     */
    @Deprecated
    public static final int PATH_RIGHT = TextPaths.getPATHRIGHT();
    
    @Deprecated
    public static final int PATH_LEFT = TextPaths.getPATHLEFT();
    
    @Deprecated
    public static final int PATH_UP = TextPaths.getPATHUP();
    
    @Deprecated
    public static final int PATH_DOWN = TextPaths.getPATHDOWN();

    /**
     * Shared by titlePosition and valuePosition.
     */
    public static enum Positions implements IntegerValuedEnum {
        POS_BOTTOM(getPOSBOTTOM()),
        POS_TOP(getPOSTOP()),
        POS_RIGHT(getPOSRIGHT()),
        POS_LEFT(getPOSLEFT());
        
        private static native int getPOSBOTTOM();
        private static native int getPOSTOP();
        private static native int getPOSRIGHT();
        private static native int getPOSLEFT();
        
        private int value;
        
        Positions(int enumValue) {
            this.value = enumValue;
        }
        
        /**
         * Gets the associated integer value as an int.
         *
         * @return associated integer value.
         */
        public int getValue() {
            return this.value;
        }
        
        @Deprecated
        public static Positions fromValue(int n) {
            return Positions.valueOf(n);
        }
        
        public static Positions valueOf(int n) {
            return IntegerValuedEnumHelper.fromIntValue(Positions.class, n);
        }
    }
    
    /**
     * Mirrors the Positions constants through the same native getters.
     */
    @Deprecated
    public static final int POS_BOTTOM = Positions.getPOSBOTTOM();
    
    @Deprecated
    public static final int POS_TOP = Positions.getPOSTOP();
    
    @Deprecated
    public static final int POS_RIGHT = Positions.getPOSRIGHT();
    
    @Deprecated
    public static final int POS_LEFT = Positions.getPOSLEFT();

    /**
     * Element type of marginType.
     */
    public static enum MarginTypes implements IntegerValuedEnum {
        REL_MARGIN(getRELMARGIN()),
        FIXED_MARGIN(getFIXEDMARGIN());
        
        private static native int getRELMARGIN();
        private static native int getFIXEDMARGIN();
        
        private int value;
        
        MarginTypes(int enumValue) {
            this.value = enumValue;
        }
        
        /**
         * Gets the associated integer value as an int.
         *
         * @return associated integer value.
         */
        public int getValue() {
            return this.value;
        }
        
        @Deprecated
        public static MarginTypes fromValue(int n) {
            return MarginTypes.valueOf(n);
        }
        
        public static MarginTypes valueOf(int n) {
            return IntegerValuedEnumHelper.fromIntValue(MarginTypes.class, n);
        }
    }
    
    /**
     * Mirrors the MarginTypes constants through the same native getters.
     */
    @Deprecated
    public static final int REL_MARGIN = MarginTypes.getRELMARGIN();
    
    @Deprecated
    public static final int FIXED_MARGIN = MarginTypes.getFIXEDMARGIN();

    /**
     * Element type of incrementType.
     */
    public static enum IncrementTypes implements IntegerValuedEnum {
        VERTICAL_INCREMENT(getVERTICALINCREMENT()),
        HORIZONTAL_INCREMENT(getHORIZONTALINCREMENT());
        
        private static native int getVERTICALINCREMENT();
        private static native int getHORIZONTALINCREMENT();
        
        private int value;
        
        IncrementTypes(int enumValue) {
            this.value = enumValue;
        }
        
        /**
         * Gets the associated integer value as an int.
         *
         * @return associated integer value.
         */
        public int getValue() {
            return this.value;
        }
        
        @Deprecated
        public static IncrementTypes fromValue(int n) {
            return IncrementTypes.valueOf(n);
        }
        
        public static IncrementTypes valueOf(int n) {
            return IntegerValuedEnumHelper.fromIntValue(IncrementTypes.class, n);
        }
    }
    
    /**
     * Mirrors the IncrementTypes constants through the same native getters.
     */
    @Deprecated
    public static final int VERTICAL_INCREMENT = IncrementTypes.getVERTICALINCREMENT();
    
    @Deprecated
    public static final int HORIZONTAL_INCREMENT = IncrementTypes.getHORIZONTALINCREMENT();
    
	/**
	 * Each field is assigned once in the constructor and wraps the handle that getFieldHandle
	 * returns for the quoted native field name.
	 */
	public final SoSFEnum<Visibilities> titleVisibility;
	public final SoSFEnum<Positions> titlePosition;
	public final SoSFEnum<TextPaths> titlePath;
	public final SoSFFloat titleFontSize;
	public final SoSFString titleFontName;
	public final SoSFString titleString;
	public final SoSFEnum<Visibilities> valueVisibility;
	public final SoSFEnum<Positions> valuePosition;
	public final SoSFString valueFontName;
	public final SoSFBool valueAddStringVisibility;
	public final SoSFString valueAddString;
	public final SoSFEnum<MarginTypes> marginType;
	public final SoSFFloat marginLeft;
	public final SoSFFloat marginRight;
	public final SoSFFloat marginBottom;
	public final SoSFFloat marginTop;
	public final SoSFEnum<IncrementTypes> incrementType;
	public final SoSFUShort numColumns;
	public final SoSFFloat boxRatio;

    protected PoLegend(ConstructorCommand command, long nativeResourceHandle) {
        // The command and handle go to the parent first, and initializeFields runs before any of
        // this class's field lookups.
        super(command, nativeResourceHandle);
        this.initializeFields();
        // Enum fields also pass the enum class, which matches the SoSFEnum type argument. Field
        // names are plain strings, so the compiler does not catch a misspelt name.
        this.titleVisibility = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "titleVisibility"),Visibilities.class);
        this.titlePosition = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "titlePosition"),Positions.class);
        this.titlePath = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "titlePath"),TextPaths.class);
        // Non-enum fields pass only the wrapper class and the field handle.
        this.titleFontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "titleFontSize"));
        this.titleFontName = ObjectManager.getManagedObjectFor(SoSFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "titleFontName"));
        this.titleString = ObjectManager.getManagedObjectFor(SoSFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "titleString"));
        this.valueVisibility = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "valueVisibility"),Visibilities.class);
        this.valuePosition = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "valuePosition"),Positions.class);
        this.valueFontName = ObjectManager.getManagedObjectFor(SoSFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "valueFontName"));
        this.valueAddStringVisibility = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "valueAddStringVisibility"));
        this.valueAddString = ObjectManager.getManagedObjectFor(SoSFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "valueAddString"));
        this.marginType = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "marginType"),MarginTypes.class);
        this.marginLeft = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "marginLeft"));
        this.marginRight = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "marginRight"));
        this.marginBottom = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "marginBottom"));
        this.marginTop = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "marginTop"));
        this.incrementType = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "incrementType"),IncrementTypes.class);
        this.numColumns = ObjectManager.getManagedObjectFor(SoSFUShort.class, this.getFieldHandle(this.getNativeResourceHandle(), "numColumns"));
        this.boxRatio = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "boxRatio"));
    }
    
    /**
     * Java-side reference to the last attribute given to setMiscTextAttr; getMiscTextAttr does not
     * read this field and asks the native node instead.
     */
    private PbMiscTextAttr miscTextAttr;
        
    public void setMiscTextAttr(PbMiscTextAttr attr) {
        // Assigned before the lock is taken and before the native call, so it changes even if that
        // call throws.
        this.miscTextAttr = attr;
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null attribute is sent as Inventor.ZeroHandle and is not dereferenced.
            setMiscTextAttrImpl(this.getNativeResourceHandle(), attr != null ? attr.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
    
    public PbMiscTextAttr getMiscTextAttr() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The result comes from the native node's current handle, wrapped through
            // ObjectManager, and not from the miscTextAttr field.
            return ObjectManager.getManagedObjectFor(PbMiscTextAttr.class, getMiscTextAttrImpl(this.getNativeResourceHandle()));
        }
        finally {
            // Released in finally, so an exception from the native call or the wrapper lookup does
            // not leave the global lock held.
            this.releaseLock(ObjectManager.globalLock);
        }
    }
        
 
    public static SoNodekitCatalog getClassNodekitCatalog() {
        // Static, so no instance exists for acquireLock; the global lock is locked and unlocked
        // directly instead.
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
