/*
 * Wraps a native image engine with computeMode, two image inputs inImage and inReferenceImage, a
 * matchingMode choice and an outImage output. MatchingModes holds two constants whose integers
 * come from native getters. The deprecated int constants MEAN_VARIANCE and HISTOGRAM on the outer
 * class call those same getters, so their values equal the enum constants' getValue(). The public
 * constructor gets a native handle under the global lock, and the protected constructor binds
 * every public field to a managed wrapper.
 */
package com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoMatchContrastProcessing extends SoImageVizEngine {
    /**
     * Constant values are fixed by the native getters when the enum initializes. The outer class
     * can call these private getters because Java lets a top-level class reach the private members
     * of its nested types.
     */
    public static enum MatchingModes implements IntegerValuedEnum {
        MEAN_VARIANCE(getMEANVARIANCE()),
        HISTOGRAM(getHISTOGRAM());

        private MatchingModes(int value) {
            this.value = value;
        }

        private int value;

        private static native int getHISTOGRAM();

        private static native int getMEANVARIANCE();

        /**
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static MatchingModes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Maps a native integer back to a constant through IntegerValuedEnumHelper. It is distinct
         * from the implicit valueOf(String) because the parameter type differs.
         */
        public static MatchingModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(MatchingModes.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * To be used with {@link #matchingMode}.
     */
    @Deprecated
    public static final int MEAN_VARIANCE = MatchingModes.getMEANVARIANCE();
    /**
     * To be used with {@link #matchingMode}.
     */
    @Deprecated
    public static final int HISTOGRAM     = MatchingModes.getHISTOGRAM();

    protected SoMatchContrastProcessing(Inventor.ConstructorCommand constructorCommand, long resourceHandle) {
        super(constructorCommand, resourceHandle);
        initializeFields();
        this.computeMode = ObjectManager.getManagedObjectFor(
            SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"),
            ComputeModes.class);
        this.inImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.inReferenceImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inReferenceImage"));
        // matchingMode is bound with MatchingModes.class so the wrapper matches its
        // SoSFEnum<MatchingModes> declaration.
        this.matchingMode = ObjectManager.getManagedObjectFor(
            SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "matchingMode"),
            MatchingModes.class);
        this.outImage = ObjectManager.getManagedObjectFor(
            SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
            SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    private static native long getOutImageFieldHandle(long resourceHandle);


    private static native long ctorImpl();

    /**
     * Static so it can feed the this(...) call; finally releases the lock even if ctorImpl throws.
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

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    public final SoSFImageDataAdapter inReferenceImage;
    public final SoSFEnum<MatchingModes> matchingMode;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Constructor
     */
    public SoMatchContrastProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
