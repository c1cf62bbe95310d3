/*
 * Wraps a native engine that combines two input images by keeping, for each voxel, the value with
 * the larger absolute value. The result appears as outImage. The native instance is created under
 * ObjectManager's global lock. The constructor then binds inImage1 and inImage2 by name and binds
 * the output through a dedicated native getter.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Processing of two images by taking maximum absolute value for each voxel.
 */
public class SoMaxAbsoluteValueProcessing2d extends SoImageVizEngine {

    public final SoSFImageDataAdapter inImage1;
    public final SoSFImageDataAdapter inImage2;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * The output handle is fetched natively, unlike the inputs, which go through getFieldHandle by
     * name.
     */
    private static native long getOutImageFieldHandle(long instance);

    private static native long ctorImpl();

    /**
     * The finally block guarantees the global lock is released even if native construction throws.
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

    /**
     * super(command, handle) runs first so getNativeResourceHandle() is ready for each binding.
     */
    protected SoMaxAbsoluteValueProcessing2d(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();
        inImage1 =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage1"));
        inImage2 =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
        outImage =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Constructor
     */
    public SoMaxAbsoluteValueProcessing2d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
