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
 * Engine that imposes the local minima or maxima of inImage on its result, as chosen by
 * impositionOperator; every field is a Java view onto a field of the native engine.
 */
public class SoExtremaImpositionProcessing extends SoImageVizEngine {

	/**
	 * Imposition processing operators
	 */
	public enum ImpositionOperators implements IntegerValuedEnum {
		@SuppressWarnings("javadoc")
		MINIMA(getMINIMA()), 
		@SuppressWarnings("javadoc")
		MAXIMA(getMAXIMA());

		/**
		 * Constant values come from native code, so the Java enum holds no numbers of its own and
		 * stays in step with the native enumeration.
		 */
		private native static int getMINIMA();

		private native static int getMAXIMA();
		
		/**
		 * Runs during enum class initialization, so the native library must already be loaded
		 * before ImpositionOperators is first touched.
		 */
		ImpositionOperators(int value) {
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
		public static ImpositionOperators fromValue(int value) {
    		return ImpositionOperators.valueOf(value);
		}
    	
		/** 
		 * Returns the instance of this enum which has the value corresponding to the argument.
		 * @param value the value to look for.
		 * @return returns the instance of this enum which has the value corresponding to the argument.
		 */
		public static ImpositionOperators valueOf(int value) {
    		// Lookup goes by the native integer value, not by ordinal; the two need not match.
    		return IntegerValuedEnumHelper.fromIntValue(ImpositionOperators.class, value);
    	}
	}
	/**
	 * Kept for older callers; holds the same native value as
	 * ImpositionOperators.MINIMA.getValue().
	 */
	@Deprecated
	public static final int MINIMA = ImpositionOperators.getMINIMA();
			
	@Deprecated
	public static final int MAXIMA = ImpositionOperators.getMAXIMA();
			
	/**
	 * Wrapped with ComputeModes so reads and writes go through the typed enum rather than raw
	 * integers.
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Enables or disables the 3D neighborhood
	 */
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	
	/**
	 * Selects an operator for the imposition algorithm. If MAXIMA is selected,
	 * the local maxima of the input image are imposed to the resulting image.
	 */
	public final SoSFEnum<ImpositionOperators> impositionOperator;
	
	/**
	 * Input binary image
	 */
	public final SoSFImageDataAdapter inImage;
	
	/**
	 * The output image of the morphological operation
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	private native static long ctorImpl();
	/**
	 * Creating the native object holds the global ObjectManager lock, so construction is
	 * serialized with other managed-object work.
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
	 * Field wrappers are fetched by native field name after initializeFields(); a name that does
	 * not match the native field would leave the wrapper unbound.
	 */
	protected SoExtremaImpositionProcessing( ConstructorCommand command, long nativeHandle) {
		super( command, nativeHandle);
		initializeFields();
		computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		neighborhood3d = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		impositionOperator = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "impositionOperator"), ImpositionOperators.class);
		inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// The output is not an ordinary named field, so it has its own native handle getter.
		outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	/** 
	 * Constructor.
	 */
	public SoExtremaImpositionProcessing() {
		// The native instance is built first and its handle handed to the protected constructor,
		// which adopts it.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
