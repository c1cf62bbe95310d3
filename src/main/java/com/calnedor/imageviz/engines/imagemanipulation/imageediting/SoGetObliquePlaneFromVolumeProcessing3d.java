/*
 * Wraps a native engine that takes a plane from a volume, through a given point and oriented by
 * two angles, and publishes it as one output image. The sampling precision is an enum whose codes
 * are read from native code when the class initializes, with deprecated int constants that carry
 * the same codes. The public constructor allocates the native engine while holding the global
 * object lock and hands the handle to the protected constructor. That constructor binds the input,
 * point, both angles and precision mode by native field name, and binds the output through its own
 * native getter.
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
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 *  Gets a plane passing through the given point perpendicular to the given direction.
 *
 *  inImage (SoSFImageDataAdapter)
 *  pointCoordinates (SoSFVec3i32)
 *  angleTheta (SoSFFloat)
 *  anglePhi (SoSFFloat)
 *  precisionMode (SoSFEnum<SoGetObliquePlaneFromVolumeProcessing3d.PrecisionModes>)
 *  outImage (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) outputs a SoImageDataAdapter
 * 
 */
public class SoGetObliquePlaneFromVolumeProcessing3d extends SoImageVizEngine {

	/**
	 * Each code is fetched from a native getter, not taken from the ordinal, so the native library
	 * must be loaded before this enum is initialized.
	 */
	public enum PrecisionModes implements IntegerValuedEnum {
		NEARBY_PIXEL    (getNEARBYPIXEL()),
		INTERPOLATION   (getINTERPOLATION())
	;
		private static native int getNEARBYPIXEL();
		private static native int getINTERPOLATION();
		
        private PrecisionModes(int value) {
        	this.value = value;
        }
        
        private int value;
        
        /**
		 * @deprecated  Replaced with valueOf
		 */
		@Deprecated
		public static PrecisionModes fromValue(int value) {
			// Kept for older callers; it just forwards to valueOf(int).
			return PrecisionModes.valueOf(value);
		}
		
        public static PrecisionModes valueOf(int value) {
        	// Looks up the constant whose native code equals value, through the shared helper.
        	return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, value);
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
	public static final int NEARBY_PIXEL = PrecisionModes.getNEARBYPIXEL();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int INTERPOLATION = PrecisionModes.getINTERPOLATION();
	
    public final SoSFImageDataAdapter inImage;
    /**
     * Point the plane passes through, held as three 32-bit integers.
     */
    public final SoSFVec3i32 pointCoordinates;
    /**
     * First of the two angles that set the plane's direction, stored as a single float.
     */
    public final SoSFFloat angleTheta;
    /**
     * Second angle, read together with angleTheta to give the direction.
     */
    public final SoSFFloat anglePhi;
    /**
     * Bound with PrecisionModes.class, so its values go through this enum's constants.
     */
    public final SoSFEnum<PrecisionModes> precisionMode;
    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    private static native long ctorImpl();

    /**
     * Takes ObjectManager.globalLock around the native allocation and unlocks in finally, whatever
     * ctorImpl does.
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
     * Resolves fields only after the superclass holds the handle and initializeFields has run, so
     * each lookup targets this engine.
     */
    protected SoGetObliquePlaneFromVolumeProcessing3d(Inventor.ConstructorCommand command, long engineHandle) {
        super(command,  engineHandle);	
        
        this.initializeFields();
        
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, this.getFieldHandle(this.getNativeResourceHandle(), "inImage"));
        // Name lookups depend on exact string matches with the native field names.
        pointCoordinates = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, this.getFieldHandle(this.getNativeResourceHandle(), "pointCoordinates"));
        angleTheta = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "angleTheta"));
        anglePhi = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "anglePhi"));
        precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        
        // The output comes from a dedicated native getter rather than a name lookup.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
			this.getOutImageFieldHandle(this.getNativeResourceHandle()),
			SoSFImageDataAdapter.class,
			SoImageDataAdapter.class);
    }

    /**
     * Creates a new native engine and wraps it, with CreateInstance as the command.
     */
    public SoGetObliquePlaneFromVolumeProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
