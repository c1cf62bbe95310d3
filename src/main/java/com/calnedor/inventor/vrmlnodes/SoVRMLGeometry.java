package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.nodes.SoShape;

/**
 * Abstract base for VRML geometry. It adds only the metadata node field to SoShape.
 */
public abstract class SoVRMLGeometry extends SoShape { 

	
	
	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLGeometry(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		// metadata is resolved after super() so the native handle is already valid.
		initializeFields();
		metadata = ObjectManager.getManagedObjectFor(
				SoSFNode.class, getFieldHandle(getNativeResourceHandle().longValue(), "metadata"));
	}
	public final SoSFNode metadata ; 
	
	 static native String getClassTypeId();
	
}
