/*
 * Runs the sensor's task once, at a set time, in one of two modes chosen by
 * isTimerSensorWrapped(). In the wrapped mode each call is forwarded to a native sensor under
 * ObjectManager.globalLock. Otherwise no native object is made, and the sensor keeps its own
 * state. triggerDate holds an absolute time in milliseconds and delay_msec a relative delay, and
 * schedule() arms a non-repeating Swing timer from them. In that mode setTime, setTimeFromNow or
 * setDelay must be called before schedule() to take effect.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SoAlarmSensor extends SoTimerQueueSensor {

	/**
	 * Create AlarmSensor without a task
	 */
	public SoAlarmSensor() {
		// When isTimerSensorWrapped() is false, DontCreateInstance and handle 0 mean no native
		// sensor is built and only the Java fields below are used.
		this(isTimerSensorWrapped() ? ConstructorCommand.CreateInstance : ConstructorCommand.DontCreateInstance,
				isTimerSensorWrapped() ? ctorImplSync() : 0L);
	}

	/**
	 * Create AlarmSensor with Runnable inside it
	 */
	public SoAlarmSensor(Runnable onAlarmRunnable) {
		this();
		setTask(onAlarmRunnable);
	}
	
	protected SoAlarmSensor(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	private native static long ctorImpl();
	private native static void setTimeFromNowImpl(long handle, long time_handle);
	private native static void getTimeImpl(long handle, long time_handle);
	private native static void setTimeImpl(long handle, long time_handle);


	// to be used only in JAVA impl
	protected AlarmSensorTask alarmTask = null;
	protected javax.swing.Timer swingTimer = null;
	protected boolean isScheduled = false;
	protected long triggerDate = 0; // 0 means no initial delay
	protected long scheduleDate = 0;
	

	class AlarmSensorTask implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Cleared before the task runs, so a task that calls isScheduled() sees false and can
			// schedule again.
			isScheduled = false;
			if (task == null) {
				return;
			}
			task.run();
		}
		
	}
	
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * Setup delay between if timerSensor is non Wrapped (aka Native and AWT)
	 * otherwise use setTime() or setTimeFromNow(); This methods calls setTimeFromNow() in other case
	 */
	@Deprecated
	@Override
	public void setDelay(long delay_msec) {
		if (isTimerSensorWrapped()) {
			SbTime delay = new SbTime();
			delay.setMsecValue(delay_msec);
			setTimeFromNow(delay);
		} else {
			this.delay_msec = delay_msec;
			// With triggerDate at zero, schedule() falls back to delay_msec.
			this.triggerDate = 0; // remove initial delay
		}
	}

	@Override
	public SbTime getTriggerTime() {
		if(isTimerSensorWrapped()) {
			return super.getTriggerTime();
		}
		// An absolute time wins over the delay. For example, a sensor scheduled at 10000 ms with
		// delay_msec 500 and no triggerDate reports SbTime(10.5) seconds.
		if(triggerDate != 0) {
			return new SbTime(0.001 * triggerDate);
		}
		if(isScheduled) {
			return new SbTime(0.001 * (scheduleDate + delay_msec));
		}
		return null;
	}
	

	private boolean onSetTime(SbTime time) {
		if (isTimerSensorWrapped()) {
			return false;
		}
		triggerDate = time.getMsecValue();
		return true;
	}
	
	private boolean onSetTimeFromNow(SbTime time) {
		if (isTimerSensorWrapped()) {
			return false;
		}
		// Fixes the moment now: with the clock at 50000 ms and a 2000 ms argument, triggerDate
		// becomes 52000, and a later schedule() counts down to that moment.
		triggerDate = System.currentTimeMillis() + time.getMsecValue();
		return true;
	}

	public void setTime(SbTime time) {
		if (onSetTime(time)) {
			return;
		}
		acquireLock(ObjectManager.globalLock);
		try {
			setTimeImpl(getNativeResourceHandle(),
					time != null ? time.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setTimeFromNow(SbTime time) {
		if (onSetTimeFromNow(time)) {
			return;
		}
		acquireLock(ObjectManager.globalLock);
		try {
			setTimeFromNowImpl(getNativeResourceHandle(),
					time != null ? time.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbTime getTime() {
		if (!isTimerSensorWrapped()) {
			return new SbTime(0.001 * triggerDate);
		}
		SbTime time = new SbTime();
		acquireLock(ObjectManager.globalLock);
		try {
			getTimeImpl(getNativeResourceHandle(), time.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return time;
	}


	@Override
	public void schedule() {
		if (isTimerSensorWrapped()) {
			super.schedule();
			return;
		}
		// Stops any running timer first, so a second schedule() call replaces the first instead of
		// adding a timer.
		unschedule();
		synchronized (lock) {
			alarmTask = new AlarmSensorTask();
			swingTimer = new javax.swing.Timer((int) delay_msec, alarmTask);
			swingTimer.setRepeats(false); // Do NOT repeat the action.
			scheduleDate = System.currentTimeMillis();
			if(this.triggerDate != 0) {
				long currentTime = new java.util.Date().getTime();
				long triggerDateInFuture = new java.util.Date(this.triggerDate).getTime();
				if(triggerDateInFuture < currentTime) {
					throw new IllegalStateException("Sensor cannot be triggered in the past !");
				}
				// The initial delay replaces delay_msec for the single firing. For example,
				// triggerDate 52000 at time 51000 gives 1000 ms.
				swingTimer.setInitialDelay((int) (triggerDateInFuture - currentTime));
			} 
			swingTimer.start();
			isScheduled = true;
		}
	}

	@Override
	public void unschedule() {
		if (isTimerSensorWrapped()) {
			super.unschedule();
			return;
		} else {
			if (!isScheduled) {
				return;
			}
			synchronized (lock) {
				swingTimer.stop();
				isScheduled = false;
			}
		}
	}
	
	@Override
	public boolean isScheduled() {
		if (isTimerSensorWrapped()) {
			return super.isScheduled();
		}
		synchronized (lock) {
			return isScheduled;
		}
	}

	
}
