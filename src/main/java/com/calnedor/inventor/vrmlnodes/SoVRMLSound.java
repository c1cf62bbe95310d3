/*
 * Wraps a native Sound node and exposes twelve fields as managed objects: ranges, source,
 * intensity, priority, location, direction, spatialize and the two doppler values. The public
 * constructor has native code create the node under ObjectManager.globalLock. It then hands the
 * resulting handle to the protected constructor, which runs initializeFields and binds each final
 * field to the native field of the matching name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoVRMLSound extends SoVRMLNode {

	private static native long ctorImpl();
	static native String getClassTypeId();
	
	/**
	 * The finally block guarantees the global lock is released even when ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final  SoSFFloat maxFront;
	public final  SoSFFloat minBack;
	public final  SoSFFloat maxBack;
	public final  SoSFNode   source;
	public final  SoSFFloat intensity;
	public final  SoSFFloat priority;
	public final  SoSFVec3f location;
	public final  SoSFVec3f direction;
	public final  SoSFFloat minFront;
	public final  SoSFBool spatialize;
	public final  SoSFFloat dopplerFactor;
	public final  SoSFFloat dopplerVelocity;

	/**
	 * Each of the twelve lookups passes this node's handle and a literal field name to
	 * getFieldHandle. minFront is bound after direction although it is declared earlier, because
	 * each field is found by name rather than by position. All of them run after initializeFields.
	 */
	protected SoVRMLSound(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		maxFront = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"maxFront")));
		minBack = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"minBack")));
		maxBack = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"maxBack")));
		source = ObjectManager.getManagedObjectFor(SoSFNode.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"source")));
		intensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"intensity")));
		priority = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"priority")));
		location = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"location")));
		direction = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"direction")));
		minFront = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"minFront")));
		spatialize = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"spatialize")));
		dopplerFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"dopplerFactor")));
		dopplerVelocity = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"dopplerVelocity")));
	}
	
	/**
	 * Native creation finishes and the lock is released before any field lookup runs.
	 */
	public SoVRMLSound()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
