package com.calnedor.imageviz.engines.imagesegmentation.binarization;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec2f;

/**
 * {@code SoHysteresisThresholdingProcessing} is an image segmentation engine that produces
 * a binary image by hysteresis thresholding.
 * <p> Hysteresis thresholding uses two thresholds at the same time, given by
 * {@link SoHysteresisThresholdingProcessing#thresholdLevel}.
 *  </p>
 */
public class SoHysteresisThresholdingProcessing extends SoImageVizEngine {
	/**
	 * Input image to the engine
	 */
	public final SoSFImageDataAdapter inImage;
	/**
	 * The low and high threshold values
	 */
	public final SoSFVec2f thresholdLevel;
	/**
	 *  Maximum number of input points to be considered in the region
	 */
	public final SoSFInt32 maxLength;
	/**
	 *  Compute mode of the engine
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	/**
	 * Segmented Binary Image
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outBinaryImage;
	private static native long getOutBinaryImageFieldHandle(long objectHandle);
	/** Custom constructor: Instanciates the native object. */
	private static native long ctorImpl();
	/**
	 * Same locking pattern as the other engines: native construction runs only while globalLock is
	 * held, and the lock is always released in finally.
	 */
	private static long ctorImplSync() {
		long handle;
        ObjectManager.globalLock.lock();
        try {
        	handle = ctorImpl();

        } finally {
            ObjectManager.globalLock.unlock();
        }        
        return handle;
    }
	/** Instantiates a java object from a java-to-native command. */
	protected SoHysteresisThresholdingProcessing(
			Inventor.ConstructorCommand cmd, 
			long managedObject) {
		super(cmd, managedObject);
		// Must follow super(), which supplies the native handle used by every field lookup below.
		initializeFields();
    	// Field names passed to getFieldHandle must match the native field names exactly; a
    	// mismatch yields a wrong or missing wrapper.
    	this.computeMode = (SoSFEnum<ComputeModes>)ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"computeMode"),
    			ComputeModes.class);
    	this.inImage = ObjectManager.getManagedObjectFor(
    			SoSFImageDataAdapter.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"inImage"));
    	this.thresholdLevel= ObjectManager.getManagedObjectFor(
    			SoSFVec2f.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"thresholdLevel"));
    	this.maxLength= ObjectManager.getManagedObjectFor(
    			SoSFInt32.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"maxLength"));
    	// The output handle is fetched through its own native method rather than by name like the
    	// input fields.
    	this.outBinaryImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>)ObjectManager.getManagedObjectFor(
    			SoImageVizEngineOutput.class, 
    			getOutBinaryImageFieldHandle(getNativeResourceHandle()),
    			SoSFImageDataAdapter.class,
    			SoImageDataAdapter.class);
    }
	/** Default constructor: calls base constructor with engine creation command. */
	public SoHysteresisThresholdingProcessing() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
}
