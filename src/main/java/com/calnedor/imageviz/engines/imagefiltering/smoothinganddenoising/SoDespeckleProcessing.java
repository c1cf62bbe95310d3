package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3i32;

 /**
 * Removes speckle and impulse noise.

 * Isolated voxels are compared with the values of their neighbors
 * in a kernelSize-sized neighborhood to decide whether they are
 * actually noise or not.

 * The user can control the noise removal through a threshold factor.
 * The threshold factor should be increased to strengthen the noise
 * removal or decreased to preserve more details.
*/
public class SoDespeckleProcessing extends SoImageVizEngine
{
        
    
    // Native constructor; ctorImplSync calls it under the global lock
    private native static long ctorImpl();
    
    /**
     * Native construction happens while holding the global lock. The finally block guarantees
     * unlocking when ctorImpl throws.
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
     * The size of the kernel of the despeckle filter.
     * 
     */
    public final SoSFVec3i32 kernelSize;
    
    /**
     * The input image to despeckle.
     */
    public final SoSFImageDataAdapter inImage;
    
    /**
     * The threshold factor that drives the precision of the noise removal.
     * 
     * The threshold factor should be <B>increased</B> to <B>strengthen</B>
     * the noise removal or decreased to preserve more details.
     */
    public final SoSFFloat thresholdFactor;
    
    /**
     * The output image despeckled.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    /**
     * Dedicated native accessor for the output field handle, used instead of a lookup by name.
     */
    private static native long getOutImageFieldHandle(long nativeResourceHandle); 
    
    /**
     * Each wrapper is found by its native field name, so the strings must stay identical to those
     * names. initializeFields must run before the lookups.
     */
    protected SoDespeckleProcessing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    
        this.computeMode = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        
        this.kernelSize = 
             ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
        
        this.inImage = 
             ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        
        // According to the field's documentation, larger values remove more noise and smaller
        // values keep more detail.
        this.thresholdFactor = 
             ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thresholdFactor"));
        
        // Typed output wrapper for the despeckled image.
        this.outImage = 
             ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        
    }

    /**
     * Creates a new engine.
     */
    public SoDespeckleProcessing() { 
        // Acquires the native handle under the lock before the protected constructor wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); 
    }
    
}
