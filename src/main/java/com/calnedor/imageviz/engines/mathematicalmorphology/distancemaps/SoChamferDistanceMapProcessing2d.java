/*
 * Wraps a native engine instance in Java. The public constructor creates the native object while
 * holding a global lock, and the protected constructor then binds Java wrappers to its
 * binary-image input field and its map-image output.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoChamferDistanceMapProcessing2d extends SoImageVizEngine {

	private static native long ctorImpl();
	/**
	 * Holds ObjectManager.globalLock only while the native object is created; the finally block
	 * releases it even if ctorImpl throws.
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

	private static native long getOutMapImageFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outMapImage;


	protected SoChamferDistanceMapProcessing2d(Inventor.ConstructorCommand dummy, long classInstance) {
		super(dummy, classInstance);
		initializeFields();
		// Looked up by this exact field name after initializeFields has run, whereas the output is
		// fetched through its own native getter.
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));

		outMapImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutMapImageFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		
		
	}

	public SoChamferDistanceMapProcessing2d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
