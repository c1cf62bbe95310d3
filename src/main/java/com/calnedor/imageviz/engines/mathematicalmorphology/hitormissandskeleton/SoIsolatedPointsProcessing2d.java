/*
 * Exposes a native engine to Java through one binary image input field and one image output.
 * Construction runs in two steps: ctorImplSync creates the native object under ObjectManager's
 * global lock, then the protected constructor wraps that object's fields as managed Java objects.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoIsolatedPointsProcessing2d extends SoImageVizEngine {
private static native long ctorImpl();
    /**
     * The lock guards only the native allocation; the field lookups in the constructor run after
     * it has been released.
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

    protected SoIsolatedPointsProcessing2d(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        // The input is found by its name string, while the output comes from its own native
        // getter.
        inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(),"inBinaryImage")); 
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()),SoSFImageDataAdapter.class,SoImageDataAdapter.class);
    }
    public SoIsolatedPointsProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
}
