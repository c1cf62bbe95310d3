/*
 * Wraps a native time-axis node: its Java fields mirror native fields of the same name, and its
 * enums take their integer codes from native getters. Each public constructor asks native code for
 * a handle while holding ObjectManager.globalLock and hands it to the protected constructor, which
 * binds every field wrapper to that handle. The date-format mapping accessors read and replace a
 * native object under the same global lock. The setter also keeps the Java object it was given in
 * a private field.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoTimeAxis extends PoAxis 
{
    /**
     * Each constant's integer is fetched from a native getter when the enum class initializes, so
     * the numbers are set by the native library and not by declaration order; valueOf(int) maps
     * such a number back to its constant through IntegerValuedEnumHelper.
     */
    public enum Languages implements IntegerValuedEnum 
    {
        ENGLISH(getENGLISH()), FRANCAIS(getFRANCAIS()), DEUTSCH(getDEUTSCH()), ESPANOL(getESPANOL());

        private static native int getESPANOL();

        private static native int getDEUTSCH();

        private static native int getENGLISH();

        private static native int getFRANCAIS();

        @Override

        public int getValue() {
            return value;
        }
        private int value;

        private Languages(int p) {
            value = p;
        }

        @SuppressWarnings("deprecation")
        @Deprecated

        public static Languages fromValue(int p) {
            // Deprecated alias that forwards to valueOf(int), so both return the same constant for
            // a given number.
            return Languages.valueOf(p);
        }

        public static Languages valueOf(int p) {
            return IntegerValuedEnumHelper.fromIntValue(Languages.class, p);
        }
    };
    /**
     * These deprecated ints call the same native getters as the enum constants, so each one equals
     * getValue() of the matching constant, for example ENGLISH == Languages.ENGLISH.getValue().
     */
    @Deprecated
    public static final int ENGLISH = Languages.getENGLISH();
    @Deprecated
    public static final int FRANCAIS = Languages.getFRANCAIS();
    @Deprecated
    public static final int DEUTSCH = Languages.getDEUTSCH();
    @Deprecated
    public static final int ESPANOL = Languages.getESPANOL();
    /**
     * Follows the same native-code pattern as Languages, with two constants, and is the value type
     * of the gradFit field.
     */
    public enum GradFits implements IntegerValuedEnum 
    {
        GRAD_FIT(getGRADFIT()), GRAD_UNFIT(getGRADUNFIT());

        private static native int getGRADUNFIT();

        private static native int getGRADFIT();

        @Override

        public int getValue() {
            return value;
        }
        private int value;

        private GradFits(int p) {
            value = p;
        }

        @SuppressWarnings("deprecation")
        @Deprecated

        public static GradFits fromValue(int p) {
            return GradFits.valueOf(p);
        }

        public static GradFits valueOf(int p) {
            return IntegerValuedEnumHelper.fromIntValue(GradFits.class, p);
        }
    };
    @Deprecated
    public static final int GRAD_FIT = GradFits.getGRADFIT();
    @Deprecated
    public static final int GRAD_UNFIT = GradFits.getGRADUNFIT();
    /**
     * Follows the same native-code pattern, and X and Y are the values of the type field and of
     * the typeMask constructor argument.
     */
    public enum Types implements IntegerValuedEnum 
    {
        X(getX()), Y(getY());

        private static native int getY();

        private static native int getX();

        @Override

        public int getValue() {
            return value;
        }
        private int value;

        private Types(int p) {
            value = p;
        }

        @SuppressWarnings("deprecation")
        @Deprecated

        public static Types fromValue(int p) {
            return Types.valueOf(p);
        }

        public static Types valueOf(int p) {
            return IntegerValuedEnumHelper.fromIntValue(Types.class, p);
        }
    };
    @Deprecated
    public static final int X = Types.getX();
    @Deprecated
    public static final int Y = Types.getY();
    /**
     * A static method has no instance, so it takes the global lock directly; the finally block
     * releases it even if the native lookup or the wrapping throws.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * All eight field wrappers are final and are assigned only in the protected constructor, each
     * bound to the native field whose name string it is looked up by.
     */
    public final SoSFString startDate;
    public final SoSFString endDate;
    public final SoSFFloat coord;
    public final SoSFEnum<Types> type;
    public final SoSFEnum<Languages> language;
    public final SoSFEnum<GradFits> gradFit;
    public final SoMFString gradRep;
    public final SoSFString timesPeriod;
    /**
     * Both native constructors return a handle to a new native node, and they are called only
     * through the Sync wrappers below, which hold the global lock around the call.
     */
    private static native long ctorImpl();

    private static native long ctorImpl1(String start, String stop, float coord, int typeMask);

    private static long ctorImpl1Sync(String start, String stop, float coord, Types typeMask) {
        ObjectManager.globalLock.lock();
        try {
            // typeMask is reduced to its native integer here; a null typeMask throws
            // NullPointerException inside the try, so the finally block still unlocks.
            return PoTimeAxis.ctorImpl1(start, stop, coord, typeMask.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
  
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return PoTimeAxis.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Every public constructor ends here with a fresh handle: super binds it first, then
     * initializeFields runs, then each field is looked up by name, so a name that differs from the
     * native field name breaks that lookup.
     */
    protected PoTimeAxis(Inventor.ConstructorCommand constructorCommand, long nativeContext) {
        super(constructorCommand, nativeContext);
        initializeFields();
        startDate = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "startDate"));
        endDate = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "endDate"));
        coord = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "coord"));
        type = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "type"), Types.class);
        language = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "language"), Languages.class);
        gradFit = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "gradFit"), GradFits.class);
        gradRep = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "gradRep"));
        timesPeriod = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "timesPeriod"));
    }

    static native String getClassTypeId();

    public PoTimeAxis(String start, String stop, float coord) {
        // The three-argument form defaults the type to X, looking it up again by its integer
        // through valueOf.
        this(start, stop, coord, Types.valueOf(Types.X.getValue()));
    }

    public PoTimeAxis(String start, String stop, float coord, Types typeMask) {
        this(Inventor.ConstructorCommand.CreateInstance, PoTimeAxis.ctorImpl1Sync(start, stop, coord, typeMask));
    }

        /**
         * Uses the native default constructor, so the start date, end date and coordinate come
         * from the native side.
         */
        public PoTimeAxis() {
        this(Inventor.ConstructorCommand.CreateInstance, PoTimeAxis.ctorImplSync());
    }

    private static native long getDateFormatMappingImpl(long objRef);
    /**
     * Reads the mapping the native node holds now and wraps that handle; it is not read from the
     * field kept by setDateFormatMapping.
     */
    public PbDateFormatMapping getDateFormatMapping() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(PbDateFormatMapping.class,getDateFormatMappingImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setDateFormatMappingImpl(long objRef, long dateFormatMapping);

    /**
     * Holds the last mapping passed to the setter, so that Java object stays reachable for as long
     * as this axis is.
     */
    private PbDateFormatMapping m_formatMapping_setDateFormatMapping;
    public void setDateFormatMapping(PbDateFormatMapping dateFormatMapping) {
        m_formatMapping_setDateFormatMapping = dateFormatMapping;
        acquireLock(ObjectManager.globalLock);
        try {
            // A null mapping is sent as Inventor.ZeroHandle, and the Java reference above is set
            // to null.
            setDateFormatMappingImpl(getNativeResourceHandle(), (dateFormatMapping != null) ? dateFormatMapping.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getClassNodekitCatalogImpl();

}
