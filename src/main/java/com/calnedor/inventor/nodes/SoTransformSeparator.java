/*
 * Wraps a native group node that adds no fields of its own. It offers two native constructors, one
 * of which forwards numExpected, and both are called under the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoTransformSeparator extends SoGroup {
	static native String getClassTypeId();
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
	private static native long ctorImpl1(int numExpected);
	/**
	 * Works like ctorImplSync but passes numExpected to the native constructor under the same
	 * lock.
	 */
	private static long ctorImpl1Sync(int numExpected) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(numExpected);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * numExpected is handed to native code unchecked.
	 */
	public SoTransformSeparator(int numExpected) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numExpected));
	}
	public SoTransformSeparator() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
/**
 * initializeFields still runs even though this class binds no fields.
 */
protected SoTransformSeparator(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}
}
