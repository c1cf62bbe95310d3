/*
 * Wraps a natively created image engine as a Java object with one binary image input field and one
 * image output. The public constructor creates the native instance under a global lock. The
 * protected constructor then binds each Java field to a handle that the native side returns. No
 * pixel processing happens in this Java code.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoInteriorPointsProcessing2d extends SoImageVizEngine {
private static native long ctorImpl();
    /**
     * Serializes native construction: the global lock is held only around ctorImpl and is released
     * in finally, even when the native call throws.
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
    private static native long getOutBinaryImageFieldHandle(long nativeResourceHandle);
    public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outBinaryImage;
    public final SoSFImageDataAdapter inBinaryImage;

    protected SoInteriorPointsProcessing2d(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(),"inBinaryImage")); 
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()),SoSFImageDataAdapter.class,SoImageDataAdapter.class);
    }
    public SoInteriorPointsProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
}
