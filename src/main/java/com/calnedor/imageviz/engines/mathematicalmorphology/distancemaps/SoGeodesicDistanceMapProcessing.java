/*
 * Wraps a native engine with a compute-mode selector, two image inputs (a binary image and a mask
 * image) and one map-image output. The public constructor makes the native instance while holding
 * the global lock. The protected constructor then binds each field by name and binds the output
 * through its native getter.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoGeodesicDistanceMapProcessing extends SoImageVizEngine {

	private static native long ctorImpl();
	/**
	 * The lock covers only the ctorImpl call and is released in finally.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}


	public final  SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
	public final  SoSFImageDataAdapter inBinaryImage;
	/**
	 * This is the only field here beyond those of SoChessboardDistanceMapProcessing, which shares
	 * the computeMode and inBinaryImage pair.
	 */
	public final  SoSFImageDataAdapter inMaskImage;

	private static native long getOutMapImageFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outMapImage;


	protected SoGeodesicDistanceMapProcessing(Inventor.ConstructorCommand dummy, long classInstance) {
		super(dummy, classInstance);
		initializeFields();
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		// Bound by the name inMaskImage on the same resource handle as the other inputs.
		inMaskImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));

		outMapImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutMapImageFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		
		
	}

	public SoGeodesicDistanceMapProcessing() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
