package com.calnedor.imageviz.engines.imagefiltering.colortransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFInt32;

/*********
 *	Class representing SoColorGetPlaneProcessing2d node
 * Gets the gray image of the color image channel
 */
public class SoColorGetPlaneProcessing2d  extends SoImageVizEngine  {

	/*********** SoColorGetPlaneProcessing2d native methods declaration *******/
	private static native long ctorImpl();

	/**
	 * Holds the global lock for native construction, released in finally on any outcome.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoColorGetPlaneProcessing2d.ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutGrayImageFieldHandle(long nativeHandle);


	/***************SoColorGetPlaneProcessing2d fields's declaration **********************/
	//Input image whose channel labels are RGB
	public final SoSFImageDataAdapter inColorImage;

	//specifies which plane (channel) will be extracted from the input
	public final SoSFInt32 planeIndex;

	//The extracted gray plane (channel) image
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGrayImage;

	/**
	 * initializeFields runs before any field is looked up by native name.
	 */
	protected SoColorGetPlaneProcessing2d(ConstructorCommand cmd , long nativeHandle) {
		super(cmd,nativeHandle);

		/* Fields initialization*/
		initializeFields();

		/* Fields instanciation*/
		inColorImage = ObjectManager.getManagedObjectFor(
				SoSFImageDataAdapter.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inColorImage")));
		planeIndex = ObjectManager.getManagedObjectFor(
				SoSFInt32.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "planeIndex")));
		// The output is fetched by a dedicated native getter, not by name.
		outGrayImage = ObjectManager.getManagedObjectFor(
				SoImageVizEngineOutput.class,
				Long.valueOf(getOutGrayImageFieldHandle(getNativeResourceHandle())),
				SoSFImageDataAdapter.class,SoImageDataAdapter.class);
	}

	public SoColorGetPlaneProcessing2d() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}
	
}
