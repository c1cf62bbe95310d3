package com.calnedor.inventor.gui.view;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoToVRML2Action;

/**
 * VRML2 conversion action that can make the first scene view sensitive
 * and lets single element types be enabled for the export.
 */
public class PoToVRML2Action extends SoToVRML2Action {

	public PoToVRML2Action() {
		// The native action is created under the global lock, and this object owns the handle it
		// gets back.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected PoToVRML2Action(Inventor.ConstructorCommand cmd, long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl();

	@SuppressWarnings("hiding")
	native static String getClassTypeId();

	public boolean isFirstSceneViewSensitive() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isFirstSceneViewSensitiveImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private native static boolean isFirstSceneViewSensitiveImpl(long nativeHandle);

	/**
	 * Only sets the flag on this action, under the global lock, for the first scene view it meets.
	 */
	public void setFirstSceneViewSensitive(boolean isFirstSceneViewSensitive) {
		acquireLock(ObjectManager.globalLock);
		try {
			setFirstSceneViewSensitiveImpl(getNativeResourceHandle(), isFirstSceneViewSensitive);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	native private static void setFirstSceneViewSensitiveImpl(long nativeHandle, boolean isFirstSceneViewSensitive);

	/**
	 * Enable a specified element for the export
	 * @param type        Element type
	 * @param order       Exporting order
	 * @throws IllegalArgumentException if the type has no native counterpart
	 */
	public static void enableElement(Class<? extends Inventor> type, int order) {
		// Maps the Java class to its native type name; a class with no native counterpart gives
		// null.
		String torename = NativeTypeMap.getNativeTypeName(type);
		if (torename == null) {
			// Rejects the type before the lock is taken, so no native call is made for an unmapped
			// type.
			throw new IllegalArgumentException();
		}

        // Static and not tied to one instance, so it uses the global lock directly; whatever it
        // enables is shared by every action.
        ObjectManager.globalLock.lock();
        try {
    		enableElementImpl(torename, order);
        } finally {
        	ObjectManager.globalLock.unlock();
        }
	}

	native private static void enableElementImpl(String torename, int order);

}
