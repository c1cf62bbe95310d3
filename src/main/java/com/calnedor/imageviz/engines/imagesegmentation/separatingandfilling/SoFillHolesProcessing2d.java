/*
 * Java binding for a native engine that reads an object image and exposes an object image output.
 * Its only parameter is a NeighborhoodConnectivities enum nested in this class. That enum's
 * constant values come from native getters at class initialization. The public constructor creates
 * the native object under the global lock, and the protected constructor binds the three fields to
 * it.
 */
package com.calnedor.imageviz.engines.imagesegmentation.separatingandfilling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoFillHolesProcessing2d extends SoImageVizEngine
{

	// Fields
	public final SoSFImageDataAdapter inObjectImage;
	public final SoSFEnum<NeighborhoodConnectivities> neighborhoodConnectivity;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outObjectImage;

	/**
	 * Each constant's integer comes from native code, so getValue gives the native value, not the
	 * ordinal; this nested type is separate from other classes' enums of the same name.
	 */
	public enum NeighborhoodConnectivities implements IntegerValuedEnum
	{
		CONNECTIVITY_8(getCONNECTIVITY8()),
		CONNECTIVITY_4(getCONNECTIVITY4());

		private int value;
		NeighborhoodConnectivities(int value)
		{
			this.value = value;
		}

		/**
		 * These must be linked when the enum initializes, or its initialization fails.
		 */
		private static native int getCONNECTIVITY4();
		private static native int getCONNECTIVITY8();


		@Deprecated
		public static NeighborhoodConnectivities fromValue(int value)
		{
			return NeighborhoodConnectivities.valueOf(value);
		}

		/**
		 * Looks up the constant for an int through IntegerValuedEnumHelper; fromValue forwards
		 * here.
		 */
		public static NeighborhoodConnectivities valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(NeighborhoodConnectivities.class, value);
		}

		@Override
		public int getValue()
		{
			return value;
		}
	};
	/**
	 * Legacy ints from the same natives, so each equals the matching constant's getValue().
	 */
	@Deprecated
	public static final int CONNECTIVITY_8 = NeighborhoodConnectivities.getCONNECTIVITY8();
	@Deprecated
	public static final int CONNECTIVITY_4 = NeighborhoodConnectivities.getCONNECTIVITY4();

	// Protected Constructors
	protected SoFillHolesProcessing2d(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		// Runs before any field is resolved.
		initializeFields();

		inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		// The name string must match the native field's name; the enum class types the SoSFEnum.
		neighborhoodConnectivity = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhoodConnectivity"), NeighborhoodConnectivities.class);
		// The output is fetched via its own native getter, not the by-name lookup.
		outObjectImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutObjectImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoFillHolesProcessing2d()
	{
		// The native object is created first, then its handle is passed with CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	// Methods
	private static native long ctorImpl();
	private static long ctorImplSync() {
		long resourceHandle;
		// The lock serializes native creation; finally releases it even if ctorImpl throws.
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
