package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Do the opening by reconstruction of an image.
 *
 * This operation is able to process 1d, 2d or 3d image.
 */
public class SoOpeningByReconstructionProcessing extends SoImageVizEngine {

	/**
	 * Select the compute mode.
	 */
	public final SoSFEnum<ComputeModes> computeMode;

	/**
	 * Select the 3d neighborhood used by the operator.
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;

	/**
	 * This field corresponds to the input image to be filtered.
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * This field represents the structuring size of the morphological operator
	 * of opening in pixels.
	 */
	public final SoSFInt32 elementSize;

	/**
	 * This is the resulting image when opening operation is finished
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	/**
	 * Creates the native engine; its handle owns every field below.
	 */
	private static native long ctorImpl();

	/**
	 * Construction runs under the global object-manager lock; finally releases it if the native
	 * call throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutImageFieldHandle(long handle);

	/**
	 * ComputeModes and Neighborhood3ds are shared package types passed so the enum fields convert
	 * their values; each field name string must match the native name exactly.
	 */
	protected SoOpeningByReconstructionProcessing(Inventor.ConstructorCommand cc, long nativeHandle) {
		super(cc, nativeHandle);
		initializeFields();
		// Fields
		this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		this.neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inImage"));
		this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "elementSize"));

		// Engine output (fields)
		this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(this.getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

	}

	/**
	 * Creates a new native instance and binds this wrapper to it.
	 */
	public SoOpeningByReconstructionProcessing() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
