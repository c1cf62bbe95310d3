/*
 * Creates a native image filter engine and exposes its fields in Java. The public constructor gets
 * a native handle while holding the global object lock. The protected constructor then binds each
 * public field to the matching native field through a managed wrapper. The inputs are the compute
 * mode, the input image and an integer spread value, and the result is read from outImage.
 */
package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoRecursiveExponentialFilterProcessing extends SoImageVizEngine{
    //! Compute mode choice: compute on CPU, compute on GPU or automatic choice based on the size of the image
    public final SoSFEnum<SoImageVizEngine.ComputeModes>  	                computeMode; 
    
    //! Input 3D image
    public final SoSFImageDataAdapter  	                                    inImage; 
    
    //! Spread value, greater spreadValue leads to more relative spread
    public final SoSFInt32  	                                            spreadValue; 
    
    //! Output 3D image
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>           	            outImage; 
    
    
	private static native long ctorImpl();
    
    /**
     * This helper is static because it is evaluated as an argument to this(...), before any
     * instance exists. The finally block releases the global lock even when ctorImpl throws, so a
     * failed creation leaves no thread waiting on the lock.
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
    
    protected SoRecursiveExponentialFilterProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        // This call comes before any field lookup. The binding below runs outside the global lock,
        // which guards only the native constructor call.
        initializeFields();
        
        // The string is the native field name used as the lookup key. The ComputeModes class is
        // passed as well, so the wrapper is typed to that enum.
        this.computeMode = ObjectManager.<SoSFEnum<SoImageVizEngine.ComputeModes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        this.inImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.spreadValue = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "spreadValue"));
        // The output is found through its own native getter rather than a name lookup. Its wrapper
        // receives both the field class and the image class that the output yields.
        this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        
    }

    public SoRecursiveExponentialFilterProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
