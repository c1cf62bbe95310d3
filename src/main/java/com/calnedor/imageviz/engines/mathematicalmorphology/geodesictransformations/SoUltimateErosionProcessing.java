package com.calnedor.imageviz.engines.mathematicalmorphology.geodesictransformations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * This module performs an ultimate erosion of the <i>inBinaryImage</i> binary
 * image. This processing is similar to the <code>SoEuclideanDistanceTransformProcessing</code>
 * but returns a binary image depending on local extrema of the distance transform.
 */
public class SoUltimateErosionProcessing extends SoImageVizEngine {
 	
	/**
	 * Typed wrapper over the native computeMode field.
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Enables or disables the 3D neighborhood
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	
	/**
	 * The input binary image on which the ultimate erosion will
	 * be applied
	 */
	public final SoSFImageDataAdapter inBinaryImage;
	
	/**
	 * The output image of the morphological operation
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

	private native static long ctorImpl();
	/**
	 * The global ObjectManager lock is held only around native allocation.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private native static long getOutBinaryImageFieldHandle(long nativeHandle);

	/**
	 * Binds wrappers by native field name; the input field is named inBinaryImage rather than
	 * inImage, and the lookup string must match it.
	 */
	protected SoUltimateErosionProcessing( ConstructorCommand command, long nativeHandle) {
		super( command, nativeHandle);
		initializeFields();
		computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		neighborhood3d = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		inBinaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		// Binary output handle comes from a dedicated native accessor.
		outBinaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/** 
	 * Constructor.
	 */
	public SoUltimateErosionProcessing() {
		// Allocates a new native engine and wraps it.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
