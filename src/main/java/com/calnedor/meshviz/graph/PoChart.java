package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * The {@code PoChart} class is a kit for<br/>
 * a bar or circular chart.<br/>
 * By default, it is a 2D chart defined at<br/>
 * integer X values (starting from 0).<br/>
 * It is possible to add an associate value for<br/>
 * defining its color when the current color<br/>
 * for all the points will define the color<br/>
 * for chart outlines.<br/>
 * The implementation is very similar<br/>
 * to a {@code PoPolyline} with merging opposite<br/>
 * edges for a 3D shape.<br/>
 */
public class PoChart extends PoGraphMaster {

    /** Enumeration class for {@code ColorBindings} values. */
    public enum ColorBindings implements IntegerValuedEnum {

        /** All points have the same inherited color. */
        INHERITED(getINHERITED()),
        /** Each point has its own color but multiple parts associated to a point have different colors (interpolation for vertical parts). */
        PER_VERTEX(getPERVERTEX()),
        /** Each part is given a color. */
        PER_PART(getPERPART());
        
        /**
         * Native-supplied code, which is not necessarily equal to the ordinal.
         */
        private int value;
        
        ColorBindings(int value) {
            this.value = value;
        }
        
        /**
         * These getters run when ColorBindings is initialized, which needs the native library to
         * be loaded.
         */
        private native static int getPERPART();
        private native static int getINHERITED();
        private native static int getPERVERTEX();
        /** Equivalent to {@code valueOf}. */
        @Deprecated
        public static ColorBindings fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Maps a native code back to a ColorBindings constant using IntegerValuedEnumHelper.
         */
        public static ColorBindings valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ColorBindings.class, value);
        }
        
        @Override
        public int getValue() {
            return value;
        }
    }
    
    /** Enumeration constants for {@code colorBindings} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int INHERITED = ColorBindings.getINHERITED();
    /** Enumeration constants for {@code colorBindings} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int PER_VERTEX = ColorBindings.getPERVERTEX();
    /** Enumeration constants for {@code colorBindings} field, equivalent to {@code valueOf(value)}. */
    @Deprecated
    public final static int PER_PART = ColorBindings.getPERPART();
    /** Enumeration field for {@code colorBindings}. */
    public final SoSFEnum<ColorBindings> colorBinding;
    /**
     * Indexes of values relative to Y axis,<br/>
     * representing the chart.<br/>
     * Edges are created at integer positions of<br/>
     * X and their column heights are determined by this field.<br/>
     */
    public final SoSFInt32 yValuesIndex;
    /**
     * Color values for chart outline.<br/>
     * By default each part has the same color.<br/>
     * If PER_VERTEX binding is set in {@code colorBinding},<br/>
     * interpolations between points are used for pane<br/>
     * panels and outlines of a point gets the color<br/>
     * of the vertex point. If PER_PART binding is set,<br/>
     * pane have individual colors with a black outline (set<br/>
     * by the material linked at {@code material}.<br/>
     */
    public final SoSFInt32 colorValuesIndex;
    /** Optional material for representing chart color outlines of parts.<br/> */
    public final SoSFNode material;

    private static native  long getClassNodekitCatalogImpl();
    /**
     * The class catalog wrapper is looked up under the global lock, as it is for every kit in this
     * package.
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
     * Has no public constructor; instances come only from subclasses or wrapping an existing
     * handle.
     */
    protected PoChart(
            com.calnedor.inventor.Inventor.ConstructorCommand command,
            long handle) {
        super(command, handle);
        initializeFields();
        // The field is named colorBinding on the native node, and the lookup uses that exact name.
        colorBinding = (SoSFEnum<ColorBindings>) com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFEnum.class, getFieldHandle(
                        getNativeResourceHandle(), "colorBinding"),ColorBindings.class);
        yValuesIndex = com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFInt32.class, getFieldHandle(
                        getNativeResourceHandle(), "yValuesIndex"));
        colorValuesIndex = com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFInt32.class, getFieldHandle(
                        getNativeResourceHandle(), "colorValuesIndex"));
        material = com.calnedor.internal.ObjectManager
                .getManagedObjectFor(SoSFNode.class, getFieldHandle(
                        getNativeResourceHandle(), "material"));

    }
    static native String getClassTypeId();
}
