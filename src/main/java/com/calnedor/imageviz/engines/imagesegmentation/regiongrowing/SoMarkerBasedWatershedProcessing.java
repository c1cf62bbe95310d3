/*
 * Java binding for a native engine that reads a gray image and a marker image and exposes an
 * object image output. Besides compute mode and 3D neighborhood it carries two engine-specific
 * enums, OutputModes and PrecisionModes. The integer value of each constant in these enums is
 * fetched from native code when its enum class initializes, and it is not the ordinal.
 * Construction follows a fixed order: native creation under the global lock, then super,
 * initializeFields and field binding by handle.
 */
package com.calnedor.imageviz.engines.imagesegmentation.regiongrowing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoMarkerBasedWatershedProcessing extends SoImageVizEngine
{

	// Fields
	public final SoSFEnum<ComputeModes> computeMode;
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	public final SoSFEnum<OutputModes> outputMode;
	public final SoSFImageDataAdapter inGrayImage;
	public final SoSFImageDataAdapter inMarkerImage;
	public final SoSFEnum<PrecisionModes> precisionMode;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outObjectImage;

	/**
	 * Each constant stores the integer returned by its native getter, so getValue reports the
	 * native-side value; code that persists or compares these must use getValue, not ordinal().
	 */
	public enum OutputModes implements IntegerValuedEnum
	{
		SEPARATED_BASINS(getSEPARATEDBASINS()),
		WATERSHED_RIDGES(getWATERSHEDRIDGES());

		private int value;
		OutputModes(int value)
		{
			this.value = value;
		}

		/**
		 * These natives must be linked when OutputModes initializes, or class initialization fails
		 * and the enum cannot be used.
		 */
		private static native int getWATERSHEDRIDGES();
		private static native int getSEPARATEDBASINS();


		/**
		 * Deprecated alias that only forwards to valueOf(int).
		 */
		@Deprecated
		public static OutputModes fromValue(int value)
		{
			return OutputModes.valueOf(value);
		}

		/**
		 * Overloads Enum's valueOf(String) with an int lookup done through IntegerValuedEnumHelper
		 * against this enum's constants.
		 */
		public static OutputModes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(OutputModes.class, value);
		}

		@Override
		public int getValue()
		{
			return value;
		}
	};
	/**
	 * These legacy constants call the same native getters, so each equals the matching constant's
	 * getValue(); evaluating them forces OutputModes to initialize first.
	 */
	@Deprecated
	public static final int SEPARATED_BASINS = OutputModes.getSEPARATEDBASINS();
	@Deprecated
	public static final int WATERSHED_RIDGES = OutputModes.getWATERSHEDRIDGES();

	/**
	 * Same pattern as OutputModes: constant values come from native getters at class
	 * initialization.
	 */
	public enum PrecisionModes implements IntegerValuedEnum
	{
		REPEATABLE(getREPEATABLE()),
		FAST(getFAST());

		private int value;
		PrecisionModes(int value)
		{
			this.value = value;
		}

		private static native int getFAST();
		private static native int getREPEATABLE();


		@Deprecated
		public static PrecisionModes fromValue(int value)
		{
			return PrecisionModes.valueOf(value);
		}

		/**
		 * The int lookup is delegated to IntegerValuedEnumHelper, as in OutputModes.
		 */
		public static PrecisionModes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, value);
		}

		@Override
		public int getValue()
		{
			return value;
		}
	};
	/**
	 * The values match PrecisionModes.REPEATABLE.getValue() and FAST.getValue(), since the same
	 * natives supply both.
	 */
	@Deprecated
	public static final int REPEATABLE = PrecisionModes.getREPEATABLE();
	@Deprecated
	public static final int FAST = PrecisionModes.getFAST();

	// Protected Constructors
	protected SoMarkerBasedWatershedProcessing(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		// Runs before any field is resolved, so field lookups see an initialized engine.
		initializeFields();

		// Each name string must match the native field's name; the enum class argument fixes the
		// constant type of each SoSFEnum.
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		outputMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "outputMode"), OutputModes.class);
		inGrayImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage"));
		inMarkerImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMarkerImage"));
		precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
		// The output uses a dedicated native getter instead of the by-name lookup used for the
		// inputs.
		outObjectImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutObjectImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoMarkerBasedWatershedProcessing()
	{
		// The native object is created before this object's constructor chain runs.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	// Methods
	private static native long ctorImpl();
	private static long ctorImplSync() {
		long resourceHandle;
		// The global lock serializes native creation; finally guarantees release when ctorImpl
		// throws.
		ObjectManager.globalLock.lock();
		try {
			resourceHandle = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return resourceHandle;
	}

	private static native long getOutObjectImageFieldHandle(long nativeResourceHandle);
}
