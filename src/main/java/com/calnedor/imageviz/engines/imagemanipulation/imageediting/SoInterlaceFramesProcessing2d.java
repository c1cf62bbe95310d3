/*
 * Wraps a native engine that merges an even image and an odd image into one interlaced output. The
 * split mode is an enum whose codes are read from native code when the class initializes, with
 * deprecated int constants that carry the same codes. The public constructor allocates the native
 * engine while holding the global object lock and hands the handle to the protected constructor.
 * That constructor binds both inputs and the mode by native field name, and binds the output
 * through its own native getter.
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
 *  Interlaces an even and an odd image into one.
 *
 *  inEvenImage (SoSFImageDataAdapter)
 *  inOddImage (SoSFImageDataAdapter)
 *  splitMode (SoSFEnum<SoInterlaceFramesProcessing2d.SplitModes>)
 *  outImage (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) outputs a SoImageDataAdapter
 * 
 */
public class SoInterlaceFramesProcessing2d extends SoImageVizEngine {

	/**
	 * A type distinct from SoDeinterlaceFramesProcessing2d.SplitModes, with its own native
	 * getters; a value passes between the two only through getValue and valueOf.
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
			// Forwards to valueOf(int) for older callers.
			return SplitModes.valueOf(value);
		}
		
        public static SplitModes valueOf(int value) {
        	// Finds the constant carrying this native code through the shared helper.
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
     * Even frame to merge, bound by the name inEvenImage.
     */
    public final SoSFImageDataAdapter inEvenImage;
    /**
     * Odd frame to merge; mixing up the two name strings would swap which native input each field
     * feeds.
     */
    public final SoSFImageDataAdapter inOddImage;
    /**
     * Typed with this class's own SplitModes enum.
     */
    public final SoSFEnum<SplitModes> splitMode;

    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    private static native long ctorImpl();

    /**
     * Locks ObjectManager.globalLock around the native allocation and unlocks in finally, so a
     * throwing ctorImpl still frees the lock.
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
	
    private static native long getOutImageFieldHandle(long engineHandle);

    /**
     * Binds fields only after the superclass has the handle and initializeFields has run.
     */
    protected SoInterlaceFramesProcessing2d(Inventor.ConstructorCommand command, long engineHandle) {
        super(command,  engineHandle );
        
        this.initializeFields();
        
        inEvenImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, this.getFieldHandle(this.getNativeResourceHandle(), "inEvenImage"));
        inOddImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, this.getFieldHandle(this.getNativeResourceHandle(), "inOddImage"));
        splitMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "splitMode"), SplitModes.class);
        
        // The single output is resolved through a dedicated native getter rather than by name.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
			this.getOutImageFieldHandle(this.getNativeResourceHandle()),
			SoSFImageDataAdapter.class,
			SoImageDataAdapter.class);
    }

    /**
     * Creates a new native engine and wraps it, with CreateInstance as the command.
     */
    public SoInterlaceFramesProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
