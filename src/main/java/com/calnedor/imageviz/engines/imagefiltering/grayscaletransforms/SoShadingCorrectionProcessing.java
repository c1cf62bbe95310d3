package com.calnedor.imageviz.engines.imagefiltering.grayscaletransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 *
 * Corrects inhomogeneities in a stained specimen or flat-field cytometry image.
 * A black reference image <A HREF="command:calnedor.imageviz.field/SoShadingCorrectionProcessing.html#inBlackReferenceImage">inBlackReferenceImage</A> acquired with no illumination can often be used to estimate ambient black offset that should not be part of the signal.
 * When available, the background image is subtracted from the the input image <A HREF="command:calnedor.imageviz.field/SoShadingCorrectionProcessing.html#inImage">inImage</A> .
 * In addition, a white reference image <A HREF="command:calnedor.imageviz.field/SoShadingCorrectionProcessing.html#inWhiteReferenceImage">inWhiteReferenceImage</A> acquired either right before or after the specimen was imaged can be used to divide out differences in intensity between the pixels.
 * Either of both the reference images can be omitted. If both are missing, the input image is bypassed to the output unchanged.
 * If only the white reference image is available, the input image will be normalized using the white reference as a template.
 * If the tiles in the composed image are constructed by assembling the microscope images in a reproducible manner, a preview of the template published into a <A HREF="command:calnedor.imageviz.field/../nodes/images/SoImageBlender.html">SoImageBlender</A> node will show the intricate local shading variations in the RGB image.
 * Shading correction can be applied subsequently to each tile with the appropriate black and white reference images extracted from the image to be corrected.
 *
 */
public class SoShadingCorrectionProcessing extends SoImageVizEngine {

	/**
	 * Input image.
	 * Must have 1 channel.
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * Image acquired with no illumination for estimating black offset.
	 * Must have 1 channel.
	 */
	public final SoSFImageDataAdapter inBlackReferenceImage;
	
	/**
	 * Image acquired e.g., of empty field-of-view for estimating intensity gain transfer variations between pixels.
	 * Must match resolution of input image.
	 * Must have 1 channel.
	 */
	public final SoSFImageDataAdapter inWhiteReferenceImage;
	
	/**
	 * Normalization factor to subtract 'white' reference.
	 * Defaults to 0.0. In such case, a white normalization image will be extracted from max of each pixel over entire slice Z of inWhiteReferenceImage.
	 * Must be set to a normalization factor within the range [0..1], e.g., 0.5f.
	 * When inWhiteReferenceImage is missing, only the black reference (if available) will be subtracted from the the input image.
	 */
	public final SoSFFloat normalizationFactor;
	
	/**
	 * Returns a handle to a new native shading-correction engine; it is only called under the
	 * global lock.
	 */
	private static native long ctorImpl();

	/**
	 * Same locking pattern as the other engines: the lock is held only while the native object is
	 * being created.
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
     * Native accessor for the handle of the output field of the given engine.
     */
    private static native long getOutImageFieldHandle(long outImageFieldOwner);

    /**
     * Constructor wrapping the native engine referenced by nativeRef.
     */
    protected SoShadingCorrectionProcessing(Inventor.ConstructorCommand command, long nativeRef)	{
		// Wraps the native engine; the fields below are looked up through this handle.
		super(command, nativeRef);
		
		// Must run before the field lookups.
		initializeFields();
		// All three image inputs bind to native fields by name, so these strings must match the
		// native engine exactly.
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		inBlackReferenceImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBlackReferenceImage"));
		inWhiteReferenceImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inWhiteReferenceImage"));
		// The float field binds by name; the Javadoc above gives its allowed range of [0..1], with
		// 0.0 as the default.
		normalizationFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "normalizationFactor"));
		{
			// The output adapter is bound last, after all the input fields.
			outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
					SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		}
	}
	   
    /**
     * Constructor
     */
	public SoShadingCorrectionProcessing()	{ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
	
	/**
	 * Field that outputs the corrected image.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
}
