package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * The majority processing calculates a new image according to the most occurring pixel value inside a defined
 * convolution kernel. This means that a pixel value will be replaced by the pixel value which occurs most
 * often inside a certain kernel. This operation will be applied for the whole input image based on a specifiable
 * kernel.
 */
public class SoMajorityFilterProcessing extends SoImageVizEngine {
	/**
	 * Creates the native engine and returns its resource handle; only called through the locked
	 * wrapper below.
	 */
	private static native long ctorImpl();

	/**
	 * Holds the global lock only for the duration of native construction, releasing it even if
	 * construction throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Returns the native handle of the output; it is passed to the managed output wrapper.
	 */
	private static native long getOutImageFieldHandle(long resHandle);

	/**
	 * initializeFields has to come before the name-based lookups; each string must match a native
	 * field name.
	 */
	protected SoMajorityFilterProcessing(Inventor.ConstructorCommand cmd, long theResource) {
		super(cmd,theResource);

		initializeFields();

		this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		this.kernelSize = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// The two class arguments fix the output's field type and the image type it carries.
		this.outImage = ObjectManager.<SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>>getManagedObjectFor(
				SoImageVizEngineOutput.class,
				getOutImageFieldHandle(getNativeResourceHandle()),
				SoSFImageDataAdapter.class,
				SoImageDataAdapter.class);
	}

	/**
	 * Allocates the native engine under the lock, then runs the wrapping constructor.
	 */
	public SoMajorityFilterProcessing() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * The computation mode for processing. See {@link com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes}
	 * @category defaultFields
	 */
	public final SoSFEnum<ComputeModes> computeMode;

	/**
	 * The size of the generated kernel.
	 * @category defaultFields
	 */
	public final SoSFVec3i32 kernelSize;

	/** 
	 * Input image 
	 * @category defaultFields 
	 */
	public final SoSFImageDataAdapter inImage;

	/** 
	 * Output image 
	 * @category defaultFields 
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
}
