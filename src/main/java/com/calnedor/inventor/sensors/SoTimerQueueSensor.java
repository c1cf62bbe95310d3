/*
 * Base for timer-queue sensors. A reflective query to SoDB decides whether setTask also registers
 * the Runnable with native code. getTriggerTime fills a fresh SbTime through a native call under
 * the global lock. setDelay here has an empty body; delay_msec and lock are kept for subclasses
 * such as SoTimerSensor.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SoDB;

import java.lang.reflect.Method;

public class SoTimerQueueSensor extends SoSensor {
	/**
	 * The answer is not cached: SoDB is asked again on each call, and the method returns false if
	 * the reflective lookup throws either caught exception.
	 */
	static boolean isTimerSensorWrapped()
	{
		try {
			Method method = SoDB.class.getDeclaredMethod("isTimerSensorWrapped");
			Object retValue = ObjectManager.helperFor(SoDB.class).invokeMethod(method, null,null);
			return (Boolean)retValue;
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected boolean doSetTaskNativ() {
		// When timer sensors are not wrapped, setTask stores the Runnable in Java only.
		return isTimerSensorWrapped();
	}

	/**
	 * Sets sensor's delay time.
	 * Deprecated in favor of setBaseTime()
	 *
	 * @param delay_msec
	 */
	@Deprecated
	public void setDelay(long delay_msec) {} //implementation moved to SoTimerSensor
	protected long delay_msec = 0;
	/**
	 * Subclasses synchronize on this object to guard their scheduling state.
	 */
	protected final Object lock = new Object();

	/**
	 * Returns time at which this sensor will next trigger.
	 *
	 * @return
	 */
	public SbTime getTriggerTime() {
		SbTime triggerTime = new SbTime();

		acquireLock(ObjectManager.globalLock);
		try {
			// Native code writes the trigger time into the handle of the SbTime created above, and
			// that object is returned.
			getTriggerTimeImpl(getNativeResourceHandle(),triggerTime.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return triggerTime;
	}
	private static native void getTriggerTimeImpl(long nativeResourceHandle,long timeHandle);

	protected SoTimerQueueSensor(final ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}
	public SoTimerQueueSensor() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
}
