package com.calnedor.imageviz.engines.imagemanipulation.imageediting;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * This engine resets the voxels values of a 3d images and write them to the output
 * @ingroup SoIvImageViz
 */
public class SoResetImageProcessing
        extends SoImageVizEngine
{
    /**
     * A constructor used by the system.
     * Don't use directly.
     * @param command the command.
     * @param handle the handle.
     */
    protected SoResetImageProcessing(Inventor.ConstructorCommand command, long handle) {
        // The native object behind handle must exist before any field lookup below, so the
        // superclass call and field initialization come first.
        super(command, handle);
        initializeFields();

        // Each public field wraps a native field found by its name string; the name must match the
        // native field exactly, and the enum class passed in maps stored integers to ComputeModes
        // constants.
        this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.intensityValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "intensityValue"));
        // The output is fetched through a dedicated native accessor rather than by name, and is
        // typed so reading it yields an SoImageDataAdapter.
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * This field defines the compute mode. See SoImageVizEngine for details on compute modes.
     */
    public final SoSFEnum<ComputeModes> computeMode;

    /**
     * This field defines the input image.
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * This field defines the intensity to reset.
     */
    public final SoSFFloat intensityValue;

    /**
     * This is the output.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;


    /**
     * Default constructor. Use this constructor when you want to create an engine instance.
     */
    public SoResetImageProcessing() {
        // The native instance is created before this object exists, then handed to the system
        // constructor with CreateInstance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static long ctorImplSync() {
        // Native creation runs under the global object-manager lock so it cannot interleave with
        // other managed-object bookkeeping; finally releases the lock even if ctorImpl throws.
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
