/*
 * Wraps a native double-tap gesture event that adds no members of its own. The public constructor
 * creates the native object under the global lock and passes the handle up through SoGestureEvent,
 * which supplies the gesture-state getter.
 */
package com.calnedor.inventor.gestures.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDoubleTapGestureEvent extends com.calnedor.inventor.gestures.events.SoGestureEvent {
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoDoubleTapGestureEvent() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoDoubleTapGestureEvent(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native String getClassTypeId();
	
};
