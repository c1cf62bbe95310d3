/*
 * Wraps a native 2D curve node. Its Java fields, bound by name to the native node, hold the curve
 * points, the drawing representation, fill settings, and two parallel groups of marker and raise
 * settings. Each group selects points by a filter type together with an index period or list, or
 * an x period or list. The two nested enums take their integer values from native getters while
 * the enums initialize, and the deprecated int constants copy those values. Public constructors
 * create the native instance under ObjectManager's global lock and pass its handle to the
 * protected constructor, which binds every field.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoCurve extends PoGraphMaster {

    public final SoMFVec2f point;
    /**
     * Holds one of the CurveReps constants and chooses how the points are drawn.
     */
    public final SoSFEnum<CurveReps> curveRep;
    public final SoSFBool isCurveFilled;
    public final SoSFFloat fillingThreshold;
    /**
     * The marker settings below mirror the raise settings further down: one FilterTypes field plus
     * an index period or list and an x period or list.
     */
    public final SoSFEnum<FilterTypes> markerFilterType;
    public final SoSFInt32 markerIndexPeriod;
    public final SoMFInt32 markerIndexList;
    public final SoSFFloat markerXPeriod;
    public final SoMFFloat markerXList;
    public final SoSFString markerString;
    public final SoSFEnum<FilterTypes> raiseFilterType;
    public final SoSFInt32 raiseIndexPeriod;
    public final SoMFInt32 raiseIndexList;
    public final SoSFFloat raiseXPeriod;
    public final SoMFFloat raiseXList;
    public final SoSFFloat raiseThreshold;

    private static native long getClassNodekitCatalogImpl();

	/// @exclude
    @Deprecated
    public static final int INACTIVE = FilterTypes.INACTIVE.getValue();

	/// @exclude
    @Deprecated
    public static final int ALL_POINTS = FilterTypes.ALL_POINTS.getValue();

	/// @exclude
    @Deprecated
    public static final int INDEX_PERIOD = FilterTypes.INDEX_PERIOD.getValue();

	/// @exclude
    @Deprecated
    public static final int INDEX_LIST = FilterTypes.INDEX_LIST.getValue();

	/// @exclude
    @Deprecated
    public static final int X_PERIOD = FilterTypes.X_PERIOD.getValue();

	/// @exclude
    @Deprecated
    public static final int X_LIST = FilterTypes.X_LIST.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_NONE = CurveReps.CURVE_NONE.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_POLYLINE = CurveReps.CURVE_POLYLINE.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_SMOOTH = CurveReps.CURVE_SMOOTH.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_STAIRS_X = CurveReps.CURVE_STAIRS_X.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_STAIRS_Y = CurveReps.CURVE_STAIRS_Y.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_HISTO_X = CurveReps.CURVE_HISTO_X.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_HISTO_Y = CurveReps.CURVE_HISTO_Y.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_STAIRS_2X = CurveReps.CURVE_STAIRS_2X.getValue();

	/// @exclude
    @Deprecated
    public static final int CURVE_STAIRS_2Y = CurveReps.CURVE_STAIRS_2Y.getValue();

    /**
     * Maps each filter type to an integer that comes from native code rather than from a Java
     * literal.
     */
    public enum FilterTypes implements IntegerValuedEnum {
        /**
         * Each constant calls its own native getter during enum initialization, so the native
         * library must already be loaded when this enum is first used, or Java throws
         * UnsatisfiedLinkError. The getters are declared in a different order from the constants,
         * but each constant still calls the getter that matches its own name.
         */
        INACTIVE(FilterTypes.getINACTIVE()), ALL_POINTS(FilterTypes.getALLPOINTS()), INDEX_PERIOD(FilterTypes.getINDEXPERIOD()), INDEX_LIST(FilterTypes.getINDEXLIST()), X_PERIOD(FilterTypes.getXPERIOD()), X_LIST(FilterTypes.getXLIST());

        private int value;

        FilterTypes(final int value) {
            this.value = value;
        }

		/// @exclude
        private static native int getXPERIOD();

		/// @exclude
        private static native int getXLIST();

		/// @exclude
        private static native int getINDEXLIST();

		/// @exclude
        private static native int getINACTIVE();

		/// @exclude
        private static native int getALLPOINTS();

		/// @exclude
        private static native int getINDEXPERIOD();

		/// @exclude
        @Deprecated
        public static FilterTypes fromValue(final int value) {
            // Kept only as a delegate to valueOf, so both methods return the same result for the
            // same integer.
            return FilterTypes.valueOf(value);
        }

        public static FilterTypes valueOf(final int value) {
            // Lookup by integer goes through the shared helper, using this enum's class to find
            // the constant whose getValue matches.
            return IntegerValuedEnumHelper.<FilterTypes>fromIntValue(FilterTypes.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Maps each curve representation to an integer supplied by native code, in the same way as
     * FilterTypes.
     */
    public enum CurveReps implements IntegerValuedEnum {
        /**
         * As with FilterTypes, building these constants calls nine native getters, one per
         * constant.
         */
        CURVE_NONE(CurveReps.getCURVENONE()), CURVE_POLYLINE(CurveReps.getCURVEPOLYLINE()), CURVE_SMOOTH(CurveReps.getCURVESMOOTH()), CURVE_STAIRS_X(CurveReps.getCURVESTAIRSX()), CURVE_STAIRS_Y(CurveReps.getCURVESTAIRSY()), CURVE_HISTO_X(CurveReps.getCURVEHISTOX()), CURVE_HISTO_Y(CurveReps.getCURVEHISTOY()), CURVE_STAIRS_2X(CurveReps.getCURVESTAIRS2X()), CURVE_STAIRS_2Y(CurveReps.getCURVESTAIRS2Y());

        private int value;

        CurveReps(final int value) {
            this.value = value;
        }

		/// @exclude
        private static native int getCURVEHISTOY();

		/// @exclude
        private static native int getCURVEHISTOX();

		/// @exclude
        private static native int getCURVESTAIRS2X();

		/// @exclude
        private static native int getCURVESTAIRS2Y();

		/// @exclude
        private static native int getCURVEPOLYLINE();

		/// @exclude
        private static native int getCURVENONE();

		/// @exclude
        private static native int getCURVESMOOTH();

		/// @exclude
        private static native int getCURVESTAIRSY();

		/// @exclude
        private static native int getCURVESTAIRSX();

		/// @exclude
        @Deprecated
        public static CurveReps fromValue(final int value) {
            return CurveReps.valueOf(value);
        }

        public static CurveReps valueOf(final int value) {
            // Finds the CurveReps constant whose integer value matches, through the same helper
            // that FilterTypes uses.
            return IntegerValuedEnumHelper.<CurveReps>fromIntValue(CurveReps.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * The native side receives the point count separately, plus the SbVec2f objects themselves as
     * an Object array, and the representation as its integer value.
     */
    private static native long ctorImpl1(int count, final Object[] points, final int curveRepValue);
    private static long ctorImpl1Sync(final SbVec2f[] points, final CurveReps curveRepValue) {
        ObjectManager.globalLock.lock();
        try {
            // points.length and curveRepValue.getValue() are evaluated inside the try, so a null
            // array or a null representation throws NullPointerException before the native call,
            // and finally still releases the lock. An empty array passes a count of 0.
            return ctorImpl1(points.length, points, curveRepValue.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected PoCurve(final Inventor.ConstructorCommand cmd, final long handle)
    {
        super(cmd, handle);
        // Inherited fields are initialized before the sixteen field lookups below.
        initializeFields();
        point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "point"));
        // Enum-typed fields also pass their Java enum class to the lookup, which the plain field
        // lookups do not.
        curveRep = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "curveRep"), CurveReps.class);
        isCurveFilled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isCurveFilled"));
        fillingThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fillingThreshold"));
        // markerFilterType and raiseFilterType share FilterTypes, so both accept the same set of
        // values.
        markerFilterType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "markerFilterType"), FilterTypes.class);
        markerIndexPeriod = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "markerIndexPeriod"));
        markerIndexList = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "markerIndexList"));
        markerXPeriod = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerXPeriod"));
        markerXList = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerXList"));
        markerString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "markerString"));
        raiseFilterType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "raiseFilterType"), FilterTypes.class);
        raiseIndexPeriod = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "raiseIndexPeriod"));
        raiseIndexList = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "raiseIndexList"));
        raiseXPeriod = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "raiseXPeriod"));
        raiseXList = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "raiseXList"));
        raiseThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "raiseThreshold"));
    }

	/// @exclude
    static native String getClassTypeId();

	/// @exclude
    public PoCurve(final SbVec2f[] points) {
        // Uses polyline as the default representation, by looking up the CURVE_POLYLINE integer
        // through valueOf, and shares the null checks of the two-argument constructor.
        this(points, CurveReps.valueOf(CurveReps.CURVE_POLYLINE.getValue()));
    }

	/// @exclude
    public PoCurve() {
        // Creates a native curve with no points given from Java.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

	/// @exclude
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            // Wraps the class-wide catalog as a managed object while holding the global lock.
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public PoCurve(final SbVec2f[] points, final CurveReps curveRepValue) {
        // Creation goes through ctorImpl1Sync, so this constructor gets the same lock handling and
        // the same NullPointerException cases as the other native paths.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(points, curveRepValue));
    }
}
