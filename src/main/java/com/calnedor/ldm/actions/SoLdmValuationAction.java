package com.calnedor.ldm.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoCallbackAction;

/**
 * Base class for values valuation
 * Similar to tree traversal. It allows to enable the action on some elements
 * of interest by enableElement() then the traveral proceeded like a general
 * callback action and values can be valuated by ldmAction().
 */
public class SoLdmValuationAction extends SoCallbackAction {
	private static native long ctorImpl();

	/**
	 * Wraps the native constructor in the global lock so the native object is created while no
	 * other thread holds native state; the lock is released even if the native call throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Enables buffer or node for traversal
	 */
	private static native void enableElementImpl(String clsNative, int type);

	protected SoLdmValuationAction(ConstructorCommand cmd, long ptr) {
		super(cmd, ptr);
		
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Fails with IllegalArgumentException when the class has no native type name, so unmapped
	 * classes never reach the native side. The type flag is passed through unchecked.
	 */
	public static void enableElement(Class<? extends Inventor> cls, int type) {
		String clsNative = NativeTypeMap.getNativeTypeName(cls);
		if (clsNative == null) {
			throw new IllegalArgumentException();
		}

		ObjectManager.globalLock.lock();
		try {
			enableElementImpl(clsNative, type);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Default class constructor
	 */
	public SoLdmValuationAction() {
		// The native object is created before this instance exists, because the handle is a
		// constructor argument to the superclass.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
