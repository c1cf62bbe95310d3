/*
 * Creates a native smoothing engine and gives Java access to its compute mode, kernel size, input
 * image and output image. Construction has two steps. First, a native handle is created under
 * ObjectManager.globalLock. Then each final field is bound to a managed wrapper, found by its
 * native field name or, for the output, by a dedicated native getter.
 */
package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoSNNFilterProcessing extends SoImageVizEngine{

	//! Chooses the CPU algorithm, the GPU algorithm, or automatically chooses according to the size of the image.
	public final SoSFEnum<SoImageVizEngine.ComputeModes> 	    computeMode;
	
	//! Size of the kernel, i.e. the neighborhood considered in smoothing process.
	public final SoSFVec3i32 	                                kernelSize; 
	
	//! Input 3d image used for the filtering.
	public final SoSFImageDataAdapter  	                        inImage; 
	
	//! Output 3d image.
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>  	                           outImage;

	
    private static native long ctorImpl();
    
    /**
     * This static wrapper can run as an argument to this(...), and the finally block unlocks even
     * if ctorImpl fails.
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
    protected SoSNNFilterProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        // Every field assignment below comes after this call, and none of them holds the global
        // lock.
        initializeFields();
        
        this.computeMode = ObjectManager.<SoSFEnum<SoImageVizEngine.ComputeModes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        // Unlike the single-integer kernel size in the texture filters, this kernel size is a
        // three-integer vector field. It is looked up by name like the other inputs.
        this.kernelSize = ObjectManager.<SoSFVec3i32>getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
        this.inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // The output handle comes from getOutImageFieldHandle rather than getFieldHandle. The
        // wrapper receives the field class and the SoImageDataAdapter class of the image it
        // produces.
        this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }
    
    /**
     * Passes CreateInstance together with a handle freshly made under the lock, so the protected
     * constructor binds the fields of a new native instance.
     */
    public SoSNNFilterProcessing()  {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
