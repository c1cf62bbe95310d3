/*
 * Extends the image data adapter with a file path field and an unsigned 32-bit maxMemory field.
 * Both are bound to the native object's fields by name in the protected constructor, which every
 * construction path goes through.
 */
package com.calnedor.imageviz.nodes.images;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoFileDataAdapter extends SoImageDataAdapter {

	protected SoFileDataAdapter(
		com.calnedor.inventor.Inventor.ConstructorCommand __javaInit__,
		long nativeHandle) {
		super(__javaInit__, nativeHandle);
		initializeFields();
		fileName = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "fileName"));
		maxMemory = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "maxMemory"));
	}
	public SoFileDataAdapter() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	public final com.calnedor.inventor.fields.SoSFFilePathString fileName;
	public final com.calnedor.inventor.fields.SoSFUInt32 maxMemory;
	//native methods
	static native String getClassTypeId();
	/**
	 * Native creation runs under globalLock taken directly, since no instance exists yet to call
	 * acquireLock on.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();

}
