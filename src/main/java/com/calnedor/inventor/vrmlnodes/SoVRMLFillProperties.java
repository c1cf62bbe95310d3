/*
 * Exposes a native fill-properties node with four fields: filled, hatched, hatchColor and
 * hatchStyle. Each field is bound by name to the matching native field once the node exists.
 * Construction first allocates the native node under ObjectManager.globalLock. It then passes the
 * handle through the SoVRMLNode constructor chain and initializeFields before the field lookups.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoVRMLFillProperties extends SoVRMLNode { 

	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLFillProperties(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		initializeFields();
		filled = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "filled"));
		hatched = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "hatched"));
		hatchColor = ObjectManager.getManagedObjectFor(
				SoSFColor.class, getFieldHandle(getNativeResourceHandle().longValue(), "hatchColor"));
		// hatchStyle is bound as a plain SoSFInt32, so its values are written as raw integers. No
		// Java enum limits or names the accepted codes.
		hatchStyle = ObjectManager.getManagedObjectFor(
				SoSFInt32.class, getFieldHandle(getNativeResourceHandle().longValue(), "hatchStyle"));
	}
	
	private static native long ctorImpl();
	private static long ctorImplSync()
    {
    	ObjectManager.globalLock.lock();
        try { return ctorImpl();  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	/**
	 * Constructs a <B>SoVRMLFillProperties</B> node.
	 */
	 public SoVRMLFillProperties() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	 public final SoSFBool filled ; 
	 public final SoSFBool hatched ; 
	 public final SoSFColor hatchColor ; 
	 public final SoSFInt32 hatchStyle ; 
	 
	 static native String getClassTypeId();
	
}
