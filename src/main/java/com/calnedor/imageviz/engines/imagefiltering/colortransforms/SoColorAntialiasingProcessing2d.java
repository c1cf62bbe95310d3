package com.calnedor.imageviz.engines.imagefiltering.colortransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFInt32;

/*********
 *  Class representing SoColorAntialiasingProcessing2d node
 * Anti-aliasing filter removing the staircase effect created by the signal sampling.
 */
public class SoColorAntialiasingProcessing2d  extends SoImageVizEngine  {

	/*********** SoColorAntialiasingProcessing2d native methods declaration *******/
	private static native long ctorImpl();

	/**
	 * Native construction is serialized on the global lock and always unlocks in finally.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoColorAntialiasingProcessing2d.ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutColorImageFieldHandle(long nativeHandle);


	/***************SoColorAntialiasingProcessing2d fields's declaration **********************/
	//Input image whose channel labels are RGB
	public final SoSFImageDataAdapter inColorImage;

	//specifies the size of the equalization kernel.
	public final SoSFInt32 kernelSize;

	//specifies the number of times the filter is applied
	public final SoSFInt32 iterationNumber;

	//Antialiased image
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outColorImage;

	/**
	 * initializeFields runs before the field lookups; each lookup string must match the native
	 * field name.
	 */
	protected SoColorAntialiasingProcessing2d(ConstructorCommand cmd , long nativeHandle) {
		super(cmd,nativeHandle);

		/* Fields initialization*/
		initializeFields();

		/* Fields instanciation*/
		inColorImage = ObjectManager.getManagedObjectFor(
				SoSFImageDataAdapter.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inColorImage")));
		kernelSize = ObjectManager.getManagedObjectFor(
				SoSFInt32.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "kernelSize")));
		iterationNumber = ObjectManager.getManagedObjectFor(
				SoSFInt32.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "iterationNumber")));
		// The output is bound through its own native getter and typed to adapter field and image
		// classes.
		outColorImage = ObjectManager.getManagedObjectFor(
				SoImageVizEngineOutput.class,
				Long.valueOf(getOutColorImageFieldHandle(getNativeResourceHandle())),
				SoSFImageDataAdapter.class,SoImageDataAdapter.class);
	}

	public SoColorAntialiasingProcessing2d() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}
	
}
