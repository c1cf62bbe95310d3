/*
 * Wraps a native engine that takes a colour image, an integer element size and a criterion-plane
 * enum and produces a colour image output. Creation runs in order: native construction under the
 * global lock, superclass registration, then initializeFields. Next comes lookup of each input
 * field from the native handle by name, and of the output through getOutColorImageFieldHandle.
 * CriterionPlanes holds LUMINANCE and SATURATION codes read from native getters, and the
 * deprecated int constants with the same names duplicate those codes for callers that use plain
 * ints.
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

public class SoOpeningSquareColorProcessing2d extends SoImageVizEngine
{
	
    public final SoSFImageDataAdapter inColorImage;
    public final SoSFInt32 elementSize;
    public final SoSFEnum<CriterionPlanes> criterionPlane;
    @Deprecated
    public static final int LUMINANCE = CriterionPlanes.getLUMINANCE();
    @Deprecated
    public static final int SATURATION = CriterionPlanes.getSATURATION();
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outColorImage;

    private static native long ctorImpl();
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutColorImageFieldHandle(long nativeHandle);



    protected SoOpeningSquareColorProcessing2d(Inventor.ConstructorCommand cmd, long existingHandle) {
        super(cmd, existingHandle);

        initializeFields();

        inColorImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inColorImage"));
        elementSize = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        // The CriterionPlanes class argument types the managed enum field to this nested enum.
        criterionPlane = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "criterionPlane"), CriterionPlanes.class);
        outColorImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutColorImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    public SoOpeningSquareColorProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }




    public enum CriterionPlanes implements IntegerValuedEnum {
        LUMINANCE(CriterionPlanes.getLUMINANCE()), SATURATION(CriterionPlanes.getSATURATION());

        private static native int getLUMINANCE();
        private static native int getSATURATION();

        /**
         * Use {@link CriterionPlanes#valueOf(int)} instead
         */
        @Deprecated
        public static CriterionPlanes fromValue(int value) {
            return valueOf(value);
        }

        public static CriterionPlanes valueOf(int value) {
            // Delegates the int-to-constant mapping to the shared helper; the deprecated fromValue
            // just forwards here.
            return IntegerValuedEnumHelper.fromIntValue(CriterionPlanes.class, value);
        }

        CriterionPlanes(int value) {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        private int value;
    }




}
