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
 * This engine computes a 2D Erosion morphological operation using a line segment as
 * structuring element.
 * 
 * Objects in the image will be eroded, thereby shrunk.
 * The orientation of the structuring element can be adjusted by the user.
 * <p>
 * This engine only works with 2D images.
 *
 */
public class SoErosionLineProcessing2d extends
        SoImageVizEngine
{

    /**
     * Native engine creation. Call it only through ctorImplSync.
     */
    private final static native long ctorImpl();

    private static long ctorImplSync()
    {
        // The lock is released in finally, so a failing ctorImpl still unlocks it.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

    }

    /**
     * The output field is located through its own native call.
     */
    private final static native long getOutImageFieldHandle(long sObjectNativeHandle);

    /**
     * Constructor for a new instance of the engine.
     */
    protected SoErosionLineProcessing2d(Inventor.ConstructorCommand createCommand, long nativeObjectHandle)
    {
        // The native handle passed in must already exist for the lookups below.
        super(createCommand, nativeObjectHandle);
        // Fields are initialized before the managed wrappers are retrieved.
        initializeFields();

        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));

        // A single orientationAngle field sets the direction of the line in 2D.
        orientationAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "orientationAngle"));

        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));

        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Default constructor.
     */
    public SoErosionLineProcessing2d() {
        // Native creation happens under the global lock.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Input image. 
     */
    public final SoSFImageDataAdapter inImage;

    /**
     * Orientation angle of the line structuring element.
     */
    public final SoSFFloat orientationAngle;

    /**
     * Size of the linear structuring element.
     */
    public final SoSFInt32 elementSize;

    /**
     * OUTPUT: Result of the processing.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
