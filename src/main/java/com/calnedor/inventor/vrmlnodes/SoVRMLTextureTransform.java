/*
 * Wraps a native 2D texture transform with translation, rotation, scale and center fields. The
 * public constructor creates the native node while holding the global lock, then the protected
 * constructor binds each field by native name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoVRMLTextureTransform extends SoVRMLNode {
/**
<p>Translation vector</p>
*/
	public final SoSFVec2f      translation;

/**
<p>Rotation angle in radians (counter clockwise)</p>
*/
	public final SoSFFloat      rotation;

/**
<p>Scale factor</p>
*/
	public final SoSFVec2f      scale;

/**
<p>Center vector</p>
*/
	public final SoSFVec2f      center;

	static native String getClassTypeId();

	/**
	 * Only rotation is a plain float; the other three are two-component vectors, matching the
	 * two-dimensional texture space.
	 */
	protected SoVRMLTextureTransform(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		translation = ObjectManager.<SoSFVec2f>getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
		rotation = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
		scale = ObjectManager.<SoSFVec2f>getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "scale"));
		center = ObjectManager.<SoSFVec2f>getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "center"));
	}

	private static native long ctorImpl();

	/**
	 * The unlock in finally keeps the global lock from staying held if native creation throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLTextureTransform() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
