/*
 * Wraps a native scene-graph node holding NURBS drawing and tessellation settings, and exposes its
 * seven fields as Java field objects. The public constructor creates the native node under the
 * global lock and passes its handle to the protected constructor, which binds each Java field to
 * the native field of the same name on that handle. Both nested enums and the deprecated int
 * constants get their integer values from native getters, so the native library must be linked
 * before this class or either enum is initialized.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFUShort;

public class SoNurbsProperty extends SoNode {

    private static native long ctorImpl();

    /**
     * Creates the native node and returns its handle, holding ObjectManager.globalLock only around
     * the native call; the unlock sits in finally, so a throwing call cannot leave the lock held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        {
            try {
                return ctorImpl();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * This is the shared construction path. The superclass takes the handle first and
     * initializeFields runs next; only then are field handles looked up, because each lookup reads
     * the handle back through getNativeResourceHandle().
     */
    protected SoNurbsProperty(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        // The bit-mask field, like the enum field below, passes its enum class as an extra
        // argument, matching the type parameter declared on the field.
        this.drawStyle = ObjectManager.getManagedObjectFor(SoSFBitMask.class,
                getFieldHandle(getNativeResourceHandle(), "drawStyle"), SoNurbsProperty.DrawStyles.class);

        this.numSamplePoints = ObjectManager.getManagedObjectFor(SoSFInt32.class,
                getFieldHandle(getNativeResourceHandle(), "numSamplePoints"));

        this.color = ObjectManager.getManagedObjectFor(SoSFColor.class,
                getFieldHandle(getNativeResourceHandle(), "color"));

        this.isoParamCurvesPattern = ObjectManager.getManagedObjectFor(SoSFUShort.class,
                getFieldHandle(getNativeResourceHandle(), "isoParamCurvesPattern"));

        this.tessellationType = ObjectManager.getManagedObjectFor(SoSFEnum.class,
                getFieldHandle(getNativeResourceHandle(), "tessellationType"), SoNurbsProperty.TessellationTypes.class);

        this.tessellationDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "tessellationDistance"));

        this.tessellationAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "tessellationAngle"));
    }

    static native String getClassTypeId();

    /**
     * The int behind each draw-style constant is fetched from native code when the enum is
     * initialized, so the numbers are not fixed in Java and should be read through getValue.
     */
    public enum DrawStyles implements IntegerValuedEnum {
        NORMAL(getNORMAL()),
        BOUNDARIES_AND_TRIM_CURVES(getBOUNDARIESANDTRIMCURVES()),
        CENTRAL_ISO_PARAM_CURVES(getCENTRALISOPARAMCURVES());

        private int value;

        DrawStyles(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        private static native int getNORMAL();

        private static native int getBOUNDARIESANDTRIMCURVES();

        private static native int getCENTRALISOPARAMCURVES();

        /**
         * Kept only as an alias that forwards to valueOf(int).
         */
        @Deprecated
        public static DrawStyles fromValue(int intValue) {
            return valueOf(intValue);
        }

        /**
         * Maps an int back to its constant through IntegerValuedEnumHelper; it overloads, and does
         * not replace, the String-based valueOf that every enum has.
         */
        public static DrawStyles valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(DrawStyles.class, intValue);
        }
    }

    public enum TessellationTypes implements IntegerValuedEnum {
        CONSTANT(getCONSTANT()),
        ADAPTIVE(getADAPTIVE());

        private int value;

        TessellationTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        private static native int getCONSTANT();

        private static native int getADAPTIVE();

        @Deprecated
        public static TessellationTypes fromValue(int intValue) {
            return valueOf(intValue);
        }

        public static TessellationTypes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(TessellationTypes.class, intValue);
        }
    }

    /**
     * These deprecated int mirrors of the enum constants are filled from the same native getters
     * during class initialization, so NORMAL equals DrawStyles.NORMAL.getValue().
     */
    @Deprecated
    public static final int NORMAL = SoNurbsProperty.DrawStyles.getNORMAL();

    @Deprecated
    public static final int BOUNDARIES_AND_TRIM_CURVES = SoNurbsProperty.DrawStyles.getBOUNDARIESANDTRIMCURVES();

    @Deprecated
    public static final int CENTRAL_ISO_PARAM_CURVES = SoNurbsProperty.DrawStyles.getCENTRALISOPARAMCURVES();

    @Deprecated
    public static final int CONSTANT = SoNurbsProperty.TessellationTypes.getCONSTANT();

    @Deprecated
    public static final int ADAPTIVE = SoNurbsProperty.TessellationTypes.getADAPTIVE();

    /**
     * Creates a fresh native node and wraps it using the CreateInstance command.
     */
    public SoNurbsProperty() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Bound once in the protected constructor and final, so this object never switches to a
     * different field object.
     */
    public final com.calnedor.inventor.fields.SoSFBitMask<DrawStyles> drawStyle;

    public final com.calnedor.inventor.fields.SoSFInt32
        numSamplePoints;

    public final com.calnedor.inventor.fields.SoSFColor
        color;

    public final com.calnedor.inventor.fields.SoSFUShort
        isoParamCurvesPattern;

    public final com.calnedor.inventor.fields.SoSFEnum<TessellationTypes>
        tessellationType;

    public final com.calnedor.inventor.fields.SoSFFloat
        tessellationDistance;

    public final com.calnedor.inventor.fields.SoSFFloat
        tessellationAngle;

}
