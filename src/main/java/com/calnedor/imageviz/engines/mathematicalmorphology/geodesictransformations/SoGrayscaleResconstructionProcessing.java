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
 * This module performs a gray-scale morphological reconstruction from the
 * input marker image into the input mask image using a dilation or
 * erosion conditional expansion. Note that this morphological operator
 * requires that the marker image is spatially equal to the mask image and
 * that 0 &lt;= MARKER(p) &lt;= MASK(p) &lt;= dynamic range.
 */
public class SoGrayscaleResconstructionProcessing extends SoImageVizEngine {
 
	/** 
	 * Gray scale reconstruction mode
	 */
	public enum ReconstructModes implements IntegerValuedEnum {
		/** 
		 * Dilate marker image into mask image
		 */
		DILATION(getDILATION()), 
		/** 
		 * Erode mask image into marker image
		 */
		EROSION(getEROSION());

		/**
		 * Like the other constants, these come from native code; EROSION and DILATION must not be
		 * assumed to equal their ordinals.
		 */
		private native static int getEROSION();

		private native static int getDILATION();
		
		/**
		 * Called while the enum class is initialized, so the native getters must be reachable by
		 * then.
		 */
		ReconstructModes(int value) {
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
		public static ReconstructModes fromValue(int value) {
    		return ReconstructModes.valueOf(value);
		}
    	
		/** 
		 * Returns the instance of this enum which has the value corresponding to the argument.
		 * @param value the value to look for.
		 * @return returns the instance of this enum which has the value corresponding to the argument.
		 */
		public static ReconstructModes valueOf(int value) {
    		// Converts a native integer back to a constant, for example a value read from
    		// reconstructMode.
    		return IntegerValuedEnumHelper.fromIntValue(ReconstructModes.class, value);
    	}
	}
	/**
	 * Deprecated integer alias for ReconstructModes.DILATION; as the annotation sits before the
	 * doc comment, that comment may not be attached to the field.
	 */
	@Deprecated
	/**
	 * Dilate marker image into mask image
	 */
	public static final int DILATION = ReconstructModes.getDILATION();
			
	@Deprecated
	/**
	 * Erode mask image into marker image
	 */
	public static final int EROSION = ReconstructModes.getEROSION();
			
	/**
	 * Typed view of the native computeMode field.
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Enables or disables the 3D neighborhood
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	
	/**
	 * Selects reconstruction operator
	 */
	public final SoSFEnum<ReconstructModes> reconstructMode;
	
	/**
	 * Input mask image
	 */
	public final SoSFImageDataAdapter inMaskImage;
	
	/**
	 * Input marker image
	 */
	public final SoSFImageDataAdapter inMarkerImage;
	
	/**
	 * The output image of the morphological operation
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	private native static long ctorImpl();
	/**
	 * Holds the global ObjectManager lock only for native allocation and releases it in finally,
	 * even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private native static long getOutImageFieldHandle(long nativeHandle);

	/**
	 * Each wrapper binds to a native field by its exact name; mask and marker are separate fields,
	 * and the class comment requires marker <= mask at every pixel.
	 */
	protected SoGrayscaleResconstructionProcessing( ConstructorCommand command, long nativeHandle) {
		super( command, nativeHandle);
		initializeFields();
		computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		neighborhood3d = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		reconstructMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "reconstructMode"), ReconstructModes.class);
		// The mask sets the upper bound of the reconstruction; swapping it with the marker breaks
		// the 0 <= MARKER(p) <= MASK(p) requirement.
		inMaskImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
		inMarkerImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMarkerImage"));
		// The output handle comes from its own native accessor, not from getFieldHandle.
		outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/** 
	 * Constructor.
	 */
	public SoGrayscaleResconstructionProcessing() {
		// Public construction always asks for a new native instance; subclasses and wrappers may
		// pass an existing handle instead.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
