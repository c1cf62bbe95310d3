package com.calnedor.inventor.io.stl;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInputReader;
import com.calnedor.inventor.lock.SoLockManager;

/**
 * Helper class that reads STL file.
 * @see SoInputReader
 */
public class SoSTLInputReader extends SoInputReader {
	/* ------------------- static methods and fields ---------------------------- */
	static {
		try {
			// On Windows an extra library is loaded first, since the STL binding library depends
			// on it being present.
			if (System.getProperty("os.name").startsWith("Windows")) {
				SoLockManager.loadLibrary("fei.inventor.io.stl");
			}
			SoLockManager.loadLibrary("com.calnedor.inventor.io.stl");
		}
		catch (UnsatisfiedLinkError e) {
			throw new UnsupportedOperationException("Feature not available");
		}
	}

	// Calling this forces the static initializer above to load the native libraries.
	static void checkInit() {}

	private static native long ctorImpl() ;
	/**
	 * Native construction is serialized with the global lock, as every other native entry point
	 * here is.
	 */
	private static long ctorImplSync()	{ 
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

    /* Class id */
	static native String getClassTypeId();
	/* ------------- constructors, destructors, instance initializers --------------- */
	protected SoSTLInputReader(ConstructorCommand constructorCommand, long nativeResourceHandle) {
		super(constructorCommand, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * Creates an instance of SoSTLInputReader.
	 */
	public SoSTLInputReader() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }
}
