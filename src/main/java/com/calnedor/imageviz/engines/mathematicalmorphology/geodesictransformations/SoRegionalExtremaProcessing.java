package com.calnedor.imageviz.engines.mathematicalmorphology.geodesictransformations;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * This module detects regional min/max for the input <i>inImage</i>  image.
 * It is a limited version of the h-extrema algorithm using a constrast threshold of 1.
 */
public class SoRegionalExtremaProcessing extends SoImageVizEngine {
 
	/** 
	 * Regional processing operators
	 */
	public enum RegionalOperators implements IntegerValuedEnum {
		@SuppressWarnings("javadoc")
		MINIMA(getMINIMA()), 
		@SuppressWarnings("javadoc")
		MAXIMA(getMAXIMA());

		/**
		 * Values come from native code at enum initialization; this enum is a separate type from
		 * SoHExtremaProcessing.RegionalOperators.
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
    		// Lookup by native integer value, not by ordinal.
    		return IntegerValuedEnumHelper.fromIntValue(RegionalOperators.class, value);
    	}
	}
	/**
	 * Deprecated alias; the doc comment after the annotation may not bind to the field.
	 */
	@Deprecated
	/**
	 * Computes minima.
	 */
	public static final int MINIMA = RegionalOperators.getMINIMA();
			
	@Deprecated
	/**
	 * Computes maxima.
	 */
	public static final int MAXIMA = RegionalOperators.getMAXIMA();
			
	/**
	 * Typed wrapper over the native computeMode field.
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Enables or disables the 3D neighborhood
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	
	/**
	 * Selects whether regional minima or regional maxima are detected.
	 */
	public final SoSFEnum<RegionalOperators> regionalOperator;
	
	/**
	 * The input image on which the regional minima or maxima will be extracted
	 */
	public final SoSFImageDataAdapter inImage;
	
	/**
	 * The output image of the morphological operation
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

	private native static long ctorImpl();
	/**
	 * Serializes native allocation through the global ObjectManager lock.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private native static long getOutBinaryImageFieldHandle(long nativeHandle);

	/**
	 * Binds each wrapper by native field name after initializeFields(); this engine has no
	 * contrast field, since its behavior matches h-extrema with a contrast of 1.
	 */
	protected SoRegionalExtremaProcessing( ConstructorCommand command, long nativeHandle) {
		super( command, nativeHandle);
		initializeFields();
		computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		neighborhood3d = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		regionalOperator = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "regionalOperator"), RegionalOperators.class);
		inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// The binary output uses its own native handle accessor.
		outBinaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/** 
	 * Constructor.
	 */
	public SoRegionalExtremaProcessing() {
		// Creates a fresh native engine and adopts its handle.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
