/*
 * Java binding for a native engine with one binary image input and one binary image output, and no
 * parameters. The public constructor obtains a native handle under the global lock, and the
 * protected constructor binds the two fields to it.
 */
package com.calnedor.imageviz.engines.imagesegmentation.separatingandfilling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoConvexHullProcessing2d extends SoImageVizEngine
{

	// Fields
	public final SoSFImageDataAdapter inBinaryImage;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

	// Protected Constructors
	protected SoConvexHullProcessing2d(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		// Runs before either field is resolved.
		initializeFields();

		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		// The output is found through its own native getter, not by name; the two classes give its
		// field type and value type.
		outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoConvexHullProcessing2d()
	{
		// The native object is created first and its handle passed on with CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	// Methods
	private static native long ctorImpl();
	private static long ctorImplSync() {
		long resourceHandle;
		// Creation is serialized on the global lock, which finally releases even if ctorImpl
		// fails.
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
