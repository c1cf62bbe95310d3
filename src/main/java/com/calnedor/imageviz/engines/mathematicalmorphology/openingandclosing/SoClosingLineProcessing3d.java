package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Closing with a line structuring element of a given length (ElementSize)
 * whose orientation in 3d space is given by the angles (ThetaAngle, PhiAngle).
 */
public class SoClosingLineProcessing3d extends SoImageVizEngine {

	/**
	 * This field is the image to process.
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * This field is the theta orientation angle of the line.
	 */
	public final SoSFFloat thetaAngle;

	/**
	 * This field is the phi orientation angle of the line.
	 */
	public final SoSFFloat phiAngle;

	/**
	 * This field is the size in pixels of the structuring element.
	 */
	public final SoSFInt32 elementSize;

	/**
	 * This is the resulting 3d image after the operation is applied.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	/**
	 * Creates the native engine and returns its handle; all fields of this wrapper refer to
	 * objects owned by it.
	 */
	private static native long ctorImpl();

	/**
	 * The global object-manager lock serializes native construction with other managed-object
	 * work; the finally block guarantees the unlock when ctorImpl throws.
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
	 * initializeFields runs before the lookups; each field is found by its native name string, so
	 * these strings must match the native side exactly, including thetaAngle and phiAngle.
	 */
	protected SoClosingLineProcessing3d(Inventor.ConstructorCommand cc, long nativeHandle) {
		super(cc, nativeHandle);
		initializeFields();
		// Fields
		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inImage"));
		this.thetaAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "thetaAngle"));
		this.phiAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "phiAngle"));
		this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "elementSize"));

		// Engine output (fields)
		this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(this.getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

	}

	/**
	 * Creates a fresh native instance and binds this wrapper to it.
	 */
	public SoClosingLineProcessing3d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
