/*
 * Abstract base binding the coord, color and colorPerVertex fields shared by vertex-based line
 * geometry. It declares no native constructor, so only a concrete subclass can supply the native
 * handle it binds.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFNode;

/**
* @brief The SoVRMLVertexLine class Base class for vertex-based line geometries
*/
public abstract class SoVRMLVertexLine extends SoVRMLGeometry {

	public final SoSFNode coord;

	public final SoSFNode color;

	public final SoSFBool colorPerVertex;


	protected SoVRMLVertexLine(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.coord = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "coord"));
		this.color = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "color"));
		// colorPerVertex is a single boolean, while coord and color above are node references.
		this.colorPerVertex = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "colorPerVertex"));
	}
	static native String getClassTypeId();
}
