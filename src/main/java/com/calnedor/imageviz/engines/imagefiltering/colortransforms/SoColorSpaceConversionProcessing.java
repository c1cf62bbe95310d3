/*
 * Wraps a native color-space conversion engine with computeMode, inColorImage, baseMode and
 * outColorImage fields. BaseModes maps each mode to an integer fetched from the native library
 * when the enum is initialised, and baseMode is typed with that enum. The public constructor
 * creates the native engine under the global lock before the protected constructor binds the
 * fields.
 */
package com.calnedor.imageviz.engines.imagefiltering.colortransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;

/*********
 *	Class representing SoColorSpaceConversionProcessing node
 * Converts the input from 8-bit RGB color space to Hue- Saturation-Lightness (HLS) 
 * or to the RGB color space.
 */
public class SoColorSpaceConversionProcessing  extends SoImageVizEngine  {

	/*********** BaseModes inner enum declaration  *******/
	public static enum BaseModes implements IntegerValuedEnum {
		/**
		 * Constant values come from native getters during enum class initialisation. The native
		 * library must therefore be loaded before BaseModes is first touched, or the call fails
		 * with UnsatisfiedLinkError.
		 */
		RGB (getRGB()),
		HLS (getHLS());
	
		private int value;
		BaseModes(int value) {
			this.value = value;
		}
	
		@Override
		public int getValue() {
			return value;
		}
	
		private static native int getRGB();
		private static native int getHLS();
	
		@Deprecated
		public static BaseModes fromValue(int value) {
			return valueOf(value);
		}
	
		/**
		 * Maps a native integer back to its constant through IntegerValuedEnumHelper. fromValue
		 * above is a deprecated alias that simply calls this method.
		 */
		public static BaseModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(BaseModes.class, value);
		}
	}

	/**
	 * Reads the same native getter as BaseModes.RGB. Calling that static method also triggers
	 * BaseModes initialisation when this class initialises.
	 */
	@Deprecated
	public static final int RGB = BaseModes.getRGB();

	@Deprecated
	public static final int HLS = BaseModes.getHLS();


	/*********** SoColorSpaceConversionProcessing native methods declaration *******/
	private static native long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoColorSpaceConversionProcessing.ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutColorImageFieldHandle(long nativeHandle);


	/***************SoColorSpaceConversionProcessing fields's declaration **********************/
	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
	public final SoSFImageDataAdapter inColorImage;
	//color space to convert in
	public final SoSFEnum<BaseModes> baseMode;
	//Output color image 
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outColorImage;

	/**
	 * baseMode is bound with BaseModes.class so its values convert through that enum.
	 * outColorImage alone comes from its own native getter rather than a by-name lookup.
	 */
	protected SoColorSpaceConversionProcessing(ConstructorCommand cmd , long nativeHandle) {
		super(cmd,nativeHandle);

		/* Fields initialization*/
		initializeFields();

		/* Fields instanciation*/
		computeMode = ObjectManager.getManagedObjectFor(
				SoSFEnum.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "computeMode")),
				SoImageVizEngine.ComputeModes.class);
		inColorImage = ObjectManager.getManagedObjectFor(
				SoSFImageDataAdapter.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inColorImage")));
		baseMode = ObjectManager.getManagedObjectFor(
				SoSFEnum.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "baseMode")),
				BaseModes.class);
		outColorImage = ObjectManager.getManagedObjectFor(
				SoImageVizEngineOutput.class,
				Long.valueOf(getOutColorImageFieldHandle(getNativeResourceHandle())),
				SoSFImageDataAdapter.class,SoImageDataAdapter.class);
	}

	public SoColorSpaceConversionProcessing() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}
	
}
