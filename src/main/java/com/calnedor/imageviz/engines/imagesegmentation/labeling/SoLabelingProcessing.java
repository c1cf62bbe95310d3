/*
 * Wraps a native engine that labels an input image. Its fields are a compute mode, a 3D
 * neighborhood setting, an object image input and a label image output. The public constructor
 * allocates the native engine under ObjectManager's global lock. The protected constructor then
 * maps each native field to a final public Java field. Both enum fields are typed by nested enums
 * of SoImageVizEngine.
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
 SoLabelingProcessing class
 This class is derived from SoImageVizEngine. 
 
 SoLabelingProcessing labels objects of an input image. The neighborhood type can be set as an input.

*/
public class SoLabelingProcessing extends SoImageVizEngine
{
	
	/**
	 * The lookups read getNativeResourceHandle(), so they must follow super. Each enum field gets
	 * its own enum class so that its values are typed.
	 */
	protected SoLabelingProcessing (Inventor.ConstructorCommand c, long handle) {
		super(c,handle);
		initializeFields();
		
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), SoImageVizEngine.Neighborhood3ds.class);
		inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	private static native long ctorImpl();
	/**
	 * Serializes native creation with the shared global lock. The lock is released in finally
	 * whether or not ctorImpl succeeds.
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
	
	public SoLabelingProcessing ()
	{
		this(ConstructorCommand.CreateInstance,(ctorImplSync()));
	}

	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

	/**
	 * Neighborhood setting, typed by SoImageVizEngine.Neighborhood3ds.
	 */
	public final SoSFEnum<SoImageVizEngine.Neighborhood3ds> neighborhood3d;

	public final SoSFImageDataAdapter inObjectImage;

	public final SoImageVizEngineOutput<SoSFImageDataAdapter,
			SoImageDataAdapter> outLabelImage;

	
	/**
	 * Supplies the native handle of the output field that is wrapped as outLabelImage.
	 */
	private static native long getOutLabelImageFieldHandle(long engine); 

	}
