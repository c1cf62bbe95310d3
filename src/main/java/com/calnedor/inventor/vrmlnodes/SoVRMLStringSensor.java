/*
 * Wraps a native string-sensor node: it exposes five of the node's fields as managed Java objects
 * and offers two switches for event delivery. The public constructor creates the native node while
 * holding the global lock, then passes the handle to the protected constructor, which binds each
 * field by its native name. The event switches take no node handle, so they act on the class as a
 * whole and not on one instance.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFString;

public class SoVRMLStringSensor extends SoVRMLNode {


	public final SoSFBool      deletionAllowed;

	public final SoSFBool      enabled;

	public final SoSFBool      isActive;

	public final SoSFString	enteredText;
	public final SoSFString	finalText;

	static native String getClassTypeId();

	/**
	 * Each field is looked up by a name string, so renaming a Java field does not change which
	 * native field it binds to.
	 */
	protected SoVRMLStringSensor(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		deletionAllowed = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "deletionAllowed"));
		enabled = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enabled"));
		isActive = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isActive"));
		enteredText = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "enteredText"));
		finalText = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "finalText"));
	}

	private static native long ctorImpl();

	/**
	 * The unlock is in finally, so the global lock is released even when native creation throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLStringSensor() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static native boolean isEventsEnabledImpl();

	public static boolean isEventsEnabled() {
		ObjectManager.globalLock.lock();
		try {
			return isEventsEnabledImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void enableEventsImpl(boolean eventsEnabled);

	public static void enableEvents(boolean eventsEnabled) {
		ObjectManager.globalLock.lock();
		try {
			enableEventsImpl(eventsEnabled);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

}
