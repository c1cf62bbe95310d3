/*
 * Base for sensors that hold a Java Runnable. notifySensor receives a native handle, resolves it
 * to the managed SoSensor and runs that sensor's task. Native registration of the task happens in
 * setTask unless a subclass's doSetTaskNativ returns false. schedule, unschedule and isScheduled
 * forward the handle to native calls under the global lock. Handles built with CreateInstance get
 * the nested class, which deletes the native object under that lock; any other command gets the
 * shared NativeResourceHandle.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSensor extends Inventor {
	/**
	 * Sets task.
	 *
	 * @param task
	 */
	public void setTask(final Runnable task) {
		// The field is set first, even when native registration is skipped, because notifySensor
		// reads it each time it runs.
		this.task = task;

		// A null task is stored but not registered natively. Subclasses return false from
		// doSetTaskNativ to keep the task Java-only.
		if(doSetTaskNativ() && task!=null) {
			ObjectManager.globalLock.lock();
			try {
				setTaskNativ(getNativeResourceHandle());
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}
	protected boolean doSetTaskNativ() {
		return true;
	}
	private native void setTaskNativ(long nativeResourceHandle);

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		public NativeResourceHandle(final Inventor inventor,final long nativeResourceHandle, ConstructorCommand constructedWith) {
			super(inventor,nativeResourceHandle, constructedWith);
		}
		@Override
		protected void deleteNativeHandle(final long nativeResourceHandle) {
			// Deletion takes the same global lock as every other native call in these sensor
			// classes.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeResourceHandle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		private static native void deleteNativeHandleImpl(long nativeResourceHandle);
	}
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand command,long nativeResourceHandle) {
		// Only objects this wrapper created itself get the deleting handle; other commands wrap an
		// existing native object with the plain handle class.
		if(command!=ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this,nativeResourceHandle, command);
		} else {
			return new NativeResourceHandle(this,nativeResourceHandle, command);
		}
	}

	protected SoSensor(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * Schedules sensor.
	 */
	public void schedule() {
		acquireLock(ObjectManager.globalLock);
		try {
			scheduleImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void scheduleImpl(long nativeResourceHandle);

	/**
	 * Returns TRUE if the sensor is scheduled.
	 *
	 * @return
	 */
	public boolean isScheduled() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isScheduledImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native boolean isScheduledImpl(long nativeResourceHandle);

	/**
	 * Removes sensor from the scheduling queue.
	 */
	public void unschedule() {
		acquireLock(ObjectManager.globalLock);
		try {
			unscheduleImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void unscheduleImpl(long nativeResourceHandle);

	protected Runnable task = null;

	/**
	 * When no managed object matches the handle, or it has no task, nothing runs. Exceptions
	 * thrown by the task are printed and swallowed, so they do not propagate to the caller.
	 */
	private static void notifySensor(long nativeHandle)
	{
		SoSensor instance = ObjectManager.getManagedObjectFor(SoSensor.class,nativeHandle);

		if(instance!=null && instance.task!=null) {
			try {
				instance.task.run();
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
