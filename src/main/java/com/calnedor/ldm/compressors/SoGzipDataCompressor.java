/*
 * Concrete compressor whose public constructor creates the native object under the global lock,
 * then passes its pointer with CreateInstance, so the base class gives it a deleting handle.
 */
package com.calnedor.ldm.compressors;

import com.calnedor.internal.ObjectManager;

/**
 * Class for GZIP data compression
 */
public class SoGzipDataCompressor extends SoDataCompressor {
	private static native long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	protected SoGzipDataCompressor(ConstructorCommand cmd, long ptr) {
		super(cmd, ptr);

		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Default class constructor
	 */
	public SoGzipDataCompressor() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
