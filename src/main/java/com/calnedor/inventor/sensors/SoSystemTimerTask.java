/*
 * Task object invoked for a system timer. run first makes a one-time reflective call to SoDB's
 * initGuiThread, then calls the native run under the global lock. Disposal follows the same rule
 * as SoSystemTimer: it is allowed only at a reference count of one, and throws otherwise.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.SoDB;

import java.lang.reflect.Method;

public class SoSystemTimerTask extends Inventor implements SafeDisposable {
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand command, long nativeResourceHandle) {
		return new RefCountedNativeResourceHandle(this,nativeResourceHandle,command);

	}
	protected SoSystemTimerTask(final ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	@Override
	public boolean isDisposable() {
		if(hasDispose()) throw new IllegalStateException("Object already disposed.");

		return getRefCount()==1;
	}
	@Override
	public boolean dispose() {
		if(isDisposable()) {
			internalDispose();
			return true;
		}

		throw new IllegalStateException("Object still referenced.");
	}

	/**
	 * Calls the system timer function for this SoSystemTimerTask.
	 */
	public void run() {
		// onRun happens before the global lock is taken, so the reflective SoDB call runs outside
		// it.
		onRun();
		acquireLock(ObjectManager.globalLock);
		try {
			runImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void runImpl(long nativeResourceHandle);

	/**
	 * This static flag is shared by all instances. It is set before the call, so the initGuiThread
	 * call is not retried even if the lookup fails.
	 */
	private static boolean isMainThreadIdReset=false;
	private static void onRun() {
		if(!isMainThreadIdReset) {
			isMainThreadIdReset = true;
			callInitGuiThread();
		}
	}
	private static void callInitGuiThread() {
		Method method;
		try {
			// The declared method is looked up on SoDB and invoked through ObjectManager's helper
			// with null receiver and arguments. Only SecurityException and NoSuchMethodException
			// are caught, and both are printed.
			method = SoDB.class.getDeclaredMethod("initGuiThread");
			ObjectManager.helperFor(SoDB.class).invokeMethod(method, null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}
}
