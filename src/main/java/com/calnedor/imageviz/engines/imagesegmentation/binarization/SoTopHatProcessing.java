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
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec2f;

/**
 *Suppresses low-frequency components from an input image without changing high-frequency component information.
 *This engine used as an intermediate stage to threshold an image
 *
 */
public class SoTopHatProcessing extends SoImageVizEngine {

	
	
	/** Image objects will be rough inside. */
	@Deprecated
	public static final int ROUGH = ElementShapes.getROUGH();
	
	/** Image objects will smooth inside. */
	@Deprecated
	public static final int SMOOTH = ElementShapes.getSMOOTH();

	
	/** Objects are lighter that the back ground. */
	@Deprecated
	public static final int BRIGHT_OBJECTS = ObjectLightnessType.getBRIGHTOBJECTS();
	
	/** Objects are darker that the back ground. */
	@Deprecated
	public static final int DARK_OBJECTS = ObjectLightnessType.getDARKOBJECTS();


	
	/**
	 * Choices: SMOOTH and ROUGH
	 */
	public final SoSFEnum<ElementShapes> elementShape;
	
	/**
	 * Size of the structuring element
	 */
	public final SoSFInt32 elementSize;
	
	/**
	 * Choices: BRIGHT_OBJECTS and DARK_OBJECTS
	 */
	public final SoSFEnum<ObjectLightnessType> objectLightness;
	
	
	
	/**
	 * The minimum and maximum threshold values
	 */
	public final SoSFVec2f thresholdLevel;

	
	/**
	 * Image input node
	 */
	public final SoSFImageDataAdapter inGrayImage;
	
	/**
	 * Compute mode of the engine
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	
	/**
	 * Binary output image node
	 */
	public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outBinaryImage;
	
	private static native long getOutBinaryImageFieldHandle(long objectHandle);
	
	/** Custom constructor: Instanciates the native object. */
	private static native long ctorImpl();

	/**
	 * Holds globalLock for native creation and releases it in finally whether or not ctorImpl
	 * throws.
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
	protected SoTopHatProcessing(
			Inventor.ConstructorCommand cmd, 
			long managedObject) {
		super(cmd, managedObject);
		// Runs after super() because each field lookup uses the native handle set there.
		initializeFields();
    	this.computeMode = (SoSFEnum<ComputeModes>)ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"computeMode"),
    			ComputeModes.class);
        // The ElementShapes class argument makes values map through their native integers.
        this.elementShape = (SoSFEnum<ElementShapes>) ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"elementShape"),
    			ElementShapes.class
        );
    	this.inGrayImage = ObjectManager.getManagedObjectFor(
    			SoSFImageDataAdapter.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"inGrayImage"));
    	this.elementSize= ObjectManager.getManagedObjectFor(
    			SoSFInt32.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"elementSize"));
    	
    	// Typed with ObjectLightnessType so values go through getBRIGHTOBJECTS and getDARKOBJECTS
    	// values, not ordinals.
    	this.objectLightness= (SoSFEnum<ObjectLightnessType>)ObjectManager.getManagedObjectFor(
    			SoSFEnum.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"objectLightness"),
    			ObjectLightnessType.class);
    	
    	this.thresholdLevel= ObjectManager.getManagedObjectFor(
    			SoSFVec2f.class, 
    			getFieldHandle(
    				getNativeResourceHandle(),
    				"thresholdLevel"));
    	// The output handle comes from getOutBinaryImageFieldHandle and not from a name lookup.
    	this.outBinaryImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>)ObjectManager.getManagedObjectFor(
    			SoImageVizEngineOutput.class, 
    			getOutBinaryImageFieldHandle(getNativeResourceHandle()),
    			SoSFImageDataAdapter.class,
    			SoImageDataAdapter.class);
    }
	
	/** Default constructor: calls base constructor with engine creation command. */
	public SoTopHatProcessing() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	
	/** This enum provides different enumerations of element shapes. */
	public enum ElementShapes implements IntegerValuedEnum {
		/** Image objects will be rough inside. */
		ROUGH(ElementShapes.getROUGH()),
		
