package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * The {@code PoCircleArc} class is a base class for<br/>
 * arcs of circles.<br/>
 */
public class PoCircleArc extends PoGraphMaster {

    /** Enumeration class for {@code ArcTypes} values. */
    public enum ArcTypes implements IntegerValuedEnum {

        /** Non closed arc, removing outer edge adjacent to starting point. */
        OPENED(getOPENED()),
        /** Closed arc, closing it by connecting both extreme edges. */
        END_CLOSE(getENDCLOSE()),
        /** Closed arc in splitting it in 2 circular ellipses. */
        CENTER_CLOSE(getCENTERCLOSE());
        
        /**
         * The code comes from native getters and is independent of the order of declaration.
         */
        private int value;
        
        ArcTypes(int value) {
            this.value = value;
        }
        
        /**
         * Run during ArcTypes initialization, so the native library must be loaded before ArcTypes
         * is first used.
         */
        private native static int getCENTERCLOSE();
        private native static int getOPENED();
        private native static int getENDCLOSE();
        /** Equivalent to {@code valueOf}. */
        @Deprecated
        public static ArcTypes fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Maps a native arc code to its ArcTypes constant through IntegerValuedEnumHelper.
         */
        public static ArcTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ArcTypes.class, value);
        }
        
        @Override
        public int getValue() {
            return value;
        }
    }
    
    /** Enumeration constants for {@code arcType} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int OPENED = ArcTypes.getOPENED();
    /** Enumeration constants for {@code arcType} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int END_CLOSE = ArcTypes.getENDCLOSE();
    /** Enumeration constants for {@code arcType} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int CENTER_CLOSE = ArcTypes.getCENTERCLOSE();
    /** Type of closing arc sector, see {@link ArcTypes}. */
    public final SoSFEnum<ArcTypes> arcType;

    private static native  long getClassNodekitCatalogImpl();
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
     * Protected only; arcs are created through subclasses or by wrapping an existing native
     * handle.
     */
    protected PoCircleArc(
            com.calnedor.inventor.Inventor.ConstructorCommand command,
            long handle) {
        super(command, handle);
        initializeFields();
        // Passing ArcTypes.class allows the generic enum field to convert native codes to ArcTypes
        // constants.
        arcType = (SoSFEnum<ArcTypes>) com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFEnum.class, getFieldHandle(
                        getNativeResourceHandle(), "arcType"),ArcTypes.class);

    }
    static native String getClassTypeId();
}
