/*
 * Abstract base that binds eight native fields shared by triangle-based geometry: four node
 * references for coordinates, texture coordinates, normals and colors, and four boolean flags. It
 * declares no native constructor, so a native handle can only come from a concrete subclass
 * passing it up.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFNode;

/**
* @brief The SoVRMLTriangle class Base class for tri-vertex geometries
*/
public abstract class SoVRMLTriangle extends SoVRMLGeometry {

	public final SoSFNode coord;

	public final SoSFNode texCoord;

	public final SoSFNode normal;

	public final SoSFNode color;

	public final SoSFBool normalPerVertex;

	public final SoSFBool colorPerVertex;

	public final SoSFBool ccw;

	public final SoSFBool solid;


	protected SoVRMLTriangle(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.coord = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "coord"));
		this.texCoord = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "texCoord"));
		this.normal = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "normal"));
		this.color = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "color"));
		// colorPerVertex is looked up before normalPerVertex, the reverse of declaration order.
		// Only the name strings decide which native field each one binds, and each final field is
		// assigned exactly once.
		this.colorPerVertex = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "colorPerVertex"));
		this.normalPerVertex = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "normalPerVertex"));
		this.ccw = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "ccw"));
		this.solid = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "solid"));
	}
	static native String getClassTypeId();
}
