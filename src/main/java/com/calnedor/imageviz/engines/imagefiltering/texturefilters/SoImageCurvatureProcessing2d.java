/*
 * Creates a native 2D curvature engine with two image inputs, one of them a mask, a float standard
 * deviation and one float-valued output image. The public constructor gets a native handle while
 * holding ObjectManager.globalLock. The protected constructor then wraps each native field,
 * looking the inputs up by name and the output through getOutRealImageFieldHandle.
 */
package com.calnedor.imageviz.engines.imagefiltering.texturefilters;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoImageCurvatureProcessing2d extends SoImageVizEngine{
	
	//! The input 2D image 
	public final SoSFImageDataAdapter                          	inImage;
	
	//! Optional input mask image.
	public final SoSFImageDataAdapter                          	inMaskImage;
	
	//! Standard deviation
	public final SoSFFloat 	                                    standardDeviation; 
	
	//! Output 2D image containing RealImages (meaning that data components are float)
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>     	                           outRealImage;
	 
	
	
    private static native long ctorImpl();
    
    /**
     * The unlock sits in finally, so the lock is released whether ctorImpl returns or throws. The
     * method is static because this(...) needs its value before the instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long getOutRealImageFieldHandle(long resourceHandle);
    
    protected SoImageCurvatureProcessing2d(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        // The lookups below depend on the native resource handle set by super, so they come after
        // it.
        initializeFields();
        
        this.inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // The mask is a separate field bound under its own name, inMaskImage, with the same
        // wrapper type as inImage.
        this.inMaskImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
        this.standardDeviation = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
        // This engine's output getter is named for outRealImage, not outImage. The wrapper is
        // typed with the field class and the image class.
        this.outRealImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class, getOutRealImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }
    
	
    /**
     * Builds a new instance by passing CreateInstance and a handle made under the lock to the
     * protected constructor.
     */
    public SoImageCurvatureProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
