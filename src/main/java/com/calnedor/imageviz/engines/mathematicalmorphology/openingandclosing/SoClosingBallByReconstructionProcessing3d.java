/*
 * Exposes a native image-processing engine to Java. The public constructor creates the native
 * instance while holding ObjectManager.globalLock, then the protected constructor binds inImage,
 * elementSize, precisionMode and outImage to that instance's fields. Callers set the inputs and
 * read the result through outImage. PrecisionModes turns the native integer mode codes into Java
 * constants so precisionMode can be handled as an enum rather than a raw int.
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

public class SoClosingBallByReconstructionProcessing3d extends SoImageVizEngine {

    /**
     * Each constant's integer is fetched from native code when the enum class initializes, so the
     * native library must already be loaded by then, or the getters fail with
     * UnsatisfiedLinkError.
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
     * Reading either int first initializes PrecisionModes, and both use the same native getters,
     * so they hold the same codes that getValue() returns on the matching enum constants.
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
     * Holds the global lock only around native creation; the finally block releases it even when
     * ctorImpl throws, so a failed creation cannot leave other threads blocked.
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

    protected SoClosingBallByReconstructionProcessing3d(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        this.precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * ctorImplSync runs as the argument to this(...), so the native object exists before any
     * constructor body executes, and its handle is paired with CreateInstance.
     */
    public SoClosingBallByReconstructionProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
