/*
 * Exposes a native fog node with three fields: fogType, visibilityRange and color. They are bound
 * by name after three steps: the native node is allocated under ObjectManager.globalLock, the
 * SoVRMLNode chain runs, and initializeFields runs.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;

public class SoVRMLFog extends SoVRMLNode { 

	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLFog(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		initializeFields();
		// fogType is bound as a free SoSFString rather than an enum, so no Java-side check limits
		// which strings are stored in it.
		fogType = ObjectManager.getManagedObjectFor(
				SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "fogType"));
		visibilityRange = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "visibilityRange"));
		color = ObjectManager.getManagedObjectFor(
				SoSFColor.class, getFieldHandle(getNativeResourceHandle().longValue(), "color"));
	}
	
	private static native long ctorImpl();
	/**
	 * This helper is static since its result is the argument to this(...). The lock covers only
	 * the native allocation.
	 */
	private static long ctorImplSync()
    {
    	ObjectManager.globalLock.lock();
        try { return ctorImpl();  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	/**
	 * Constructs a <B>SoVRMLFog</B> node.
	 */
	 public SoVRMLFog() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	 public final SoSFString fogType ; 
	 public final SoSFFloat visibilityRange ; 
	 public final SoSFColor color ; 
	 
	 static native String getClassTypeId();
	
}
