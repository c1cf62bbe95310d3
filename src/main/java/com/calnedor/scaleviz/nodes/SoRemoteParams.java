/*
 * Java wrapper for a native scene-graph node that holds remote-rendering settings: three
 * enum-typed fields (hull optimization, network speed, lossy mode) and a short lossy-quality
 * field. Each enum gets its integer codes from native getters when the enum class is initialized.
 * The deprecated int constants read those same getters, so both forms carry the same values.
 * Construction runs the superclass constructor, then initializeFields, then binds each public
 * field to its native counterpart by name. The no-argument constructor first allocates the native
 * object while holding the global ObjectManager lock.
 */
package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.nodes.SoNode;

/**
 * 
 * SoRemoteParams
 * 
 * Parameters for remote rendering.
 * 
 */
public class SoRemoteParams
extends SoNode
{
	/**
     * Hull optimization modes.
     */
	public static enum HullOptimizations implements IntegerValuedEnum {
  		HULL_ALWAYS(getHULLALWAYS()),
  		HULL_LOSSY(getHULLLOSSY()),
  		HULL_NEVER(getHULLNEVER()),
  		;
   	    /**
   	     * Integer code supplied by native code for this constant and returned by getValue.
   	     */
   	    private int value;   		
   	    private HullOptimizations(int value) { 
   	       this.value = value;
   	    }
   		private static native int getHULLALWAYS();
   		private static native int getHULLLOSSY();
   		private static native int getHULLNEVER();
  		/**
  		 * Only forwards to valueOf(int).
  		 */
  		@Deprecated
   		public static HullOptimizations fromValue(int value){
 			return valueOf(value);
   		}
   		/**
   		 * Overloads the compiler-generated valueOf(String) with an int code and leaves the lookup
   		 * to IntegerValuedEnumHelper.
   		 */
   		public static HullOptimizations valueOf(int value){
   	       return IntegerValuedEnumHelper.fromIntValue(HullOptimizations.class,value);
   		}
   	    @Override
   		public int getValue() {
   	       return value;
   	    }
   	}
 	/**
 	 * The enclosing class may call the nested enum's private native getter directly; these
 	 * constants are set in the outer class's static initializer.
 	 */
 	@Deprecated 
 	public static final int HULL_ALWAYS = HullOptimizations.getHULLALWAYS();
	@Deprecated 
 	public static final int HULL_LOSSY = HullOptimizations.getHULLLOSSY();
	@Deprecated 
 	public static final int HULL_NEVER = HullOptimizations.getHULLNEVER();

		
    /**
     * Typed with HullOptimizations; the constructor passes that class together with the field
     * handle.
     */
    public final SoSFEnum<HullOptimizations> hullOptimization;

	/**
     * Network speed modes.
     */
	public static enum NetworkSpeedModes implements IntegerValuedEnum {
  		SLOW(getSLOW()),
  		MEDIUM(getMEDIUM()),
  		FAST(getFAST()),
  		LOCAL(getLOCAL()),
  		;
   	    private int value;   		
   	    private NetworkSpeedModes(int value) { 
   	       this.value = value;
   	    }
   		private static native int getSLOW();
   		private static native int getMEDIUM();
   		private static native int getFAST();
   		private static native int getLOCAL();
  		@Deprecated
   		public static NetworkSpeedModes fromValue(int value){
 			return valueOf(value);
   		}
   		/**
   		 * Same int-to-constant lookup as in HullOptimizations, here over NetworkSpeedModes.
   		 */
   		public static NetworkSpeedModes valueOf(int value){
   	       return IntegerValuedEnumHelper.fromIntValue(NetworkSpeedModes.class,value);
   		}
   	    @Override
   		public int getValue() {
   	       return value;
   	    }
   	}
 	@Deprecated 
 	public static final int SLOW = NetworkSpeedModes.getSLOW();
	@Deprecated 
 	public static final int MEDIUM = NetworkSpeedModes.getMEDIUM();
	@Deprecated 
 	public static final int FAST = NetworkSpeedModes.getFAST();
	@Deprecated 
 	public static final int LOCAL = NetworkSpeedModes.getLOCAL();

		
    /**
     * Typed with NetworkSpeedModes and bound in the constructor like hullOptimization.
     */
    public final SoSFEnum<NetworkSpeedModes> networkSpeed;

	/**
     * Quality of lossy compression.
     */
    public final SoSFShort lossyQuality;

	/**
     * When lossy compression is used.
     */
	public static enum LossyModes implements IntegerValuedEnum {
  		ALWAYS(getALWAYS()),
  		INTERACTIVE(getINTERACTIVE()),
  		NEVER(getNEVER()),
  		;
   	    private int value;   		
   	    private LossyModes(int value) { 
   	       this.value = value;
   	    }
   		private static native int getALWAYS();
   		private static native int getINTERACTIVE();
   		private static native int getNEVER();
  		@Deprecated
   		public static LossyModes fromValue(int value){
 			return valueOf(value);
   		}
   		/**
   		 * Same lookup pattern, here over LossyModes.
   		 */
   		public static LossyModes valueOf(int value){
   	       return IntegerValuedEnumHelper.fromIntValue(LossyModes.class,value);
   		}
   	    @Override
   		public int getValue() {
   	       return value;
   	    }
   	}
 	@Deprecated 
 	public static final int ALWAYS = LossyModes.getALWAYS();
	@Deprecated 
 	public static final int INTERACTIVE = LossyModes.getINTERACTIVE();
	@Deprecated 
 	public static final int NEVER = LossyModes.getNEVER();

		
    /**
     * Typed with LossyModes and bound to the native "lossyMode" field.
     */
    public final SoSFEnum<LossyModes> lossyMode;

	static native String getClassTypeId();
    
    @SuppressWarnings({"unchecked", "rawtypes"})
	protected SoRemoteParams(Inventor.ConstructorCommand constructorCommand, long pointer)
    {
        super(constructorCommand,pointer);
        // Runs before any getFieldHandle lookup; because the public fields are final, each must be
        // assigned in this constructor.
        initializeFields();
        // The name string must match the native field name exactly, and the enum class argument
        // gives the generic SoSFEnum its constant type.
        hullOptimization = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(),"hullOptimization"),HullOptimizations.class);
        networkSpeed = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(),"networkSpeed"),NetworkSpeedModes.class);
        // lossyQuality is a plain short field, so no enum class is passed.
        lossyQuality = ObjectManager.getManagedObjectFor(SoSFShort.class,getFieldHandle(getNativeResourceHandle(),"lossyQuality"));
        lossyMode = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(),"lossyMode"),LossyModes.class);
    }
	public SoRemoteParams() {
    	// ctorImplSync must be static because it runs inside the this(...) call, before this
    	// object exists.
    	this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
    /**
     * Constructor (native call).
     * @return the pointer to the native object
     */
    private static native long ctorImpl();
    private static long ctorImplSync() {
		// Holds the global lock around the native allocation; finally releases it even if ctorImpl
		// throws.
		ObjectManager.globalLock.lock();;
		try {
    		return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();;
		}
	}
    
}
