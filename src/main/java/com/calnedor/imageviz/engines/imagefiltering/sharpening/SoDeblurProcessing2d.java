package com.calnedor.imageviz.engines.imagefiltering.sharpening;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * 
 *  Two-dimensional processing for deblurring by enhancing high spatial frequencies of an image. The two-dimensional model of Gerchberg-Papoulis is used, which is a simple model based on the 2D Fourier transform. The original image is first padded to twice its antialias sampling rate and then iteratively improved. 
 * <br><br><br>
 * <b>Operation</b>
 * <br><br>
 * The filter operates in the following way:
 * <br><br>
 * 1) Compute the blurred image using standard Gaussian blur.
 *    <br>
 *    2) Subtract the blurred image from the original image. Any pixel with value below the mean value of the clipping range of the combined images is considered to be part of the edge structure and will be retained, where others are removed.
 *    	<br>
 *    3) Recompute the blurred image using the array of blurred pixels and subtract that from the original. Iterate.
 *    	<br>
 * 4) After the iterations, threshold and multiply the result with user-defined sharpeningFactor. 
 *  * 5) Add the resulting matrix to the input image.
 *  
 * <br><br>
 * <b>Comments</b>
 * <br><br>
 * The choice of sharpeningFactor changes the sharpness, with 1.0 a nominal value and larger values giving more visibly sharpening, but only up to a point.
 *
 */
public class SoDeblurProcessing2d extends SoImageVizEngine {
	
	/**
	 * Input two-dimensional image whose edge content is to be enhanced. Must have one or more channels.
	 */
	public final SoSFImageDataAdapter inImage;
	/**
	 * Floating parameter of tunable range, set to 1.0. The sharpeningfactor is an exponent multiplied to the image after it has been computed. Larger values 	give more sharpening. If it is too large, the output image will be garbage.
	 */
	public final SoSFFloat sharpeningFactor;

	
	/**
	 * Creates the native deblur engine; it is only reached through ctorImplSync.
	 */
	private static native long ctorImpl();

	/**
	 * Keeps native construction under the global lock, in line with the other engine wrappers.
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
     * Returns the native handle of outImage for the given engine.
     */
    private static native long getOutImageFieldHandle(long outImageFieldOwner);

    /**
     * Constructor wrapping the native engine referenced by nativeRef.
     */
    protected SoDeblurProcessing2d(Inventor.ConstructorCommand command, long nativeRef)	{
		// Binds the native engine before any field lookup takes place.
		super(command, nativeRef);
		
		// Runs before the lookups, as in every engine wrapper here.
		initializeFields();
		// The names "inImage" and "sharpeningFactor" must match the native field names.
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		sharpeningFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "sharpeningFactor"));
		{
			// Wraps the native output field as an image-typed engine output.
			outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
					SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		}
	}
	   
    /**
     * Constructor
     */
	public SoDeblurProcessing2d()	{ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
	
	/**
	 * Field that outputs the deblurred image.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
