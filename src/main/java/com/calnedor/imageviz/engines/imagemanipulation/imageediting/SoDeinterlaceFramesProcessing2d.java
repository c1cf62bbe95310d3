/*
 * Wraps a native engine that splits one interlaced image into an even image and an odd image,
 * published on two separate outputs. The split mode is an enum whose codes are read from native
 * code when the class initializes, with deprecated int constants that carry the same codes. The
 * public constructor allocates the native engine while holding the global object lock and hands
 * the handle to the protected constructor. That constructor binds the input and split mode by
 * native field name and binds each output through its own native getter.
 */
package com.calnedor.imageviz.engines.imagemanipulation.imageediting;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 *  Deinterlaces an image into an even and an odd image.
 *
 *  inImage (SoSFImageDataAdapter)
 *  splitMode (SoSFEnum<SoDeinterlaceFramesProcessing2d.SplitModes>)
 *  outEvenImage (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) outputs a SoImageDataAdapter
 *  outOddImage (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) outputs a SoImageDataAdapter
 * 
 */
public class SoDeinterlaceFramesProcessing2d extends SoImageVizEngine {

	/**
	 * Codes come from native getters, so the native library must be loaded before first use. This
	 * is a separate type from SoInterlaceFramesProcessing2d.SplitModes despite the same constant
	 * names, so a value moves between them only through getValue and the other enum's valueOf.
	 */
	public enum SplitModes implements IntegerValuedEnum {
		HALF_IMAGE  (getHALFIMAGE()),
		FULL_IMAGE  (getFULLIMAGE())
	;
		private static native int getHALFIMAGE();
		private static native int getFULLIMAGE();
		
        private SplitModes(int value) {
        	this.value = value;
        }
        
        private int value;
        
        /**
		 * @deprecated  Replaced with valueOf
		 */
		@Deprecated
		public static SplitModes fromValue(int value) {
			// Forwards to valueOf(int), giving the same result for the same code.
			return SplitModes.valueOf(value);
		}
		
        public static SplitModes valueOf(int value) {
        	// Looks up the constant whose native code equals value, using the shared helper.
        	return IntegerValuedEnumHelper.fromIntValue(SplitModes.class, value);
        }
        
		@Override
		public int getValue() {
			return value;
		}
    }
    
    /**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int HALF_IMAGE = SplitModes.getHALFIMAGE();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int FULL_IMAGE = SplitModes.getFULLIMAGE();
	
    /**
     * Interlaced source image that is split.
     */
    public final SoSFImageDataAdapter inImage;
    /**
     * Bound with SplitModes.class, so the field works with this class's own SplitModes constants.
     */
    public final SoSFEnum<SplitModes> splitMode;
    
    /**
     * Receives the even result, bound in the constructor through getOutEvenImageFieldHandle.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outEvenImage;
    /**
     * Receives the odd result, bound through getOutOddImageFieldHandle.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outOddImage;
    
	/**
	 * Holds ObjectManager.globalLock only for the native allocation and unlocks in finally, even
	 * when ctorImpl throws.
	 */
	private static long ctorImplSync()
	{
	    ObjectManager.globalLock.lock();
	    try
	    {
	    	return ctorImpl();
	    }
	    
	    finally
	    {
	    	ObjectManager.globalLock.unlock();
	    }
	}
    private static native long ctorImpl();

    private static native long getOutOddImageFieldHandle(long handle);
    private static native long getOutEvenImageFieldHandle(long handle);

    /**
     * Runs the superclass constructor and initializeFields before resolving any field or output
     * handle from the native engine.
     */
    protected SoDeinterlaceFramesProcessing2d(Inventor.ConstructorCommand command, long engineHandle) {
        super(command,  engineHandle);

        this.initializeFields();
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, this.getFieldHandle(this.getNativeResourceHandle(), "inImage"));
        splitMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "splitMode"), SplitModes.class);
        
        // Each output uses its own getter, so swapping the two getters would silently exchange the
        // even and odd results.
        outEvenImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
        	this.getOutEvenImageFieldHandle(this.getNativeResourceHandle()),
        	SoSFImageDataAdapter.class,
			SoImageDataAdapter.class);
        
        outOddImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
        	this.getOutOddImageFieldHandle(this.getNativeResourceHandle()),
        	SoSFImageDataAdapter.class,
			SoImageDataAdapter.class);
    }

    /**
     * Allocates a new native engine and wraps it, with CreateInstance as the command.
     */
    public SoDeinterlaceFramesProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
