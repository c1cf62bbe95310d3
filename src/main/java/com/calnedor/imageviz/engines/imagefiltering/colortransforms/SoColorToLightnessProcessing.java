package com.calnedor.imageviz.engines.imagefiltering.colortransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFEnum;

/*********
 *	Class representing SoColorToLightnessProcessing node
 * Computes the lightness value of the color input using the maximum and minimum of the RGB values 
 */
public class SoColorToLightnessProcessing  extends SoImageVizEngine  {

	/*********** SoColorToLightnessProcessing native methods declaration *******/
	private static native long ctorImpl();

	/**
	 * Native construction takes the global lock and releases it in finally.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoColorToLightnessProcessing.ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutGrayImage1FieldHandle(long nativeHandle);


	/***************SoColorToLightnessProcessing fields's declaration **********************/
	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
	//Input image whose channel labels are RGB
	public final SoSFImageDataAdapter inColorImage;
	//Computes Lightness equation using the maximum and minimum of the RGB values
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGrayImage1;

	/**
	 * initializeFields runs before the by-name field lookups.
	 */
	protected SoColorToLightnessProcessing(ConstructorCommand cmd , long nativeHandle) {
		super(cmd,nativeHandle);

		/* Fields initialization*/
		initializeFields();

		/* Fields instanciation*/
		computeMode = ObjectManager.getManagedObjectFor(
				SoSFEnum.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "computeMode")),
				SoImageVizEngine.ComputeModes.class);
		inColorImage = ObjectManager.getManagedObjectFor(
				SoSFImageDataAdapter.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inColorImage")));
		// The only output is bound through its own native getter rather than by name.
		outGrayImage1 = ObjectManager.getManagedObjectFor(
				SoImageVizEngineOutput.class,
				Long.valueOf(getOutGrayImage1FieldHandle(getNativeResourceHandle())),
				SoSFImageDataAdapter.class,SoImageDataAdapter.class);
	}

	public SoColorToLightnessProcessing() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}
	
}
