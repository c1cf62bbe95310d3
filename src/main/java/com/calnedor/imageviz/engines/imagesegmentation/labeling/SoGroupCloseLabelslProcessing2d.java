/*
 * Java binding for a native engine that has an object image input, a float maxDistance input and a
 * label image output. Creating an instance allocates the native engine under the global lock. The
 * protected constructor then attaches managed wrappers to the native fields, finding inputs by
 * name and the output through a native getter.
 */
package com.calnedor.imageviz.engines.imagesegmentation.labeling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**  
 SoGroupCloseLabelslProcessing2d class
 This class is derived from SoImageVizEngine. 
 
 SoGroupCloseLabelslProcessing2d group together labels (objects) that are closer than a specific distance (maxDistance).

*/
public class SoGroupCloseLabelslProcessing2d extends SoImageVizEngine
{
	
	/**
	 * Field lookups depend on the handle that super has just stored. Each string must match the
	 * native field name exactly.
	 */
	protected SoGroupCloseLabelslProcessing2d (Inventor.ConstructorCommand c, long handle) {
		super(c,handle);
		initializeFields();
		
		inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		maxDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxDistance"));
		outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	private static native long ctorImpl();
	/**
	 * The global lock covers only the native allocation, and finally releases it even on an
	 * exception.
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
	
	public SoGroupCloseLabelslProcessing2d ()
	{
		this(ConstructorCommand.CreateInstance,(ctorImplSync()));
	}

	public final SoSFImageDataAdapter inObjectImage;

	/**
	 * Float input, bound to the native field named maxDistance.
	 */
	public final SoSFFloat maxDistance;

	public final SoImageVizEngineOutput<SoSFImageDataAdapter,
			SoImageDataAdapter> outLabelImage;

	
	/**
	 * Native lookup for the handle wrapped as outLabelImage.
	 */
	private static native long getOutLabelImageFieldHandle(long engine); 

	}
