/*
 * Creates a native engine with an enum compute mode, one object-image input and one object-image
 * output. The public constructor obtains a native handle under ObjectManager.globalLock and passes
 * it to the protected constructor. That constructor binds the two inputs by name and the output
 * through getOutObjectImageFieldHandle.
 */
package com.calnedor.imageviz.engines.imagesegmentation.featureselection;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 *  SoObjectBoundariesProcessing is an engine that makes it possible to easily plug OpenIV image processing primitives into CalneDor
 */
public class SoObjectBoundariesProcessing extends SoImageVizEngine {

    // Declare field
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

    public final SoSFImageDataAdapter inObjectImage;

    public final SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outObjectImage;

    private static native long ctorImpl();
    /**
     * The global lock is held only while ctorImpl runs. The finally block releases it even on an
     * exception.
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

    private static native long getOutObjectImageFieldHandle(long handle);

    /**
     * Constructor for this class.
     * Not intended for end-user.
     * @param command Internal command for constructor.
     * @param handle Address of native implementation.
     */
    protected SoObjectBoundariesProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Must come before the lookups that follow; keep that order when adding fields.
        initializeFields();

        // The enum class argument types the SoSFEnum to ComputeModes. The string literal is the
        // name used for the native lookup.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));

        // The cast is needed because SoImageVizEngineOutput.class is raw. Its trailing classes
        // must match the declared generic types.
        outObjectImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutObjectImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

    }

    /**
     * Constructor for this class.
     */
    public  SoObjectBoundariesProcessing() {
        // Delegates so the final fields are assigned once, in the protected constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
