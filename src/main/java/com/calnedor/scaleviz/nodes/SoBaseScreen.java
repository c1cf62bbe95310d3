/*
 * Wraps a native scene node that describes a screen and exposes its native fields as Java field
 * objects. The constructor looks up each field handle by its string name on the native node. It
 * then asks ObjectManager for the managed wrapper of the matching field type, so the string names
 * must match the native field names.
 */
package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodes.SoNode;

public class SoBaseScreen extends SoNode
{
	private static native long ctorImpl();
	private static final long ctorImplSync() {
		final long result;
		ObjectManager.globalLock.lock();
		try {
			result = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}


	/**
	 * Native type identifier query; subclasses in this package declare their own static of the
	 * same name.
	 */
	static native String getClassTypeId();


	// ========== CONSTRUCTOR/S ==========

	protected SoBaseScreen(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
		// Runs after super and initializeFields, so the native handle is in place before field
		// handles are looked up; the final fields are assigned only here.
		this.display = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "display"));
		this.name = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "name"));
		this.hostname = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "hostname"));
		this.position = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "position"));
		this.size = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "size"));
		this.channelOrigin = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "channelOrigin"));
		this.channelSize = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "channelSize"));
	}

	public SoBaseScreen() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }


	// ========== FIELDS ==========

	public final SoSFString display;
	public final SoSFString name;
	public final SoSFString hostname;
	public final SoSFVec2f position;
	public final SoSFVec2f size;
	public final SoSFVec2f channelOrigin;
	public final SoSFVec2f channelSize;

}
