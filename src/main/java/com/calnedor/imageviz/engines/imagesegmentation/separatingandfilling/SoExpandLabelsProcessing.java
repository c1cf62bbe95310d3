/*
 * Java binding for a native engine that reads a label image and exposes a label image output. It
 * is configured by compute mode, 3D neighborhood and an engine-specific ExpandModes enum. The
 * integer values of the ExpandModes constants come from native getters when the enum initializes.
 * Construction creates the native object under the global lock, then calls super and
 * initializeFields and binds every public field to the native handle.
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

public class SoExpandLabelsProcessing extends SoImageVizEngine
{

	// Fields
	public final SoSFEnum<ComputeModes> computeMode;
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	public final SoSFEnum<ExpandModes> expandMode;
	public final SoSFImageDataAdapter inLabelImage;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outLabelImage;

	/**
	 * Constant values are supplied by native code at class initialization, so getValue returns
	 * native integers unrelated to declaration order.
	 */
	public enum ExpandModes implements IntegerValuedEnum
	{
		REGIONS(getREGIONS()),
		OBJECTS(getOBJECTS());

		private int value;
		ExpandModes(int value)
		{
			this.value = value;
		}

		/**
		 * Both natives must be linked when ExpandModes initializes; otherwise the enum class fails
		 * to initialize.
		 */
		private static native int getOBJECTS();
		private static native int getREGIONS();


		@Deprecated
		public static ExpandModes fromValue(int value)
		{
			return ExpandModes.valueOf(value);
		}

		/**
		 * Int lookup overloading Enum's valueOf(String); the matching is done by
		 * IntegerValuedEnumHelper.
		 */
		public static ExpandModes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(ExpandModes.class, value);
		}

		@Override
		public int getValue()
		{
			return value;
		}
	};
	/**
	 * Legacy ints from the same natives, equal to ExpandModes.REGIONS.getValue() and
	 * OBJECTS.getValue(); reading them initializes ExpandModes.
	 */
	@Deprecated
	public static final int REGIONS = ExpandModes.getREGIONS();
	@Deprecated
	public static final int OBJECTS = ExpandModes.getOBJECTS();

	// Protected Constructors
	protected SoExpandLabelsProcessing(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		// Runs before the fields are resolved.
		initializeFields();

		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		// The name string must match the native field's name; ExpandModes types the wrapped enum
		// field.
		expandMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "expandMode"), ExpandModes.class);
		inLabelImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));
		// The output is resolved by its dedicated native getter rather than by name.
		outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoExpandLabelsProcessing()
	{
		// The native instance exists before any Java constructor body runs.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	// Methods
	private static native long ctorImpl();
	private static long ctorImplSync() {
		long resourceHandle;
		// The global lock serializes native creation; finally releases it even when ctorImpl
		// throws.
		ObjectManager.globalLock.lock();
		try {
			resourceHandle = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return resourceHandle;
	}

	private static native long getOutLabelImageFieldHandle(long nativeResourceHandle);
}