		/** Image objects will smooth inside. */
		SMOOTH(ElementShapes.getSMOOTH());
		
		/**
		 * Native integer for this shape, read when the enum class loads; the deprecated ROUGH and
		 * SMOOTH int constants use the same getters.
		 */
		private int value;
		
		ElementShapes(int value){
			this.value = value;
		}
		

	    /**
	     * Retrieves the native value of the {@link ElementShapes#SMOOTH} enum.
	     * @return The native value of the {@link ElementShapes#SMOOTH} enum.
	     */
	    private static native int getSMOOTH();

	    /**
	     * Retrieves the native value of the {@link ElementShapes#ROUGH} enum.
	     * @return The native value of the {@link ElementShapes#ROUGH} enum.
	     */
	    private static native int getROUGH();
	    
	    /**
	     * Retrieves an enum entry using its native value.
	     * Same as {@link #valueOf(int)}.
	     * @param value The native value of the enum value to retrieve.
	     * @return The enum entry with the specified native value.
	     */
	    @Deprecated
	    public static ElementShapes fromValue(int value) { return valueOf(value); }
	    
	    /**
	     * Retrieves an enum entry using its native value.
	     * @param value The native value of the enum value to retrieve.
	     * @return The enum entry with the specified native value.
	     */
	    public static ElementShapes valueOf(int value) {
	        // Maps a native integer to its entry; fromValue forwards here.
	        return IntegerValuedEnumHelper.fromIntValue(ElementShapes.class, value);
	    }

	    /**
	     * Returns the native value sent to the engine, not ordinal().
	     */
	    @Override
	    public int getValue() { return this.value; }
	}
	
	/** This enum provides different enumerations of the brightness of the regions compared to the background */
	public enum ObjectLightnessType implements IntegerValuedEnum {
		/** Objects are lighter that the back ground. */
		BRIGHT_OBJECTS(ObjectLightnessType.getBRIGHTOBJECTS()),
		
		/** Objects are darker that the back ground. */
		DARK_OBJECTS(ObjectLightnessType.getDARKOBJECTS());
		
		/**
		 * Native integer for this lightness type, read when the class loads.
		 */
		private int value;
		
		ObjectLightnessType(int value){
			this.value = value;
		}
		
	    /**
	     * Retrieves the native value of the {@link ObjectLightnessType#DARK_OBJECTS} enum.
	     * @return The native value of the {@link ObjectLightnessType#DARK_OBJECTS} enum.
	     */
	    private static native int getDARKOBJECTS();


	    /**
	     * Retrieves the native value of the {@link ObjectLightnessType#BRIGHT_OBJECTS} enum.
	     * @return The native value of the {@link ObjectLightnessType#BRIGHT_OBJECTS} enum.
	     */
	    private static native int getBRIGHTOBJECTS();
	    
	    /**
	     * Retrieves an enum entry using its native value.
	     * Same as {@link #valueOf(int)}.
	     * @param value The native value of the enum value to retrieve.
	     * @return The enum entry with the specified native value.
	     */
	    @Deprecated
	    public static ObjectLightnessType fromValue(int value) { return valueOf(value); }
	    
	    /**
	     * Retrieves an enum entry using its native value.
	     * @param value The native value of the enum value to retrieve.
	     * @return The enum entry with the specified native value.
	     */
	    public static ObjectLightnessType valueOf(int value) {
	        // Native-value lookup shared with the deprecated fromValue.
	        return IntegerValuedEnumHelper.fromIntValue(ObjectLightnessType.class, value);
	    }

	    /**
	     * Exposes the native integer used when writing objectLightness.
	     */
	    @Override
	    public int getValue() { return this.value; }
		
	
		
	}
	
	
}
