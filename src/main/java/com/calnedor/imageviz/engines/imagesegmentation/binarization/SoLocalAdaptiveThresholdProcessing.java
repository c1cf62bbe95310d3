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
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * Segments an image with continuous gray level values into a binary image by applying an adaptive threshold to each pixel.
 * 
 */
public class SoLocalAdaptiveThresholdProcessing extends SoImageVizEngine {

	
	
    /** Available comparison criterion. */
    @Deprecated
	public static final int GREATER_OR_EQUAL = ComparisonCriterions.getGREATEROREQUAL();

	/** Available comparison criterion. */
    @Deprecated
	public static final int LESS_OR_EQUAL = ComparisonCriterions.getLESSOREQUAL();
    
    /** The threshold is computed multiplicatively (%). */
    @Deprecated
	public static final int MULTIPLICATIVE = ThresholdModes.getMULTIPLICATIVE();

	/** The threshold is computed additively (+). */
    @Deprecated
	public static final int ADDITIVE 	= ThresholdModes.getADDITIVE();

    
    
	
	/**
	 * Size of the kernel
	 */
	public final SoSFVec3i32 kernelSize;
	
	/**
	 * the Threshold value
	 */
	public final SoSFFloat threshold;
	
	/**
	 * Choices: GREATER_OR_EQUAL or LESS_OR_EQUAL
	 */
	public final SoSFEnum<ComparisonCriterions> comparisonCriterion;
	
	/**
	 * Choices: MULTIPLICATIVE or ADDITIVE
	 */
	public final SoSFEnum<ThresholdModes> thresholdMode;
	
	/**
	 * Image input node
	 */
	public final SoSFImageDataAdapter inImage;
	
	/**
	 * Compute mode of the engine
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Output Image node
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outBinaryImage;
	
	private static native long getOutBinaryImageFieldHandle(long objectHandle);
	
	/** Custom constructor: Instanciates the native object. */
	private static native long ctorImpl();

	/**
	 * Serializes native construction under globalLock; the finally block keeps the lock from
	 * leaking when ctorImpl throws.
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
	protected SoLocalAdaptiveThresholdProcessing(
			Inventor.ConstructorCommand cmd, 
			long managedObject) {
		super(cmd, managedObject);
		// Runs after super() so the native resource handle is available for the lookups that
		// follow.
		initializeFields();
    	this.computeMode = (SoSFEnum<ComputeModes>)ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"computeMode"),
    			ComputeModes.class);
        this.kernelSize = ObjectManager.getManagedObjectFor(
    			SoSFVec3i32.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"kernelSize"));
        this.inImage = ObjectManager.getManagedObjectFor(
    			SoSFImageDataAdapter.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"inImage"));
        this.threshold = ObjectManager.getManagedObjectFor(
    			SoSFFloat.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"threshold"));
        // Enum fields also pass the enum class, so values are mapped through ComparisonCriterions
        // and not as raw integers.
        this.comparisonCriterion = (SoSFEnum<ComparisonCriterions>) ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"comparisonCriterion"),
				ComparisonCriterions.class
		);
        // Passing ThresholdModes.class ties this field to the native values returned by
        // getADDITIVE and getMULTIPLICATIVE.
        this.thresholdMode = (SoSFEnum<ThresholdModes>) ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"thresholdMode"),
				ThresholdModes.class
		);
        
        
        // The output is wrapped as SoImageVizEngineOutput with SoSFImageDataAdapter as field type
        // and SoImageDataAdapter as value type.
        this.outBinaryImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>)ObjectManager.getManagedObjectFor(
    			SoImageVizEngineOutput.class, 
    			getOutBinaryImageFieldHandle(getNativeResourceHandle()),
    			SoSFImageDataAdapter.class,
    			SoImageDataAdapter.class);
    }
	
	/** Default constructor: calls base constructor with engine creation command. */
	public SoLocalAdaptiveThresholdProcessing() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
	/** Available comparison criterion. */
	
	public enum ComparisonCriterions implements IntegerValuedEnum {
		/** The comparison is the greater of or the equal to. */
		GREATER_OR_EQUAL(ComparisonCriterions.getGREATEROREQUAL()),

		/** The comparison is the less of or the equal to. */
		LESS_OR_EQUAL(ComparisonCriterions.getLESSOREQUAL());
		
		/**
		 * Holds the native integer for this entry, read once from native code when the enum class
		 * loads; ordinal() is not the native value.
		 */
		private int value;
		
		ComparisonCriterions(int value){
			this.value = value;
		}
		
	    /**
	     * Retrieves the native value of the {@link ComparisonCriterions#LESS_OR_EQUAL} enum.
	     * @return The native value of the {@link ComparisonCriterions#LESS_OR_EQUAL} enum.
	     */
	    private static native int getLESSOREQUAL();

	    /**
	     * Retrieves the native value of the {@link ComparisonCriterions#GREATER_OR_EQUAL} enum.
	     * @return The native value of the {@link ComparisonCriterions#GREATER_OR_EQUAL} enum.
	     */
	    private static native int getGREATEROREQUAL();
	    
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
	        // Maps a native integer back to its entry; the deprecated fromValue delegates here, so
	        // both behave the same for unknown values.
	        return IntegerValuedEnumHelper.fromIntValue(ComparisonCriterions.class, value);
	    }

	    /**
	     * Returns the native value, which is what gets sent to the native engine, not ordinal().
	     */
	    @Override
	    public int getValue() { return this.value; }
	}
	
	/**
	 * Choice of threshold mode.
	 */
	public enum ThresholdModes implements IntegerValuedEnum {
		/** The threshold is computed multiplicatively (%). */
		MULTIPLICATIVE(ThresholdModes.getMULTIPLICATIVE()),

		/** The threshold is computed additively (+). */
		ADDITIVE(ThresholdModes.getADDITIVE());
		
		/**
		 * Native integer read from getMULTIPLICATIVE or getADDITIVE when the enum class loads.
		 */
		private int value;
		
		ThresholdModes(int value){
			this.value = value;
		}
		
	    /**
	     * Retrieves the native value of the {@link ThresholdModes#ADDITIVE} enum.
	     * @return The native value of the {@link ThresholdModes#ADDITIVE} enum.
	     */
	    private static native int getADDITIVE();

	    /**
	     * Retrieves the native value of the {@link ThresholdModes#MULTIPLICATIVE} enum.
	     * @return The native value of the {@link ThresholdModes#MULTIPLICATIVE} enum.
	     */
	    private static native int getMULTIPLICATIVE();
	    
	    /**
	     * Retrieves an enum entry using its native value.
	     * Same as {@link #valueOf(int)}.
	     * @param value The native value of the enum value to retrieve.
	     * @return The enum entry with the specified native value.
	     */
	    @Deprecated
	    public static ThresholdModes fromValue(int value) { return valueOf(value); }
	    
	    /**
	     * Retrieves an enum entry using its native value.
	     * @param value The native value of the enum value to retrieve.
	     * @return The enum entry with the specified native value.
	     */
	    public static ThresholdModes valueOf(int value) {
	        // Lookup by native value, shared with the deprecated fromValue.
	        return IntegerValuedEnumHelper.fromIntValue(ThresholdModes.class, value);
	    }

	    /**
	     * Exposes the native value used when this mode is written to the field.
	     */
	    @Override
	    public int getValue() { return this.value; }
	}
	
	
}
