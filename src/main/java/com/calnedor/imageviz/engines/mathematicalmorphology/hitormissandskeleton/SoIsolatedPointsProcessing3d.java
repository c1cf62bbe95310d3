/*
 * Wraps a native engine that takes a binary image input and an enum-valued neighborhood3d setting
 * and offers one image output. The no-argument constructor allocates the native instance while
 * holding ObjectManager's global lock. The protected constructor calls initializeFields, then
 * binds each public final field to a managed wrapper around the matching native field handle.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoIsolatedPointsProcessing3d extends SoImageVizEngine {
private static native long ctorImpl();
    private static long ctorImplSync() {
        // Acquired before the try block so that finally never unlocks a lock that was not taken.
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
    public final SoSFEnum<Neighborhood3ds> neighborhood3d;
    public final SoSFImageDataAdapter inBinaryImage;

    protected SoIsolatedPointsProcessing3d(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        // initializeFields is called before any field lookup, and every lookup reads the handle
        // through getNativeResourceHandle after super has received it.
        initializeFields();
        // The extra class argument ties the generic SoSFEnum wrapper to Neighborhood3ds, matching
        // the field's declared type.
        neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"neighborhood3d"), Neighborhood3ds.class); 
        inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(),"inBinaryImage")); 
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()),SoSFImageDataAdapter.class,SoImageDataAdapter.class);
    }
    public SoIsolatedPointsProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
}
