/*
 * Java wrapper for a native engine that takes a label image and a compute mode and produces a new
 * label image. A native instance is created under ObjectManager's global lock. The protected
 * constructor then wraps each native field as a final public field. Inputs are found by string
 * name, and the output is found through a native getter.
 */
package com.calnedor.imageviz.engines.imagesegmentation.labeling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**  
 SoReorderLabelsProcessing class
 This class is derived from SoImageVizEngine. 
 
 SoReorderLabelsProcessing takes a label image, and reorders labeling values.

*/
public class SoReorderLabelsProcessing extends SoImageVizEngine
{
	
	/**
	 * The lookups need the handle that super stored, so they come after it. The compute mode field
	 * is typed by SoImageVizEngine.ComputeModes.
	 */
	protected SoReorderLabelsProcessing (Inventor.ConstructorCommand c, long handle) {
		super(c,handle);
		initializeFields();
		
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		inLabelImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));
		outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	private static native long ctorImpl();
	/**
	 * Holds the global lock for the native creation only. The lock is released in finally even
	 * when ctorImpl throws.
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
	
	public SoReorderLabelsProcessing ()
	{
		this(ConstructorCommand.CreateInstance,(ctorImplSync()));
	}

	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

	public final SoSFImageDataAdapter inLabelImage;

	public final SoImageVizEngineOutput<SoSFImageDataAdapter,
			SoImageDataAdapter> outLabelImage;

	
	/**
	 * Native getter for the handle wrapped as outLabelImage.
	 */
	private static native long getOutLabelImageFieldHandle(long engine); 

	}
