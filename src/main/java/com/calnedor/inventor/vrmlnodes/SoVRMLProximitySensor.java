/*
 * Wraps a native proximity sensor node so Java code can create one and reach its fields. The
 * public constructor has native code build the node under ObjectManager.globalLock and passes the
 * returned handle to the protected constructor. That constructor runs initializeFields and then
 * binds each public field to the native field of the same name. Two static methods read and set an
 * events flag, guarded by the same lock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoVRMLProximitySensor extends SoVRMLNode {

	private static native long ctorImpl();
	static native String getClassTypeId();
	
	/**
	 * Holds the global lock only around the native allocation; the finally block releases it even
	 * if ctorImpl throws, so a failed creation does not leave the lock held.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native boolean isEventsEnabledImpl(); 
	
	/**
	 * Static and given no node handle, so the flag it reports belongs to the class rather than to
	 * one sensor.
	 */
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
	 * Sets the same class-wide flag that isEventsEnabled reads, under the global lock.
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


	public  final SoSFVec3f center;
	public  final SoSFVec3f size;
	public  final SoSFBool enabled;
	public  final SoSFBool isActive;
	public  final SoSFVec3f position_changed;
	public  final SoSFRotation orientation_changed;
	public  final SoSFVec3f centerOfRotation_changed;
	public  final SoSFTime enterTime;
	public  final SoSFTime exitTime;

	/**
	 * Every final field has to be assigned here. Each lookup asks getFieldHandle for a handle by
	 * its exact name string, and it runs only after initializeFields.
	 */
	protected SoVRMLProximitySensor(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"center")));
		size = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"size")));
		enabled = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"enabled")));
		isActive = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"isActive")));
		position_changed = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"position_changed")));
		orientation_changed = ObjectManager.getManagedObjectFor(SoSFRotation.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"orientation_changed")));
		centerOfRotation_changed = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"centerOfRotation_changed")));
		enterTime = ObjectManager.getManagedObjectFor(SoSFTime.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"enterTime")));
		exitTime = ObjectManager.getManagedObjectFor(SoSFTime.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"exitTime")));
	}
	
	public SoVRMLProximitySensor()
	{
		// ctorImplSync is evaluated before this(...) runs, so the native node exists before any
		// constructor body, and the lock is already released while fields are bound.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
