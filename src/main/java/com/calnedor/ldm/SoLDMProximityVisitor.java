/*
 * Wraps a native proximity tile visitor: the public constructor allocates the native object, then
 * the protected constructor adopts its handle and initializes Java fields.
 */
package com.calnedor.ldm;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * A tile visitor based on tile proximity.
 *
 */
public class SoLDMProximityVisitor extends SoLDMTileVisitor {

	private static native long ctorImpl();

	/**
	 * Holds the global lock around native allocation; the finally block releases it even if
	 * ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * The default constructor.
	 */
	public SoLDMProximityVisitor() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}

	protected SoLDMProximityVisitor(ConstructorCommand cmd, long nativeResourceHandle) {
		super(cmd, nativeResourceHandle);
		initializeFields();
	}
}
