/*
 * Java binding for a native engine with three gradient image inputs and a marker image input, and
 * with one normal image output; it has no enum settings. The public constructor creates the native
 * engine under ObjectManager.globalLock. The protected constructor binds each input by its name
 * string and the output through a native getter.
 */
package com.calnedor.imageviz.engines.edgedetection.gradient;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoRadialGradientContourProcessing3d extends
		SoImageVizEngine
{
  
  
    public final SoSFImageDataAdapter inGradientXImage;

    
    public final SoSFImageDataAdapter inGradientYImage;

    
    public final SoSFImageDataAdapter inGradientZImage;

    
    public final SoSFImageDataAdapter inMarkerImage;

    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outNormalImage;

    /**
     * The global lock guards only the native creation call; finally releases it even if ctorImpl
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
     * The only output is found through this getter rather than a name lookup.
     */
    static private native long getOutNormalImageFieldHandle(long engineHandle);

    protected SoRadialGradientContourProcessing3d(Inventor.ConstructorCommand cc, long resHandle)
    {
       	super(cc, resHandle);
    	// Must run after super and before the lookups, which read the handle through
    	// getNativeResourceHandle.
    	initializeFields();
    
    	inGradientXImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientXImage"));
        inGradientYImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientYImage"));
        inGradientZImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientZImage"));
        // The name string is what selects the native field, so it must stay in step with the
        // native side.
        inMarkerImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMarkerImage"));
        outNormalImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutNormalImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * ctorImplSync is evaluated before this(...) runs, so the lock is already released when Java
     * construction begins.
     */
    public SoRadialGradientContourProcessing3d()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
