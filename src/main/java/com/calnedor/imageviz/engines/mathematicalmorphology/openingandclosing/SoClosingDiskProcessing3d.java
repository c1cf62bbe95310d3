/*
 * Connects a native engine to Java fields for an input image, two float angles, an integer element
 * size and an output image. The public constructor allocates the native object under
 * ObjectManager.globalLock, and the protected constructor wraps each native field so that callers
 * configure it by setting thetaAngle, phiAngle and elementSize. This engine has no enum-valued
 * fields.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoClosingDiskProcessing3d extends SoImageVizEngine {

    public final SoSFImageDataAdapter inImage;
    public final SoSFFloat thetaAngle;
    public final SoSFFloat phiAngle;
    public final SoSFInt32 elementSize;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    private static native long ctorImpl();

    /**
     * The finally block ensures the global lock is released even if native allocation throws.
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


    private static native long getOutImageFieldHandle(long self);

    /**
     * After super(command, handle) and initializeFields, the angle fields are bound as SoSFFloat
     * and the size as SoSFInt32, each by its exact native name.
     */
    protected SoClosingDiskProcessing3d(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.thetaAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thetaAngle"));
        this.phiAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "phiAngle"));
        this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * ctorImplSync is evaluated as the argument to this(...), so the handle exists before any
     * binding starts.
     */
    public SoClosingDiskProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
