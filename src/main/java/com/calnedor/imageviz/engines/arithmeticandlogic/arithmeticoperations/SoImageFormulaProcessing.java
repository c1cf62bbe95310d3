/*
 * Wraps a native engine that computes an output image from a text formula applied to up to three
 * input images. computeMode and dataType are enum fields; dataType uses DataTypes, whose integers
 * are read from native getters. The public constructor obtains a native handle under
 * ObjectManager's global lock. The protected constructor then binds the three image inputs, the
 * formula string and both enums by name, and binds the output through a dedicated native getter.
 * Callers set these fields and read outImage.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFString;

/**
 * Processing based on a text formula.
 */
public class SoImageFormulaProcessing extends SoImageVizEngine {
    /**
     * Data type output
     */
    public enum DataTypes implements IntegerValuedEnum  {
        /**
         * Eight output data types whose integer codes are supplied by native getters when the enum
         * class loads, not written in Java.
         */
        UNSIGNED_CHAR(getUNSIGNEDCHAR()),
        SIGNED_CHAR(getSIGNEDCHAR()),
        SHORT_INTEGER(getSHORTINTEGER()),
        UNSIGNED_SHORT(getUNSIGNEDSHORT()),
        LABEL(getLABEL()),
        BINARY(getBINARY()),
        LONG_INTEGER(getLONGINTEGER()),
        FLOATING_POINT(getFLOATINGPOINT());
        private static native int getUNSIGNEDCHAR();
        private static native int getSIGNEDCHAR();
        private static native int getSHORTINTEGER();
        private static native int getUNSIGNEDSHORT();
        private static native int getLABEL();
        private static native int getBINARY();
        private static native int getLONGINTEGER();
        private static native int getFLOATINGPOINT();

        private DataTypes(int val) {
            value = val;
        }

        /**
         * Get the integer value associated with this enum
         */
        public int getValue() {
            return value;
        }

        /**
         * Deprecated:
         * Converts from an integer value to a enum value. Use {@link #valueOf} instead.
         */
        @Deprecated
        public static DataTypes fromValue(int val)  {
            // Deprecated forwarder with the same result as valueOf(int).
            return valueOf(val);
        }

        /**
         * Converts from an integer value to a enum value.
         */
        public static DataTypes valueOf(int val)  {
            // An int overload next to the enum's built-in valueOf(String), resolving the integer
            // through IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, val);
        }

        private int value;
        
    }
    /**
     * Int copies of each DataTypes value, taken from the same native getters, kept for callers
     * that work with raw integers.
     */
    @Deprecated
    public static final int UNSIGNED_CHAR = DataTypes.getUNSIGNEDCHAR();
    @Deprecated
    public static final int SIGNED_CHAR = DataTypes.getSIGNEDCHAR();
    @Deprecated
    public static final int SHORT_INTEGER = DataTypes.getSHORTINTEGER();
    @Deprecated
    public static final int UNSIGNED_SHORT = DataTypes.getUNSIGNEDSHORT();
    @Deprecated
    public static final int LABEL = DataTypes.getLABEL();
    @Deprecated
    public static final int BINARY = DataTypes.getBINARY();
    @Deprecated
    public static final int LONG_INTEGER = DataTypes.getLONGINTEGER();
    @Deprecated
    public static final int FLOATING_POINT = DataTypes.getFLOATINGPOINT();

    /**
     * Enum field typed on ComputeModes, which is used here without an import and so is referenced
     * from this package.
     */
    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    /**
     * Second and third image inputs, bound by name like inImage.
     */
    public final SoSFImageDataAdapter inImage2;
    public final SoSFImageDataAdapter inImage3;
    /**
     * String field that carries the formula text applied to the input images.
     */
    public final SoSFString inFormula;
    /**
     * Enum field typed on DataTypes, so its accepted values match the enum above.
     */
    public final SoSFEnum<SoImageFormulaProcessing.DataTypes> dataType;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * The output handle comes from this native getter, whereas inputs are found through
     * getFieldHandle by name.
     */
    private static native long getOutImageFieldHandle(long instance);

    private static native long ctorImpl();

    /**
     * Locks ObjectManager.globalLock just for the native constructor call and always unlocks in
     * finally, even when ctorImpl throws.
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

    /**
     * Every binding reads getNativeResourceHandle(), so the super call that receives the handle
     * must come first. Because each field is final, this is the only constructor path that can
     * assign them.
     */
    protected SoImageFormulaProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();
        computeMode =
                ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inImage =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        inImage2 =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
        inImage3 =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage3"));
        inFormula =
                ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "inFormula"));
        dataType =
                ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "dataType"), SoImageFormulaProcessing.DataTypes.class);
        outImage =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Constructor
     */
    public SoImageFormulaProcessing() {
        // Hands the protected constructor CreateInstance and the handle just produced under the
        // lock.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
