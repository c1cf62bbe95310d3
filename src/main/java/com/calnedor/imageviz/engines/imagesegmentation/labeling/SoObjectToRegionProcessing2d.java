/*
 * Java binding for a native engine with one object image input and one region image output.
 * Construction locks globally around native creation. It then binds the input by field name and
 * the output through getOutRegionImageFieldHandle.
 */
package com.calnedor.imageviz.engines.imagesegmentation.labeling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**  
 SoObjectToRegionProcessing2d class
 This class is derived from SoImageVizEngine. 
 
 SoObjectToRegionProcessing2d labels objects in an input binary image. And it labels the region available outside the objects.

*/
public class SoObjectToRegionProcessing2d extends SoImageVizEngine
{
	
	/**
	 * Binding must come after super, because it reads the stored native handle. The input name
	 * string must match the native field.
	 */
	protected SoObjectToRegionProcessing2d (Inventor.ConstructorCommand c, long handle) {
		super(c,handle);
		initializeFields();
		
		inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		outRegionImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutRegionImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	private static native long ctorImpl();
	/**
	 * Locks only while ctorImpl runs, and unlocks in finally.
	 */
	private static long ctorImplSync() 
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public SoObjectToRegionProcessing2d ()
	{
		this(ConstructorCommand.CreateInstance,(ctorImplSync()));
	}

	public final SoSFImageDataAdapter inObjectImage;

	public final SoImageVizEngineOutput<SoSFImageDataAdapter,
			SoImageDataAdapter> outRegionImage;

	
	/**
	 * Native getter for the handle wrapped as outRegionImage. The output is not found by name.
	 */
	private static native long getOutRegionImageFieldHandle(long engine); 

	}
