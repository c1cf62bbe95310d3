/*
 * Exposes global volume-rendering settings (reading and writing the alternate representation, the
 * obsolete delayed-rendering flag) and a hardware-feature query, all as static wrappers around
 * private native methods. Each wrapper takes ObjectManager.globalLock before its native call and
 * releases it in a finally block, so calls from different threads reach native code one at a time.
 * The nested enums read their integer values from native getters, and the deprecated int constants
 * mirror those values, except the VisualFeedbackParams constants, which are literals.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * <p>This class contains static utility methods to test for hardware support
 * and to control the reading and writing of alternate representations.</p>
 */
public class SoVolumeRendering extends Inventor {

	/**
	 * Passes the command and native pointer to Inventor, then runs initializeFields;
	 * createHandleForNativeResource below decides, from the same command, who deletes the native
	 * object.
	 */
	protected SoVolumeRendering(
			Inventor.ConstructorCommand command, long nativeLong) {
		super(command, nativeLong);
		initializeFields();
	}

	/**
	 *	Get the value of setReadAlternateRep
	 */
	public static boolean getReadAlternateRep() {
		// The lock is taken outside the try, so the finally only unlocks a lock that was actually
		// acquired, even if the native call throws.
		ObjectManager.globalLock.lock();
		try {
			return getReadAlternateRepImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native boolean getReadAlternateRepImpl();
	/**
	 * Specify whether to read the alternate representation or not.
	 */
	public static void setReadAlternateRep(boolean enable) {
		ObjectManager.globalLock.lock();
		try {
			setReadAlternateRepImpl(enable);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native void setReadAlternateRepImpl(boolean enable);
	/**
	 * Get the value of setWriteAlternateRep
	 */
	public static boolean getWriteAlternateRep() {
		ObjectManager.globalLock.lock();
		try {
			return getWriteAlternateRepImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native boolean getWriteAlternateRepImpl();
	/**
	 * Specify whether to write the alternate representation or not.
	 */
	public static void setWriteAlternateRep(boolean enable) {
		ObjectManager.globalLock.lock();
		try {
			setWriteAlternateRepImpl(enable);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native void setWriteAlternateRepImpl(boolean enable);
	/**
	 * Returns whether the given hardware feature is supported.
	 */
	public static HW_SupportStatus isSupported(HW_Features features) {
		// The enum is reduced to its native int, the native status int is mapped back through
		// IntegerValuedEnumHelper, and both steps run under the lock.
		ObjectManager.globalLock.lock();
		try {
			// A null features argument throws NullPointerException here, inside the try, so the
			// finally still releases the lock.
			return IntegerValuedEnumHelper.fromIntValue(HW_SupportStatus.class, isSupportedImpl(features.getValue()));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native int isSupportedImpl(int feature);
	/**
	 * Obsolete.
	 */
	@Deprecated
	public static boolean getDelayedRendering() {
		ObjectManager.globalLock.lock();
		try {
			return getDelayedRenderingImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native boolean getDelayedRenderingImpl();
	/**
	 * Obsolete.
	 */
	@Deprecated
	public static void setDelayedRendering(boolean enable) {
		ObjectManager.globalLock.lock();
		try {
			setDelayedRenderingImpl(enable);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native void setDelayedRenderingImpl(boolean enable);
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long newInstance) {
		// Only CreateInstance gets the nested handle, whose deleteNativeHandle frees the native
		// object under the global lock; any other command gets the generic
		// com.calnedor.internal.NativeResourceHandle.
		if (command == Inventor.ConstructorCommand.CreateInstance) {
			return new SoVolumeRendering.NativeResourceHandle(this, newInstance, command);
		} else {
			return new com.calnedor.internal.NativeResourceHandle(this, newInstance, command);
		}
	}
	/**
	 * Deletable handle for instances this class created; its delete step follows the same locking
	 * rule as every other native call in the class.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

		private static native void deleteNativeHandleImpl(long objectHandle);
		public NativeResourceHandle(Inventor javaObject, long nativeHandle,
				ConstructorCommand command) {
			super(javaObject, nativeHandle, command);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			// Deletion can be triggered from a different thread than the one that created the
			// object, so it takes the same global lock as the other native calls.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeHandle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}
	/**
	 * HW_Features enum
	 * <dl>
	 * <dt>HW_3DTEXMAP</dt><dd>HW 3D Texturing</dd>
	 * <dt>HW_TEXCOLORMAP</dt><dd>HW Color Mapping Support</dd>
	 * <dt>HW_TEXCOMPRESSION</dt><dd>HW Texture Compression</dd>
	 * </dl>
	 **/
	public enum HW_Features implements IntegerValuedEnum {
		/**
		 * Each constant's int comes from a native getter called during enum class initialization,
		 * so the native library must already be loaded when HW_Features is first touched.
		 */
		HW_3DTEXMAP(SoVolumeRendering.HW_Features.getHW3DTEXMAP()),
		HW_TEXCOLORMAP(SoVolumeRendering.HW_Features.getHWTEXCOLORMAP()),
		HW_TEXCOMPRESSION(SoVolumeRendering.HW_Features.getHWTEXCOMPRESSION()),
		;
		/**
		 * Set once by the constructor and never changed after; getValue returns it to native calls
		 * such as isSupportedImpl.
		 */
		private int value;

		private static native int getHW3DTEXMAP();
		private static native int getHWTEXCOLORMAP();
		private static native int getHWTEXCOMPRESSION();

		private HW_Features(int value) {
			this.value = value;
		}
		
		/** Wrapper around com.calnedor.inventor.IntegerValuedEnumHelper#fromIntValue(). */
		public static HW_Features valueOf(int value) {
			// This int overload sits beside the compiler-generated valueOf(String), which still
			// looks constants up by name.
			return IntegerValuedEnumHelper.fromIntValue(HW_Features.class, value);
		}

		/** Deprecated, see {@link #valueOf(int)}. */
		@Deprecated
		public static HW_Features fromValue(int value) {
			return valueOf(value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * HW_SupportStatus enum
	 * <dl>
	 * <dt>NO</dt><dd>Does not support feature.</dd>
	 * <dt>YES</dt><dd>Supports the requested feature.</dd>
	 * <dt>UNKNOWN</dt><dd>Does not know whether the feature is supported or not.</dd>
	 * </dl>
	 *	Enumerated return type for the isSupported() API.
	 **/
	public enum HW_SupportStatus implements IntegerValuedEnum {
		/**
		 * isSupported is the way these values are produced: the native status int is matched
		 * against these three natively supplied values.
		 */
		NO(SoVolumeRendering.HW_SupportStatus.getNO()),
		YES(SoVolumeRendering.HW_SupportStatus.getYES()),
		UNKNOWN(SoVolumeRendering.HW_SupportStatus.getUNKNOWN()),
		;
		private int value;

		private static native int getNO();
		private static native int getYES();
		private static native int getUNKNOWN();

		private HW_SupportStatus(int value) {
			this.value = value;
		}
		
		/** Wrapper around com.calnedor.inventor.IntegerValuedEnumHelper#fromIntValue(). */
		public static HW_SupportStatus valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(HW_SupportStatus.class, value);
		}

		/** Deprecated, see {@link #valueOf(int)}. */
		@Deprecated
		public static HW_SupportStatus fromValue(int value) {
			return valueOf(value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * Obsolete VisualFeedbackParams enum.
	 **/
	@Deprecated
	public enum VisualFeedbackParams implements IntegerValuedEnum {
		/**
		 * Values also come from native getters, so loading this deprecated enum needs the native
		 * library just like the others.
		 */
		@Deprecated DRAW_TILES(SoVolumeRendering.VisualFeedbackParams.getDRAWTILES()),
		@Deprecated DRAW_SLICES_TEX(SoVolumeRendering.VisualFeedbackParams.getDRAWSLICESTEX()),
		@Deprecated DRAW_TOPOLOGY(SoVolumeRendering.VisualFeedbackParams.getDRAWTOPOLOGY()),
		@Deprecated DRAW_TILE_OUTLINE(SoVolumeRendering.VisualFeedbackParams.getDRAWTILEOUTLINE()),
		@Deprecated SHOW_TILES_VALUATED(SoVolumeRendering.VisualFeedbackParams.getSHOWTILESVALUATED()),
		@Deprecated SHOW_LOAD_UNLOAD_TILES(SoVolumeRendering.VisualFeedbackParams.getSHOWLOADUNLOADTILES()),
		@Deprecated USE_FAKE_DATA(SoVolumeRendering.VisualFeedbackParams.getUSEFAKEDATA()),
		;
		private int value;

		private static native int getDRAWTILES();
		private static native int getDRAWSLICESTEX();
		private static native int getDRAWTOPOLOGY();
		private static native int getDRAWTILEOUTLINE();
		private static native int getSHOWTILESVALUATED();
		private static native int getSHOWLOADUNLOADTILES();
		private static native int getUSEFAKEDATA();

		private VisualFeedbackParams(int value) {
			this.value = value;
		}
		
		/** Wrapper around com.calnedor.inventor.IntegerValuedEnumHelper#fromIntValue(). */
		public static VisualFeedbackParams valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(VisualFeedbackParams.class, value);
		}

		/** Deprecated, see {@link #valueOf(int)}. */
		@Deprecated
		public static VisualFeedbackParams fromValue(int value) {
			return valueOf(value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * These seven constants are plain literals 0 to 6, not read from VisualFeedbackParams getters,
	 * so they are set without touching native code.
	 */
	@Deprecated
	public final static int DRAW_TILES = 0;
	@Deprecated
	public final static int DRAW_SLICES_TEX = 1;
	@Deprecated
	public final static int DRAW_TOPOLOGY = 2;
	@Deprecated
	public final static int DRAW_TILE_OUTLINE = 3;
	@Deprecated
	public final static int SHOW_TILES_VALUATED = 4;
	@Deprecated
	public final static int SHOW_LOAD_UNLOAD_TILES = 5;
	@Deprecated
	public final static int USE_FAKE_DATA = 6;
	/**
	 * Reading any of these constants initializes HW_Features and calls its native getter, so each
	 * equals getValue() of the enum constant with the same name.
	 */
	@Deprecated
	public final static int HW_3DTEXMAP = HW_Features.getHW3DTEXMAP();
	@Deprecated
	public final static int HW_TEXCOLORMAP = HW_Features.getHWTEXCOLORMAP();
	@Deprecated
	public final static int HW_TEXCOMPRESSION = HW_Features.getHWTEXCOMPRESSION();
	/**
	 * Same pattern as above: NO, YES and UNKNOWN copy the native values behind HW_SupportStatus,
	 * so comparing them with the int from getValue() of an isSupported result gives the same
	 * answer as comparing the enum constants.
	 */
	@Deprecated
	public final static int NO = HW_SupportStatus.getNO();
	@Deprecated
	public final static int YES = HW_SupportStatus.getYES();
	@Deprecated
	public final static int UNKNOWN = HW_SupportStatus.getUNKNOWN();
}
