package com.calnedor.hardcopy;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * The HPGL action used to generate Hewlett-Packard vector graphics. It provides
 * a method (getHPGLVectorOutput()) that returns the HPGL vector output object.
 *
 */
public class SoVectorizeHPGLAction extends SoVectorizeAction {

	/**
	 * Enables this action to go down in the graph to process an unknown node
	 * type. The index argument selects the element that can be used.
	 */
	public static void enableElement(Class<? extends Inventor> type, int index) {
		// Null from the type map means the class has no native counterpart, which is reported as
		// an illegal argument.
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

	private static native long ctorImpl();

	/**
	 * Creates the native action under the global lock before the Java object is built.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void enableElementImpl(String nativeTypeName, int index);

	private static native long getHPGLVectorOutputImpl(long nativeResourceHandle);

	/**
	 * Every construction path ends here, so field setup runs once the native handle is attached.
	 */
	protected SoVectorizeHPGLAction(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Returns the HPGL vector output.
	 */
	public SoHPGLVectorOutput getHPGLVectorOutput() {
		// Reading the output pointer and wrapping it happen under one lock hold.
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoHPGLVectorOutput.class,
					getHPGLVectorOutputImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Constructor.
	 */
	public SoVectorizeHPGLAction() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
