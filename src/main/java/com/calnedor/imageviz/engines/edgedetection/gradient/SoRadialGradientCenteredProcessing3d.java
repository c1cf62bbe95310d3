/*
 * Java binding for a native engine with three gradient image inputs, a 3-D integer projection
 * center and a single normal image output; it has no enum settings. The public constructor creates
 * the native engine under ObjectManager.globalLock. The protected constructor then binds each
 * input by its name string and the output through a native getter.
 */
package com.calnedor.imageviz.engines.edgedetection.gradient;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoRadialGradientCenteredProcessing3d extends
		SoImageVizEngine
{
  
    
    public final SoSFImageDataAdapter inGradientXImage;

    
    public final SoSFImageDataAdapter inGradientYImage;

    
    public final SoSFImageDataAdapter inGradientZImage;

    
    public final SoSFVec3i32 projectionCenter;

    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outNormalImage;

    /**
     * Takes the global lock only for native creation; finally releases it even when ctorImpl
     * throws.
     */
    static private long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    static private native long ctorImpl();
    /**
     * The output handle comes from this native getter, not from a name lookup.
     */
    static private native long getOutNormalImageFieldHandle(long engineHandle);

    protected SoRadialGradientCenteredProcessing3d(Inventor.ConstructorCommand cc, long resHandle)
    {
       	super(cc, resHandle);
    	// Runs after super and before the lookups. The name strings passed below, not the Java
    	// field names, select each native field.
    	initializeFields();
    
        inGradientXImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientXImage"));
        inGradientYImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientYImage"));
        inGradientZImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientZImage"));
        projectionCenter = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "projectionCenter"));
        // The class arguments match outNormalImage's generic parameters.
        outNormalImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutNormalImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * ctorImplSync is evaluated as the argument to this(...), so native creation finishes before
     * the superclass constructor starts.
     */
    public SoRadialGradientCenteredProcessing3d()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
