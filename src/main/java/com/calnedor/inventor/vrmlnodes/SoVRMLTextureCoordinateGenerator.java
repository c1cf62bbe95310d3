/*
 * Wraps a native texture-coordinate generator; the mode string selects its behavior and the
 * parameter list supplies values for it. The public constructor creates the native node under the
 * global lock, and the protected constructor binds both fields by native name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFString;

/**
<p>Texture coordinate generator node, configured by a mode and its parameters.</p>
*/
public class SoVRMLTextureCoordinateGenerator extends SoVRMLNode {
/**SFString {MODE}*/
	public final SoSFString               mode;
/**MFFloat {PARAMETER}*/
	public final SoMFFloat               parameter;
	static native String getClassTypeId();

	protected SoVRMLTextureCoordinateGenerator(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		mode = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "mode"));
		parameter = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "parameter"));
	}

	private static native long ctorImpl();

	/**
	 * The unlock in finally frees the global lock even when native creation fails.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLTextureCoordinateGenerator() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
