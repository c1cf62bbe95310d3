/*
 * Wraps a native text geometry node and binds five fields: the strings to draw, a font-style node,
 * a maximum extent, a list of lengths and a solid flag. Construction creates the native node under
 * the global lock, then wraps each field by its native name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFNode;

public class SoVRMLText extends SoVRMLGeometry {
/**
<p>MFString {STRING}</p>
*/
	public final SoMFString      string;

/**
<p>X3DFontStyleNode {FONT-STYLE}</p>
*/
	public final SoSFNode      fontStyle;

/**
<p>SFFloat {MAXEXTENT}</p>
*/
	public final SoSFFloat      maxExtent;

/**
<p>MFFloat {LENGTH}</p>
*/
	public final SoMFFloat      length;

/**
<p>SFBool {SOLID}</p>
*/
	public final SoSFBool      solid;

	static native String getClassTypeId();

	/**
	 * After super and initializeFields, each field is looked up by name; string and length are
	 * multi-value fields, and the other three are single-value.
	 */
	protected SoVRMLText(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		string = ObjectManager.<SoMFString>getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "string"));
		fontStyle = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "fontStyle"));
		maxExtent = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxExtent"));
		length = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "length"));
		solid = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));
	}

	private static native long ctorImpl();

	/**
	 * The unlock is in finally, so a failed native creation still frees the global lock.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLText() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

   }
