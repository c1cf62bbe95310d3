/*
 * Wraps a native engine with a binary-image input and an output named outImage instead of
 * outMapImage. The public constructor creates the native instance under the global lock, and the
 * protected constructor binds both to Java wrappers.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGeodesicPropagationProcessing2d extends SoImageVizEngine {

	private static native long ctorImpl();
	/**
	 * Serializes native creation on ObjectManager.globalLock, which is released in finally even if
	 * ctorImpl throws.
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

	/**
	 * This native getter returns the handle used to wrap outImage in the constructor.
	 */
	private static native long getOutImageFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;


	protected SoGeodesicPropagationProcessing2d(Inventor.ConstructorCommand dummy, long classInstance) {
		super(dummy, classInstance);
		initializeFields();
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));

		outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutImageFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		
		
	}

	public SoGeodesicPropagationProcessing2d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
