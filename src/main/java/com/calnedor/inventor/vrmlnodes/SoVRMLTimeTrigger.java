/*
 * Binds a native time-trigger node that declares no fields of its own. The public constructor
 * creates the native node under the global lock, and the protected constructor adopts that handle.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
* @brief The SoVRMLTimeTrigger class event generation utility node for Time events
*/
public class SoVRMLTimeTrigger extends SoVRMLInterpolator {

	protected SoVRMLTimeTrigger(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}
	static native String getClassTypeId();

	private static native long ctorImpl();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public SoVRMLTimeTrigger() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
