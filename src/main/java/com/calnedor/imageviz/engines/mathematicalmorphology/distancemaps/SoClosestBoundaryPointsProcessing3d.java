/*
 * Three-dimensional counterpart of the 2d closest-boundary wrapper, with one binary-image input
 * and four outputs: a map image and gray images for X, Y and Z. A native instance is made under
 * the global lock. The constructor then binds the input by field name and each output through its
 * dedicated native getter, all against the same resource handle.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.distancemaps;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoClosestBoundaryPointsProcessing3d extends SoImageVizEngine {

	private static native long ctorImpl();
	/**
	 * Creation is serialized on ObjectManager.globalLock, and unlocking in finally keeps the lock
	 * from staying held if ctorImpl throws.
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

	/**
	 * The Z getter and field exist only in this 3d class; the X and Y ones match the 2d wrapper.
	 */
	private static native long getOutGrayImageZFieldHandle(long classInstance);
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outGrayImageZ;


	protected SoClosestBoundaryPointsProcessing3d(Inventor.ConstructorCommand dummy, long classInstance) {
		super(dummy, classInstance);
		initializeFields();
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));

		outMapImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutMapImageFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		outGrayImageX = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutGrayImageXFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		outGrayImageY = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutGrayImageYFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		// All four outputs use the same type arguments: SoSFImageDataAdapter for the field and
		// SoImageDataAdapter for the image.
		outGrayImageZ = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, 
			getOutGrayImageZFieldHandle(getNativeResourceHandle()),
			SoSFImageDataAdapter.class, SoImageDataAdapter.class);

		
		
	}

	/**
	 * Creates a new native engine each time it is called.
	 */
	public SoClosestBoundaryPointsProcessing3d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
