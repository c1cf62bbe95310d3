package com.calnedor.imageviz.engines.mathematicalmorphology.geodesictransformations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * This module performs a binary morphological reconstruction from the input marker
 * binary image into the binary mask binary image. Objects of the mask binary image
 * that do not contain markers are removed from mask.
 */
public class SoReconstructionFromMarkersProcessing extends SoImageVizEngine {
 	
	/**
	 * Typed wrapper over the native computeMode field.
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Enables or disables the 3D neighborhood
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	
	/**
	 * Input mask image
	 */
	public final SoSFImageDataAdapter inMaskImage;
	
	/**
	 * Input marker image
	 */
	public final SoSFImageDataAdapter inMarkerImage;
	
	/**
	 * The output image of the morphological operation
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	private native static long ctorImpl();
	/**
	 * Creating the native object is serialized through the global ObjectManager lock.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private native static long getOutImageFieldHandle(long nativeHandle);

	/**
	 * Wrappers are looked up by native field name; the mask holds the objects, and only those
	 * containing markers are kept.
	 */
	protected SoReconstructionFromMarkersProcessing( ConstructorCommand command, long nativeHandle) {
		super( command, nativeHandle);
		initializeFields();
		computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		neighborhood3d = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		inMaskImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
		inMarkerImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMarkerImage"));
		// The output handle is fetched through a dedicated native accessor.
		outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/** 
	 * Constructor.
	 */
	public SoReconstructionFromMarkersProcessing() {
		// Allocates a new native engine, then wraps it.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
