package com.calnedor.imageviz.engines.imagesegmentation.binarization;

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

/**
 * Thresholds gray-scale images against a comparison value and comparison criterion
 */
public class SoThresholdingByCriterionProcessing extends SoImageVizEngine {

	/** Pixel is set to 1 if less than threshold value. */
	@Deprecated
	public static final int LESS_THAN = ComparisonCriterions.getLESSTHAN();

	/** Pixel is set to 1 if less than or equal to threshold value. */
	@Deprecated
	public static final int LESS_THAN_OR_EQUAL_TO = ComparisonCriterions.getLESSTHANOREQUALTO();

	/** Pixel is set to 1 if equal to threshold value. */
	@Deprecated
	public static final int EQUAL_TO = ComparisonCriterions.getEQUALTO();

	/** Pixel is set to 1 if greater than or equal to threshold value. */
	@Deprecated
	public static final int GREATER_THAN_OR_EQUAL_TO = ComparisonCriterions.getGREATERTHANOREQUALTO();

	/** Pixel is set to 1 if greater than threshold value. */
	@Deprecated
	public static final int GREATER_THAN = ComparisonCriterions.getGREATERTHAN();

	/** Pixel is set to 1 if not equal to threshold value. */
	@Deprecated
	public static final int NOT_EQUAL_TO = ComparisonCriterions.getNOTEQUALTO();
	
	
	
	/**
	 * Input image
	 */
	public final SoSFImageDataAdapter inGrayImage;
	
	/**
	 * Choices LESS_THAN, LESS_THAN_OR_EQUAL_TO, EQUAL_TO, 
	 * GREATER_THAN_OR_EQUAL_TO, GREATER_THAN, NOT_EQUAL_TO
	 */
	public final SoSFEnum<ComparisonCriterions> comparisonCriterion;
	
	/**
	 * the comparison value
	 */
	public final SoSFFloat comparisonValue;
	
	/**
	 * Binary output image
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outBinaryImage;
	
	private static native long getOutBinaryImageFieldHandle(long objectHandle);

	
	/** Custom constructor: Instanciates the native object. */
	private static native long ctorImpl();

	/**
	 * Creates the native engine under globalLock and always releases it in finally, even when
	 * construction throws.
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
	protected SoThresholdingByCriterionProcessing(
			Inventor.ConstructorCommand cmd, 
			long managedObject) {
		super(cmd, managedObject);
		// Must run after super() because the lookups below depend on the native handle it sets.
		initializeFields();
    	this.inGrayImage = ObjectManager.getManagedObjectFor(
    			SoSFImageDataAdapter.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"inGrayImage"));
        // The enum class argument makes this field read and write ComparisonCriterions entries
        // through their native integer values.
        this.comparisonCriterion = (SoSFEnum<ComparisonCriterions>) ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"comparisonCriterion"),
			ComparisonCriterions.class
		);
        
        // The float compared against each pixel, using the rule chosen in comparisonCriterion.
        this.comparisonValue = ObjectManager.getManagedObjectFor(
    			SoSFFloat.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"comparisonValue"));
        
        // Output handle from the dedicated native getter; only the inputs are looked up by field
        // name.
        this.outBinaryImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>)ObjectManager.getManagedObjectFor(
    			SoImageVizEngineOutput.class, 
    			getOutBinaryImageFieldHandle(getNativeResourceHandle()),
    			SoSFImageDataAdapter.class,
    			SoImageDataAdapter.class);
    }
	
	/** Default constructor: calls base constructor with engine creation command. */
	public SoThresholdingByCriterionProcessing() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
	
	/** Comparison criterion choices used to threshold a gray image. */
	public enum ComparisonCriterions implements IntegerValuedEnum {
		/** Pixel is set to 1 if less than threshold value. */
		LESS_THAN(ComparisonCriterions.getLESSTHAN()),
		
		/** Pixel is set to 1 if less than or equal to threshold value. */
		LESS_THAN_OR_EQUAL_TO(ComparisonCriterions.getLESSTHANOREQUALTO()),
		
		/** Pixel is set to 1 if equal to threshold value. */
		EQUAL_TO(ComparisonCriterions.getEQUALTO()),

		/** Pixel is set to 1 if greater than or equal to threshold value. */
		GREATER_THAN_OR_EQUAL_TO(ComparisonCriterions.getGREATERTHANOREQUALTO()),
		
		/** Pixel is set to 1 if greater than threshold value. */
		GREATER_THAN(ComparisonCriterions.getGREATERTHAN()),
		
		/** Pixel is set to 1 if not equal to threshold value. */
		NOT_EQUAL_TO(ComparisonCriterions.getNOTEQUALTO());
		
		
		/**
		 * Native integer for this criterion, fetched through a native getter when the class loads.
		 * The deprecated int constants on the outer class read the same getters, so both agree.
		 */
		private int value;
		
		ComparisonCriterions(int value){
			this.value = value;
		}
		
	    /**
	     * Retrieves the native value of the {@link ComparisonCriterions#GREATER_THAN} enum.
	     * @return The native value of the {@link ComparisonCriterions#GREATER_THAN} enum.
	     */
	    private static native int getGREATERTHAN();

	    /**
	     * Retrieves the native value of the {@link ComparisonCriterions#NOT_EQUAL_TO} enum.
	     * @return The native value of the {@link ComparisonCriterions#NOT_EQUAL_TO} enum.
	     */
	    private static native int getNOTEQUALTO();

	    /**
	     * Retrieves the native value of the {@link ComparisonCriterions#GREATER_THAN_OR_EQUAL_TO} enum.
	     * @return The native value of the {@link ComparisonCriterions#GREATER_THAN_OR_EQUAL_TO} enum.
	     */
	    private static native int getGREATERTHANOREQUALTO();

	    /**
	     * Retrieves the native value of the {@link ComparisonCriterions#LESS_THAN} enum.
	     * @return The native value of the {@link ComparisonCriterions#LESS_THAN} enum.
	     */
	    private static native int getLESSTHAN();

	    /**
	     * Retrieves the native value of the {@link ComparisonCriterions#LESS_THAN_OR_EQUAL_TO} enum.
	     * @return The native value of the {@link ComparisonCriterions#LESS_THAN_OR_EQUAL_TO} enum.
	     */
	    private static native int getLESSTHANOREQUALTO();

	    /**
	     * Retrieves the native value of the {@link ComparisonCriterions#EQUAL_TO} enum.
	     * @return The native value of the {@link ComparisonCriterions#EQUAL_TO} enum.
	     */
	    private static native int getEQUALTO();

	    /**
	     * Retrieves an enum entry using its native value.
	     * Same as {@link #valueOf(int)}.
	     * @param value The native value of the enum value to retrieve.
	     * @return The enum entry with the specified native value.
	     */
	    @Deprecated
	    public static ComparisonCriterions fromValue(int value) { return valueOf(value); }
	    
	    /**
	     * Retrieves an enum entry using its native value.
	     * @param value The native value of the enum value to retrieve.
	     * @return The enum entry with the specified native value.
	     */
	    public static ComparisonCriterions valueOf(int value) {
	        // Converts a native integer to its entry; the deprecated fromValue just forwards here.
	        return IntegerValuedEnumHelper.fromIntValue(ComparisonCriterions.class, value);
	    }

	    /**
	     * Returns the native integer, not ordinal(), since entries are declared in an order
	     * unrelated to native values.
	     */
	    @Override
	    public int getValue() { return this.value; }
		
		
		
	}
	
}
