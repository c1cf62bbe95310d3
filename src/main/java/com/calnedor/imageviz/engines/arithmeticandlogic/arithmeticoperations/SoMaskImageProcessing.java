/*
 * Wraps a native engine that masks an input image with a binary image and exposes the result as
 * outImage. The constructor creates the native instance under ObjectManager's global lock. Both
 * inputs are then bound by name, and the output through its own native getter.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.arithmeticoperations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Masks image using binary image.
 */
public class SoMaskImageProcessing extends SoImageVizEngine {

    public final SoSFImageDataAdapter inImage;
    public final SoSFImageDataAdapter inBinaryImage;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Outputs use this native getter instead of a name lookup.
     */
    private static native long getOutImageFieldHandle(long instance);

    private static native long ctorImpl();

    /**
     * The lock is released in finally, so a throwing ctorImpl never leaves it held.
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
     * Field bindings read getNativeResourceHandle(), so they must follow super(command, handle).
     */
    protected SoMaskImageProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();
        inImage =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        inBinaryImage =
                ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
        outImage =
                ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Constructor
     */
    public SoMaskImageProcessing() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
