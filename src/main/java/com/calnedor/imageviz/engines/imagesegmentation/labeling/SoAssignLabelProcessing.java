/*
 * Java wrapper for a native engine that takes a binary image, an integer label value and a compute
 * mode, and produces one label image. The no-argument constructor obtains a native instance
 * through ctorImplSync, which holds the global lock. It passes that instance to the protected
 * constructor, which wraps each native field as a managed Java object. The final public fields are
 * the engine's whole Java interface. Callers set the inputs and read outLabelImage.
 */
package com.calnedor.imageviz.engines.imagesegmentation.labeling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**  
 SoAssignLabelProcessing class
 This class is derived from SoImageVizEngine. 
 
 SoAssignLabelProcessing assigns a label value to the pixels from a binary image.

*/
public class SoAssignLabelProcessing extends SoImageVizEngine
{
	
	/**
	 * Order matters here: super stores the handle first, and only then can the field lookups use
	 * getNativeResourceHandle(). The enum field also receives ComputeModes.class, so its values
	 * are typed as that enum.
	 */
	protected SoAssignLabelProcessing (Inventor.ConstructorCommand c, long handle) {
		super(c,handle);
		initializeFields();
		
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		labelValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "labelValue"));
		outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	private static native long ctorImpl();
	/**
	 * Native creation is serialized with the same global lock used by the other wrappers. The
	 * unlock is in finally, so a failing ctorImpl does not leave the lock held.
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
	
	public SoAssignLabelProcessing ()
	{
		this(ConstructorCommand.CreateInstance,(ctorImplSync()));
	}

	/**
	 * Typed enum field. Its values come from SoImageVizEngine.ComputeModes.
	 */
	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

	public final SoSFImageDataAdapter inBinaryImage;

	public final SoSFInt32 labelValue;

	public final SoImageVizEngineOutput<SoSFImageDataAdapter,
			SoImageDataAdapter> outLabelImage;

	
	/**
	 * Returns the native handle of the output field that is wrapped as outLabelImage.
	 */
	private static native long getOutLabelImageFieldHandle(long engine); 

	}
