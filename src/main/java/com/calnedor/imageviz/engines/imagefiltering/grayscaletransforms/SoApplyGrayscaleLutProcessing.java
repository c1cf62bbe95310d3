/*
 * Wraps a native image engine that takes inImage, a multi-valued integer field anamorphosisLut and
 * two integer pairs, intensityRangeInput and intensityRangeOutput, and produces outImage;
 * computeMode is also exposed. A static helper creates the native object under the global lock.
 * The protected constructor then binds each public final field to a managed wrapper of the
 * corresponding native field, looked up by name.
 */
package com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2i32;

public class SoApplyGrayscaleLutProcessing extends SoImageVizEngine {

    protected SoApplyGrayscaleLutProcessing(Inventor.ConstructorCommand constructorCommand, long resourceHandle) {
        super(constructorCommand, resourceHandle);
        initializeFields();
        this.computeMode = ObjectManager.getManagedObjectFor(
            SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"),
            ComputeModes.class);
        this.inImage = ObjectManager.getManagedObjectFor(
            SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // SoMFInt32 is a multi-valued field, so anamorphosisLut holds a list of integers rather
        // than one; its length is not checked here.
        this.anamorphosisLut = ObjectManager.getManagedObjectFor(
            SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "anamorphosisLut"));
        // Each range is a two-component integer vector (SoSFVec2i32); this class does not enforce
        // any ordering between the two components.
        this.intensityRangeInput = ObjectManager.getManagedObjectFor(
            SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeInput"));
        this.intensityRangeOutput = ObjectManager.getManagedObjectFor(
            SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeOutput"));
        // The output is fetched through its own native accessor rather than by name. It is typed
        // with both the field wrapper class and the image adapter class to fill the two
        // SoImageVizEngineOutput type parameters.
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
    public final SoMFInt32 anamorphosisLut;
    public final SoSFVec2i32 intensityRangeInput;
    public final SoSFVec2i32 intensityRangeOutput;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Constructor
     */
    public SoApplyGrayscaleLutProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
