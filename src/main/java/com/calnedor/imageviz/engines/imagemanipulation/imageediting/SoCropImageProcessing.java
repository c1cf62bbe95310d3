/*
 * Wraps a native engine that extracts a box-shaped sub-image, set by an origin and a size, from
 * its input image and publishes it on one output. The public constructor allocates the native
 * engine while holding the global object lock and passes the handle to the protected constructor.
 * That constructor binds the compute mode, input image and both area vectors by native field name,
 * and binds the output through its own native getter.
 */
package com.calnedor.imageviz.engines.imagemanipulation.imageediting;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 *  Extracts a sub-image from the input image.
 *
 *  computeMode (SoSFEnum<SoImageVizEngine.ComputeModes>)
 *  inImage (SoSFImageDataAdapter)
 *  areaOrigin (SoSFVec3i32)
 *  areaSize (SoSFVec3i32)
 *  outImage (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) outputs a SoImageDataAdapter
 * 
 */
public class SoCropImageProcessing extends SoImageVizEngine {

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    /**
     * Corner where the extracted area starts, held as three 32-bit integer components.
     */
    public final SoSFVec3i32 areaOrigin;
    /**
     * Extent of the extracted area, also three 32-bit integer components, read together with
     * areaOrigin.
     */
    public final SoSFVec3i32 areaSize;
    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    private static native long ctorImpl();

    /**
     * Takes ObjectManager.globalLock for the native allocation and unlocks in finally, so a
     * failing ctorImpl does not keep other threads waiting on the lock.
     */
    private static long ctorImplSync()
    {
	    ObjectManager.globalLock.lock();
		    try
		    {
		    	return ctorImpl();
		    }
		    
		    finally
		    {
		    	ObjectManager.globalLock.unlock();
		    }
	}
	
    private static native long getOutImageFieldHandle(long handle);

    /**
     * Field lookups run only after the superclass has the handle and initializeFields has run, so
     * they resolve against this engine.
     */
    protected SoCropImageProcessing(Inventor.ConstructorCommand command, long engineHandle) {
        super(command,  engineHandle );	
        
        this.initializeFields();
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, this.getFieldHandle(this.getNativeResourceHandle(), "inImage"));
        // Both vectors are looked up by name, so each literal must match the native field's name
        // exactly.
        areaOrigin = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, this.getFieldHandle(this.getNativeResourceHandle(), "areaOrigin"));
        areaSize = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, this.getFieldHandle(this.getNativeResourceHandle(), "areaSize"));
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
			this.getOutImageFieldHandle(this.getNativeResourceHandle()),
			SoSFImageDataAdapter.class,
			SoImageDataAdapter.class);
    }

    /**
     * Builds a new native engine, with CreateInstance as the command.
     */
    public SoCropImageProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
