/*
 * Abstract base for a system timer whose native counterpart is created under the global lock and
 * then linked to this Java object through initCustomClass. setTask keeps a SoSystemTimerTask and
 * passes its handle to native code. start, stop, isPending, setRepeat and setDelay each forward
 * the timer's handle to a native call under the same lock. Lifetime uses a reference-counted
 * handle, and dispose succeeds only when the count is exactly one.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;

/**
 * The SoSystemTimer class reflects a certain system dependent timed event.
 */
public abstract class SoSystemTimer extends Inventor implements SafeDisposable {
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand command, long nativeResourceHandle) {
		// The reference-counted handle supplies the getRefCount value that isDisposable checks.
		return new RefCountedNativeResourceHandle(this,nativeResourceHandle,command);

	}
	protected SoSystemTimer(final ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}
	/**
	 * This constructor does not call ctorImpl; it passes the debug name and parameters to the
	 * superclass instead.
	 */
	protected SoSystemTimer(final ConstructorCommand command, final String debugName,final Object... params) {
		super(command, debugName, params);
		initializeFields();
	}
	@Override
	public boolean isDisposable() {
		// The disposed check runs first, so a second call to isDisposable or dispose throws
		// instead of returning false.
		if(hasDispose()) throw new IllegalStateException("Object already disposed.");

		// A count of exactly one is required; for example, a count of 2 returns false, and dispose
		// then throws.
		return getRefCount()==1;
	}
	@Override
	public boolean dispose() {
		// dispose never returns false: it either disposes and returns true, or throws.
		if(isDisposable()) {
			internalDispose();
			return true;
		}

		throw new IllegalStateException("Object still referenced.");
	}

	static {
		// This runs once when the class is loaded, before any constructor reaches the native
		// methods.
		nativeDerivedClassInit();
	}
	private static native void nativeDerivedClassInit();

	private static native void initCustomClass(long nativeResourceHandle,Inventor instance);

	protected SoSystemTimer() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
		// initCustomClass runs after this(...) returns, so the native handle exists when the Java
		// instance is passed to native code.
		initCustomClass(getNativeResourceHandle(), this);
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

	private SoSystemTimerTask task;
	/**
	 * Sets the task that will be called whenever this interval timer
	 * expires.
	 *
	 * @param task task
	 */
	public void setTask(final SoSystemTimerTask task) {
		// The Java field keeps the task object, while native code receives only its handle. A null
		// task is sent as Inventor.ZeroHandle.
		this.task = task;
		acquireLock(ObjectManager.globalLock);
		try {
			setTaskImpl(getNativeResourceHandle(), (task!=null) ? task.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setTaskImpl(long nativeResourceHandle,long taskHandle);

	/**
	 * Starts the interval timer.
	 */
	public void start() {
		acquireLock(ObjectManager.globalLock);
		try {
			startImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void startImpl(long nativeResourceHandle);

	/**
	 * Cancels the interval timer.
	 */
	public void stop() {
		acquireLock(ObjectManager.globalLock);
		try {
			stopImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void stopImpl(long nativeResourceHandle);

	/**
	 * Returns TRUE if the interval timer is scheduled to go off, FALSE
	 * otherwise.
	 *
	 * @return true if timer scheduled
	 */
	public boolean isPending() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isPendingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native boolean isPendingImpl(long nativeResourceHandle);

	/**
	 * Setting the parameter to TRUE makes this interval timer periodic.
	 *
	 * @param repeat
	 */
	public void setRepeat(final boolean repeat) {
		acquireLock(ObjectManager.globalLock);
		try {
			setRepeatImpl(getNativeResourceHandle(), repeat);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setRepeatImpl(long nativeResourceHandle,boolean repeat);

	/**
	 *
	 * @param dueTime delay time in msec
	 */
	public void setDelay(final int dueTime) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The millisecond value is passed to native code as an int without conversion.
			setDelayImpl(getNativeResourceHandle(), dueTime);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setDelayImpl(long nativeResourceHandle,int msecValue);
}
