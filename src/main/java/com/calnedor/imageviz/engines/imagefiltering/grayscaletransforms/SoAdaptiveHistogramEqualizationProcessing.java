/*
 * Wraps a native image engine with computeMode, inImage and an integer neighborhoodSize field as
 * inputs and outImage as its output. The public constructor gets a native handle from ctorImpl
 * while holding the global lock. The protected constructor then initializes the base engine and
 * binds each public field, by name, to a managed wrapper of the native field.
 */
package com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoAdaptiveHistogramEqualizationProcessing extends SoImageVizEngine {

    protected SoAdaptiveHistogramEqualizationProcessing(Inventor.ConstructorCommand constructorCommand, long resourceHandle) {
        super(constructorCommand, resourceHandle);
        // Every lookup below reads the handle through getNativeResourceHandle() after super(...)
        // and initializeFields() have run, not through the resourceHandle argument directly.
        initializeFields();
        this.computeMode = ObjectManager.getManagedObjectFor(
            SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"),
            ComputeModes.class);
        this.inImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // Bound as a plain SoSFInt32; this class places no limit on the value.
        this.neighborhoodSize = ObjectManager.getManagedObjectFor(
            SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "neighborhoodSize"));
        this.outImage = ObjectManager.getManagedObjectFor(
            SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
            SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    private static native long getOutImageFieldHandle(long resourceHandle);


    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    public final SoSFInt32 neighborhoodSize;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Constructor
     */
    public SoAdaptiveHistogramEqualizationProcessing() {
        // ctorImplSync() runs before this(...) delegates, so the native object exists before the
        // base constructor receives its handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
