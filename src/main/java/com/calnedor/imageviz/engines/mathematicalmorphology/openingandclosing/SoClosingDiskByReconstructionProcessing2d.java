/*
 * Wraps a native engine for Java callers by creating the native instance under a global lock and
 * then binding the public input, size, precision and output fields to it. inImage, elementSize and
 * precisionMode are resolved by name, while outImage is fetched through a separate native getter
 * typed to yield SoImageDataAdapter values. The nested PrecisionModes enum converts the native
 * precision codes to and from Java constants.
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

public class SoClosingDiskByReconstructionProcessing2d extends SoImageVizEngine {

    /**
     * Both constants call native getters in their initializers, so the enum cannot be loaded
     * before the native library is available.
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

        public static PrecisionModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, value);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * These ints duplicate the enum codes for integer-based callers; touching them triggers
     * PrecisionModes class initialization and its native calls.
     */
    @Deprecated public static final int
             FASTER = PrecisionModes.getFASTER(),
             PRECISE = PrecisionModes.getPRECISE();


    public final SoSFImageDataAdapter inImage;
    public final SoSFInt32 elementSize;
    public final SoSFEnum<PrecisionModes> precisionMode;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    private static native long ctorImpl();

    /**
     * The finally block releases ObjectManager.globalLock whether ctorImpl returns or throws.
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

    /**
     * Runs super(command, handle) and initializeFields before any getFieldHandle lookup, then
     * wraps each native field in a managed Java object.
     */
    protected SoClosingDiskByReconstructionProcessing2d(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        this.precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Passing ctorImplSync() straight into this(...) means the native object is created before any
     * field is bound.
     */
    public SoClosingDiskByReconstructionProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
