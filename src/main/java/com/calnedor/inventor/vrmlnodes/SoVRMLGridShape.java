/*
 * Abstract base for height-grid geometry. It binds ten grid fields by name on top of the metadata
 * field that SoVRMLGeometry binds. These cover dimensions, spacings, height values, the texCoord,
 * normal and color node fields, and the per-vertex flags. It has no public constructor. Subclasses
 * such as SoVRMLElevationGrid allocate the native node and pass its handle here through their
 * protected constructors.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFNode;

public abstract class SoVRMLGridShape extends SoVRMLGeometry { 

	
	
	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLGridShape(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		// Each level of the constructor chain calls initializeFields after its superclass
		// constructor returns and before binding its own fields. So by the time this runs,
		// metadata is already bound.
		initializeFields();
		zDimension = ObjectManager.getManagedObjectFor(
				SoSFInt32.class, getFieldHandle(getNativeResourceHandle().longValue(), "zDimension"));
		xDimension = ObjectManager.getManagedObjectFor(
				SoSFInt32.class, getFieldHandle(getNativeResourceHandle().longValue(), "xDimension"));
		zSpacing = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "zSpacing"));
		xSpacing = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "xSpacing"));
		height = ObjectManager.getManagedObjectFor(
				SoMFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "height"));
		texCoord = ObjectManager.getManagedObjectFor(
				SoSFNode.class, getFieldHandle(getNativeResourceHandle().longValue(), "texCoord"));
		normal = ObjectManager.getManagedObjectFor(
				SoSFNode.class, getFieldHandle(getNativeResourceHandle().longValue(), "normal"));
		color = ObjectManager.getManagedObjectFor(
				SoSFNode.class, getFieldHandle(getNativeResourceHandle().longValue(), "color"));
		colorPerVertex = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "colorPerVertex"));
		normalPerVertex = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "normalPerVertex"));
	}
	public final SoSFInt32 zDimension ; 
	public final SoSFInt32 xDimension ; 
	public final SoSFFloat zSpacing ; 
	public final SoSFFloat xSpacing ; 
	/**
	 * height is a multi-valued float field, unlike the single-valued dimension and spacing fields
	 * above it.
	 */
	public final SoMFFloat height ; 
	public final SoSFNode texCoord ; 
	public final SoSFNode normal ; 
	public final SoSFNode color ; 
	public final SoSFBool colorPerVertex ; 
	public final SoSFBool normalPerVertex ; 
	
	 static native String getClassTypeId();
	
}
