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
 * This engine computes a 3D Erosion morphological operation using a line segment as
 * structuring element.
 * 
 * Objects in the image will be eroded, thereby shrunk.
 * The orientation of the structuring element can be adjusted by the user.
 * <p>
 * This engine only works with 3D images.
 *
 */
public class SoErosionLineProcessing3d extends
        SoImageVizEngine
{

    /**
     * Native engine creation. Use it only through ctorImplSync.
     */
    private final static native long ctorImpl();

    private static long ctorImplSync()
    {
        // The finally block releases the global lock on every path.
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
    protected SoErosionLineProcessing3d(Inventor.ConstructorCommand createCommand, long nativeObjectHandle)
    {
        // All field lookups below depend on this native handle.
        super(createCommand, nativeObjectHandle);
        // Fields are initialized before their wrappers are fetched.
        initializeFields();

        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));

        // In 3D the line direction is set by two float fields, thetaAngle and phiAngle, rather
        // than one.
        thetaAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thetaAngle"));

        phiAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "phiAngle"));

        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));

        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Default constructor.
     */
    public SoErosionLineProcessing3d() {
        // The handle is created under the global lock, then the fields are bound.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Input image. 
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * Theta axis orientation angle of the line structuring element.
     */
    public final SoSFFloat thetaAngle;

    /**
     * Phi axis orientation angle of the line structuring element.
     */
    public final SoSFFloat phiAngle;

    /**
     * Size of the linear structuring element.
     */
    public final SoSFInt32 elementSize;

    /**
     * OUTPUT: Result of the processing.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
