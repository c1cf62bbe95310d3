/*
 * Exposes a native bevel action whose radius, angle and test flags are set and read through native
 * calls, each made under ObjectManager.globalLock and released in a finally block. The public
 * constructor creates the native object first and passes it on with
 * ConstructorCommand.CreateInstance, so SoAction gives it the handle that deletes it. Each
 * zero-argument enable method calls its boolean overload with true. After the action runs,
 * getSceneGraph returns the generated graph as an SoGroup wrapper.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoGroup;

/**
 * SoBevelAction implements bevelled objects.
 */
public class SoBevelAction extends SoAction {

	static native String getClassTypeId();

	/**
	 * Wraps a native handle made elsewhere; the command decides, in
	 * SoAction.createHandleForNativeResource, whether the wrapper will delete it.
	 */
	protected SoBevelAction(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	* Sets the radius of the bevel.
	*/
	public void setRadius(float r) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Neither the radius here nor the angle in setAngle is checked in Java; both go to the
			// native side as given.
			setRadiusImpl(getNativeResourceHandle(), r);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public float getRadius() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getRadiusImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setAngle(float angle) {
		acquireLock(ObjectManager.globalLock);
		try {
			setAngleImpl(getNativeResourceHandle(), angle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	* Returns the current bevel angle.
	*/
	public float getAngle() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getAngleImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	* Creates an SoBevelAction.
	*/
	public SoBevelAction() {
		// this(...) must come first, so the native object is created in the static ctorImplSync,
		// which takes the global lock around ctorImpl before any instance exists.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	native private static long ctorImpl();
	private static long ctorImplSync() {
		// Holding the lock here keeps native creation from overlapping other native calls made
		// under globalLock.
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public static void enableElement(Class<? extends Inventor> type, int stackIndex) {
		// Maps the Java class to its native type name and throws IllegalArgumentException, before
		// taking the lock, when NativeTypeMap has no name for it; stackIndex goes to the native
		// side unchanged.
		String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
		if (nativeTypeName == null)
			throw new IllegalArgumentException();
		ObjectManager.globalLock.lock();
		try {
			enableElementImpl(nativeTypeName, stackIndex);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	native private static void enableElementImpl(String nativeTypeName, int stackIndex);

	/**
	* Returns the scene graph produced by the action.
	*/
	public SoGroup getSceneGraph() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native result is a handle that getManagedObjectFor turns into the SoGroup
			// wrapper; no check is made here.
			return ObjectManager.getManagedObjectFor(SoGroup.class,
					Long.valueOf(getSceneGraphImpl(getNativeResourceHandle().longValue())));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	native private static long getSceneGraphImpl(long nativeHandle);

	/**
	* Returns whether generated geometry is output in VRML format.
	*/
	@Deprecated
	public boolean isOutputVRML() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isOutputVRMLImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Each enable method stores its flag natively, and the matching is...Enabled getter reads it
	 * back, both under the lock.
	 */
	public void enableOrderingTest(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			enableOrderingTestImpl(getNativeResourceHandle(), flag);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/** Enables the ordering test. */
	public void enableOrderingTest() { enableOrderingTest(true); };
	public boolean isOrderingTestEnabled() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isOrderingTestEnabledImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	native private static boolean isOrderingTestEnabledImpl(long nativeHandle);

	public void enableAbsoluteRadius(boolean on) {
		acquireLock(ObjectManager.globalLock);
		try {
			enableAbsoluteRadiusImpl(getNativeResourceHandle(), on);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/** Enables the absolute radius. */
	public void enableAbsoluteRadius() { enableAbsoluteRadius(true); };
	public boolean isAbsoluteRadiusEnabled() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isAbsoluteRadiusEnabledImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	native private static boolean isAbsoluteRadiusEnabledImpl(long nativeHandle);

	public void enableDuplicateTest(boolean on) {
		acquireLock(ObjectManager.globalLock);
		try {
			enableDuplicateTestImpl(getNativeResourceHandle(), on);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/** Enables the duplicate test. */
	public void enableDuplicateTest() { enableDuplicateTest(true); };
	public boolean isDuplicateTestEnabled() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isDuplicateTestEnabledImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	native private static boolean isDuplicateTestEnabledImpl(long nativeHandle);

	public void enableCoplanarTest(boolean on) {
		acquireLock(ObjectManager.globalLock);
		try {
			enableCoplanarTestImpl(getNativeResourceHandle(), on);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/** Enables the coplanarity test. */
	public void enableCoplanarTest() { enableCoplanarTest(true); };
	public boolean isCoplanarTestEnabled() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isCoplanarTestEnabledImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	native private static boolean isCoplanarTestEnabledImpl(long nativeHandle);

	@Deprecated
	public void setOutputVRML(boolean on) {
		acquireLock(ObjectManager.globalLock);
		try {
			setOutputVRMLImpl(getNativeResourceHandle(), on);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/** Sets the output to be VRML. */
	@Deprecated()
	public void setOutputVRML() { setOutputVRML(true); };
	native private static boolean isOutputVRMLImpl(long nativeHandle);

	native private static void setAngleImpl(long nativeHandle, float angle);
	native private static float getRadiusImpl(long nativeHandle);
	native private static void enableOrderingTestImpl(long nativeHandle, boolean enable);
	native private static void enableAbsoluteRadiusImpl(long nativeHandle, boolean enable);
	native private static void enableDuplicateTestImpl(long nativeHandle, boolean enable);
	native private static void enableCoplanarTestImpl(long nativeHandle, boolean enable);
	native private static void setOutputVRMLImpl(long nativeHandle, boolean enable);
	native private static float getAngleImpl(long nativeHandle);
	native private static void setRadiusImpl(long nativeHandle, float r);

}
