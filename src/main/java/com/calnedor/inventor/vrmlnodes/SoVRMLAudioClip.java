/*
 * Wraps a native node with eight fields: a description string, a loop flag, a pitch float, four
 * time fields and a list of file path strings. Creation runs the native constructor under
 * ObjectManager.globalLock. The protected constructor then binds each public field to its native
 * counterpart by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFilePathString;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFTime;

public class SoVRMLAudioClip extends SoVRMLNode {

	public final SoSFString description;
	public final SoSFBool loop;
	public final SoSFFloat pitch;
	public final SoSFTime startTime;
	public final SoSFTime stopTime;
	public final SoSFTime pauseTime;
	public final SoSFTime resumeTime;
	public final SoMFFilePathString url;

	static native String getClassTypeId();

	private static native long ctorImpl();

	/**
	 * This helper is static so it can feed this(...) before the object exists. Unlocking in
	 * finally keeps the global lock from staying held after a native failure.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLAudioClip() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLAudioClip(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		description = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "description"));
		loop = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "loop"));
		pitch = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "pitch"));
		// The four SoSFTime fields are looked up the same way as the others, and the wrapper keeps
		// no time values of its own, only the managed field objects.
		startTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "startTime"));
		stopTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "stopTime"));
		pauseTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "pauseTime"));
		resumeTime = ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "resumeTime"));
		// Here url is typed SoMFFilePathString, unlike the SoMFString url in SoVRMLAnchor, and the
		// class passed to getManagedObjectFor sets the type of object returned.
		url = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "url"));
	}

}
