/*
 * Java side of a native image engine with two image inputs, one integer input and one image
 * output. The public constructor creates the native engine while holding ObjectManager's global
 * lock. The protected constructor then binds each public field to its native counterpart. Input
 * fields are looked up by string name, and the output is looked up through its own native getter.
 */
package com.calnedor.imageviz.engines.imagesegmentation.labeling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**  
 SoAddObjectToLabelProcessing class
 This class is derived from SoImageVizEngine. 
 
 SoAddObjectToLabelProcessing takes a binary image and a label image as input and add the binary image as an object willing the label value provided as an input.

*/
public class SoAddObjectToLabelProcessing extends SoImageVizEngine
{
	
	/**
	 * Runs after super has stored the handle, so getNativeResourceHandle() is valid here. The
	 * field names are passed as strings, so a name that differs from the native engine's field
	 * breaks only that lookup. The Java compiler does not catch such a mismatch.
	 */
	protected SoAddObjectToLabelProcessing (Inventor.ConstructorCommand c, long handle) {
		super(c,handle);
		initializeFields();
		
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		inLabelImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));
		labelValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "labelValue"));
		outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	private static native long ctorImpl();
	/**
	 * Holds the global lock only for the native construction call. The finally block releases it
	 * even if ctorImpl throws.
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
	
	public SoAddObjectToLabelProcessing ()
	{
		this(ConstructorCommand.CreateInstance,(ctorImplSync()));
	}

	public final SoSFImageDataAdapter inBinaryImage;

	public final SoSFImageDataAdapter inLabelImage;

	public final SoSFInt32 labelValue;

	public final SoImageVizEngineOutput<SoSFImageDataAdapter,
			SoImageDataAdapter> outLabelImage;

	
	/**
	 * Output field handle, fetched by this dedicated native call rather than by name through
	 * getFieldHandle.
	 */
	private static native long getOutLabelImageFieldHandle(long engine); 

	}
