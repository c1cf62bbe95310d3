/*
 * Binds a native image engine to Java through its inImage and transpositionMode inputs and its
 * outImage output. transpositionMode selects one of five native axis-reordering codes. The public
 * constructor creates the native object under the global lock, and the protected constructor wraps
 * each field as a managed object. Callers choose a mode, connect an image and read outImage.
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

public class SoSwapAxisProcessing3d extends SoImageVizEngine {

    /**
     * The five constants take their numbers from native getters during enum initialization, so the
     * native library must already be loaded. getValue returns that number, which the
     * transpositionMode field holds.
     */
    public enum TranspositionModes implements IntegerValuedEnum {
        XYZ_TO_YXZ(getXYZTOYXZ()), XYZ_TO_XZY(getXYZTOXZY()), XYZ_TO_YZX(getXYZTOYZX()), XYZ_TO_ZXY(getXYZTOZXY()), XYZ_TO_ZYX(getXYZTOZYX()),;

        private static native int getXYZTOZXY();

        private static native int getXYZTOZYX();

        TranspositionModes(int value) {
            this.value = value;
        }

        private static native int getXYZTOYXZ();

        private static native int getXYZTOXZY();

        private static native int getXYZTOYZX();

        /**
         * Use valueOf instead
         */
        @Deprecated
        public static TranspositionModes fromValue(int intValue) {
            return valueOf(intValue);
        }

		/**
		 * This overloads the inherited valueOf(String) and maps a native code back to its constant
		 * via the helper, the inverse of getValue.
		 */
		public static TranspositionModes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(TranspositionModes.class, intValue);
        }


        private int value;

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Each legacy int calls the same getter as its enum constant, so XYZ_TO_ZYX ==
     * TranspositionModes.XYZ_TO_ZYX.getValue(); reading one initializes the enum as well.
     */
    @Deprecated
    public static final int XYZ_TO_YXZ = TranspositionModes.getXYZTOYXZ();
    @Deprecated
    public static final int XYZ_TO_XZY = TranspositionModes.getXYZTOXZY();
    @Deprecated
    public static final int XYZ_TO_YZX = TranspositionModes.getXYZTOYZX();
    @Deprecated
    public static final int XYZ_TO_ZXY = TranspositionModes.getXYZTOZXY();
    @Deprecated
    public static final int XYZ_TO_ZYX = TranspositionModes.getXYZTOZYX();

    // Constructors
    private static native long ctorImpl();

    private static long ctorImplSync() {
        // The lock is taken just around the native allocation, and finally releases it even if
        // ctorImpl throws, so other threads are not left blocked.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }


    // Methods
    private static native long getOutImageFieldHandle(long fieldHandle);

    /**
     * Public default constructor.
     */
    public SoSwapAxisProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This protected constructor is for use internally for creating SoSwapAxisProcessing3d managed objects.
     * User code should not create them.
     */
    protected SoSwapAxisProcessing3d(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);

        // initializeFields precedes the lookups, and "inImage" and "transpositionMode" must match
        // the native field names. The cast is unchecked because the raw SoSFEnum class is passed,
        // and TranspositionModes.class sets the value type.
        initializeFields();
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        transpositionMode = (SoSFEnum<TranspositionModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "transpositionMode"), TranspositionModes.class);
        // The output is fetched by its dedicated native getter, not by name.
        outImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    public final SoSFImageDataAdapter inImage;
    public final SoSFEnum<TranspositionModes> transpositionMode;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
