/*
 * Wraps a native color thresholding engine. The public constructor first creates the native object
 * under the global lock. The protected constructor then binds each public field to its native
 * counterpart: inputs are looked up by field name, and the output through its own native handle.
 * The three SoSFVec2f fields hold one threshold range per RGB channel.
 */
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
 * Thresholds a color image with one threshold range per RGB channel.
 */
public class SoColorThresholdingProcessing extends SoImageVizEngine {
	
	
	/**
	 * Color Image input node
	 */
	public final SoSFImageDataAdapter inColorImage;
	
	/**
	 * Red threshold value
	 */
	public final SoSFVec2f thresholdLevelRed;
	
	/**
	 * Green threshold value
	 */
	public final SoSFVec2f thresholdLevelGreen;
	
	/**
	 * Blue threshold value
	 */
	public final SoSFVec2f thresholdLevelBlue;
	
	/**
	 * Compute mode of the engine
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Output image node
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outBinaryImage;
	
	/**
	 * The output handle comes from this dedicated native call rather than from getFieldHandle with
	 * a name, as the input fields do.
	 */
	private static native long getOutBinaryImageFieldHandle(long objectHandle);
	
	/** Custom constructor: Instanciates the native object. */
	private static native long ctorImpl();

	/**
	 * Holds ObjectManager.globalLock only while the native object is created; the finally block
	 * releases it even if ctorImpl throws.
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
	protected SoColorThresholdingProcessing(
			Inventor.ConstructorCommand cmd, 
			long managedObject) {
		// Base construction and initializeFields come before the lookups below, which all query
		// getNativeResourceHandle.
		super(cmd, managedObject);
		initializeFields();
    	// getManagedObjectFor receives the raw SoSFEnum.class, so the cast restores the generic
    	// type, and ComputeModes.class tells the wrapper which enum its values map to.
    	this.computeMode = (SoSFEnum<ComputeModes>)ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"computeMode"),
    			ComputeModes.class);
        this.inColorImage = ObjectManager.getManagedObjectFor(
    			SoSFImageDataAdapter.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"inColorImage"));
        // These name strings must match the native engine's field names exactly; the compiler
        // cannot check them.
        this.thresholdLevelRed = ObjectManager.getManagedObjectFor(
    			SoSFVec2f.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"thresholdLevelRed"));
        this.thresholdLevelGreen = ObjectManager.getManagedObjectFor(
    			SoSFVec2f.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"thresholdLevelGreen"));
        this.thresholdLevelBlue = ObjectManager.getManagedObjectFor(
    			SoSFVec2f.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"thresholdLevelBlue"));
        
        // Both type arguments are passed as class objects because erasure drops them at runtime;
        // the cast gives back the typed output.
        this.outBinaryImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>)ObjectManager.getManagedObjectFor(
    			SoImageVizEngineOutput.class, 
    			getOutBinaryImageFieldHandle(getNativeResourceHandle()),
    			SoSFImageDataAdapter.class,
    			SoImageDataAdapter.class);
    }
	
	/** Default constructor: calls base constructor with engine creation command. */
	public SoColorThresholdingProcessing() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
}
