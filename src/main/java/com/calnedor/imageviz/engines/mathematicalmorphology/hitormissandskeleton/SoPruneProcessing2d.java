/*
 * Wraps a native engine with one image input and one image output; unlike its neighbours, it names
 * these fields inImage and outImage. ctorImplSync creates the native object under the global lock,
 * and the protected constructor binds both fields from that object's handle.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoPruneProcessing2d extends SoImageVizEngine {
private static native long ctorImpl();
    private static long ctorImplSync() {
        // Construction of native instances is serialized through this shared lock; the unlock in
        // finally keeps it from being left held on failure.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getOutImageFieldHandle(long nativeResourceHandle);
    public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outImage;
    public final SoSFImageDataAdapter inImage;

    protected SoPruneProcessing2d(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        // The lookup uses the literal "inImage", so renaming the Java field leaves the native
        // lookup unchanged.
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(),"inImage")); 
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),SoSFImageDataAdapter.class,SoImageDataAdapter.class);
    }
    public SoPruneProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
}
