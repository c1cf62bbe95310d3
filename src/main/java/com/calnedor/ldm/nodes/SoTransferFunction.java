/*
 * Wraps a native volume-rendering transfer function node: a predefined or custom color map, plus
 * integer range and float shading settings, all held in native fields. The node is created under
 * the global object lock, and the protected constructor then binds the Java fields to the native
 * ones by name. Enum constants and their deprecated int copies get their values from native
 * getters. Instance methods pass the node's handle to native code. hasTransparency and
 * loadColormap hold the global lock for the call, and getPackedColorMap sets the platform byte
 * order on the buffer it returns.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The transfer function used during volume rendering, given either by a
 * predefined color map or by a custom 'colorMap'.
 */
public class SoTransferFunction extends SoNode {
	/**
	 * Returns the packed color map for the given channel as a buffer produced by native code; how
	 * channel is interpreted is decided there.
	 */
	public ByteBuffer getPackedColorMap(int channel)
	{
		ByteBuffer buf = getPackedColorMapNativ(getNativeResourceHandle(), channel);
		// A Java ByteBuffer starts out big-endian, so this makes multi-byte reads such as getFloat
		// use the machine's own byte order; it changes only how the bytes are read, not the bytes.
		buf.order(ByteOrder.nativeOrder());
		return buf;		
	}

	/**
	 * An instance native, unlike the static ones below, yet it still receives the handle
	 * explicitly.
	 */
	private native ByteBuffer getPackedColorMapNativ(long nativeHandle, int channel);

	private static native long ctorImpl();
	static native String getClassTypeId();
	/**
	 * Each native helper takes the node's handle as its first argument; the public wrappers below
	 * pass getNativeResourceHandle().
	 */
	private static native boolean loadColormapImpl(long nativeHandle, String filename);
	private static native boolean hasTransparencyImpl(long nativeHandle);

	/**
    * Predefined color maps.
    */        
	public enum PredefColorMaps implements IntegerValuedEnum {
		/**
		 * Values are fetched from native getters when the enum initializes; GREY and GRAY are
		 * separate constants, each with its own getter.
		 */
		NONE(getNONE()),
		GREY(getGREY()),
		GRAY(getGRAY()),
		TEMPERATURE(getTEMPERATURE()),
		PHYSICS(getPHYSICS()),
		STANDARD(getSTANDARD()),
		GLOW(getGLOW()),
		BLUE_RED(getBLUERED()),
		SEISMIC(getSEISMIC()),
		BLUE_WHITE_RED(getBLUEWHITERED()),
		INTENSITY(getINTENSITY()),
		LABEL_256(getLABEL256()),
		VOLREN_RED(getVOLRENRED()),
		VOLREN_GREEN(getVOLRENGREEN()),
		AIRWAY(getAIRWAY()),
		AIRWAY_SURFACES(getAIRWAYSURFACES()),
		INTENSITY_REVERSED(getINTENSITYREVERSED());

		private int value;

		PredefColorMaps(int value) {
			this.value = value;
		}
      /**
       * Forwards to valueOf(int), so old and new callers get the same lookup.
       */
      @Deprecated
      public static PredefColorMaps fromValue(int intValue) {
        return valueOf(intValue);
      }
      /**
       * Finds the constant whose getValue() matches intValue, via IntegerValuedEnumHelper.
       */
      public static PredefColorMaps valueOf(int intValue) {
        return IntegerValuedEnumHelper.fromIntValue(PredefColorMaps.class, intValue);
      }
		public int getValue() { return value; }

		private static native int getNONE();
		private static native int getGREY();
		private static native int getGRAY();
		private static native int getTEMPERATURE();
		private static native int getPHYSICS();
		private static native int getSTANDARD();
		private static native int getGLOW();
		private static native int getBLUERED();
		private static native int getSEISMIC();
		private static native int getBLUEWHITERED();
		private static native int getINTENSITY();
		private static native int getLABEL256();
		private static native int getVOLRENRED();
		private static native int getVOLRENGREEN();
		private static native int getAIRWAY();
		private static native int getAIRWAYSURFACES();
		private static native int getINTENSITYREVERSED();
	}

	/**
    * Defines the type of transferfunction.
    */        
	public enum ColorMapTypes implements IntegerValuedEnum {
		/**
		 * Constants for the colorMapType field; as with PredefColorMaps, each value comes from
		 * native code.
		 */
		ALPHA(getALPHA()),
		LUM_ALPHA(getLUMALPHA()),
		RGBA(getRGBA());

		private int value;

		ColorMapTypes(int value) {
			this.value = value;
		}
      @Deprecated
      public static ColorMapTypes fromValue(int intValue) {
        return valueOf(intValue);
      }
      public static ColorMapTypes valueOf(int intValue) {
        return IntegerValuedEnumHelper.fromIntValue(ColorMapTypes.class, intValue);
      }
		public int getValue() { return value; }

