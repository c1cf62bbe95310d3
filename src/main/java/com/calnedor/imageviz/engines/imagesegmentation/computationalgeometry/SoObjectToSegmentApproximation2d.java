/*
 * Creates a native engine that takes an object image, two 32-bit integer limits and a float
 * distance. It produces one output typed as a segment-chain field with an SoSegmentChain node. The
 * public constructor allocates the native instance under ObjectManager.globalLock. The protected
 * constructor wraps the returned handle, resolves the inputs by name and fetches the output
 * through getOutSegmentFieldHandle. All five bindings are final and assigned once per instance.
 */
package com.calnedor.imageviz.engines.imagesegmentation.computationalgeometry;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.fields.SoSFSegmentChain;
import com.calnedor.imageviz.nodes.geometries.SoSegmentChain;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 *  SoObjectToSegmentApproximation2d is an engine that makes it possible to easily plug OpenIV image processing primitives into CalneDor
 */
public class SoObjectToSegmentApproximation2d extends SoImageVizEngine {

    // Declare field
    public final SoSFImageDataAdapter inObjectImage;

    public final SoSFInt32 minArea;

    public final SoSFInt32 maxPointNumber;

    public final SoSFFloat maxDistance;

    /**
     * Unlike the image outputs of the sibling engines, this output carries an SoSFSegmentChain
     * field and an SoSegmentChain node.
     */
    public final SoImageVizEngineOutput<SoSFSegmentChain, com.calnedor.imageviz.nodes.geometries.SoSegmentChain> outSegment;

    private static native long ctorImpl();
    /**
     * The lock is held only around the native allocation. The finally block releases it whether
     * ctorImpl returns or throws.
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

    private static native long getOutSegmentFieldHandle(long handle);

    /**
     * Constructor for this class.
     * Not intended for end-user.
     * @param command Internal command for constructor.
     * @param handle Address of native implementation.
     */
    protected SoObjectToSegmentApproximation2d(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Called before any lookup below, after the superclass has received the handle.
        initializeFields();

        // Each input is found by the literal name handed to getFieldHandle, so the literal has to
        // keep naming an existing native field.
        inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
        minArea = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "minArea"));
        maxPointNumber = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxPointNumber"));
        maxDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxDistance"));

        // A cast is needed because the raw class literal has no type arguments. The segment-chain
        // classes given here must agree with the declared generic types.
        outSegment = (SoImageVizEngineOutput<SoSFSegmentChain, com.calnedor.imageviz.nodes.geometries.SoSegmentChain>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutSegmentFieldHandle(getNativeResourceHandle()), SoSFSegmentChain.class, SoSegmentChain.class);

    }

    /**
     * Constructor for this class.
     */
    public  SoObjectToSegmentApproximation2d() {
        // Delegating with this(...) means the final fields are assigned exactly once, in the
        // protected constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
