/*
 * Wraps a natively implemented image engine as a Java object whose public fields mirror the native
 * object's fields: an input image, an integer element size, a precision-mode enum and an image
 * output. The public constructor first creates the native object under the global lock. The
 * protected constructor then hands that handle to the superclass, runs initializeFields and binds
 * each Java field to a managed wrapper found through the native handle. PrecisionModes carries
 * integer codes read from native getters, and the deprecated int constants repeat those same
 * codes.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoOpeningDiskProcessing2d extends SoImageVizEngine
{
    public final SoSFImageDataAdapter inImage;
    public final SoSFInt32 elementSize;
    public final SoSFEnum<PrecisionModes> precisionMode;
    @Deprecated
    public static final int FASTER = PrecisionModes.getFASTER();
    public enum PrecisionModes implements IntegerValuedEnum
    {
        FASTER(PrecisionModes.getFASTER()), PRECISE(PrecisionModes.getPRECISE());

        private static native int getPRECISE();
        private static native int getFASTER();

        /**
         * Use {@link PrecisionModes#valueOf(int)} instead
         */
        @Deprecated
        public static PrecisionModes fromValue(int value) {
            return valueOf(value);
        }

        public static PrecisionModes valueOf(int value) {
            // Maps an integer code back to its constant through the shared helper; this int
            // overload sits beside the compiler-generated valueOf(String).
            return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, value);
        }

        PrecisionModes(int value) {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        private int value;
    }
    @Deprecated
    public static final int PRECISE = PrecisionModes.getPRECISE();
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    private static native long ctorImpl();
    /**
     * This is static because it runs inside the this(...) argument list, before any instance
     * exists; the finally block releases the global lock even if native construction throws.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutImageFieldHandle(long nativeHandle);



    protected SoOpeningDiskProcessing2d(Inventor.ConstructorCommand cmd, long existingHandle) {
        super(cmd, existingHandle);

        initializeFields();

        inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        elementSize = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        precisionMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    public SoOpeningDiskProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
