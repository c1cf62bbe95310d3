/*
 * Java-side wrapper for a native engine object that takes an input image, two float angles named
 * thetaAngle and phiAngle, and an integer element size, and exposes an image output. Construction
 * runs in a fixed order. The no-argument constructor creates the native object under the global
 * lock, and the protected constructor passes the handle to the superclass and calls
 * initializeFields. It then looks up each input field by its name string and the output through a
 * dedicated native accessor.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoOpeningDiskProcessing3d extends SoImageVizEngine
{
	
    public final SoSFImageDataAdapter inImage;
    public final SoSFFloat thetaAngle;
    public final SoSFFloat phiAngle;
    public final SoSFInt32 elementSize;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    private static native long ctorImpl();
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The output is not reached by name like the inputs; it comes through this native call on the
     * object's handle.
     */
    private static native long getOutImageFieldHandle(long nativeHandle);



    protected SoOpeningDiskProcessing3d(Inventor.ConstructorCommand cmd, long existingHandle) {
        super(cmd, existingHandle);

        initializeFields();

        // The name strings select the native fields, so they have to match the native field names
        // exactly.
        inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        thetaAngle = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thetaAngle"));
        phiAngle = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "phiAngle"));
        elementSize = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    public SoOpeningDiskProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
