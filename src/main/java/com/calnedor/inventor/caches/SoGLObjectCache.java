/*
 * Wraps a reference-counted native GL object cache. The public constructors fill in defaults and
 * chain to the three-argument form, which creates the native object under globalLock and passes
 * the type's integer value. Disposal follows the same rule as SoBaseContextCache: allowed only at
 * a reference count of 1.
 */
package com.calnedor.inventor.caches;

import com.calnedor.internal.AbstractNativeResourceHandle;

public class SoGLObjectCache extends com.calnedor.inventor.Inventor implements
		com.calnedor.inventor.SafeDisposable {

	private static native long ctorImpl(int type, boolean useCompile,
			int numBuffers);

	private static long ctorImplSync(
			com.calnedor.inventor.oglobjects.SoGLDisplayList.Types type,
			boolean useCompile, int numBuffers) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			// A null type throws NullPointerException before the native call; the finally block
			// still releases the lock.
			return ctorImpl(type.getValue(), useCompile, numBuffers);
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Constructor
	 * 
	 * @param type
	 *            Types
	 */
	public SoGLObjectCache(
			com.calnedor.inventor.oglobjects.SoGLDisplayList.Types type) {
		// Defaults to useCompile true and one buffer.
		this(type, true, 1);
	}

	/**
	 * Constructor
	 * 
	 * @param type
	 *            Types
	 * @param useCompile
	 *            BOOL
	 */
	public SoGLObjectCache(
			com.calnedor.inventor.oglobjects.SoGLDisplayList.Types type,
			boolean useCompile) {
		// Defaults to one buffer.
		this(type, useCompile, 1);
	}

	/**
	 * Constructor
	 * 
	 * @param type
	 *            Types
	 * @param useCompile
	 *            BOOL
	 * @param numBuffers
	 *            int
	 */
	public SoGLObjectCache(
			com.calnedor.inventor.oglobjects.SoGLDisplayList.Types type,
			boolean useCompile, int numBuffers) {
		this(ConstructorCommand.CreateInstance, ctorImplSync(type, useCompile,
				numBuffers));
	}

	protected SoGLObjectCache(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long handle) {
		return new com.calnedor.internal.RefCountedNativeResourceHandle(this,
				handle, command);
	}

	@Override
	public boolean isDisposable() {
		if (hasDispose())
			throw new IllegalStateException("Object already disposed.");
		// A count of 1 returns true; a higher count returns false.
		return getRefCount() == 1;
	}

	@Override
	public boolean dispose() {
		// Never returns false: it either disposes or throws.
		if (isDisposable()) {
			internalDispose();
			return true;
		} else
			throw new IllegalStateException("Object still referenced.");
	}

}
