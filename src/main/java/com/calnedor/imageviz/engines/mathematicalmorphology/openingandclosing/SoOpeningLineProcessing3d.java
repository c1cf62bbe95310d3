/*
 * Exposes a native engine with an input image, float thetaAngle and phiAngle, an integer element
 * size and an image output as public final Java fields. The no-argument constructor first creates
 * the native object under the global lock. The protected constructor then registers it with the
 * superclass, calls initializeFields, and resolves each field by name. The output is resolved
 * through its own native accessor.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoOpeningLineProcessing3d extends SoImageVizEngine
{
	
    public final SoSFImageDataAdapter inImage;
    public final SoSFFloat thetaAngle;
    public final SoSFFloat phiAngle;
    public final SoSFInt32 elementSize;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    /**
     * Returns a raw native handle as a long; its only caller is ctorImplSync, so the global lock
     * is held during the call.
     */
    private static native long ctorImpl();
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutImageFieldHandle(long nativeHandle);



    protected SoOpeningLineProcessing3d(Inventor.ConstructorCommand cmd, long existingHandle) {
        super(cmd, existingHandle);

        initializeFields();

        inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        thetaAngle = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thetaAngle"));
        phiAngle = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "phiAngle"));
        // All five assignments depend on getNativeResourceHandle returning the handle given to
        // super, which is why they come after that call.
        elementSize = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    public SoOpeningLineProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
