/*
 * Creates a native engine with an object-image input, two enum settings (compute mode and 3D
 * neighborhood) and one image output. The public constructor obtains the native handle under
 * ObjectManager.globalLock and delegates to the protected constructor. That constructor binds the
 * inputs by name string and the output through getOutObjectImageFieldHandle.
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
 *  SoBorderKillProcessing is an engine that makes it possible to easily plug OpenIV image processing primitives into CalneDor
 */
public class SoBorderKillProcessing extends SoImageVizEngine {

    // Declare field
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

    /**
     * Typed to SoImageVizEngine.Neighborhood3ds by the enum class passed at lookup time.
     */
    public final SoSFEnum<SoImageVizEngine.Neighborhood3ds> neighborhood3d;

    public final SoSFImageDataAdapter inObjectImage;

    public final SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outObjectImage;

    private static native long ctorImpl();
    /**
     * Only the native allocation runs under the global lock. The try/finally guarantees the unlock
     * even when ctorImpl throws.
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
    protected SoBorderKillProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Precedes every field lookup; later bindings should stay after it.
        initializeFields();

        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        // Like computeMode, this enum lookup passes its enum class as a third argument. Without it
        // the wrapper would not be tied to Neighborhood3ds.
        neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), SoImageVizEngine.Neighborhood3ds.class);
        inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));

        // The output comes from its own native getter rather than a name lookup. The cast supplies
        // the generic types the raw class literal lacks.
        outObjectImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutObjectImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

    }

    /**
     * Constructor for this class.
     */
    public  SoBorderKillProcessing() {
        // No lock is held here. Locking happens only inside ctorImplSync.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
