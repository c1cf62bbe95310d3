package com.calnedor.imageviz.engines.mathematicalmorphology.erosionanddilation;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * This engine computes an Erosion morphological operation of a 2D/3D image
 * using a cube as structuring element.
 * <p>
 * Objects in the image will be eroded, thereby shrunk.
 *
 */
public class SoErosionCubeProcessing extends
        SoImageVizEngine
{

    /**
     * Native engine creation. Use it only through ctorImplSync, which holds the global lock.
     */
    private final static native long ctorImpl();

    private static long ctorImplSync()
    {
        // The finally block guarantees the lock is released even if native creation fails.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

    }

    /**
     * Dedicated native accessor for the output field handle.
     */
    private final static native long getOutImageFieldHandle(long sObjectNativeHandle);

    /**
     * Constructor for a new instance of the engine.
     */
    protected SoErosionCubeProcessing(Inventor.ConstructorCommand createCommand, long nativeObjectHandle)
    {
        // The handle must be valid before the field lookups below use it.
        super(createCommand, nativeObjectHandle);
        initializeFields();

        // This class declares no nested enums, so ComputeModes and Neighborhood3ds are enum types
        // defined outside it.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);

        neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);

        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));

        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));

        // The output is typed with both its field class and its value class.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Default constructor.
     */
    public SoErosionCubeProcessing() {
        // The handle is created under the global lock, then passed to the protected constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Mode for computing the output.
     */
    public final SoSFEnum<ComputeModes> computeMode;

    /**
     * Logical neighbourhood to build the 3D neighbourhood from the
     * 2D neighbourhood.
     */
    public final SoSFEnum<Neighborhood3ds> neighborhood3d;

    /**
     * Input image. 
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * Size of the cube structuring element.
     */
    public final SoSFInt32 elementSize;

    /**
     * OUTPUT: Result of the processing.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
