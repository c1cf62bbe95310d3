/*
 * Java wrapper around a native geo viewpoint node. The public constructor creates the native
 * object while holding the global lock, then delegates to the protected constructor. The protected
 * constructor passes the handle to the superclass, runs initializeFields, and binds each of the
 * five public field wrappers to the native field that it looks up by name on that handle. The
 * field wrappers are final and are assigned only in the protected constructor, so every
 * constructor path must go through it.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLGeoViewpoint extends com.calnedor.inventor.vrmlnodes.SoVRMLViewpoint {
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoVRMLGeoViewpoint() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoVRMLGeoViewpoint(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
		// Each lookup names its field with a literal string, so renaming a field on the native
		// side means changing the matching string here as well.
		geoOrigin = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "geoOrigin"));
		geoSystem = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
		headlight = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "headlight"));
		navType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "navType"));
		speedFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "speedFactor"));
	}
	static native String getClassTypeId();
	
	final public com.calnedor.inventor.fields.SoSFNode geoOrigin; 

	final public com.calnedor.inventor.fields.SoMFString geoSystem; 

	final public com.calnedor.inventor.fields.SoSFBool headlight; 

	final public com.calnedor.inventor.fields.SoMFString navType; 

	final public com.calnedor.inventor.fields.SoSFFloat speedFactor; 

};
