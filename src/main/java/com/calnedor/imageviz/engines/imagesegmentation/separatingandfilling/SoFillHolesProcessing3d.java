/*
 * Java binding for a native engine that reads an object image and exposes an object image output,
 * with one 3D neighborhood parameter. The public constructor creates the native object under the
 * global lock, and the protected constructor binds each field to that handle.
 */
package com.calnedor.imageviz.engines.imagesegmentation.separatingandfilling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoFillHolesProcessing3d extends SoImageVizEngine
{

	// Fields
	public final SoSFEnum<Neighborhood3ds> neighborhood3d;
	public final SoSFImageDataAdapter inObjectImage;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outObjectImage;

	// Protected Constructors
	protected SoFillHolesProcessing3d(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		// Runs before the fields are resolved.
		initializeFields();

		// The name must match the native field's name; Neighborhood3ds types the enum field.
		neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), Neighborhood3ds.class);
		inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		// The output uses a dedicated native getter rather than getFieldHandle by name.
		outObjectImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutObjectImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoFillHolesProcessing3d()
	{
		// The native instance is created before the constructor chain runs.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	// Methods
	private static native long ctorImpl();
	private static long ctorImplSync() {
		long resourceHandle;
		// The global lock serializes creation; finally releases it even when ctorImpl throws.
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
