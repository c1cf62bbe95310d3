/*
 * Wraps a native sphere sensor node, exposing enabled, offset, autoOffset and description as
 * managed fields. As in the other wrappers, native creation runs under ObjectManager.globalLock
 * and fields are bound by name afterwards. Static methods read and set an events flag, taking no
 * instance and using the same lock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFString;

public class SoVRMLSphereSensor extends SoVRMLNode {

	private static native long ctorImpl();
	static native String getClassTypeId();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Native getter for the class-wide events flag; callers go through isEventsEnabled so the lock
	 * is held.
	 */
	private static native boolean isEventsEnabledImpl(); 
	
	public static boolean isEventsEnabled()
	{ 
		ObjectManager.globalLock.lock();
		try {
			return isEventsEnabledImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void enableEventsImpl(boolean enabled);

	/**
	 * Changes the flag for the class, not for one sensor, since no handle is passed; the lock is
	 * freed in finally.
	 */
	public static void enableEvents(boolean enabled)
	{
		ObjectManager.globalLock.lock();
		try {
			enableEventsImpl(enabled);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final   SoSFBool enabled;
	public final   SoSFRotation offset;
	public final   SoSFBool autoOffset;
	public final   SoSFString description;

	/**
	 * Binds the four final fields by exact name after initializeFields, on the handle given to
	 * super.
	 */
	protected SoVRMLSphereSensor(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		enabled = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"enabled")));
		offset = ObjectManager.getManagedObjectFor(SoSFRotation.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"offset")));
		autoOffset = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"autoOffset")));
		description = ObjectManager.getManagedObjectFor(SoSFString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"description")));
	}
	
	public SoVRMLSphereSensor()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
