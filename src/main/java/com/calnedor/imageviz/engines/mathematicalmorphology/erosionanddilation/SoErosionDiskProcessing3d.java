package com.calnedor.imageviz.engines.mathematicalmorphology.erosionanddilation;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * This engine computes a 3D Erosion morphological operation using a disk as
 * structuring element.
 * 
 * Objects in the image will be eroded, thereby shrunk.
 * <p>
 * This engine only works with 3D images.
 *
 */
public class SoErosionDiskProcessing3d extends
        SoImageVizEngine
{

    /**
     * Native engine creation. Use it only through ctorImplSync.
     */
    private final static native long ctorImpl();

    private static long ctorImplSync()
    {
        // The finally block ensures the global lock is released even if creation throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

    }

    /**
     * The output field handle comes from a dedicated native accessor.
     */
    private final static native long getOutImageFieldHandle(long sObjectNativeHandle);

    /**
     * Constructor for a new instance of the engine.
     */
    protected SoErosionDiskProcessing3d(Inventor.ConstructorCommand createCommand, long nativeObjectHandle)
    {
        // The field lookups below require the native handle passed in here.
        super(createCommand, nativeObjectHandle);
        // Fields are initialized before their wrappers are fetched.
        initializeFields();

        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));

        // thetaAngle and phiAngle are separate float fields that together set the orientation of
        // the structuring element.
        thetaAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thetaAngle"));

        phiAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "phiAngle"));

        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));

        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Default constructor.
     */
    public SoErosionDiskProcessing3d() {
        // The handle is created under the global lock before the fields are bound.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Input image. 
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * Theta axis orientation angle of the structuring element.
     */
    public final SoSFFloat thetaAngle;

    /**
     * Phi axis orientation angle of the structuring element.
     */
    public final SoSFFloat phiAngle;

    /**
     * Size of the disk structuring element.
     */
    public final SoSFInt32 elementSize;

    /**
     * OUTPUT: Result of the processing.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
