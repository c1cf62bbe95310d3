package com.calnedor.imageviz.engines.mathematicalmorphology.geodesictransformations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * This module performs an H-extremum transform of the <i>inImage</i> image.
 * Highest (or lowest) peaks of the <i>inImage</i> image that have a height less than or equal to the
 * <i>contrast</i> parameter are suppressed using a reconstruction by dilation (or erosion) of <i>inImage</i>
 * image from the <i>inImage</i> image.
 */
public class SoHExtremaProcessing extends SoImageVizEngine {
 
	/**
	 * Regional processing operators
	 */
	public enum RegionalOperators implements IntegerValuedEnum {
		@SuppressWarnings("javadoc")
		MINIMA(getMINIMA()), 
		@SuppressWarnings("javadoc")
		MAXIMA(getMAXIMA());

		/**
		 * Resolved natively at class initialization; the values are independent of
		 * RegionalOperators in SoRegionalExtremaProcessing, even though the names are the same.
		 */
		private native static int getMINIMA();

		private native static int getMAXIMA();
		
		RegionalOperators(int value) {
			this.value = value;
		}
		private int value;

		public int getValue() { return this.value; }
		
		/** 
		 * Returns the instance of this enum which has the value corresponding to the argument.
		 * @param value the value to look for.
		 * @return returns the instance of this enum which has the value corresponding to the argument.
		 * @deprecated use {@link #valueOf(int)} instead
		 */
    	@Deprecated()
		public static RegionalOperators fromValue(int value) {
    		return RegionalOperators.valueOf(value);
		}
    	
		/** 
		 * Returns the instance of this enum which has the value corresponding to the argument.
		 * @param value the value to look for.
		 * @return returns the instance of this enum which has the value corresponding to the argument.
		 */
		public static RegionalOperators valueOf(int value) {
    		// Matches on the native value; an int that maps to no constant is left for
    		// IntegerValuedEnumHelper to handle.
    		return IntegerValuedEnumHelper.fromIntValue(RegionalOperators.class, value);
    	}
	}
	/**
	 * Integer aliases retained for older callers; each equals the native value behind the matching
	 * enum constant.
	 */
	@Deprecated
	public static final int MINIMA = RegionalOperators.getMINIMA();
			
	@Deprecated
	public static final int MAXIMA = RegionalOperators.getMAXIMA();
			
	/**
	 * Typed wrapper around the native computeMode field.
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Enables or disables the 3D neighborhood
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	
	/**
	 * Selects whether the h-minima or the h-maxima transform is computed.
	 */
	public final SoSFEnum<RegionalOperators> regionalOperator;
	
	/**
	 * The input image on which the h-extremum is applied
	 */
	public final SoSFImageDataAdapter inImage;
	
	/**
	 * The threshold value for the h-extremum algorithm
	 */
	public final SoSFInt32 contrast;
	
	/**
	 * The output image of the morphological operation
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

	private native static long ctorImpl();
	private static long ctorImplSync() {
		// Native allocation is done under the global ObjectManager lock, and finally releases it
		// even on failure.
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private native static long getOutBinaryImageFieldHandle(long nativeHandle);

	/**
	 * The order matters: super binds the native handle, initializeFields runs, and only then are
	 * named fields looked up.
	 */
	protected SoHExtremaProcessing( ConstructorCommand command, long nativeHandle) {
		super( command, nativeHandle);
		initializeFields();
		computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		neighborhood3d = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		regionalOperator = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "regionalOperator"), RegionalOperators.class);
		inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// contrast is the height threshold: peaks with a height less than or equal to this value
		// are suppressed, so a contrast of 1 gives the regional-extrema case.
		contrast = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "contrast"));
		// The output is exposed as outBinaryImage and has its own native handle getter.
		outBinaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/** 
	 * Constructor.
	 */
	public SoHExtremaProcessing() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
