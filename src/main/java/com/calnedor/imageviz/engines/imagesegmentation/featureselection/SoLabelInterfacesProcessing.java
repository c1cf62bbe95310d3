/*
 * Creates a native engine with a label-image input, enum compute-mode and 3D-neighborhood
 * settings, a 32-bit integer phase number, a boolean and one binary-image output. The public
 * constructor allocates the native instance while holding ObjectManager.globalLock. The protected
 * constructor wraps that handle, binds the five inputs by name and binds the output through
 * getOutBinaryImageFieldHandle. Each binding is a final field assigned once.
 */
package com.calnedor.imageviz.engines.imagesegmentation.featureselection;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 *  SoLabelInterfacesProcessing is an engine that makes it possible to easily plug OpenIV image processing primitives into CalneDor
 */
public class SoLabelInterfacesProcessing extends SoImageVizEngine {

    // Declare field
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

    public final SoSFEnum<SoImageVizEngine.Neighborhood3ds> neighborhood3d;

    public final SoSFImageDataAdapter inLabelImage;

    /**
     * Plain 32-bit signed integer field wrapper, bound under the name "phaseNumber".
     */
    public final SoSFInt32 phaseNumber;

    /**
     * Boolean field bound under the literal "onlyBlackVoxels".
     */
    public final SoSFBool onlyBlackVoxels;

    public final SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outBinaryImage;

    private static native long ctorImpl();
    /**
     * Wraps the native constructor in the global lock. The finally block releases the lock even if
     * ctorImpl throws.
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

    private static native long getOutBinaryImageFieldHandle(long handle);

    /**
     * Constructor for this class.
     * Not intended for end-user.
     * @param command Internal command for constructor.
     * @param handle Address of native implementation.
     */
    protected SoLabelInterfacesProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Runs before the lookups so they see an initialized engine. Add new bindings below it.
        initializeFields();

        // Both enum lookups pass their enum class so each SoSFEnum is typed to its own enum.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), SoImageVizEngine.Neighborhood3ds.class);
        inLabelImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));
        phaseNumber = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "phaseNumber"));
        onlyBlackVoxels = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "onlyBlackVoxels"));

        // Output bound by a native getter rather than by name. The cast restores the generic types
        // the raw class literal cannot carry.
        outBinaryImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

    }

    /**
     * Constructor for this class.
     */
    public  SoLabelInterfacesProcessing() {
        // The public constructor always asks for a new native instance via CreateInstance.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
