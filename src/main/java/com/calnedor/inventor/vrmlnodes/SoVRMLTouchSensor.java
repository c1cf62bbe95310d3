/*
 * Exposes a native touch-sensor node to Java as eight public field objects, each bound once in the
 * constructor by looking up the native field with the same name. Creating the native node and the
 * class-wide event switch are reached only through static wrappers. Each wrapper holds
 * ObjectManager.globalLock around its private native call, so callers never run the native methods
 * unlocked.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
* @brief The SoVRMLTouchSensor class Allows to react to events on its geometric subnodes
*/
public class SoVRMLTouchSensor extends SoVRMLNode {

	/**
	* Enables/disables the node
	*
	*/
	public final SoSFBool enabled;

	/**
	* Description of the sensor
	*
	*/
	public final SoSFString description;

	/**
	* Readback value for action resolving
	*
	*/
	public final SoSFVec3f hitNormal_changed;

	/**
	* Readback value for action resolving
	*
	*/
	public final SoSFVec3f hitPoint_changed;

	/**
	* Readback value for action resolving
	*
	*/
	public final SoSFVec2f hitTexCoord_changed;

	/**
	* Action feedback
	*
	*/
	public final SoSFBool isActive;

	/**
	* Tells if the pointer is over the sensed geometry
	*
	*/
	public final SoSFBool isOver;

	/**
	* Timestamp of the touch event
	*
	*/
	public final SoSFTime touchTime;


	/**
	 * Binding order is super, then initializeFields, then the name lookups. Each string must match
	 * the native field name exactly, because the lookup is by name.
	 */
	protected SoVRMLTouchSensor(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.enabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enabled"));
		this.description = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "description"));
		this.hitNormal_changed = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "hitNormal_changed"));
		this.hitPoint_changed = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "hitPoint_changed"));
		this.hitTexCoord_changed = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "hitTexCoord_changed"));
		this.isActive = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isActive"));
		this.isOver = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isOver"));
		this.touchTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "touchTime"));
	}
	static native String getClassTypeId();
	private static native void enableEventsImpl(boolean enable);
	private static native boolean isEventsEnabledImpl();

	private static native long ctorImpl();
	
	/**
	 * Static, so it locks ObjectManager.globalLock directly instead of through an instance.
	 * Because the unlock is in finally, a throwing native call cannot leave the lock held.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public SoVRMLTouchSensor() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
    
	/**
	 * Being static, this reads a setting for the class as a whole rather than for one node. It
	 * reads under the same global lock that enableEvents writes under.
	 */
	public static boolean isEventsEnabled() {
		ObjectManager.globalLock.lock();
		try{
			return isEventsEnabledImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
    
	/**
	 * Changes that class-wide setting; the lock is released in finally even if the native call
	 * fails.
	 */
	public static void enableEvents(boolean enable) {
		ObjectManager.globalLock.lock();
		try{
			enableEventsImpl(enable);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
