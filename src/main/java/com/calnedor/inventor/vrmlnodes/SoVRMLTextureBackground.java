/*
 * Wraps a native background node that combines ground and sky color and angle lists with six
 * texture slots, one for each named side, plus a list of transparency values. The public
 * constructor creates the native node under the global lock and passes the handle on. The
 * protected constructor then binds all eleven fields by native name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFNode;

public class SoVRMLTextureBackground extends SoVRMLNode {


	public final SoMFColor      groundColor;

	public final SoMFFloat      groundAngle;

	public final SoMFColor      skyColor;

	public final SoMFFloat      skyAngle;


	/**
	 * Each side texture is a single-node field, so each side holds at most one node at a time.
	 */
	public final SoSFNode      backTexture;

	public final SoSFNode      bottomTexture;

	public final SoSFNode      frontTexture;

	public final SoSFNode      leftTexture;

	public final SoSFNode      rightTexture;

	public final SoSFNode      topTexture;

	/**
	 * transparency is multi-valued like the angle lists, not a single float.
	 */
	public final SoMFFloat      transparency;

	static native String getClassTypeId();

	/**
	 * Fields are looked up in declaration order after initializeFields, and each name string must
	 * match the native field name.
	 */
	protected SoVRMLTextureBackground(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		groundColor = ObjectManager.<SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "groundColor"));
		groundAngle = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "groundAngle"));
		skyColor = ObjectManager.<SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "skyColor"));
		skyAngle = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "skyAngle"));
		backTexture = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "backTexture"));
		bottomTexture = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "bottomTexture"));
		frontTexture = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "frontTexture"));
		leftTexture = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "leftTexture"));
		rightTexture = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "rightTexture"));
		topTexture = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "topTexture"));
		transparency = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "transparency"));
	}

	private static native long ctorImpl();

	/**
	 * The lock is released in finally even if native creation throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLTextureBackground() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
