/*
 * Binds a native engine to Java fields: a compute-mode enum taken from the engine base class, an
 * input image, an integer element size and direction number, and an image output. The no-argument
 * constructor obtains a new native handle while holding the global lock. The protected constructor
 * accepts that handle, or an existing one with its command, initializes fields through the
 * superclass, then wraps each native field handle in a managed Java object.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoOpeningLineMaximumProcessing extends SoImageVizEngine
{
	
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    public final SoSFInt32 elementSize;
    public final SoSFInt32 directionNumber;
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



    protected SoOpeningLineMaximumProcessing(Inventor.ConstructorCommand cmd, long existingHandle) {
        super(cmd, existingHandle);

        initializeFields();

        // ComputeModes is passed so the managed SoSFEnum is typed to the base class's enum rather
        // than to one declared here.
        computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        elementSize = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        directionNumber = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "directionNumber"));
        outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Going through ctorImplSync keeps native creation inside the global lock.
     */
    public SoOpeningLineMaximumProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
