package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Visualization of the sides of a 2D mesh, bounded by a threshold.
 *
 * The way the threshold is computed is selected by <tt>thresholdType</tt>;
 * <tt>thresholdValue</tt> gives the threshold when THRESHOLD_VALUE is used.
 */
public class PoMeshSides extends PoMesh2D {
	
	public enum ThresholdTypes implements IntegerValuedEnum {
		/** Iso-potential threshold through a domain base to extract a lower portion of the data set. */
		THRESHOLD_ZMIN(getTHRESHOLDZMIN()),
		/** Iso-potential threshold through a domain base to extract an upper portion of the data set. */
	    THRESHOLD_ZMAX(getTHRESHOLDZMAX()),
	    /** Threshold taken from thresholdValue. */
	    THRESHOLD_VALUE(getTHRESHOLDVALUE());
		
		/**
		 * Enum constant values come from these native getters, so the Java ordinals carry no
		 * meaning; only getValue() matches the native enum.
		 */
		private native static int getTHRESHOLDVALUE();
		private native static int getTHRESHOLDZMIN();
		private native static int getTHRESHOLDZMAX();
		
	    private int value;
	    
	    private ThresholdTypes(int value) {
	        this.value = value;
	    }
	    
	    @Deprecated
	    public static ThresholdTypes fromValue(int value) {
	    	// Kept for older callers; it delegates to valueOf(int) and behaves identically.
	    	return ThresholdTypes.valueOf(value);
	    }
	    
	    @Override
	    public int getValue() {
	    	return value;
	    }
	    
	    public static ThresholdTypes valueOf(int value) {
	    	// Maps a native integer back to its constant through the shared helper; an integer
	    	// matching no constant is handled however that helper handles it.
	    	return IntegerValuedEnumHelper.fromIntValue(ThresholdTypes.class, value);
	    }
	}
	
	/** Iso-potential threshold through a domain base to extract a lower portion of the data set. */
	@Deprecated
    public static final int THRESHOLD_ZMIN = ThresholdTypes.THRESHOLD_ZMIN.getValue();
    /** Iso-potential threshold through a domain base to extract an upper portion of the data set. */
    @Deprecated
    public static final int THRESHOLD_ZMAX = ThresholdTypes.THRESHOLD_ZMAX.getValue();
    /** Threshold taken from thresholdValue. */
    @Deprecated
    public static final int THRESHOLD_VALUE = ThresholdTypes.THRESHOLD_VALUE.getValue();

    /** How to compute and use the threshold. */
    public final SoSFEnum<ThresholdTypes> thresholdType;
    /** Threshold for thresholdType (if PoMeshSides::THRESHOLD_VALUE is used) */
    public final SoSFFloat thresholdValue;
    static native String getClassTypeId();

    private native static long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
    	// Catalog lookup and wrapper creation run under the global lock so concurrent callers
    	// share one managed wrapper for the native catalog.
    	ObjectManager.globalLock.lock();
    	try {
    		return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }
    
    protected PoMeshSides(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        // Fields must be initialized before their handles are resolved by name below.
        initializeFields();
        // The enum class is passed so the SoSFEnum wrapper reads and writes ThresholdTypes
        // constants instead of raw integers.
        thresholdType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "thresholdType"), ThresholdTypes.class);
        thresholdValue = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thresholdValue"));
    }
    
    private native static long ctorImpl();
    private static long ctorImplSync() {
    	ObjectManager.globalLock.lock();
    	try {
    		// Native construction holds the same global lock as the other ObjectManager calls, so
    		// it is never interleaved with wrapper registration.
    		return ctorImpl();
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }
	
	public PoMeshSides() {
		// The native peer is created first and then handed to the protected constructor, which
		// binds the Java fields to it.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
