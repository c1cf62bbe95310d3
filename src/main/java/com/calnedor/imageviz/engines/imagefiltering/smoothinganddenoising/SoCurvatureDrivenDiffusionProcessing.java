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
 * Enhances edges and orientations in a scalar image by 
 * anisotropic diffusion.

 * This process is driven by the direction and magnitude of the local
 * curvature.

 * Optionally, a mask can be provided to preserve some part
 * of the image.
*/
public class SoCurvatureDrivenDiffusionProcessing extends SoImageVizEngine
{
        
    
    // Native constructor; ctorImplSync calls it under the global lock
    private native static long ctorImpl();
    
    /**
     * Construction of the native engine is serialized on the global lock. The unlock runs in
     * finally, so an exception from ctorImpl cannot leave the lock held.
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
     * The input image.
     * The size and dimension must correspond to the mask image size and dimension.
     */
    public final SoSFImageDataAdapter inImage;
    
    /**
     * The input mask image.
     * The size and dimension must correspond to the image size and dimension.
     */
    public final SoSFImageDataAdapter inMaskImage;
    
    /**
     * The number of filter iterations.
     */
    public final SoSFInt32 iterationNumber;
    
    /**
     * The sharpness factor.
     */
    public final SoSFFloat sharpnessFactor;
    
    /**
     * The anisotropy factor.
     */
    public final SoSFFloat anisotropyFactor;
    
    /**
     * The filtered output image.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    /**
     * The output field is reached through its own native handle accessor rather than a named field
     * lookup.
     */
    private static native long getOutImageFieldHandle(long nativeResourceHandle); 
    
    /**
     * Binds the Java wrappers to native fields by name, so every string must match the native
     * field name exactly. initializeFields runs first.
     */
    protected SoCurvatureDrivenDiffusionProcessing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    
        this.computeMode = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        
        this.inImage = 
             ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        
        // The mask must have the same size and dimension as inImage, since this field's own
        // documentation states that requirement.
        this.inMaskImage = 
             ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
        
        // Iteration count for the diffusion. The processing itself runs natively, and only the
        // value is passed through here.
        this.iterationNumber = 
             ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "iterationNumber"));
        
        this.sharpnessFactor = 
             ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "sharpnessFactor"));
        
        this.anisotropyFactor = 
             ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "anisotropyFactor"));
        
        // Typed output wrapper carrying the filtered image.
        this.outImage = 
             ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        
    }

    /**
     * Creates a new engine.
     */
    public SoCurvatureDrivenDiffusionProcessing() { 
        // Creates the native instance under the global lock, then wraps it by handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); 
    }
    
}
