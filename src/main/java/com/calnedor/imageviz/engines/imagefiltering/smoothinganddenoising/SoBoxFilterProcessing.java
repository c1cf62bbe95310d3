package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3i32;

 /**
 * Convolves an image with a box kernel of a given size.
 * 
 * For a 2D 5x5 box kernel, the kernel would be:
 * 
 * 1/25 1/25 1/25 1/25 1/25\n 
 * 1/25 1/25 1/25 1/25 1/25\n 
 * 1/25 1/25 1/25 1/25 1/25\n 
 * 1/25 1/25 1/25 1/25 1/25\n 
 * 1/25 1/25 1/25 1/25 1/25\n 
 * All weight add to one.
 * 
 * @see SoImageVizEngine
*/
public class SoBoxFilterProcessing extends SoImageVizEngine
{
        
    
    // Native constructor; ctorImplSync calls it under the global lock
    private native static long ctorImpl();
    
    /**
     * Native creation is serialized on the ObjectManager global lock. The finally block still
     * releases the lock if ctorImpl throws.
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
     * The size of the box kernel.
     */
    public final SoSFVec3i32 kernelSize;
    
    /**
     * The image to filter.
     */
    public final SoSFImageDataAdapter inImage;
    
    /**
     * If <code>true</code>, the filter preserves the image average intensity.
     */
    public final SoSFBool autoScale;
    
    /**
     * The filtered output image.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    /**
     * The output field handle is retrieved through a dedicated native accessor rather than by
     * field name.
     */
    private static native long getOutImageFieldHandle(long nativeResourceHandle); 
    
    /**
     * The field-name strings below must match the native engine's field names exactly. The base
     * setup in initializeFields runs before any of them is bound.
     */
    protected SoBoxFilterProcessing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    
        this.computeMode = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        
        this.kernelSize = 
             ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
        
        this.inImage = 
             ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        
        // autoScale makes the weights sum to one. For a 5x5 box kernel, each weight is 1/25.
        this.autoScale = 
             ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "autoScale"));
        
        // Typed output wrapper whose value is the filtered SoImageDataAdapter.
        this.outImage = 
             ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        
    }

    /**
     * Creates a new engine.
     */
    public SoBoxFilterProcessing() { 
        // The native object is created under the lock, and its handle is then handed to the
        // protected constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); 
    }
    
}
