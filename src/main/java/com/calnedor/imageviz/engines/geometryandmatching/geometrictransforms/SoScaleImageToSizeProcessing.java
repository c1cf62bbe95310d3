/*
 * Binds a native image engine to Java through its computeMode, imageSize, inImage and
 * precisionMode inputs and its outImage output. Creation goes through the public constructor: it
 * makes the native object while holding the global lock, then hands the handle to the protected
 * constructor. That constructor wraps every field as a managed object, so callers set imageSize
 * and the other inputs and read the result from outImage. The precision mode numbers are fetched
 * from native code.
 */
package com.calnedor.imageviz.engines.geometryandmatching.geometrictransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoScaleImageToSizeProcessing extends SoImageVizEngine {

    /**
     * The constants get their numbers from native getters while the enum class is initialized, so
     * the native library has to be loaded first. getValue returns the number that the
     * precisionMode field carries.
     */
    public enum PrecisionModes implements IntegerValuedEnum {
        NEARBY_PIXEL(getNEARBYPIXEL()), INTERPOLATION(getINTERPOLATION()), SPLINE_INTERPOLATION(getSPLINEINTERPOLATION()),;

        private static native int getSPLINEINTERPOLATION();

        PrecisionModes(int value) {
            this.value = value;
        }

        private static native int getNEARBYPIXEL();

        private static native int getINTERPOLATION();

        /**
         * Use valueOf instead
         */
        @Deprecated
        public static PrecisionModes fromValue(int intValue) {
            return valueOf(intValue);
        }

		/**
		 * This overload of the standard valueOf(String) turns a native number into the matching
		 * constant through the helper, the inverse of getValue.
		 */
		public static PrecisionModes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, intValue);
        }


        private int value;

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * These legacy ints read the same native getters, so for example INTERPOLATION ==
     * PrecisionModes.INTERPOLATION.getValue().
     */
    @Deprecated
    public static final int NEARBY_PIXEL=PrecisionModes.getNEARBYPIXEL();
    @Deprecated
    public static final int INTERPOLATION=PrecisionModes.getINTERPOLATION();
    @Deprecated
    public static final int SPLINE_INTERPOLATION=PrecisionModes.getSPLINEINTERPOLATION();

    // Constructors
    private static native long ctorImpl();
    private static long ctorImplSync() {
        // The lock is held just for the native allocation, and finally releases it on both return
        // and exception.
        ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }


    // Methods
    private static native long getOutImageFieldHandle(long fieldHandle);

    /**
     Public default constructor.
     */
    public SoScaleImageToSizeProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     This protected constructor is for use internally for creating SoScaleImageToSizeProcessing managed objects.
     User code should not create them.
     */
    protected SoScaleImageToSizeProcessing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);

        // Fields are initialized before they are looked up by their native names, and these
        // strings must match them exactly. imageSize is a three-component int vector field. The
        // enum casts are unchecked since only the raw SoSFEnum class reaches the lookup.
        initializeFields();
        computeMode = (SoSFEnum<ComputeModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        imageSize = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "imageSize"));
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        precisionMode = (SoSFEnum<PrecisionModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        // outImage comes from a dedicated native getter rather than a by-name lookup.
        outImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>)ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }
    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFVec3i32 imageSize;
    public final SoSFImageDataAdapter inImage;
    public final SoSFEnum<PrecisionModes> precisionMode;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
