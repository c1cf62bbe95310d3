package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFTime;

/**
* @brief The SoVRMLTimeSensor class Node that generates events as time passes
*/
public class SoVRMLTimeSensor extends SoVRMLInterpolator {

	/**
	* Duration of one cycle
	*
	*/
	public final SoSFTime cycleInterval;

	/**
	* Enables/disables the node
	*
	*/
	public final SoSFBool enabled;

	/**
	* Controls whether the time node will cycle once or repeat the cycle indefinitely
	*
	*/
	public final SoSFBool loop;

	/**
	* Last time this sensor was paused
	*
	*/
	public final SoSFTime pauseTime;

	/**
	* Last time this sensor was resumed
	*
	*/
	public final SoSFTime resumeTime;
	/**
	* The time when the time sensor should start generating outputs and
	* (if loop) cycling.
	*
	*/
	public final SoSFTime startTime;

	/**
	* The time when the time sensor should stop generating outputs and
	* (if loop) stop cycling.
	*
	*/
	public final SoSFTime stopTime;


	/**
	 * Calls initializeFields before binding each public field. Each field wraps the native field
	 * found by the string name, so every string must match the native field name exactly.
	 */
	protected SoVRMLTimeSensor(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.cycleInterval = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "cycleInterval"));
		this.enabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enabled"));
		this.loop = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "loop"));
		this.pauseTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "pauseTime"));
		this.resumeTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "resumeTime"));
		this.startTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "startTime"));
		this.stopTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "stopTime"));
	}
	static native String getClassTypeId();
	private static native boolean isEventsEnabledImpl();
	private static native void enableEventsImpl(boolean enable);

	private static native long ctorImpl();
	
	/**
	 * Creates the native node under the global lock, so creation never overlaps other calls
	 * holding that lock. The returned handle is handed to the protected constructor.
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
	
	public SoVRMLTimeSensor() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
    
	/**
	 * Takes no node handle, so the setting is class-wide rather than per sensor. It is read under
	 * the same global lock as construction.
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
	 * Changes the class-wide event switch under the global lock; it affects every time sensor, not
	 * only one instance.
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
