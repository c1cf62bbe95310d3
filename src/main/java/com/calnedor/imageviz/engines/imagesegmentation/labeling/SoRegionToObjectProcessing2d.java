/*
 * Wraps a native engine that takes a region image and produces an object image. The no-argument
 * constructor allocates the native engine under the global lock. The protected constructor binds
 * the input by name and binds the output through a dedicated native getter.
 */
package com.calnedor.imageviz.engines.imagesegmentation.labeling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**  
 SoRegionToObjectProcessing2d class
 This class is derived from SoImageVizEngine. 
 
 SoRegionToObjectProcessing2d inverts an binary image, it is used to convert regions into objects, and objects into regions.

*/
public class SoRegionToObjectProcessing2d extends SoImageVizEngine
{
	
	/**
	 * Runs after super has set the handle that the lookups read. The string inRegionImage has to
	 * match the native field name.
	 */
	protected SoRegionToObjectProcessing2d (Inventor.ConstructorCommand c, long handle) {
		super(c,handle);
		initializeFields();
		
		inRegionImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inRegionImage"));
		outObjectImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutObjectImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	private static native long ctorImpl();
	/**
	 * Keeps native allocation under the shared lock, and the finally block frees the lock on any
	 * outcome.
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
	
	public SoRegionToObjectProcessing2d ()
	{
		this(ConstructorCommand.CreateInstance,(ctorImplSync()));
	}

	public final SoSFImageDataAdapter inRegionImage;

	public final SoImageVizEngineOutput<SoSFImageDataAdapter,
			SoImageDataAdapter> outObjectImage;

	
	/**
	 * Gives the native handle of the output field that becomes outObjectImage.
	 */
	private static native long getOutObjectImageFieldHandle(long engine); 

	}
