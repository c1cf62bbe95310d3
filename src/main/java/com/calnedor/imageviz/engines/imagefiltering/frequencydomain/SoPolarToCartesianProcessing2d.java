/*
 * Wraps a native image engine whose inputs are inModulusImage and inPhaseImage and whose outputs
 * are outRealImage and outImaginaryImage. The public constructor creates the native object under
 * the global lock and hands its handle to the protected constructor. That constructor sets up the
 * base engine and then binds each public field to a managed wrapper for the matching native field.
 * Inputs are found by their field name strings, while the outputs come from their own native
 * accessors.
 */
package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoPolarToCartesianProcessing2d extends SoImageVizEngine {

    protected SoPolarToCartesianProcessing2d(Inventor.ConstructorCommand constructorCommand, long resourceHandle) {
        super(constructorCommand, resourceHandle);
        initializeFields();
        // Runs after initializeFields(), and reads the handle back through
        // getNativeResourceHandle() rather than using the resourceHandle argument directly; the
        // name string is the only key passed to getFieldHandle.
        this.inModulusImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inModulusImage"));
        this.inPhaseImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inPhaseImage"));
        this.outRealImage = ObjectManager.getManagedObjectFor(
            SoImageVizEngineOutput.class, getOutRealImageFieldHandle(getNativeResourceHandle()),
            SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        this.outImaginaryImage = ObjectManager.getManagedObjectFor(
            SoImageVizEngineOutput.class, getOutImaginaryImageFieldHandle(getNativeResourceHandle()),
            SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    private static native long getOutImaginaryImageFieldHandle(long resourceHandle);


    private static native long getOutRealImageFieldHandle(long resourceHandle);


    private static native long ctorImpl();

    /**
     * Static so it can be evaluated as an argument to this(...) before the instance exists; the
     * finally releases the lock even if ctorImpl throws.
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

    public final SoSFImageDataAdapter inModulusImage;
    public final SoSFImageDataAdapter inPhaseImage;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outRealImage;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImaginaryImage;

    /**
     * Constructor
     */
    public SoPolarToCartesianProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
