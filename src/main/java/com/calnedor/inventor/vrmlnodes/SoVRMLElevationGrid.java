package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Elevation grid node. Grid dimensions, spacing and heights come from SoVRMLGridShape. Only
 * winding, solidity and crease angle are added here.
 */
public class SoVRMLElevationGrid extends SoVRMLGridShape { 

	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLElevationGrid(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		initializeFields();
		// Each string must match the native field name exactly. The wrapper is looked up through
		// ObjectManager against the handle of the node that already exists.
		ccw = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "ccw"));
		solid = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "solid"));
		creaseAngle = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "creaseAngle"));
	}
	
	private static native long ctorImpl();
	/**
	 * Creates the native node under the global lock before the protected constructor wraps it.
	 */
	private static long ctorImplSync()
    {
    	ObjectManager.globalLock.lock();
        try { return ctorImpl();  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	/**
	 * Constructs a <B>SoVRMLElevationGrid</B> node.
	 */
	 public SoVRMLElevationGrid() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	 public final SoSFBool ccw ; 
	 public final SoSFBool solid ; 
	 public final SoSFFloat creaseAngle ; 
	 
	 static native String getClassTypeId();
	
}
