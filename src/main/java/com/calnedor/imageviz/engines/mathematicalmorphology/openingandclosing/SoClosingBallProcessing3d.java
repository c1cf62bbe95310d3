/*
 * Java wrapper for a native engine, built the same way as its sibling engines: a locked native
 * allocation, then name-based binding of the public fields. The fields are an input image, an
 * integer element size, a precision mode and an output image. The precision mode is typed by the
 * nested PrecisionModes enum.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoClosingBallProcessing3d extends SoImageVizEngine {

    /**
     * Constants take their integer codes from native getters during class initialization, so the
     * ordinal of a constant says nothing about its native code.
     */
    public enum PrecisionModes implements IntegerValuedEnum {
        FASTER(getFASTER()),
        PRECISE(getPRECISE()),
        ;
        private static native int getPRECISE();
        private static native int getFASTER();

        private int value;

        PrecisionModes(int value) {
            this.value = value;
        }

        @Deprecated
        public static PrecisionModes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Maps a native code back to its constant through IntegerValuedEnumHelper; the deprecated
         * fromValue above is only a forwarding alias to this method.
         */
        public static PrecisionModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, value);
        }

        public int getValue() {
            return value;
        }
    }

    @Deprecated public static final int
             FASTER = PrecisionModes.getFASTER(),
             PRECISE = PrecisionModes.getPRECISE();


    public final SoSFImageDataAdapter inImage;
    public final SoSFInt32 elementSize;
    public final SoSFEnum<PrecisionModes> precisionMode;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    private static native long ctorImpl();

    /**
     * Serializes native instance creation on ObjectManager.globalLock and unlocks in finally, so
     * an exception from ctorImpl still releases the lock.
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


    private static native long getOutImageFieldHandle(long self);

    protected SoClosingBallProcessing3d(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // Each string key must match the native field name exactly; the returned handle is not
        // checked here before being wrapped.
        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        this.precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        // Unlike the inputs, the output is located through a dedicated native getter. Its wrapper
        // is parameterized with both the field type and the SoImageDataAdapter value type it
        // delivers.
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    public SoClosingBallProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
