/*
 * Creates a native 2D texture engine and exposes its input image, integer kernel size and output
 * image. The public constructor obtains a native handle under the global object lock. The
 * protected constructor then binds each public field to the matching native field, using the name
 * lookup for the inputs and a dedicated native getter for the output.
 */
package com.calnedor.imageviz.engines.imagefiltering.texturefilters;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoAutoCorrelationProcessing2d extends SoImageVizEngine{

	//! The input 2D image 
	public final SoSFImageDataAdapter                          	inImage;
	
	//! The kernel size
	public final SoSFInt32 	                                    kernelSize;
	
	//! The output image of the auto-correlation 
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>  	                           outImage;
	
	
	
	
    private static native long ctorImpl();
    
    /**
     * This helper is static so that it can run inside this(...). The finally block always releases
     * the lock, even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long getOutImageFieldHandle(long resourceHandle);
    
    protected SoAutoCorrelationProcessing2d(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        // Field binding runs after this call and outside the lock.
        initializeFields();
        
        this.inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // Here the kernel size is a single SoSFInt32, not a vector, so one integer sets the
        // window.
        this.kernelSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
        // The output has its own native getter instead of a name lookup.
        this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }
    
	
    public SoAutoCorrelationProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
