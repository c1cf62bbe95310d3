/*
 * Creates a native 3D curvature engine that takes an image, a mask image and a float standard
 * deviation. It gives two float-valued outputs, one for maximum and one for minimum curvature. The
 * public constructor gets a native handle under the global object lock. The protected constructor
 * binds the inputs by native field name, and it binds each output through its own native getter.
 * Both output getters are declared after the constructor, which Java allows because member order
 * does not affect calls.
 */
package com.calnedor.imageviz.engines.imagefiltering.texturefilters;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoImageCurvatureProcessing3d extends SoImageVizEngine{
	
	//! The input 3D image 
	public final SoSFImageDataAdapter                          	inImage;
	
	//! Optional input 3D mask image.
	public final SoSFImageDataAdapter                          	inMaskImage;
	
	//! Standard deviation
	public final SoSFFloat 	                                    standardDeviation; 
	
	//! Output 3D image containing RealImages (meaning that data components are float), maximum curvature.
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>  	                           outRealImageMax;
	
	//! Output 3D image containing RealImages (meaning that data components are float), minimum curvature.
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>  	                           outRealImageMin;
	
	
	
    private static native long ctorImpl();
    
    /**
     * This helper is static because it runs as an argument to this(...). The finally block
     * releases ObjectManager.globalLock on both normal and exceptional return from ctorImpl.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    protected SoImageCurvatureProcessing3d(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        // The five bindings below happen after this call and outside the global lock.
        initializeFields();
        
        this.inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.inMaskImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
        this.standardDeviation = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
        // The maximum-curvature output comes from getOutRealImageMaxFieldHandle. Swapping this
        // getter with the minimum one would bind each field to the other native output.
        this.outRealImageMax = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class, getOutRealImageMaxFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        // The minimum-curvature output gets its handle from a separate native getter and is
        // wrapped with the same field and image classes as the maximum output.
        this.outRealImageMin = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class, getOutRealImageMinFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * This native getter returns the handle for the minimum output, given the engine's resource
     * handle.
     */
    private static native long getOutRealImageMinFieldHandle(long resourceHandle);

	private static native long getOutRealImageMaxFieldHandle(long resourceHandle);

	/**
	 * Passes CreateInstance and a handle freshly created under the lock to the protected
	 * constructor.
	 */
	public SoImageCurvatureProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