		private static native int getALPHA();
		private static native int getLUMALPHA();
		private static native int getRGBA();
	}

	/**
	 * Int mirrors of both enums in one namespace on the node; each calls the same native getter as
	 * its enum constant, so GREY equals PredefColorMaps.GREY.getValue().
	 */
	@Deprecated
	public static final int NONE = PredefColorMaps.getNONE();
	@Deprecated
	public static final int GREY = PredefColorMaps.getGREY();
	@Deprecated
	public static final int GRAY = PredefColorMaps.getGRAY();
	@Deprecated
	public static final int TEMPERATURE = PredefColorMaps.getTEMPERATURE();
	@Deprecated
	public static final int PHYSICS = PredefColorMaps.getPHYSICS();
	@Deprecated
	public static final int STANDARD = PredefColorMaps.getSTANDARD();
	@Deprecated
	public static final int GLOW = PredefColorMaps.getGLOW();
	@Deprecated
	public static final int BLUE_RED = PredefColorMaps.getBLUERED();
	@Deprecated
	public static final int SEISMIC = PredefColorMaps.getSEISMIC();
	@Deprecated
	public static final int BLUE_WHITE_RED = PredefColorMaps.getBLUEWHITERED();
	@Deprecated
	public static final int INTENSITY = PredefColorMaps.getINTENSITY();
	@Deprecated
	public static final int LABEL_256 = PredefColorMaps.getLABEL256();
	@Deprecated
	public static final int VOLREN_RED = PredefColorMaps.getVOLRENRED();
	@Deprecated
	public static final int VOLREN_GREEN = PredefColorMaps.getVOLRENGREEN();
	@Deprecated
	public static final int AIRWAY = PredefColorMaps.getAIRWAY();
	@Deprecated
	public static final int AIRWAY_SURFACES = PredefColorMaps.getAIRWAYSURFACES();
	@Deprecated
	public static final int INTENSITY_REVERSED = PredefColorMaps.getINTENSITYREVERSED();
	@Deprecated
	public static final int ALPHA = ColorMapTypes.getALPHA();
	@Deprecated
	public static final int LUM_ALPHA = ColorMapTypes.getLUMALPHA();
	@Deprecated
	public static final int RGBA = ColorMapTypes.getRGBA();

	/**
	 * Each public field wraps the native field of the same name and is assigned once in the
	 * constructor.
	 */
	public final SoSFInt32 transferFunctionId;
	public final SoSFInt32 shift;
	public final SoSFInt32 offset;
	public final SoSFInt32 minValue;
	public final SoSFInt32 maxValue;
	public final SoSFFloat fauxShadingLength;
	public final SoSFFloat fauxShadingStrength;
	public final SoSFFloat fauxShadingDarkenThreshold;
	public final SoSFEnum<PredefColorMaps> predefColorMap;
	public final SoSFEnum<ColorMapTypes> colorMapType;
	/**
    * A custom color map.
    */         
	public final SoMFFloat colorMap;
	/**
    * The actual color map.
    */         
	public final SoMFFloat actualColorMap;


	private static long ctorImplSync() {
		// The lock is taken outside the try and released in finally, so a throwing native
		// constructor still frees it.
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Field handles are looked up only after super and initializeFields() have run; each name
	 * string must match the native field name exactly.
	 */
	protected SoTransferFunction(Inventor.ConstructorCommand cmd,long nativeHandle){
		super(cmd, nativeHandle);

		initializeFields();

		//Get fields
		transferFunctionId = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "transferFunctionId"));
		shift = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "shift"));
		offset = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "offset"));
		minValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "minValue"));
		maxValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxValue"));
		fauxShadingLength = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fauxShadingLength"));
		fauxShadingStrength = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fauxShadingStrength"));
		fauxShadingDarkenThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fauxShadingDarkenThreshold"));
		// The enum class argument tells the SoSFEnum wrapper which Java enum its int values map
		// to.
		predefColorMap = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "predefColorMap"), PredefColorMaps.class);
		colorMapType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "colorMapType"), ColorMapTypes.class);
		colorMap = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "colorMap"));
		actualColorMap = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "actualColorMap"));
	}

  /**
   * Creates a new instance of the SoTransferFunction node.
   */
  public SoTransferFunction() {
    // ctorImplSync() runs as the argument of this(...), so the native node is built under the lock
    // before any field is bound.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }


	public boolean hasTransparency()
	{
		// releaseLock in finally frees the global lock whether the native call returns or throws.
		acquireLock(ObjectManager.globalLock);
		try
		{
			return hasTransparencyImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Passes filename unchanged to native code under the global lock and returns the native call's
	 * boolean result.
	 */
	public boolean loadColormap(String filename)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return loadColormapImpl(getNativeResourceHandle(), filename);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
}
