package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * The {@code PoBiErrorPointField} class is a kit coding for<br/>
 * a point field along with its associated errors.<br/>
 * It requires that {@code point}, {@code lowX}, {@code lowY}, {@code highX} and {@code highY}<br/>
 * fields are initialized with the same number of values.<br/>
 * If this is not the case in a written file, the missing values will<br/>
 * be set to the default value 0.f.
 */
public class PoBiErrorPointField extends PoGraphMaster {

    /** Enumeration class for {@code VariationTypes} values. */
    public enum VariationTypes implements IntegerValuedEnum {

        /** Fixed variation centered on point value. */
        FIXED_VARIATION(getFIXEDVARIATION()),
        /** Relative variation centered on point value. */
        REL_VARIATION(getRELVARIATION()),
        /** Fixed variation based on percent difference, centered on first value when the first is different of zero, and starting from zero if the first value is zero */
        PERCENT_FIXED_VARIATION(
                getPERCENTFIXEDVARIATION()),
        /**
         * Has no doc comment of its own; like the others, its integer code comes from the native
         * side, so never hard-code these numbers.
         */
        PERCENT_REL_VARIATION(getPERCENTRELVARIATION());
        
        /**
         * Set once per constant from a native getter, so the value depends on the loaded native
         * library and is not the ordinal.
         */
        private int value;
        
        VariationTypes(int value) {
            this.value = value;
        }
        
        /**
         * Native getters run during enum class initialization, so the native library must be
         * loaded before VariationTypes is first touched.
         */
        private static native  int getPERCENTRELVARIATION();
        private static native  int getPERCENTFIXEDVARIATION();
        private static native  int getFIXEDVARIATION();
        private static native  int getRELVARIATION();
        /** Equivalent to {@code valueOf}. */
        @Deprecated
        public static VariationTypes fromValue(int value) {
            // Kept only for older callers; it forwards to valueOf(int) with no behaviour of its
            // own.
            return valueOf(value);
        }
        
        /**
         * Maps a native integer code back to its constant through IntegerValuedEnumHelper; the
         * result for a code that matches no constant is decided by that helper.
         */
        public static VariationTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(VariationTypes.class,
                    value);
        }
        
