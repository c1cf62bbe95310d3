package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * Java engine for the sigma filter; its fields wrap native fields of the same names.
 */
public class SoSigmaFilterProcessing extends SoImageVizEngine{
	
	//! Compute mode choice: compute on CPU, compute on GPU or automatic choice based on the size of the image
	public final SoSFEnum<SoImageVizEngine.ComputeModes> 	    computeMode;
	
	//! Size of the kernel, i.e. the neighborhood considered in smoothing averaging.
	public final SoSFVec3i32 	                                kernelSize; 
	
	//! Input 3d image.
	public final SoSFImageDataAdapter  	                        inImage;
	
	//!  Standard deviation. Used to compute the threshold above/under which the value of a pixel will not be considered to compute the averaging.
	public final SoSFFloat 	                                    standardDeviation; 
	
	//!  Population threshold of contributing pixels to consider in the smoothing (averaging).
	public final SoSFInt32 	                                    populationThreshold; 
	
	//! Output 3D image
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> 	                           outImage;
	
	
    private static native long ctorImpl();
    
    /**
     * Only one thread enters ctorImpl at a time because of the global lock, which finally always
     * releases.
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
	
	
    /**
     * Field wrappers are bound after initializeFields; each string passed to getFieldHandle must
     * match a native field name, or the lookup cannot find that field.
     */
    protected SoSigmaFilterProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
        
        this.computeMode = ObjectManager.<SoSFEnum<SoImageVizEngine.ComputeModes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        this.kernelSize = ObjectManager.<SoSFVec3i32>getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
        this.inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // standardDeviation and populationThreshold are bound by name just like the other inputs,
        // so renaming either breaks the lookup.
        this.standardDeviation = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
        this.populationThreshold = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "populationThreshold"));
        // The output wrapper comes from its own native accessor and is typed with both the field
        // class and the image class.
        this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }
    
	
    public SoSigmaFilterProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
