/*
 * Mirrors a native engine's fields in Java: an input image, a float orientation angle, an integer
 * element size and an image output. Field binding happens only after super and initializeFields
 * have run with the native handle, since every lookup reads getNativeResourceHandle(). The
 * no-argument constructor supplies a freshly created handle obtained under the global lock.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoOpeningLineProcessing2d extends SoImageVizEngine
{
	
    public final SoSFImageDataAdapter inImage;
    public final SoSFFloat orientationAngle;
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

    private static native long getOutImageFieldHandle(long nativeHandle);



    /**
     * Both construction paths end here; the public constructor passes CreateInstance with a new
     * handle, and each final field is assigned only here, exactly once.
     */
    protected SoOpeningLineProcessing2d(Inventor.ConstructorCommand cmd, long existingHandle) {
        super(cmd, existingHandle);

        initializeFields();

        inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        orientationAngle = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "orientationAngle"));
        elementSize = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        // Unlike the inputs, the output wrapper is typed with both the field class and the data
        // class it produces.
        outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    public SoOpeningLineProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
