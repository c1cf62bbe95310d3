/*
 * Wraps a native scale-gesture recognizer that has no settings of its own. The public constructor
 * creates the native object under the global lock, and recognition and deletion of the native
 * object come from SoGestureRecognizer.
 */
package com.calnedor.inventor.gestures.recognizers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoScaleGestureRecognizer extends com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer {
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
	public SoScaleGestureRecognizer() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoScaleGestureRecognizer(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

};
