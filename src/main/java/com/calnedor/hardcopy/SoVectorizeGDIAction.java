/*
 * Creates a native vectorize action and gives Java access to its GDI vector output and printer
 * state, but only when the os.name property marks a Windows system. Every native call here that
 * creates the object or reads it runs while ObjectManager.globalLock is held. The lock is released
 * in a finally block, so an exception from native code cannot leave it locked.
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVectorizeGDIAction extends SoVectorizeAction {

	/**
	 * Enables this action to go down in the graph to process an unknown node
	 * type. The index argument selects the element that can be used.
	*
	*/
	public static void enableElement(Class<? extends Inventor> type, int index) {
		// Maps the Java class to its registered native name; a class with no mapping gives null
		// and fails with IllegalArgumentException before the lock is taken.
		String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
		if (nativeTypeName == null) {
			throw new IllegalArgumentException();
		}
		ObjectManager.globalLock.lock();
		try {
			enableElementImpl(nativeTypeName, index);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static native void enableElementImpl(String nativeTypeName, int index);
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long getGDIVectorOutputImpl(long nativeResourceHandle);
	private static native boolean hasPrinterImpl(long nativeResourceHandle);
	/**
	 * Constructor.
	*
	*/
	public SoVectorizeGDIAction()
	{
		// ctorImplSync creates the native object under the global lock before the platform check
		// below runs.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		String osName = System.getProperty("os.name").toLowerCase();
		if(!osName.startsWith("win"))
			throw new UnsupportedOperationException("Unsupported platform.");
	}

	/**
	 * Returns the GDI vector output.
	 *
    */
	public SoGDIVectorOutput getGDIVectorOutput() {
		acquireLock(ObjectManager.globalLock);
		try {
			// ObjectManager turns the raw native pointer into a Java wrapper of type
			// SoGDIVectorOutput.
			return ObjectManager.getManagedObjectFor(SoGDIVectorOutput.class, getGDIVectorOutputImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns whether a printer is selected.
	*
	 */
	public boolean hasPrinter() {
		acquireLock(ObjectManager.globalLock);
		try {
			return hasPrinterImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	static native String getClassTypeId();

	protected SoVectorizeGDIAction(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		// Lower-casing makes the test case-insensitive: "Windows" becomes "windows" and passes,
		// while "Linux" becomes "linux" and throws UnsupportedOperationException.
		String osName = System.getProperty("os.name").toLowerCase();
		if(!osName.startsWith("win"))
			throw new UnsupportedOperationException("Unsupported platform.");
		initializeFields();
	}
}
