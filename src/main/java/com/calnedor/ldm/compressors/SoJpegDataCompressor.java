/*
 * Concrete compressor whose public constructor calls ctorImplSync to create the native object
 * under the global lock, then passes that pointer with CreateInstance, so the base class gives it
 * a deleting handle.
 */
package com.calnedor.ldm.compressors;

import com.calnedor.internal.ObjectManager;

/**
 * Class for JPEG data compression (lossy)
 */
public class SoJpegDataCompressor extends SoDataCompressor {
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl();

	protected SoJpegDataCompressor(ConstructorCommand cmd, long ptr) {
		super(cmd, ptr);

		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Default class constructor
	 */
	public SoJpegDataCompressor() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
