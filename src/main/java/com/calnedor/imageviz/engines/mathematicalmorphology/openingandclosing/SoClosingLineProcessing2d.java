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
 * Closing of a 2d image with a line structuring element of size "ElementSize"
 * oriented with the angle "OrientationAngle".
 *
 * This operation is able to process 2d image.
 */
public class SoClosingLineProcessing2d extends SoImageVizEngine {

	/**
	 * This field is the 2d image to process.
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * This field is the size in pixels of the structuring element.
	 */
 	public final SoSFInt32 elementSize;

	/**
	 * Orientation angle of the line structuring element.
	 */
 	public final SoSFFloat orientationAngle;


	/**
	 * This is the resulting 2d image when the closing is done.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	/**
	 * Creates the native engine and returns its handle; every Java field below is bound to an
	 * object owned by that native instance.
	 */
	private static native long ctorImpl();

	/**
	 * Native construction runs under the global object-manager lock so that it never overlaps
	 * other managed-object bookkeeping; the finally block releases the lock even if the native
	 * call throws.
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
	 * Fields must be initialized before any field handle is looked up; each handle is fetched by
	 * the exact native field name, so renaming a string here breaks the binding.
	 */
	protected SoClosingLineProcessing2d(Inventor.ConstructorCommand cc, long nativeHandle) {
		super(cc, nativeHandle);
		initializeFields();
		// Fields
		this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inImage"));
		this.orientationAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "orientationAngle"));
		this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "elementSize"));

		// Engine output (fields)
		this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(this.getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

	}

	/**
	 * Public entry point: builds a new native instance and wraps it.
	 */
	public SoClosingLineProcessing2d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
