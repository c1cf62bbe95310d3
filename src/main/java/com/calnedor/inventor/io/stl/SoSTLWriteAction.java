package com.calnedor.inventor.io.stl;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoCallbackAction;

/**
 * Callback action that writes the traversed scene to an STL file; the native libraries must be
 * loaded before any of its native methods run.
 */
public class SoSTLWriteAction extends SoCallbackAction {
	/* ------------------- static methods and fields ---------------------------- */
	static {
		// Makes sure the STL native libraries are loaded
		SoSTLInputReader.checkInit();
	}

	private static native void enableElementImpl(String input0, int input1);

	private static native boolean isBinaryOutputImpl(long handle) ;
	private static native void setBinaryOutputImpl(long handle, boolean input0) ;
	private static native void setOutputFileNameImpl(long handle, String input0) ;
	private static native long ctorImpl() ;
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
	protected SoSTLWriteAction(ConstructorCommand constructorCommand, long nativeResourceHandle) {
		super(constructorCommand, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * Owns the native action it creates; the native constructor runs under the global lock.
	 */
	public SoSTLWriteAction() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }
	
    /**
     * Selects binary rather than text STL output; set this before applying the action.
     */
    public void setBinaryOutput(boolean input0) {
		acquireLock(ObjectManager.globalLock);
		try {
    		setBinaryOutputImpl(getNativeResourceHandle(), input0);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
    public boolean isBinaryOutput() {
		acquireLock(ObjectManager.globalLock);
		try {
    		return isBinaryOutputImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Enables the given element class for this action.
	 * @param aClass The Class type of the element.
	 * @param state the value passed on to the native enableElement call.
	 * @throws IllegalArgumentException if the class has no native type.
	 */
	public static void enableElement(Class<? extends Inventor> aClass, int state) {
		// Only classes known to NativeTypeMap can be enabled; the lookup happens before the lock
		// is taken, so an unknown class throws without locking.
		String nativeTypeName = NativeTypeMap.getNativeTypeName(aClass);
		if (nativeTypeName == null)
			throw new IllegalArgumentException();

		ObjectManager.globalLock.lock();
		try {
			// Applies to the native action type as a whole, not to one instance, so it affects
			// every SoSTLWriteAction.
			enableElementImpl(nativeTypeName,state);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

    /**
     * The file name is handed to native code as given; no check is made here.
     */
    public void setOutputFileName(String input0) {
		acquireLock(ObjectManager.globalLock);
		try {
    		setOutputFileNameImpl(getNativeResourceHandle(), input0);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
}
