/*
 * Image data adapter that refers to another adapter through its image field. It also exposes a 4D
 * integer box field roi and an integer list field channels. All three are bound by name to the
 * native object's fields in the protected constructor, and new instances are created natively
 * under ObjectManager.globalLock.
 */
package com.calnedor.imageviz.nodes.images;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoProxyDataAdapter extends SoImageDataAdapter {

	protected SoProxyDataAdapter(
		com.calnedor.inventor.Inventor.ConstructorCommand __javaInit__,
		long nativeHandle) {
		super(__javaInit__, nativeHandle);
		initializeFields();
		// The source adapter, the region and the channel list are each looked up by the native
		// field name given as a string, so these strings must match the native field names.
		image = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "image"));
		roi = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBox4i32.class, getFieldHandle(getNativeResourceHandle(), "roi"));
		channels = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "channels"));
	}
	public SoProxyDataAdapter() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	public final com.calnedor.imageviz.fields.SoSFImageDataAdapter image;
	public final com.calnedor.inventor.fields.SoSFBox4i32 roi;
	public final com.calnedor.inventor.fields.SoMFInt32 channels;
	//native methods
	static native String getClassTypeId();
	/**
	 * Locks globalLock directly because this static helper runs before an instance exists, then
	 * unlocks it in finally even if creation throws.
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
