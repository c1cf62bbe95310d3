package com.calnedor.imageviz.engines.imagemanipulation.imageediting;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * This engine samples a 3d image and write the result in the output
 * @ingroup SoIvImageViz
 */
public class SoSampleImageProcessing
        extends SoImageVizEngine
{
    /**
     * A constructor used by the system.
     * Don't use directly.
     * @param command the command.
     * @param handle the handle.
     */
    protected SoSampleImageProcessing(Inventor.ConstructorCommand command, long handle) {
        // The native engine must be bound before fields are looked up by handle, hence this order.
        super(command, handle);
        initializeFields();

        this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        // The sampling factor holds one 32-bit integer per axis, so X, Y and Z can be sampled
        // independently.
        this.sampleFactor = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "sampleFactor"));
        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // The output comes from its own native accessor, not a name lookup, and yields
        // SoImageDataAdapter values.
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * This field defines the compute mode. See SoImageVizEngine for details on compute modes.
     */
    public final SoSFEnum<ComputeModes> computeMode;

    /**
     * This field defines the sampling factor along each axis.
     */
    public final SoSFVec3i32 sampleFactor;

    /**
     * This field defines the image to sample.
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * This is the sampled image.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;


    /**
     * Default constructor. Use this constructor when you want to create an engine instance.
     */
    public SoSampleImageProcessing() {
        // Creates the native engine first, under the global lock, and passes its handle to the
        // system constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static long ctorImplSync() {
        // The lock serializes native construction with other ObjectManager work; finally
        // guarantees unlock when ctorImpl throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native long getOutImageFieldHandle(long handle);



}
