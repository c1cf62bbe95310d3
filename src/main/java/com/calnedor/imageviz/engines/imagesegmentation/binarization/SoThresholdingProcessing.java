package com.calnedor.imageviz.engines.imagesegmentation.binarization;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2f;

/**
 * {@code SoThresholdingProcessing} is an image segmentation engine that enables you to
 * produce bi-level thresholding of an image.
 * <p>The engine will produce a binary image.
 * This engine uses {@link SoThresholdingProcessing#thresholdLevel}
 * to apply a threshold to the image.</p>
 */
public class SoThresholdingProcessing extends SoImageVizEngine  {

	/**
	 * The minimum and maximum threshold values
	 */
	public final SoSFVec2f thresholdLevel;
	
	/**
	 * The input image node
	 */
	public final SoSFImageDataAdapter inImage;
	
	/**
	 * Compute mode of the engine
	 */
	public final SoSFEnum<ComputeModes> computeMode;

	/**
	 * Output image node
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outBinaryImage;
	
	private static native long getOutBinaryImageFieldHandle(long objectHandle);

	
	/** Custom constructor: Instanciates the native object. */
	private static native long ctorImpl();

	/**
	 * Native construction happens only while globalLock is held; finally guarantees unlock on
	 * failure.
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
	protected SoThresholdingProcessing(
			Inventor.ConstructorCommand cmd, 
			long managedObject) {
		super(cmd, managedObject);
		// Precedes the lookups because they all need getNativeResourceHandle() from the super
		// call.
		initializeFields();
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
        // Wraps the native thresholdLevel field, a two-component range.
        this.thresholdLevel= ObjectManager.getManagedObjectFor(
    			SoSFVec2f.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"thresholdLevel"));
        // The binary output is exposed through its own native handle getter.
        this.outBinaryImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>)ObjectManager.getManagedObjectFor(
    			SoImageVizEngineOutput.class, 
    			getOutBinaryImageFieldHandle(getNativeResourceHandle()),
    			SoSFImageDataAdapter.class,
    			SoImageDataAdapter.class);
    }
	
	/** Default constructor: calls base constructor with engine creation command. */
	public SoThresholdingProcessing() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
	
}
