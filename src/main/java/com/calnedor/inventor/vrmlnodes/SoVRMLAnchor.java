/*
 * Wraps a native group node whose creation and calls all go through native methods while
 * ObjectManager.globalLock is held. Once the native handle exists, its three public fields are
 * bound to the native node's fields by name. getFullURLName and setFullURLName read and write
 * through this node's handle, while enableEvents takes no handle at all.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFString;

public class SoVRMLAnchor extends SoVRMLGroup {

	public final SoMFString url;
	public final SoSFString description;
	public final SoMFString parameter;

	static native String getClassTypeId();

	private static native long ctorImpl();

	/**
	 * This helper is static because it must run inside the this(...) argument, before any instance
	 * exists. The finally block releases the global lock even if the native constructor throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLAnchor() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static native void setFullURLNameImpl(long nativeResourceHandle, String fullURL);
	private static native String getFullURLNameImpl(long nativeResourceHandle);
	private static native void enableEventsImpl(boolean enable);

	public String getFullURLName() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getFullURLNameImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The method is static and uses no handle, so it locks globalLock directly instead of using
	 * the inherited acquireLock.
	 */
	public static void enableEvents(boolean enable) {
		ObjectManager.globalLock.lock();
		try {
			enableEventsImpl(enable);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public void setFullURLName(String name) {
		acquireLock(ObjectManager.globalLock);
		try {
			 // The name goes to native code unchanged, and nothing here checks it for null or
			 // empty values.
			 setFullURLNameImpl(getNativeResourceHandle(), name);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	protected SoVRMLAnchor(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// The string, not the Java field name, selects the native field, so each string must match
		// the native field name exactly.
		url = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "url"));
		description = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "description"));
		parameter = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "parameter"));
	}

}
