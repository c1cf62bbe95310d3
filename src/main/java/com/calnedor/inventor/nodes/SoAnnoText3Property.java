/*
 * Wraps a native node holding text rendering and printing settings. Two integer-valued enums get
 * their numbers from native getters, deprecated int constants repeat them, and the constructor
 * binds three field wrappers by name. Two static methods read and write a maximum viewing font
 * size in native code; they take no node handle, so the value is not tied to any instance. Native
 * creation and both static accessors run while ObjectManager.globalLock is held.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Parameters controlling how SoAnnoText3 nodes are rendered and printed.
 */
public class SoAnnoText3Property extends SoNode 
{
    /**
     * Ways of rendering and printing the text.
     */
    public enum RenderPrintTypes implements IntegerValuedEnum {

        /**
         * getValue returns these native-supplied numbers, which need not match the ordinal.
         */
        RENDER3D_PRINT_VECTOR(getRENDER3DPRINTVECTOR()),
        RENDER3D_PRINT_RASTER          (getRENDER3DPRINTRASTER()),
        RENDER2D_PRINT_RASTER              (getRENDER2DPRINTRASTER());

        RenderPrintTypes(int _value)
        {
            this.value = _value;
        }

        private int value;

        @Override
        public int getValue()
        {
            return value;
        }

        @Deprecated
        public static RenderPrintTypes fromValue(int value)
        {
            return valueOf(value);
        }

        /**
         * Resolves a native number to a constant through IntegerValuedEnumHelper; this overload
         * sits beside the implicit valueOf(String).
         */
        public static RenderPrintTypes valueOf(int value)
        {
            return IntegerValuedEnumHelper.<RenderPrintTypes>fromIntValue(RenderPrintTypes.class, value);
        }

        private static native int getRENDER3DPRINTVECTOR();
        private static native int getRENDER3DPRINTRASTER();
        private static native int getRENDER2DPRINTRASTER();
    }

    /**
     * Reads the same native getter as RenderPrintTypes.RENDER3D_PRINT_VECTOR and initializes that
     * enum as a side effect.
     */
    @Deprecated
    public static final int RENDER3D_PRINT_VECTOR = RenderPrintTypes.getRENDER3DPRINTVECTOR();
    @Deprecated
    public static final int RENDER3D_PRINT_RASTER = RenderPrintTypes.getRENDER3DPRINTRASTER();
    @Deprecated
    public static final int RENDER2D_PRINT_RASTER = RenderPrintTypes.getRENDER2DPRINTRASTER();

    /**
     * Hints for choosing the font size.
     */
    public enum FontSizeHints implements IntegerValuedEnum {

        /**
         * Two hints whose numbers, like those above, are fetched from native code when
         * FontSizeHints initializes.
         */
        ANNOTATION(getANNOTATION()),
        FIT_VECTOR_TEXT          (getFITVECTORTEXT());

        FontSizeHints(int _value)
        {
            this.value = _value;
        }

        private int value;

        @Override
        public int getValue()
        {
            return value;
        }

        @Deprecated
        public static FontSizeHints fromValue(int value)
        {
            return valueOf(value);
        }

        public static FontSizeHints valueOf(int value)
        {
            return IntegerValuedEnumHelper.<FontSizeHints>fromIntValue(FontSizeHints.class, value);
        }

        private static native int getANNOTATION();
        private static native int getFITVECTORTEXT();
    }

    @Deprecated
    public static final int ANNOTATION = FontSizeHints.getANNOTATION();
    @Deprecated
    public static final int FIT_VECTOR_TEXT = FontSizeHints.getFITVECTORTEXT();

    /**
     * Internal Open Inventor class type identifier
     */
    static native String getClassTypeId();

    /**
     * Creates the native node.
     */
    private static native long ctorImpl();
    /**
     * The lock is taken around ctorImpl alone and released in finally, so a failing native
     * constructor does not leave it held.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally { ObjectManager.globalLock.unlock(); }
    }

    /**
     * Wraps a native node handle and binds its fields.
     * @param handle The opaque native handle of the object
     */
    protected SoAnnoText3Property(Inventor.ConstructorCommand cmd, long handle)
    {
        // Runs before the field lookups so that getNativeResourceHandle returns the handle passed
        // in.
        super(cmd, handle);
        initializeFields();
        
        // Enum fields pass their enum class so that each SoSFEnum wrapper is typed; the boolean
        // field needs no extra argument.
        this.renderPrintType = ObjectManager.<SoSFEnum<RenderPrintTypes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "renderPrintType"), RenderPrintTypes.class);
        this.isCharOrientedRasterPrint = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "isCharOrientedRasterPrint"));
        this.fontSizeHint = ObjectManager.<SoSFEnum<FontSizeHints>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "fontSizeHint"), FontSizeHints.class);
    }

    public SoAnnoText3Property()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * How the text is rendered and printed.
     */
    public final SoSFEnum<RenderPrintTypes>                 renderPrintType;

    /**
     * Whether raster printing is oriented per character.
     */
    public final SoSFBool                 isCharOrientedRasterPrint;

    /**
     * Hint for choosing the font size.
     */
    public final SoSFEnum<FontSizeHints>                 fontSizeHint;

    /**
     * Static and free of any node handle, it reads a value that is not a field of this node, under
     * the global lock.
     */
    public static int getMaxViewingFontSize()
    {
        ObjectManager.globalLock.lock();
        try {
            return getMaxViewingFontSizeImpl();
        } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native int getMaxViewingFontSizeImpl();

    /**
     * Passes size to native code unchanged while holding the global lock; no range check happens
     * on the Java side.
     */
    public static void setMaxViewingFontSize(int size)
    {
        ObjectManager.globalLock.lock();
        try {
             setMaxViewingFontSizeImpl(size);
        } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native void setMaxViewingFontSizeImpl(int size);
}
