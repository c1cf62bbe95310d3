/*
 * Java façade over a native engine whose fields are a compute mode, a 3D neighborhood choice, an
 * input image, an element size and an output image. The public constructor creates the native
 * object while holding ObjectManager.globalLock. The protected one wraps that object's fields, so
 * field access only works once the handle exists.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoClosingCubeProcessing extends SoImageVizEngine {

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFEnum<Neighborhood3ds> neighborhood3d;
    public final SoSFImageDataAdapter inImage;
    public final SoSFInt32 elementSize;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    private static native long ctorImpl();

    /**
     * Locking only the native call keeps the critical section short; the finally block unlocks
     * even if ctorImpl throws.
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

    protected SoClosingCubeProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // The SoSFEnum wrappers are given ComputeModes and Neighborhood3ds so the native integers
        // can be read as enum constants; the string names must match the native field names.
        this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        this.neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * The native instance is created before this(...) runs its body, because ctorImplSync is
     * evaluated as a constructor argument.
     */
    public SoClosingCubeProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
