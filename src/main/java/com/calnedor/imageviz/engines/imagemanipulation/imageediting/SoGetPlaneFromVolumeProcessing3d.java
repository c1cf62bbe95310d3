/*
 * Wraps a native engine that extracts one plane, perpendicular to a chosen axis, from a 3D image
 * and publishes it as one output. The axis is an enum whose codes are read from native code when
 * the class initializes, with deprecated int constants that carry the same codes. The public
 * constructor allocates the native engine while holding the global object lock and hands the
 * handle to the protected constructor. That constructor binds the input, axis and plane index by
 * native field name, and binds the output through its own native getter.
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
import com.calnedor.inventor.fields.SoSFInt32;

/**
 *  Gets a plane perpendicular to an axis from 3D data set.
 *
 *  inImage (SoSFImageDataAdapter)
 *  axisSelection (SoSFEnum<SoGetPlaneFromVolumeProcessing3d.AxisSelections>)
 *  planeIndex (SoSFInt32)
 *  outImage (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) outputs a SoImageDataAdapter
 * 
 */
public class SoGetPlaneFromVolumeProcessing3d extends SoImageVizEngine {

	/**
	 * Codes come from native getters rather than ordinals, so X_AXIS need not be 0; compare with
	 * getValue() and never with ordinal().
	 */
	public enum AxisSelections implements IntegerValuedEnum {
		X_AXIS  (getXAXIS()),
		Y_AXIS  (getYAXIS()),
		Z_AXIS  (getZAXIS())
	;
		private static native int getXAXIS();
		private static native int getYAXIS();
		private static native int getZAXIS();
		
        private AxisSelections(int value) {
        	this.value = value;
        }
        
        private int value;
        
        /**
		 * @deprecated  Replaced with valueOf
		 */
		@Deprecated
		public static AxisSelections fromValue(int value) {
			// Forwards to valueOf(int) for older callers.
			return AxisSelections.valueOf(value);
		}
		
        public static AxisSelections valueOf(int value) {
        	// Maps a native code back to its constant through the shared helper.
        	return IntegerValuedEnumHelper.fromIntValue(AxisSelections.class, value);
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
	public static final int X_AXIS    = AxisSelections.getXAXIS();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int Y_AXIS    = AxisSelections.getYAXIS();
	/**
     * @deprecated  Replaced with enum type
     */
    @Deprecated
	public static final int Z_AXIS    = AxisSelections.getZAXIS();
	
    public final SoSFImageDataAdapter inImage;
    /**
     * Chooses the axis the plane is perpendicular to, typed by AxisSelections.class.
     */
    public final SoSFEnum<AxisSelections> axisSelection;
    /**
     * Selects which plane along the chosen axis is taken, as a 32-bit integer.
     */
    public final SoSFInt32 planeIndex;
    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    private static native long ctorImpl();

    /**
     * Holds ObjectManager.globalLock only for the native allocation and releases it in finally,
     * even if ctorImpl throws.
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
     * Superclass construction and initializeFields come first, and only then are the native field
     * handles looked up.
     */
    protected SoGetPlaneFromVolumeProcessing3d(Inventor.ConstructorCommand command, long engineHandle) {
        super(command,  engineHandle);
        
        this.initializeFields();
        
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, this.getFieldHandle(this.getNativeResourceHandle(), "inImage"));
        axisSelection = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "axisSelection"), AxisSelections.class);
        planeIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, this.getFieldHandle(this.getNativeResourceHandle(), "planeIndex"));
        
        // The output is bound through its own native getter, not through getFieldHandle by name.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class,
			this.getOutImageFieldHandle(this.getNativeResourceHandle()),
			SoSFImageDataAdapter.class,
			SoImageDataAdapter.class);
    }

    /**
     * Creates a new native engine and wraps it, with CreateInstance as the command.
     */
    public SoGetPlaneFromVolumeProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
