/*
 * Wraps a native scene graph node that holds a region of interest as two integer boxes, a bit mask
 * of selection flags and a relative flag. A new node is created in native code while the global
 * object lock is held. The protected constructor then binds one Java wrapper to each native field,
 * looked up by name. Flag values, both the enum constants and the deprecated int copies, are read
 * from native getters rather than written in Java.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBox3i32;
import com.calnedor.inventor.nodes.SoNode;

/**
 * A node describing a region of interest by a 'box', a sub volume and
 * selection flags.
 */
public class SoROI extends SoNode {
	/**
    * Bitmap enumeration defining the selected sub volume. 
    */        
	public static enum FlagsType implements IntegerValuedEnum {
		/**
		 * Each constant stores the int its native getter returns when the enum class initializes,
		 * so the mask values are defined by native code and must not be assumed in Java.
		 */
		ENABLE_X0(getENABLEX0()),
		ENABLE_Y0(getENABLEY0()),
		ENABLE_Z0(getENABLEZ0()),
		INVERT_0(getINVERT0()),
		ENABLE_X1(getENABLEX1()),
		ENABLE_Y1(getENABLEY1()),
		ENABLE_Z1(getENABLEZ1()),
		INVERT_1(getINVERT1()),
		ENABLE_X2(getENABLEX2()),
		ENABLE_Y2(getENABLEY2()),
		ENABLE_Z2(getENABLEZ2()),
		INVERT_2(getINVERT2()),
		OR_SELECT(getORSELECT()),
		INVERT_OUTPUT(getINVERTOUTPUT()),
		SUB_VOLUME(getSUBVOLUME()),
		EXCLUSION_BOX(getEXCLUSIONBOX()),
		CROSS(getCROSS()),
		CROSS_INVERT(getCROSSINVERT()),
		FENCE(getFENCE()),
		FENCE_INVERT(getFENCEINVERT());

		private int value;

		FlagsType(int value) {
			this.value = value;
		}
      /**
       * Kept for old callers; it forwards straight to valueOf(int), so both give the same result
       * for any input.
       */
      @Deprecated
      public static FlagsType fromValue(int intValue) {
        return valueOf(intValue);
      }
      /**
       * Maps a raw int back to the constant whose getValue() equals it, leaving the search to
       * IntegerValuedEnumHelper.
       */
      public static FlagsType valueOf(int intValue) {
        return IntegerValuedEnumHelper.fromIntValue(FlagsType.class, intValue);
      }
		public int getValue() { return value; }

		private static native int getENABLEX0();
		private static native int getENABLEY0();
		private static native int getENABLEZ0();
		private static native int getINVERT0();
		private static native int getENABLEX1();
		private static native int getENABLEY1();
		private static native int getENABLEZ1();
		private static native int getINVERT1();
		private static native int getENABLEX2();
		private static native int getENABLEY2();
		private static native int getENABLEZ2();
		private static native int getINVERT2();
		private static native int getORSELECT();
		private static native int getINVERTOUTPUT();
		private static native int getSUBVOLUME();
		private static native int getEXCLUSIONBOX();
		private static native int getCROSS();
		private static native int getCROSSINVERT();
		private static native int getFENCE();
		private static native int getFENCEINVERT();
	}

	/**
	 * Raw int copies for code that predates FlagsType; each calls the same native getter as its
	 * enum constant, so ENABLE_X0 equals FlagsType.ENABLE_X0.getValue().
	 */
	@Deprecated
	public static final int ENABLE_X0 = FlagsType.getENABLEX0();
	@Deprecated
	public static final int ENABLE_Y0 = FlagsType.getENABLEY0();
	@Deprecated
	public static final int ENABLE_Z0 = FlagsType.getENABLEZ0();
	@Deprecated
	public static final int INVERT_0 = FlagsType.getINVERT0();
	@Deprecated
	public static final int ENABLE_X1 = FlagsType.getENABLEX1();
	@Deprecated
	public static final int ENABLE_Y1 = FlagsType.getENABLEY1();
	@Deprecated
	public static final int ENABLE_Z1 = FlagsType.getENABLEZ1();
	@Deprecated
	public static final int INVERT_1 = FlagsType.getINVERT1();
	@Deprecated
	public static final int ENABLE_X2 = FlagsType.getENABLEX2();
	@Deprecated
	public static final int ENABLE_Y2 = FlagsType.getENABLEY2();
	@Deprecated
	public static final int ENABLE_Z2 = FlagsType.getENABLEZ2();
	@Deprecated
	public static final int INVERT_2 = FlagsType.getINVERT2();
	@Deprecated
	public static final int OR_SELECT = FlagsType.getORSELECT();
	@Deprecated
	public static final int INVERT_OUTPUT = FlagsType.getINVERTOUTPUT();
	@Deprecated
	public static final int SUB_VOLUME = FlagsType.getSUBVOLUME();
	@Deprecated
	public static final int EXCLUSION_BOX = FlagsType.getEXCLUSIONBOX();
	@Deprecated
	public static final int CROSS = FlagsType.getCROSS();
	@Deprecated
	public static final int CROSS_INVERT = FlagsType.getCROSSINVERT();
	@Deprecated
	public static final int FENCE = FlagsType.getFENCE();
	@Deprecated
	public static final int FENCE_INVERT = FlagsType.getFENCEINVERT();

	public final SoSFBox3i32 box;
	/**
    * The sub volume selection using flags.
    */         
	public final SoSFBitMask<FlagsType> flags;
	public final SoSFBox3i32 subVolume;
	/**
    * Evaluate the field 'subVolume' relatively to the input volume.
    */
	public final SoSFBool relative;

	/**
	 * Only ctorImplSync calls this, so the native node is always created with the global lock
	 * held.
	 */
	private static native long ctorImpl();
	private static long ctorImplSync() {
		// The lock is taken before the try and released in finally, so it is freed even if the
		// native constructor throws.
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	static native String getClassTypeId();

	/**
	 * The base constructor runs first with the handle, then initializeFields(), and only after
	 * that are the four field wrappers fetched; being final, each is assigned exactly once here.
	 */
	protected SoROI(Inventor.ConstructorCommand cmd,long nativeHandle){
		super(cmd, nativeHandle);

		initializeFields();

		//Get fields
		box = ObjectManager.getManagedObjectFor(SoSFBox3i32.class, getFieldHandle(getNativeResourceHandle(), "box"));
		// Passing FlagsType.class ties the bit mask wrapper to this enum; as in the other lookups,
		// the name string must match the native field name exactly.
		flags = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "flags"), FlagsType.class);
		subVolume = ObjectManager.getManagedObjectFor(SoSFBox3i32.class, getFieldHandle(getNativeResourceHandle(), "subVolume"));
		relative = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "relative"));
	}

  /**
   * Creates a new instance of the SoROI node.
   */
  public SoROI() {
    // ctorImplSync() is evaluated as the argument to this(...), so the native node exists before
    // any Java-side setup begins.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

}
