/*
 * Wraps a native engine with a binary image input, an enum-valued computeMode field typed by
 * ComputeModes, and one image output. The public constructor obtains a native handle from
 * ctorImplSync under the global lock. The protected constructor calls initializeFields and then
 * wraps each native field handle in a managed Java object.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoSkeletonProcessing2d extends SoImageVizEngine {
private static native long ctorImpl();
    /**
     * Only the native allocation is done under the lock; the returned handle is then used without
     * it.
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
    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inBinaryImage;

    protected SoSkeletonProcessing2d(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        // Looked up by the name string "computeMode", with ComputeModes.class passed so that the
        // generic enum wrapper matches the declared type.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"computeMode"), ComputeModes.class); 
        inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(),"inBinaryImage")); 
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()),SoSFImageDataAdapter.class,SoImageDataAdapter.class);
    }
    public SoSkeletonProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
}
