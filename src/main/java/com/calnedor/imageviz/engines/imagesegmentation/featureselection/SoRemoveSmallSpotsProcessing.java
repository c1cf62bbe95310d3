/*
 * Creates a native engine with an enum compute mode, an object-image input, a float object size
 * and one object-image output. The public constructor obtains a native handle under
 * ObjectManager.globalLock and delegates to the protected constructor. That constructor binds the
 * three inputs by name and the output through getOutObjectImageFieldHandle. All bindings are final
 * and assigned exactly once.
 */
package com.calnedor.imageviz.engines.imagesegmentation.featureselection;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 *  SoRemoveSmallSpotsProcessing is an engine that makes it possible to easily plug OpenIV image processing primitives into CalneDor
 */
public class SoRemoveSmallSpotsProcessing extends SoImageVizEngine {

    // Declare field
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

    public final SoSFImageDataAdapter inObjectImage;

    /**
     * Single-precision float field, bound under the literal "objectSize".
     */
    public final SoSFFloat objectSize;

    public final SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outObjectImage;

    private static native long ctorImpl();
    /**
     * The global lock surrounds only the native allocation. The finally block releases it even
     * when ctorImpl throws.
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
    protected SoRemoveSmallSpotsProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Called before the lookups below; keep new bindings after it.
        initializeFields();

        // Passing ComputeModes.class types the enum wrapper. The string literal, not the Java
        // name, is what getFieldHandle receives.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
        objectSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "objectSize"));

        // The output is fetched by its own native getter. The cast is needed because
        // SoImageVizEngineOutput.class carries no type arguments.
        outObjectImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutObjectImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

    }

    /**
     * Constructor for this class.
     */
    public  SoRemoveSmallSpotsProcessing() {
        // ctorImplSync runs before any instance code, so the handle exists when super receives it.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
