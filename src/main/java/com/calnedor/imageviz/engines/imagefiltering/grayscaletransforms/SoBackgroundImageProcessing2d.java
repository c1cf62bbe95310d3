/*
 * Wraps a native image engine with two image inputs, inImage and inMaskImage, and one output,
 * outImage. The public constructor creates the native object through a static call guarded by the
 * global lock. The protected constructor binds the three public fields to managed wrappers after
 * base initialization.
 */
package com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoBackgroundImageProcessing2d extends SoImageVizEngine {

    protected SoBackgroundImageProcessing2d(Inventor.ConstructorCommand constructorCommand, long resourceHandle) {
        super(constructorCommand, resourceHandle);
        initializeFields();
        this.inImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // Both inputs use the same SoSFImageDataAdapter type and differ only by the field name
        // string passed to getFieldHandle.
        this.inMaskImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
        this.outImage = ObjectManager.getManagedObjectFor(
            SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
            SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    private static native long getOutImageFieldHandle(long resourceHandle);


    private static native long ctorImpl();

    /**
     * Static because it is evaluated in the this(...) argument list; the lock is released in
     * finally, so a failing ctorImpl does not leave it held.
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

    public final SoSFImageDataAdapter inImage;
    public final SoSFImageDataAdapter inMaskImage;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Constructor
     */
    public SoBackgroundImageProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
