/*
 * Wraps a native converter for large volume data. Each constructor creates its native instance
 * while holding the global object lock, then checks the license on the first construction only.
 * getReader asks the native side for a reader for a raw file path and format. It wraps the
 * returned native handle as a managed SoVolumeReader.
 */
package com.calnedor.ldm.converters;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;

public class SoBaseLDMConverter extends SoConverter {

	// the license is checked only once, on the first construction
	static private boolean s_checklic = true;

	private static native long getReaderImpl(long nativeHandle_this, String rawfilepath, String rawfileformat);
	/**
	 * This is static so it can run inside the this(...) call before the object exists, and it
	 * holds the global lock so the native constructor runs one call at a time.
	 */
	private static long ctorImplSync(boolean zeroDataPosition) {
		ObjectManager.globalLock.lock();
		try { return ctorImpl(zeroDataPosition); }
		finally { ObjectManager.globalLock.unlock(); }
	}
	private static native long ctorImpl(boolean zeroDataPosition);


    protected SoBaseLDMConverter(Inventor.ConstructorCommand ctorCmd, long nativeResourceHandle) {
    	super(ctorCmd, nativeResourceHandle);
		// The flag is cleared only after checkVldmLP returns, so if that call throws, the check
		// runs again at the next construction.
		if (s_checklic) {
			Inventor.checkVldmLP();
			s_checklic = false;
		}
		initializeFields();
	}


	
	public SoBaseLDMConverter() {
		this(false);
	}




	public SoVolumeReader getReader(String rawfilepath, String rawfileformat) {
		acquireLock(ObjectManager.globalLock);
		// The native reader handle is turned into a Java object by ObjectManager, and the lock is
		// held until that wrapping is done.
		try { return ObjectManager.getManagedObjectFor(SoVolumeReader.class, getReaderImpl(getNativeResourceHandle(), rawfilepath, rawfileformat)); }
		finally { releaseLock(ObjectManager.globalLock); }
	}

	public SoBaseLDMConverter(boolean zeroDataPosition) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(zeroDataPosition));
	}

}
