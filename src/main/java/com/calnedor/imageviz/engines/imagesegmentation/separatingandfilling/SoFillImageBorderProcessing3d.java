/*
 * Java binding for a native engine that reads an image and exposes an image output. Its one
 * parameter is a NeighborhoodConnectivities enum nested in this class, whose constant values come
 * from native getters at class initialization. The public constructor creates the native object
 * under the global lock, then the protected constructor calls super and initializeFields and binds
 * the three fields by handle.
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

public class SoFillImageBorderProcessing3d extends SoImageVizEngine
{

	// Fields
	public final SoSFImageDataAdapter inImage;
	public final SoSFEnum<NeighborhoodConnectivities> neighborhoodConnectivity;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

	/**
	 * This nested enum is a distinct type from the same-named enum of other classes, and the two
	 * cannot be passed for each other; its values come from native code, not from ordinals.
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
		 * Both natives must be linked when the enum initializes, or initialization fails.
		 */
		private static native int getCONNECTIVITY4();
		private static native int getCONNECTIVITY8();


		@Deprecated
		public static NeighborhoodConnectivities fromValue(int value)
		{
			return NeighborhoodConnectivities.valueOf(value);
		}

		/**
		 * Int lookup through IntegerValuedEnumHelper; the deprecated fromValue only forwards here.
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
	 * Legacy ints computed by the same natives, equal to the matching constants' getValue();
	 * reading them initializes the enum.
	 */
	@Deprecated
	public static final int CONNECTIVITY_8 = NeighborhoodConnectivities.getCONNECTIVITY8();
	@Deprecated
	public static final int CONNECTIVITY_4 = NeighborhoodConnectivities.getCONNECTIVITY4();

	// Protected Constructors
	protected SoFillImageBorderProcessing3d(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		// Runs before any field is resolved.
		initializeFields();

		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// The name string must match the native field's name; the enum class types the SoSFEnum.
		neighborhoodConnectivity = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhoodConnectivity"), NeighborhoodConnectivities.class);
		// The output is resolved by its own native getter, not by name.
		outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoFillImageBorderProcessing3d()
	{
		// The native object is created first, and its handle is passed on with CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	// Methods
	private static native long ctorImpl();
	private static long ctorImplSync() {
		long resourceHandle;
		// Native creation is serialized on the global lock; finally releases it even if ctorImpl
		// throws.
		ObjectManager.globalLock.lock();
		try {
			resourceHandle = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return resourceHandle;
	}

	private static native long getOutImageFieldHandle(long nativeResourceHandle);
}
