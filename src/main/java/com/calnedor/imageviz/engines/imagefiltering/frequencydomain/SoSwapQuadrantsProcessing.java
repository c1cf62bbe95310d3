/*
 * Wraps a native image engine with a computeMode enum field, an inImage input and an outImage
 * output, all exposed as public final fields. Construction takes two steps: a native ctorImpl call
 * made under the global lock yields the handle, then the protected constructor initializes the
 * base engine and binds each field to a managed wrapper.
 */
package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoSwapQuadrantsProcessing extends SoImageVizEngine {

    protected SoSwapQuadrantsProcessing(Inventor.ConstructorCommand constructorCommand, long resourceHandle) {
        super(constructorCommand, resourceHandle);
        initializeFields();
        // The extra ComputeModes.class argument ties the SoSFEnum wrapper to that enum type,
        // matching the SoSFEnum<ComputeModes> declaration of the field.
        this.computeMode = ObjectManager.getManagedObjectFor(
            SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"),
            ComputeModes.class);
        this.inImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.outImage = ObjectManager.getManagedObjectFor(
            SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
            SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    private static native long getOutImageFieldHandle(long resourceHandle);


    private static native long ctorImpl();

    /**
     * Holds ObjectManager.globalLock only for the native creation call; the finally unlocks on
     * both normal return and exception.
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
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Constructor
     */
    public SoSwapQuadrantsProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
