/*
 * Binds a native engine to Java fields for the compute mode, 3D neighborhood, input image, element
 * size and output image. ComputeModes and Neighborhood3ds are used without import, so they are
 * declared in this same package. Construction first allocates the native object under the global
 * lock, then wraps each native field by name.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoClosingByReconstructionProcessing extends SoImageVizEngine {

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFEnum<Neighborhood3ds> neighborhood3d;
    public final SoSFImageDataAdapter inImage;
    public final SoSFInt32 elementSize;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    private static native long ctorImpl();

    /**
     * The lock spans only the native allocation; finally guarantees it is released on both normal
     * return and exception.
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
     * Accepts an already created native handle. After super(command, handle) and initializeFields,
     * every field is resolved against getNativeResourceHandle(). The enum fields also receive
     * their enum class so values map to constants.
     */
    protected SoClosingByReconstructionProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        this.neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        // outImage comes from its own native getter rather than from a name lookup.
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    public SoClosingByReconstructionProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
