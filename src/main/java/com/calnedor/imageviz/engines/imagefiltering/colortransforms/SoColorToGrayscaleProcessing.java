/*
 * Wraps a native color-to-grayscale engine that takes one RGB input and exposes three separate
 * gray outputs. Creation runs under the global lock. The protected constructor then binds
 * computeMode and inColorImage by name, and binds each output through its own native getter.
 */
package com.calnedor.imageviz.engines.imagefiltering.colortransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFEnum;

/*********
 *	Class representing SoColorToGrayscaleProcessing node
 * Computes the Luma, Mean, and Immersion mean grayscale image of the color input image
 */
public class SoColorToGrayscaleProcessing  extends SoImageVizEngine  {

	/*********** SoColorToGrayscaleProcessing native methods declaration *******/
	private static native long ctorImpl();

	/**
	 * Only the native creation call runs under ObjectManager.globalLock, and finally releases the
	 * lock even if that call throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoColorToGrayscaleProcessing.ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * There is one native getter per output, and each returns the handle of that output field on
	 * the given engine.
	 */
	private static native long getOutGrayImage1FieldHandle(long nativeHandle);

	private static native long getOutGrayImage2FieldHandle(long nativeHandle);

	private static native long getOutGrayImage3FieldHandle(long nativeHandle);


	/***************SoColorToGrayscaleProcessing fields's declaration **********************/
	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
	//Input image whose channel labels are RGB
	public final SoSFImageDataAdapter inColorImage;
	//Computes Luma grayscale image
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGrayImage1;
	//Computes the mean of the Red, Green, and Blue values
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGrayImage2;
	//Computes the Immersion mean grayscale image
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGrayImage3;

	/**
	 * Wrappers are fetched after super and initializeFields have run, because each lookup reads
	 * getNativeResourceHandle(). Inputs are located by their string names.
	 */
	protected SoColorToGrayscaleProcessing(ConstructorCommand cmd , long nativeHandle) {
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
		// Each of the three outputs is typed with SoSFImageDataAdapter and SoImageDataAdapter and
		// uses its matching numbered getter. Swapping the getters would bind a Java field to a
		// different native output.
		outGrayImage1 = ObjectManager.getManagedObjectFor(
				SoImageVizEngineOutput.class,
				Long.valueOf(getOutGrayImage1FieldHandle(getNativeResourceHandle())),
				SoSFImageDataAdapter.class,SoImageDataAdapter.class);
		outGrayImage2 = ObjectManager.getManagedObjectFor(
				SoImageVizEngineOutput.class,
				Long.valueOf(getOutGrayImage2FieldHandle(getNativeResourceHandle())),
				SoSFImageDataAdapter.class,SoImageDataAdapter.class);
		outGrayImage3 = ObjectManager.getManagedObjectFor(
				SoImageVizEngineOutput.class,
				Long.valueOf(getOutGrayImage3FieldHandle(getNativeResourceHandle())),
				SoSFImageDataAdapter.class,SoImageDataAdapter.class);
	}

	/**
	 * Creates the native engine under the lock and wraps it with CreateInstance.
	 */
	public SoColorToGrayscaleProcessing() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}
	
}
