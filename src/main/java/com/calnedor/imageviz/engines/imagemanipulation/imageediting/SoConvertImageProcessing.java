/*
 * Wraps a native engine that converts an input image to another data type, exposing the input
 * image, compute mode and target type as fields and the converted image as one output. The public
 * constructor first creates the native engine while holding the global object lock. It then passes
 * the handle to the protected constructor, which binds each Java field to its native counterpart.
 * Target types are an enum whose integer codes are read from native code when the class
 * initializes, and deprecated int constants alongside it carry the same codes.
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
 *  Converts the data type of the input image.
 *
 *  computeMode (SoSFEnum<SoImageVizEngine.ComputeModes>)
 *  inImage (SoSFImageDataAdapter)
 *  dataType (SoSFEnum<SoConvertImageProcessing.DataTypes>)
 *  outImage (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) outputs a SoImageDataAdapter
 * 
 */
public class SoConvertImageProcessing extends SoImageVizEngine {

    /**
     * Each constant's code comes from a native getter, not from its ordinal, so the native side
     * fixes the numbers. The native library must already be loaded when this enum is first
     * initialized, or the static initializers fail with a link error.
     */
    public enum DataTypes implements IntegerValuedEnum {
		UNSIGNED_CHAR   (getUNSIGNEDCHAR()),
		SIGNED_CHAR     (getSIGNEDCHAR()),
		SHORT_INTEGER   (getSHORTINTEGER()),
		UNSIGNED_SHORT  (getUNSIGNEDSHORT()),
		LABEL           (getLABEL()),
		BINARY          (getBINARY()),
		LONG_INTEGER    (getLONGINTEGER()),
		FLOATING_POINT  (getFLOATINGPOINT())
	;
		private static native int getUNSIGNEDCHAR();
		private static native int getSIGNEDCHAR();
		private static native int getSHORTINTEGER();
		private static native int getUNSIGNEDSHORT();
		private static native int getLABEL();
		private static native int getBINARY();
		private static native int getLONGINTEGER();
		private static native int getFLOATINGPOINT();
		
        private DataTypes(int value) {
        	this.value = value;
        }
        
        /**
         * Native code for this constant, assigned once in the constructor and only read
         * afterwards.
         */
        private int value;
        
        /**
		 * @deprecated  Replaced with valueOf
		 */
		@Deprecated
		public static DataTypes fromValue(int value) {
			// Delegates to valueOf(int), so the deprecated and current lookups return the same
			// constant for the same code.
			return DataTypes.valueOf(value);
		}
		
        public static DataTypes valueOf(int value) {
        	// Maps a native code back to its constant through the shared helper, which decides
        	// what happens for a code that no constant carries.
        	return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, value);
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
	public static final int UNSIGNED_CHAR = DataTypes.getUNSIGNEDCHAR();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int SIGNED_CHAR = DataTypes.getSIGNEDCHAR();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int SHORT_INTEGER = DataTypes.getSHORTINTEGER();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int UNSIGNED_SHORT = DataTypes.getUNSIGNEDSHORT();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int LABEL = DataTypes.getLABEL();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int BINARY = DataTypes.getBINARY();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int LONG_INTEGER = DataTypes.getLONGINTEGER();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int FLOATING_POINT = DataTypes.getFLOATINGPOINT();
	
    /**
     * Bound to the native field named computeMode; passing ComputeModes.class types the wrapper so
     * it works with that enum's constants.
     */
    public final SoSFEnum<ComputeModes> computeMode;
    /**
     * Source image whose data type is converted.
     */
    public final SoSFImageDataAdapter inImage;
    /**
     * Target type of the conversion, bound with DataTypes.class so reads and writes go through the
     * DataTypes constants.
     */
    public final SoSFEnum<DataTypes> dataType;
    
    /**
     * Output slot reached through its own native getter rather than a name lookup, typed for
     * SoSFImageDataAdapter connections that carry SoImageDataAdapter values.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    /**
     * Allocates the native engine and returns its handle; it is only called through ctorImplSync.
     */
    private static native long ctorImpl();

    /**
     * Runs the native allocation while holding ObjectManager.globalLock and unlocks in finally, so
     * an exception from ctorImpl does not leave the lock held. It is evaluated as a constructor
     * argument, so the lock is already released before the superclass constructor runs.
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
	
    private static native long getOutImageFieldHandle(long handle);

    /**
     * Wraps an existing native handle: the superclass receives the command and handle first,
     * initializeFields runs next, and only then are field handles looked up from
     * getNativeResourceHandle().
     */
    protected SoConvertImageProcessing(Inventor.ConstructorCommand command, long engineHandle) {
        super(command,  engineHandle );	
        
        this.initializeFields();
        // Fields are found by name string, so each literal must match the native field's name;
        // renaming the Java field alone does not change which native field it binds.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, this.getFieldHandle(this.getNativeResourceHandle(), "inImage"));
        dataType = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "dataType"), DataTypes.class);
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
			this.getOutImageFieldHandle(this.getNativeResourceHandle()),
			SoSFImageDataAdapter.class,
			SoImageDataAdapter.class);
    }

    /**
     * Creates a fresh native engine and wraps it, with CreateInstance as the command.
     */
    public SoConvertImageProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
