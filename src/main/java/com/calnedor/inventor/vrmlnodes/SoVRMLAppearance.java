/*
 * Wraps a native node whose five public fields each hold a node reference as an SoSFNode. The
 * public constructor creates the native object under ObjectManager.globalLock. The protected
 * constructor binds each field by its native name after the superclass constructor and
 * initializeFields have run.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFNode;

public class SoVRMLAppearance extends SoVRMLNode {

	public final SoSFNode material;
	public final SoSFNode texture;
	public final SoSFNode textureTransform;
	public final SoSFNode fillProperties;
	public final SoSFNode lineProperties;

	static native String getClassTypeId();

	private static native long ctorImpl();

	/**
	 * A static helper is needed because arguments to this(...) cannot touch instance state. The
	 * lock is released in finally whatever the native call does.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLAppearance() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoVRMLAppearance(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// Each final field is assigned exactly once in this constructor, and every lookup comes
		// after initializeFields.
		material = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "material"));
		texture = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "texture"));
		textureTransform = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "textureTransform"));
		fillProperties = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "fillProperties"));
		lineProperties = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "lineProperties"));
	}

}
