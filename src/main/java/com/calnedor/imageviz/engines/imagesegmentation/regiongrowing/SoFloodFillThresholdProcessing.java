/*
 * Java binding for a native engine that takes an input image, an integer 3-vector seed point and a
 * two-float threshold level, and exposes a binary image output. The public constructor creates the
 * native object under ObjectManager's global lock. It then passes the handle to the protected
 * constructor, which binds each public field to its native counterpart. The fields are final, so
 * every binding must be made in that constructor.
 */
package com.calnedor.imageviz.engines.imagesegmentation.regiongrowing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoFloodFillThresholdProcessing extends SoImageVizEngine
{

	// Fields
	public final SoSFEnum<ComputeModes> computeMode;
	public final SoSFImageDataAdapter inImage;
	public final SoSFVec3i32 seedPoint;
	public final SoSFVec2f thresholdLevel;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

	// Protected Constructors
	protected SoFloodFillThresholdProcessing(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		// Runs before any field below is resolved, and after super has received the native handle.
		initializeFields();

		// The name string must match the native field's name exactly; the trailing enum class
		// types the wrapped SoSFEnum as ComputeModes.
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		seedPoint = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "seedPoint"));
		thresholdLevel = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "thresholdLevel"));
		// Outputs are resolved through their own native getter rather than the by-name
		// getFieldHandle lookup used for inputs; the two classes give the output's field type and
		// value type.
		outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoFloodFillThresholdProcessing()
	{
		// The native instance is created first, and its handle is handed on with CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	// Methods
	private static native long ctorImpl();
	private static long ctorImplSync() {
		long resourceHandle;
		// Native creation is serialized on the global lock; the finally releases it even if
		// ctorImpl throws, so a failed creation cannot leave the lock held.
		ObjectManager.globalLock.lock();
		try {
			resourceHandle = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return resourceHandle;
	}

	private static native long getOutBinaryImageFieldHandle(long nativeResourceHandle);
}
