/*
 * Wraps a native engine that takes a binary image and a compute-mode selector and publishes one
 * map-image output. Construction takes a global lock, and the constructor then binds Java wrappers
 * to the native fields.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoChessboardDistanceMapProcessing extends SoImageVizEngine {

	private static native long ctorImpl();
	/**
	 * The global lock is held only for the duration of ctorImpl.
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
	 * Typed with the shared SoImageVizEngine.ComputeModes enum rather than an enum declared in
	 * this class.
	 */
	public final  SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
	public final  SoSFImageDataAdapter inBinaryImage;

	private static native long getOutMapImageFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outMapImage;


	protected SoChessboardDistanceMapProcessing(Inventor.ConstructorCommand dummy, long classInstance) {
		super(dummy, classInstance);
		initializeFields();
		// The enum class is passed along so that the SoSFEnum wrapper is bound to ComputeModes;
		// input fields are looked up by name, while the output uses its dedicated native getter.
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));

		outMapImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutMapImageFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		
		
	}

	public SoChessboardDistanceMapProcessing() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
