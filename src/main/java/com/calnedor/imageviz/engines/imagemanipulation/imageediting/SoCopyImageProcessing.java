/*
 * Wraps a native engine that copies the data of its input image to its output, exposing the input
 * image and compute mode as fields and the copy as one output. The public constructor creates the
 * native engine while holding the global object lock. It then passes the handle to the protected
 * constructor, which binds each Java field to the native field of the same name.
 */
package com.calnedor.imageviz.engines.imagemanipulation.imageediting;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 *  Performs copy of data from the input image.
 *
 *  computeMode (SoSFEnum<SoImageVizEngine.ComputeModes>)
 *  inImage (SoSFImageDataAdapter)
 *  outImage (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) outputs a SoImageDataAdapter
 * 
 */
public class SoCopyImageProcessing extends SoImageVizEngine {

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    private static native long ctorImpl();

    /**
     * Holds ObjectManager.globalLock only around the native allocation and unlocks in finally,
     * even if ctorImpl throws.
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
     * initializeFields runs before any name lookup, and every lookup uses the handle given to the
     * superclass.
     */
    protected SoCopyImageProcessing(Inventor.ConstructorCommand command, long engineHandle) {
        super(command,  engineHandle );	
        
        this.initializeFields();
        // The string literals must match the native field names; a mismatch would bind the wrong
        // field.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, this.getFieldHandle(this.getNativeResourceHandle(), "inImage"));
        // The output is resolved through a dedicated native getter instead of getFieldHandle by
        // name.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
			this.getOutImageFieldHandle(this.getNativeResourceHandle()),
			SoSFImageDataAdapter.class,
			SoImageDataAdapter.class);
    }

    public SoCopyImageProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
