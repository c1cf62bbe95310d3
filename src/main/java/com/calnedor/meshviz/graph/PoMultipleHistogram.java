/*
 * Java wrapper for a native multiple-histogram node kit that adds row, column, value,
 * representation and sum-label fields to PoHistogram. Each public constructor gets a native handle
 * from a static helper that holds ObjectManager.globalLock around the native constructor call. It
 * then passes that handle to the protected constructor, which runs the superclass setup, calls
 * initializeFields() and binds every public field to its native counterpart by name. Two enums map
 * native integer codes for the histogram path and the representation, and deprecated int constants
 * expose the same codes.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoMultipleHistogram extends PoHistogram {
    static native String getClassTypeId();

    /**
     * Wrapper over the native numRows field, looked up by that name in the protected constructor;
     * being final, it is assigned exactly once there.
     */
    public final SoSFUShort numRows;

    private static native long ctorImpl();

    /**
     * Creates a node with native defaults: the handle comes from ctorImplSync and is wrapped with
     * CreateInstance.
     */
    public PoMultipleHistogram() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * The global lock is held only for the native call, so native creation is serialized with
     * other calls that take the same lock; finally releases it even if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl1(float[] position, float scale, int /* Types */ plotType, int NumRows, int NumColumns, float[] value, String[] rowName, String[] columnName);
    /**
     * Creates and fills the node in one step; the arguments go straight to the native side through
     * ctorImpl1Sync.
     */
    public PoMultipleHistogram(SbVec2f position, float scale, com.calnedor.meshviz.graph.PoHistogram.Types plotType, int NumRows, int NumColumns, float[] value, String[] rowName, String[] columnName) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(position, scale, plotType, NumRows, NumColumns, value, rowName, columnName));
    }

    private static long ctorImpl1Sync(SbVec2f position, float scale, com.calnedor.meshviz.graph.PoHistogram.Types plotType, int NumRows, int NumColumns, float[] value, String[] rowName, String[] columnName) {
        ObjectManager.globalLock.lock();
        try {
            // A null position becomes a null array rather than an exception. plotType is
            // dereferenced for its integer code, so a null plotType throws NullPointerException
            // inside the try, and finally still unlocks.
            return ctorImpl1(((position != null) ? position.array : null), scale, plotType.getValue(), NumRows, NumColumns, value, rowName, columnName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The order matters: super binds the native handle, initializeFields() runs next, and only
     * then are the fields looked up by name against getNativeResourceHandle(). Enum fields also
     * receive their enum class, so representation converts through Representations and
     * sumVisibility through PoHistogram.Visibilities.
     */
    protected PoMultipleHistogram(Inventor.ConstructorCommand cmd, long nativeRefHandle) {
        super(cmd, nativeRefHandle);

        initializeFields();

        this.numRows = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "numRows")); // $NON-NLS-1$
        this.numColumns = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "numColumns")); // $NON-NLS-1$
        this.value = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "value")); // $NON-NLS-1$
        this.rowName = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "rowName")); // $NON-NLS-1$
        this.columnName = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "columnName")); // $NON-NLS-1$
        this.representation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "representation"), PoMultipleHistogram.Representations.class); // $NON-NLS-1$
        this.barHeight = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "barHeight")); // $NON-NLS-1$
        this.histogPath = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "histogPath"), PoMultipleHistogram.HistogPaths.class); // $NON-NLS-1$
        this.sumVisibility = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "sumVisibility"), PoHistogram.Visibilities.class); // $NON-NLS-1$
        this.sumPosition = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "sumPosition"), PoHistogram.Positions.class); // $NON-NLS-1$
        this.sumPath = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "sumPath"), PoHistogram.TextPaths.class); // $NON-NLS-1$
        this.sumFontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "sumFontSize")); // $NON-NLS-1$
        this.sumFontName = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "sumFontName")); // $NON-NLS-1$
    }

    public final SoSFUShort numColumns;
    public final SoMFFloat value;
    public final SoMFString rowName;
    public final SoMFString columnName;
    public final SoSFEnum<PoMultipleHistogram.Representations> representation;
    public final SoSFFloat barHeight;
    public final SoSFEnum<PoMultipleHistogram.HistogPaths> histogPath;

    /**
     * Path codes are fetched from native getters when the enum class initializes, so the native
     * library has to be linked before HistogPaths is first touched; valueOf(int) matches by code,
     * not by name.
     */
    public enum HistogPaths implements IntegerValuedEnum {

        ROW_COLUMN(getROWCOLUMN()), COLUMN_ROW(getCOLUMNROW());

        private static native int getROWCOLUMN();

        private static native int getCOLUMNROW();

        private int value;

        HistogPaths(int value) {
            this.value = value;
        }

        /**
         * @deprecated {@link #valueOf(int)} should be used to convert from
         *             values to enums.
         */
        @Deprecated
        public static HistogPaths fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Delegates the lookup to IntegerValuedEnumHelper, comparing against the codes held in
         * value; fromValue above is a deprecated alias of this method.
         */
        public static HistogPaths valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(HistogPaths.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public final SoSFEnum<PoHistogram.Visibilities> sumVisibility;
    public final SoSFEnum<PoHistogram.Positions> sumPosition;
    public final SoSFEnum<PoHistogram.TextPaths> sumPath;
    public final SoSFFloat sumFontSize;
    public final SoSFString sumFontName;

    /**
     * Representation codes are read from native getters in the same way as HistogPaths, and
     * valueOf(int) resolves a code to its constant.
     */
    public enum Representations implements IntegerValuedEnum {
        JUXTAPOSED(getJUXTAPOSED()), ACCUMULATED(getACCUMULATED()), PERCENTAGE(getPERCENTAGE());

        private static native int getPERCENTAGE();

        private static native int getJUXTAPOSED();

        private static native int getACCUMULATED();

        private int value;

        Representations(int value) {
            this.value = value;
        }

        /**
         * @deprecated {@link #valueOf(int)} should be used to convert from
         *             values to enums.
         */
        @Deprecated
        public static Representations fromValue(int value) {
            return valueOf(value);
        }

        public static Representations valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Representations.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Deprecated int mirrors of the enum codes that call the same native getters. ROW_COLUMN
     * therefore holds the same number as HistogPaths.ROW_COLUMN.getValue() as long as the getter
     * returns a fixed value.
     */
    @Deprecated
    public static final int ROW_COLUMN = HistogPaths.getROWCOLUMN();
    @Deprecated
    public static final int COLUMN_ROW = HistogPaths.getCOLUMNROW();
    @Deprecated
    public static final int JUXTAPOSED = Representations.getJUXTAPOSED();
    @Deprecated
    public static final int ACCUMULATED = Representations.getACCUMULATED();
    @Deprecated
    public static final int PERCENTAGE = Representations.getPERCENTAGE();

    private static native long getClassNodekitCatalogImpl();

    /**
     * Fetches the class-level catalog handle and wraps it as a managed SoNodekitCatalog, both
     * while holding the global lock.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
