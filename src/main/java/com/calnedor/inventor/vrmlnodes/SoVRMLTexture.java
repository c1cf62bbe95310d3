/*
 * Holds two repeat flags, one for S and one for T, bound from the native node by name. It has only
 * a protected constructor, so only subclasses or code in its package can create it.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;

public class SoVRMLTexture extends SoVRMLNode {
/**
<p>Determines whether texture is RepeatS</p>
*/
	public final SoSFBool      repeatS;

/**
<p>Determines whether texture is RepeatT</p>
*/
	public final SoSFBool      repeatT;

	static native String getClassTypeId();

	protected SoVRMLTexture(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		repeatS = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "repeatS"));
		repeatT = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "repeatT"));
	}

}
