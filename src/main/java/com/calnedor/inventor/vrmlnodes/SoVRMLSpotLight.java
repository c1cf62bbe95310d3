package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * Wraps a native spot light node, extending SoVRMLLight, and exposes location, direction,
 * beamWidth, cutOffAngle, radius and attenuation as managed fields. The native node is created
 * under the global lock, and the protected constructor then binds each field by name.
 */
public class SoVRMLSpotLight extends SoVRMLLight  {

	private static native long ctorImpl();
	static native String getClassTypeId();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final   SoSFVec3f location;
	public final   SoSFVec3f direction;
	public final   SoSFFloat beamWidth;
	public final   SoSFFloat cutOffAngle;
	public final   SoSFFloat radius;
	public final   SoSFVec3f attenuation;

	/**
	 * Runs initializeFields before the six lookups, each of which names its native field exactly;
	 * the two vector fields and the three float fields use their own wrapper classes.
	 */
	protected SoVRMLSpotLight(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		location = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"location")));
		direction = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"direction")));
		beamWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"beamWidth")));
		cutOffAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"cutOffAngle")));
		radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"radius")));
		attenuation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"attenuation")));
	}
	
	/**
	 * Allocation happens under the lock in ctorImplSync; binding the fields afterwards runs
	 * without it.
	 */
	public SoVRMLSpotLight()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
