package com.calnedor.imageviz.engines.imagefiltering.sharpening;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Two-dimensional filter that computes the Laplacian convolution first, then adds the result with the original in order to sharpen the edges with respect to the surrounding  background.
 * <br>
 * <br>
 * <br>
 * All rules that states which value to display – but preferably the one that looks like a parabola relative to the surrounding pixels in each row and column, then the Laplacian enhances that pixel so it is brighter or darker than that surrounding it.
 * If the background is light (e.g., gray), then the brighter spikes (relative to the neighborhood) become white, the dimmer spikes become more black.
 * If the background is darker, equivalent features are brightened and darkened but only relative to the neighborhood which might be much darker. Edges are thus enhanced in comparison to this neighborhood.        
 *  * <br><br>
 *  <b>Comments</b>
 * <br><br>
 * This can be modified, in general, by clipping the result or inverting the results of standard filters, and can be combined in various ways with the inputs using binary operations.
 * However, the Laplacian is fixed and not linear, making it more difficult to predict how it will modify any given image. 
 *
 */
public class SoShadeProcessing2d extends SoImageVizEngine {

	/**
	 * Input 2D single-channel image. The image does not need to be isotropic.
	 *
	 */
    public final SoSFImageDataAdapter inImage;
    
    /**
     * Creates the native shade engine; it is only called from ctorImplSync.
     */
    private static native long ctorImpl();

	/**
	 * Holds the global lock during native creation only, and releases it in the finally block.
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
     * Returns the native handle of the output image field.
     */
    private static native long getOutImageFieldHandle(long outImageFieldOwner);

    /**
     * Constructor wrapping the native engine referenced by nativeRef.
     */
    protected SoShadeProcessing2d(Inventor.ConstructorCommand command, long nativeRef)	{
		// Binds the native engine before the field lookups.
		super(command, nativeRef);
		
		// Runs before the lookups, as in every engine wrapper here.
		initializeFields();
		// This engine exposes only one input; the name must match the native field.
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		
		{
			// Wraps the native output as an image-typed engine output.
			outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
					SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		}
	}
	   
    /**
     * Constructor
     */
	public SoShadeProcessing2d()	{ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
	
	/**
	 * Field that outputs the processed image.
	 */

	
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
	

}