        @Override
        public int getValue() {
            return value;
        }
    }
    
    /** Enumeration constants for {@code variationType} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int FIXED_VARIATION = VariationTypes
            .getFIXEDVARIATION();
    /** Enumeration constants for {@code variationType} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int REL_VARIATION = VariationTypes
            .getRELVARIATION();
    /** Enumeration constants for {@code variationType} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int PERCENT_FIXED_VARIATION = VariationTypes
            .getPERCENTFIXEDVARIATION();
    /** Enumeration constants for {@code variationType} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int PERCENT_REL_VARIATION = VariationTypes
            .getPERCENTRELVARIATION();
    /** 2D coordinates of measured points. */
    public final SoMFVec2f point;
    /** Minimal X offset (fixed or relative, depending on {@code variationType} field. */
    public final SoMFFloat lowX;
    /** Minimal Y offset (fixed or relative, depending on {@code variationType} field. */
    public final SoMFFloat lowY;
    /** Maximal X offset offset (fixed or relative, depending on {@code variationType} field. */
    public final SoMFFloat highX;
    /** Maximal Y offset (fixed or relative, depending on {@code variationType} field. */
    public final SoMFFloat highY;
    /** Type of variations, see {@link VariationTypes}. */
    public final SoSFEnum<VariationTypes> variationType;
    /** Display point variation shapes if {@code TRUE} (TRUE by default). */
    public final SoSFBool isShapeVisible;
    /** Display point variation skeletons if {@code TRUE} (TRUE by default). */
    public final SoSFBool isSkeletonVisible;

    private static native  long ctorImpl();
    /**
     * Native construction runs under the global ObjectManager lock, so native object creation is
     * serialized with managed-object lookups on other threads.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            // Unlocks in finally so a native failure cannot leave the global lock held and stall
            // every other wrapper.
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Instantiate a {@code nullptr} node type.<br/>
     */
    public PoBiErrorPointField() {
        // Wraps the new native handle; the protected constructor then binds the Java field
        // wrappers to it.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native  long ctorImpl1(int _pointSize, Object[] _point,float[] _lowX,float[] _lowY,float[] _highX,float[] _highY,int _variationType,boolean _isShapeVisible,boolean _isSkeletonVisible);
    /**
     * The native call gets the point count from _point.length, so a null _point throws
     * NullPointerException here, before the lock-protected native call runs. The float arrays go
     * through unchanged, and unequal lengths are not checked on the Java side.
     */
    private static long ctorImpl1Sync(com.calnedor.inventor.SbVec2f[] _point,float[] _lowX,float[] _lowY,float[] _highX,float[] _highY,VariationTypes _variationType,boolean _isShapeVisible,boolean _isSkeletonVisible) {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            // _variationType is dereferenced for its native code, so passing null throws
            // NullPointerException while the lock is held; finally still releases it.
            return ctorImpl1(_point.length, _point,_lowX,_lowY,_highX,_highY,_variationType.getValue(),_isShapeVisible,_isSkeletonVisible);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Convenient constructor for field initialization with default values of shapes and skeletons visibility (TRUE).
     * @param _point 2D coordinates of measured points.<br>
     * @param _lowX Minimal X offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _lowY Minimal Y offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _highX Maximal X offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _highY Maximal Y offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _variationType Type of variations, depending on use case (see {@link VariationTypes}).<br>
     */
    public PoBiErrorPointField(com.calnedor.inventor.SbVec2f[] _point,float[] _lowX,float[] _lowY,float[] _highX,float[] _highY,VariationTypes _variationType) {
        // Both visibility flags default to true, matching the field defaults documented above.
        this(_point,_lowX,_lowY,_highX,_highY,_variationType,true,true);
    }

    /**
     * Convenient constructor for field initialization with default value of isSkeletonVisible (TRUE).
     * @param _point 2D coordinates of measured points.<br>
     * @param _lowX Minimal X offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _lowY Minimal Y offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _highX Maximal X offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _highY Maximal Y offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _variationType Type of variations, depending on use case (see {@link VariationTypes}).<br>
     * @param _isShapeVisible If {@code TRUE}, display point variation shapes (TRUE by default).<br>
     */
    public PoBiErrorPointField(com.calnedor.inventor.SbVec2f[] _point,float[] _lowX,float[] _lowY,float[] _highX,float[] _highY,VariationTypes _variationType,boolean _isShapeVisible) {
        // Only the skeleton flag gets a default here; the shape flag comes from the caller.
        this(_point,_lowX,_lowY,_highX,_highY,_variationType,_isShapeVisible,true);
    }

    /**
     * Convenient constructor for field initialization with default value of variationType (REL_VARIATION) and default values of shapes and skeletons visibility.
     * @param _point 2D coordinates of measured points.<br>
     * @param _lowX Minimal X offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _lowY Minimal Y offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _highX Maximal X offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _highY Maximal Y offset (fixed or relative, depending on {@code variationType} field.<br>
     */
    public PoBiErrorPointField(com.calnedor.inventor.SbVec2f[] _point,float[] _lowX,float[] _lowY,float[] _highX,float[] _highY) {
        // Converting to an int and back yields REL_VARIATION itself; the result is the same as
        // passing the constant directly.
        this(_point,_lowX,_lowY,_highX,_highY,VariationTypes.valueOf(VariationTypes.REL_VARIATION.getValue()),true,true);
    }

    private static native  long getClassNodekitCatalogImpl();
    /**
     * Returns the managed wrapper for the class-wide native catalog, looked up while holding the
     * global lock.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
                                                     getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Initialization of fields with the given values.
     * @param _point 2D coordinates of measured points.<br>
     * @param _lowX Minimal X offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _lowY Minimal Y offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _highX Maximal X offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _highY Maximal Y offset (fixed or relative, depending on {@code variationType} field.<br>
     * @param _variationType Type of variations, depending on use case (see {@link VariationTypes}).<br>
     * @param _isShapeVisible If {@code TRUE}, display point variation shapes (TRUE by default).<br>
     * @param _isSkeletonVisible If {@code TRUE}, display point variation skeletons (TRUE by default).<br>
     */
    public PoBiErrorPointField(com.calnedor.inventor.SbVec2f[] _point,float[] _lowX,float[] _lowY,float[] _highX,float[] _highY,VariationTypes _variationType,boolean _isShapeVisible,boolean _isSkeletonVisible) {
        // The native node is fully built from the arguments first; the Java field wrappers are
        // bound afterwards in the protected constructor.
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(_point,_lowX,_lowY,_highX,_highY,_variationType,_isShapeVisible, _isSkeletonVisible));
    }

    /**
     * Every public constructor ends here; subclasses also pass through this, with their own
     * handle.
     */
    protected PoBiErrorPointField(
            com.calnedor.inventor.Inventor.ConstructorCommand command,
            long handle) {
        super(command, handle);
        // Runs before the field lookups below; each lookup reads a field handle from the native
        // node by name.
        initializeFields();
        // Field names must match the native field names exactly, since each wrapper is found by
        // its string name on the native node.
        point = ObjectManager
                .getManagedObjectFor(SoMFVec2f.class, getFieldHandle(
                        getNativeResourceHandle(), "point"));
        lowX = ObjectManager
                .getManagedObjectFor(SoMFFloat.class, getFieldHandle(
                        getNativeResourceHandle(), "lowX"));
        lowY = ObjectManager
                .getManagedObjectFor(SoMFFloat.class, getFieldHandle(
                        getNativeResourceHandle(), "lowY"));
        highX = ObjectManager
                .getManagedObjectFor(SoMFFloat.class, getFieldHandle(
                        getNativeResourceHandle(), "highX"));
        highY = ObjectManager
                .getManagedObjectFor(SoMFFloat.class, getFieldHandle(
                        getNativeResourceHandle(), "highY"));
        // The enum class is passed so that the generic SoSFEnum wrapper can convert between native
        // codes and VariationTypes constants.
        variationType = (SoSFEnum<VariationTypes>) ObjectManager
                .getManagedObjectFor(SoSFEnum.class, getFieldHandle(
                        getNativeResourceHandle(), "variationType"),VariationTypes.class);
        isShapeVisible = ObjectManager
                .getManagedObjectFor(SoSFBool.class, getFieldHandle(
                        getNativeResourceHandle(), "isShapeVisible"));
        isSkeletonVisible = ObjectManager
                .getManagedObjectFor(SoSFBool.class, getFieldHandle(
                        getNativeResourceHandle(), "isSkeletonVisible"));

    }
    static native String getClassTypeId();

}
