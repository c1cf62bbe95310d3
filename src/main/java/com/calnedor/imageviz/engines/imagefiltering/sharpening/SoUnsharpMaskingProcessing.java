package com.calnedor.imageviz.engines.imagefiltering.sharpening;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Procesing engine that creates a sharper (horizontal and vertical) 2D or 3D image while keeping all edges of the original image.
 * The deconvolution processing is carried out over all channels, if any.
 * <p> 
The engine sharpens the edges of an image using an unsharp masking technique. The input image is used to create a blurred image. The original image is then subtracted from this blurred image. A centered value set to 128 is then added to each pixel of the subtracted image. This creates what is known as the edge image. The edge image appears mostly black with some gray areas where fine edges occur. The original image is then superimposed to the edge image. As the user manipulates the contrast and brightness parameters of the engine, the edges are enhanced, which gives the perception of a sharper image of the original.
 *  <br><br>
<b><u>Unsharp Masking Algorithm:</u></b>
 * <br><br>
 * Let f( x, y ) be the original image.<br>
 * Let g( x, y ) be the sharpened image. <br>
 * <br>
 * Let <i>h</i> be the convolution operator that performs the blurring operation on the input image f ( x, y ) where Isize is the size of the Gaussian kernel <br>
 * <br>
g( x, y ) = f( x, y )+ Cfactor {f( x, y ) - f( x, y ) * h( x, y )}<br><br>
 * The Cfactor scale factor is the contrast factor (Creal value from 0 to 10, see the SoUnsharpMaskingProcessing <u>edgeContrast</u> field).<br>
 *  <br>
 * When the original image is a color image, we usually enhance only the brightness of the image.<br>
 * <br>
 * Bimage =0.299xIR +0.587 xIG + 0.114xIB <br> 
 * Dimage =  f( x, y )-h( x, y )<br> 
 * <br>
 * The gray value Gimage of the edge image at a pixel ( x, y ) is <br>
 * <br>
 * Gimage =128 + Bimage × Cfactor × Dimage <br>
 * <br>
 * IR, IG, and IB are respectively the red, green, and blue intensity components of the pixel ( x, y ) in the original color image. <br>
 * <br> 
The red, green, and blue components of each pixel of the edge image are given as <br>
<br>
 *  IredEdge = IgreenEdge = IblueEdge =GimageIf( Bimage= 0 ) <br>
IredEdge = Gimage x IR / Bimage <br>
IgreenEdge = Gimage x IG / Bimage <br>
IblueEdge = Gimage x IB / Bimage If Bimage > 0 <br> 
<br>
 * However, when we limit the processing to brightness, similar results are achieved for each pixel. The green component of the edge image for each pixel is given as <br>
 *   <br>
The sharpened image is given as:<br> 
<br>
OgreenNew= 
<br>
MIN{ MAX( 0, OgreenOld+128 x Cfactor xDimageIf( Bimage= 0 )), 255 } <br> 
  <br>
MIN{ MAX( 0, OgreenOld+128 x Cfactor x Dimage x IG /Bimage ), 255} If Bimage > 0<br> 
  <br>
OredNew = Ired x OgreenNew / Igreen <br> 
OblueNew = Iblue x OgreenNew / IgreenIf Igreen > 0<br>
 * ( OredNew, OgreenNew, OblueNew) is the new color pixel value of the sharpened image.<br>
OgreenOld  is original green value (based on original image) to which edge image should be added.
<br>
 */
public class SoUnsharpMaskingProcessing extends SoImageVizEngine{
	

	/**
	 * Methods of selecting the computation engine used to perform the unsharp masking.
	 * See {@link SoImageVizEngine.ComputeModes} for recognized modes.
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Input image affected by the unsharp masking.
	 */
	public final SoSFImageDataAdapter inImage;

	/**
	 * Size of the blurring kernel. Must be odd.
	 */
	public final SoSFFloat edgeSize;
	
	/**
	 * Contrast factor CFACTOR for edge image. Must be positive and greater than 0.5	. 
	 *   When Contrast is greater than 1.0, the sharp version of the image is formed. 
	 *   The larger the value, the sharper the image will be. 
	 *    
	 *   When Contrast < 1 , the blur version of the image is formed. 
	 *   The smaller the value, the blurrier the image will be. 
	 *    
	 *   Conditions Minimum = 0.5, maximum = 10, increment = 0.01, default = 1.0
	 */
	public final SoSFFloat edgeContrast;
	
	/**
	 * Color brightness threshold (required).
	 * Value: 1 to 60, increment = 0.1, default value = 10
	 */
	public final SoSFFloat brightnessThreshold;
	
	/**
	 * Creates the native unsharp masking engine under the global lock.
	 */
	private static native long ctorImpl();

	/**
	 * Serializes native construction across threads; the lock is always released in the finally
	 * block.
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
     * Returns the native handle of outImage.
     */
    private static native long getOutImageFieldHandle(long outImageFieldOwner);
	/**
	  * Constructor wrapping the native engine referenced by nativeRef.
	  */
 protected SoUnsharpMaskingProcessing(Inventor.ConstructorCommand command, long nativeRef)	{
		// Binds nativeRef so that getNativeResourceHandle() is valid below.
		super(command, nativeRef);
		
		// Runs before the lookups.
		initializeFields();
		// Passing ComputeModes.class lets computeMode map its native integers back to the
		// base-class enum.
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// edgeSize is a float field even though its Javadoc asks for an odd size; no check is made
		// in Java.
		edgeSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "edgeSize"));
		// Ranges for edgeContrast and brightnessThreshold are stated only in the Javadoc; Java
		// binds the fields without checking them.
		edgeContrast = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "edgeContrast"));
		brightnessThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "brightnessThreshold"));
		{
			// Binds the sharpened-image output last, after all the inputs.
			outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()),
					SoSFImageDataAdapter.class, SoImageDataAdapter.class);
			
		}
	}
	   
    /**
	 * Constructor
	 */
	public SoUnsharpMaskingProcessing()	{ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	

	
	/**
	 * Field that outputs the sharpened image.
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
	

	
	

}
