package com.calnedor.hardcopy;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * The PostScript vector action class. Will output PostScript vector graphics.
 * It provides a method (getPSVectorOutput()) that returns the PostScript vector
 * output object.
 *
 */
public class SoVectorizePSAction extends SoVectorizeAction {

	/**
	 * Enables this action to go down in the graph to process an unknown node
	 * type. The index argument selects the element that can be used.
	 */
	public static void enableElement(Class<? extends Inventor> type,
			int index) {
		// Unmapped classes fail fast with IllegalArgumentException and no native call.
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

	private static native void enableElementImpl(String nativeTypeName,
			int index);

	private static native long ctorImpl();

	/**
	 * Static so the public constructor can pass its result straight to this(...).
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getPSVectorOutputImpl(long nativeResourceHandle);

	/**
	 * Constructor.
	 */
	public SoVectorizePSAction() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVectorizePSAction(Inventor.ConstructorCommand command,
			long nativeResourceHandle) {
		// Field initialisation needs the handle that the superclass constructor stores.
		super(command, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Returns the PostScript vector output.
	 */
	public SoPSVectorOutput getPSVectorOutput() {
		// The output object is looked up and wrapped while the global lock is held.
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(
					SoPSVectorOutput.class,
					getPSVectorOutputImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
