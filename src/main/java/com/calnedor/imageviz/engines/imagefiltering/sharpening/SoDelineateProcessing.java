package com.calnedor.imageviz.engines.imagefiltering.sharpening;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Enhances edges but does not modulate contrast of an image. A 3x3 or 3x3x3 Laplacian convolution (see <A HREF="command:calnedor.imageviz.field/SoDelineateProcessing.html#neighborhood3d">neighborhood3d</A> ) retaining only positive taps, which preserves the center value, and adds the signed differences between center pixel and neighbors. This achieves homogeneous darkening of bright areas and homogeneous lightening of dark areas. The resulting image is blended with the input image. If <A HREF="command:calnedor.imageviz.field/SoDelineateProcessing.html#elementSize">elementSize</A> is > 1, a Laplacian contrast factor is added to alter magnitude of positive taps according to <A HREF="command:calnedor.imageviz.field/SoDelineateProcessing.html#computeMode">computeMode</A> .
 * <br><br>
 * In all cases, the positive contrast at the edges of black areas is reinforced (the boundary between black areas and the rest is displayed in white). Processed image will have a different dynamics from the input, precluding the use of color channel substractions to colorize the processed image.
 * <br><br>
 */
public class SoDelineateProcessing extends SoImageVizEngine {

    /**
	 * Methods of selecting the computation engine used to perform the edge enhancement.
	 * See {@link SoImageVizEngine.ComputeModes} for recognized modes.
	 */
	public final SoSFEnum<ComputeModes> computeMode;

	/**
	 * Neighborhood used in 3-dimensional data.
	 * See {@link SoImageVizEngine.Neighborhood3ds} for recognized values.
	 * The data input by the user is coerced to one of the values supported by the engine.
	 * @see SoDelineateProcessing
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
 
    /**
	 * Input image.
	 * If the image has 2 or more dimensions, its last two dimensions will define the two or three dimensions of the structuring element to apply.
	 * Images with 3 or more channels are accepted: convolution by Laplacian element is applied over each channel.
	 */
	public final SoSFImageDataAdapter inImage;
	
	/**
	 * Dimension of the filter (5, 7, 9, 11, 13, 15, 17, or 19).
	 */
	public final SoSFInt32 elementSize;
	
	 /**
	  * Creates the native delineate engine; it is only called with the global lock held.
	  */
	 private static native long ctorImpl(); 

	    /**
	     * Serializes native construction, and the finally block releases the lock even on failure.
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
	     * Returns the output field handle; the Java outImage mirrors this native field.
	     */
	    private static native long getOutImageFieldHandle(long outImageFieldOwner);

	    /**
	     * Constructor wrapping the native engine referenced by nativeRef.
	     */
	    protected SoDelineateProcessing(Inventor.ConstructorCommand command, long nativeRef) {
			// The native handle is bound here and used by every lookup below.
			super(command, nativeRef);
			
			// Must come before the named field lookups.
			initializeFields();
			// computeMode and neighborhood3d pass their enum classes, so integer values map back
			// to the base-class enums.
			computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
			neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
			inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
			// Bound as a plain int32 field; the list of accepted sizes is given in its Javadoc,
			// and nothing is checked in Java.
			elementSize =ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
			
			
			{
				// The output is bound after the inputs, using the same pattern as the other
				// engines.
				outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
						SoSFImageDataAdapter.class, SoImageDataAdapter.class);
			}
		}
		   
	    /**
	     * Constructor
	     */
		public SoDelineateProcessing() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
		
		
		/**
		 * Field that outputs the edge enhanced image.
		 */
		public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
	
}
