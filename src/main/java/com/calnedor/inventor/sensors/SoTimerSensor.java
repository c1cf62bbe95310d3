package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SoDB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class SoTimerSensor extends SoTimerQueueSensor {
	protected SoTimerSensor(final ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}
	public SoTimerSensor() {
		// Without native timer sensors, no native object is created. A zero handle is kept, and
		// the Swing timer drives the sensor.
		this(isTimerSensorWrapped() ? ConstructorCommand.CreateInstance : ConstructorCommand.DontCreateInstance, isTimerSensorWrapped() ? ctorImplSync() : 0L);
	}
	public SoTimerSensor(final Runnable runnable) {
		this();
		setTask(runnable);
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

	class TimerSensorTask implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent event) {
			// With no task set, a firing only skips the run. triggerDate is then not advanced.
			if(task==null) return;

			task.run();
			// Predicts the next firing from the end of the task, e.g. a task ending at time 5000
			// ms with a 200 ms period gives 5200.
			triggerDate = System.currentTimeMillis() + period_msec;
		}

	}
	protected TimerSensorTask timerTask = null;
	protected Timer swingTimer = null;
	/**
	 * Kept at 1 or more by the setters, because a zero Swing delay would fire continuously.
	 */
	protected long period_msec = 0;
	protected boolean isScheduled=false;
	protected long triggerDate = 0;

	/**
	 * Sets sensor's delay time.
	 * Deprecated in favor of setBaseTime()
	 *
	 * @param delay_msec
	 */
	@Override
	@Deprecated
	public void setDelay(final long delay_msec) {
		if(isTimerSensorWrapped()) {
			SbTime baseTime = new SbTime();
			baseTime.setMsecValue(delay_msec);
			// The native path takes an absolute base time, so the delay is added to the current
			// time, e.g. now plus 500 ms.
			setBaseTime(SoDB.getCurrentTime().plus(baseTime));
		} else {
			this.delay_msec = delay_msec;
		}
	}

	/**
	 * Sets timer interval in msec. Default is 0.
	 * Deprecated in favor of setInterval()
	 *
	 * @param msecInterval
	 */
	@Deprecated
	public void setMsecInterval(final long msecInterval) {
		if(isTimerSensorWrapped()) {
			SbTime interval = new SbTime();
			interval.setMsecValue(msecInterval);
			setInterval(interval);
		} else {
			// Clamped to at least 1 ms, so a value of 0 or a negative value becomes 1.
			this.period_msec =  Math.max(1,msecInterval);
		}

		// Rescheduling applies the new interval to an already running Swing timer.
		if(isScheduled) {
			schedule();
		}
	}

	/**
	 * Returns timer interval in msec.
	 * Deprecated in favor of getInterval()
	 *
	 * @return period_msec
	 */
	@Deprecated
	public long getMsecInterval() {
		if(isTimerSensorWrapped()) return getInterval().getMsecValue();
		return period_msec;
	}

	/**
	 * Returns true when the value was stored for the Swing path, so the caller skips the native
	 * call. The time must not be null here.
	 */
	private boolean onSetBaseTime(final SbTime time) {
		if(isTimerSensorWrapped()) return false;
		// The time is absolute, as the native path uses it, so the initial delay in milliseconds is
		// what is left until it, e.g. 500 for a base time 500 ms from now, and 0 for a base time
		// already passed.
		delay_msec = Math.max(0, time.getMsecValue() - System.currentTimeMillis());
		return true;
	}
	private boolean onSetInterval(final SbTime interval) {
		if(isTimerSensorWrapped()) return false;
		period_msec = Math.max(1,interval.getMsecValue());
		return true;
	}

	/**
	 * Schedules this sensor.
	 */
	@Override
	public void schedule() {
		if(isTimerSensorWrapped()) {
			super.schedule();
		} else {
			// Stops any previous Swing timer first, so only one timer ever drives this sensor.
			unschedule();

			synchronized (lock) {
				triggerDate = System.currentTimeMillis() + delay_msec;

				timerTask = new TimerSensorTask();
				// The first firing comes after delay_msec, later ones every period_msec. The casts
				// to int truncate values above Integer.MAX_VALUE.
				swingTimer = new Timer((int)delay_msec,timerTask);
				swingTimer.setDelay((int)Math.max(1,period_msec));
				swingTimer.start();
				isScheduled = true;
			}
		}
	}

	/**
	 * Unschedules this sensor (it will not be triggered).
	 */
	@Override
	public void unschedule() {
		if(isTimerSensorWrapped()) {
			super.unschedule();
		} else {
			// Returns early when nothing is scheduled, so swingTimer is never null past this
			// point.
			if(!isScheduled) return;

			synchronized (lock) {
				swingTimer.stop();
				isScheduled = false;
			}
		}
	}

	/**
	 * Returns TRUE if the sensor is scheduled.
	 *
	 * @return boolean
	 */
	@Override
	public boolean isScheduled() {
		if(isTimerSensorWrapped()) {
			return super.isScheduled();
		} else {
			synchronized (lock) {
				return isScheduled;
			}
		}
	}
	/**
	 * Returns time at which this sensor will next trigger.
	 * Returns null if timer is not scheduled.
	 */
	@Override
	public SbTime getTriggerTime() {
		if(isTimerSensorWrapped()) {
			return super.getTriggerTime();
		} else {
			SbTime triggerTime = null;
			// Returns null when not scheduled. Milliseconds are converted to seconds, e.g. 1500 ms
			// gives 1.5 s.
			if(isScheduled) triggerTime = new SbTime(triggerDate*0.001);
			return triggerTime;
		}
	}

	/**
	 * Sets the base time of this SoTimerSensor.
	 *
	 * @param time
	 */
	public void setBaseTime(final SbTime time) {
		// On the Swing path the value is stored locally and native code is skipped.
		if(onSetBaseTime(time)) return;
		acquireLock(ObjectManager.globalLock);
		try {
			setBaseTimeImpl(getNativeResourceHandle(), (time!=null) ? time.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setBaseTimeImpl(long nativeResourceHandle,long timeHandle);

	/**
	 * Returns the time between triggerings.
	 *
	 * @return sbTime
	 */
	public SbTime getInterval() {
		// On the Swing path the interval is rebuilt from milliseconds, e.g. 250 ms gives 0.25 s.
		if(!isTimerSensorWrapped()) return new SbTime(0.001*period_msec);


		SbTime timerInterval = new SbTime();
		acquireLock(ObjectManager.globalLock);
		try {
			getIntervalImpl(getNativeResourceHandle(), timerInterval.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return timerInterval;
	}
	private static native void getIntervalImpl(long nativeResourceHandle,long timeHandle);

	/**
	 * Sets the time between triggerings.
	 *
	 * @param interval
	 */
	public void setInterval(final SbTime interval) {
		// On the Swing path the interval is stored locally with a 1 ms minimum, and native code is
		// skipped.
		if(onSetInterval(interval)) return;
		acquireLock(ObjectManager.globalLock);
		try {
			setIntervalImpl(getNativeResourceHandle(), (interval!=null) ? interval.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setIntervalImpl(long nativeResourceHandle,long timeHandle);

	/**
	 * Gets the base time of this SoTimerSensor.
	 *
	 * @return baseTime
	 */
	public SbTime getBaseTime() {
		// On the Swing path this returns the stored delay in seconds, not an absolute base time.
		if(!isTimerSensorWrapped()) return new SbTime(0.001*delay_msec);

		SbTime timerBaseTime = new SbTime();
		acquireLock(ObjectManager.globalLock);
		try {
			getBaseTimeImpl(getNativeResourceHandle(), timerBaseTime.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return timerBaseTime;
	}
	private static native void getBaseTimeImpl(long nativeResourceHandle,long timeHandle);
}
