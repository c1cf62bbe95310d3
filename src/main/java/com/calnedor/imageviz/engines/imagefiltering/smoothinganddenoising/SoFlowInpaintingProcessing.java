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

 /**
 * Reconstructs an image part defined by the user with a mask through a diffusion process in the isophote direction.

 * The user chooses to which extent blurring is carried out
 * in order to fill in the holes and control very fine details,
 * through the standard deviation of the smoothing function.
*/
public class SoFlowInpaintingProcessing extends SoImageVizEngine
{
        
    
    // Native constructor; ctorImplSync calls it under the global lock
    private native static long ctorImpl();
    
    /**
     * Native engine creation is serialized on the global lock. The finally block releases the lock
     * on both success and exception.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }
    
    
    /**
    * The compute mode of the engine.
    */
    public final SoSFEnum<ComputeModes> computeMode;
    
    /**
     * The input image that you want to reconstruct.
     * The size and dimension must correspond to the mask image size and dimension.
     */
    public final SoSFImageDataAdapter inImage;
    
    /**
     * The input mask.

     * The size and dimension must correspond to the input image size and dimension.
     */
    public final SoSFImageDataAdapter inMaskImage;
    
    /**
     * The number of filter iterations.
     */
    public final SoSFInt32 iterationNumber;
    
    /**
     * The standard deviation of the smoothing function, a high factor makes inpainting result smoother.
    */
    public final SoSFFloat standardDeviation;
    
    /**
     * The filtered output image.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    /**
     * The output field handle comes from its own native accessor, not a name lookup.
     */
    private static native long getOutImageFieldHandle(long nativeResourceHandle); 
    
    /**
     * Field-name strings must match the native engine exactly. The base field setup runs before
     * the wrappers are bound.
     */
    protected SoFlowInpaintingProcessing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    
        this.computeMode = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        
        this.inImage = 
             ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        
        // The mask marks the region to reconstruct. Its size and dimension must equal those of
        // inImage.
        this.inMaskImage = 
             ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
        
        this.iterationNumber = 
             ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "iterationNumber"));
        
        // According to the field's documentation, a larger value gives a smoother inpainting
        // result.
        this.standardDeviation = 
             ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
        
        // Typed output wrapper for the reconstructed image.
        this.outImage = 
             ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        
    }

    /**
     * Creates a new engine.
     */
    public SoFlowInpaintingProcessing() { 
        // The handle is created under the global lock, then passed to the protected constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); 
    }
    
}
