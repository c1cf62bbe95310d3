/*
 * Screen node that creates its own native object through a separate native constructor and adds no
 * fields; the seven screen fields are bound by the SoBaseScreen constructor it calls first.
 */
package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;

public class SoDepthComposer extends SoBaseScreen
{
	private static native long ctorImpl();
	private static final long ctorImplSync() {
		final long result;
		ObjectManager.globalLock.lock();
		try {
			result = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}


	static native String getClassTypeId();


	// ========== CONSTRUCTOR/S ==========

	protected SoDepthComposer(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
	}

	public SoDepthComposer() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }

}
