/*
 * Wraps a native engine with one binary-image input and three image outputs: a map image plus
 * separate X and Y gray images. The public constructor creates the native instance under the
 * global lock. The protected constructor attaches Java wrappers to the input by field name and to
 * each output through that output's own native handle getter.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoClosestBoundaryPointsProcessing2d extends SoImageVizEngine {

	private static native long ctorImpl();
	/**
	 * The finally block releases ObjectManager.globalLock even when ctorImpl throws.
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

	private static native long getOutGrayImageXFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGrayImageX;

	private static native long getOutGrayImageYFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGrayImageY;


	protected SoClosestBoundaryPointsProcessing2d(Inventor.ConstructorCommand dummy, long classInstance) {
		super(dummy, classInstance);
		// initializeFields runs before any field lookup, and every lookup below uses the handle
		// returned by getNativeResourceHandle after the super call.
		initializeFields();
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));

		outMapImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutMapImageFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		// Each output is wrapped as an SoImageVizEngineOutput parameterized with the field type
		// and the image type. As a result, outGrayImageX and outGrayImageY are separate objects
		// from outMapImage, each obtained from its own native getter.
		outGrayImageX = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutGrayImageXFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		outGrayImageY = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutGrayImageYFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		
		
	}

	public SoClosestBoundaryPointsProcessing2d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
