/*
 * Follows the same wrapper pattern as the two-dimensional chamfer class, with three float fields
 * added next to the binary-image input. A new native instance is made under the global lock, and
 * the constructor then binds each field and the map-image output to Java wrappers.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoChamferDistanceMapProcessing3d extends SoImageVizEngine {

	private static native long ctorImpl();
	/**
	 * Serializes native construction on ObjectManager.globalLock; the lock is released in finally
	 * whether ctorImpl returns or throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}


	public final  SoSFImageDataAdapter inBinaryImage;
	public final  SoSFFloat faceDistance;
	public final  SoSFFloat edgeDistance;
	public final  SoSFFloat cornerDistance;

	private static native long getOutMapImageFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outMapImage;


	protected SoChamferDistanceMapProcessing3d(Inventor.ConstructorCommand dummy, long classInstance) {
		super(dummy, classInstance);
		initializeFields();
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		// The three float fields are fetched by name from the same native handle, so each string
		// must match the native field name exactly.
		faceDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "faceDistance"));
		edgeDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "edgeDistance"));
		cornerDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "cornerDistance"));

		outMapImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutMapImageFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		
		
	}

	/**
	 * Passes CreateInstance with a fresh handle, so each call builds a new native engine.
	 */
	public SoChamferDistanceMapProcessing3d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
