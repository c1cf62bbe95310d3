/*
 * Wraps a native engine with one binary image input field and one image output, with the same
 * construction path as the other engines here. ctorImplSync allocates the native object under
 * ObjectManager's global lock. The protected constructor then binds the two public final fields
 * from that object's handle.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoTriplePointsProcessing2d extends SoImageVizEngine {
private static native long ctorImpl();
    /**
     * The try/finally keeps the global lock from staying held if the native constructor throws.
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

    protected SoTriplePointsProcessing2d(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(),"inBinaryImage")); 
        // The output is not found by name like the input; it is fetched from a dedicated native
        // getter and wrapped with both the field and the data type classes.
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()),SoSFImageDataAdapter.class,SoImageDataAdapter.class);
    }
    public SoTriplePointsProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
}
