/*
 * Exposes a native extrusion geometry node as a Java object. Its ten public final fields are
 * handles onto the native node's fields of the same names. The public constructor allocates the
 * native node under ObjectManager.globalLock. The protected constructor then runs the
 * SoVRMLGeometry chain and calls initializeFields. Only after that does it resolve each field by
 * its name string through getFieldHandle and ObjectManager.getManagedObjectFor.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFRotation;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoVRMLExtrusion extends SoVRMLGeometry { 

	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLExtrusion(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		initializeFields();
		// Each lookup passes the exact native field name, so the compiler does not catch a
		// misspelled string here. The fields are final, so every one must be assigned in this
		// constructor, and none can be rebound later.
		beginCap = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "beginCap"));
		ccw = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "ccw"));
		solid = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "solid"));
		convex = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "convex"));
		creaseAngle = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "creaseAngle"));
		crossSection = ObjectManager.getManagedObjectFor(
				SoMFVec2f.class, getFieldHandle(getNativeResourceHandle().longValue(), "crossSection"));
		endCap = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "endCap"));
		orientation = ObjectManager.getManagedObjectFor(
				SoMFRotation.class, getFieldHandle(getNativeResourceHandle().longValue(), "orientation"));
		scale = ObjectManager.getManagedObjectFor(
				SoMFVec2f.class, getFieldHandle(getNativeResourceHandle().longValue(), "scale"));
		spine = ObjectManager.getManagedObjectFor(
				SoMFVec3f.class, getFieldHandle(getNativeResourceHandle().longValue(), "spine"));
	}
	
	private static native long ctorImpl();
	/**
	 * This is a static helper because its value feeds this(...). The native allocation happens
	 * while the global lock is held, and the lock is released before any Java-side setup.
	 */
	private static long ctorImplSync()
    {
    	ObjectManager.globalLock.lock();
        try { return ctorImpl();  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	/**
	 * Constructs a <B>SoVRMLExtrusion</B> node.
	 */
	 public SoVRMLExtrusion() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	 public final SoSFBool beginCap ; 
	 public final SoSFBool ccw ; 
	 public final SoSFBool solid ; 
	 public final SoSFBool convex ; 
	 public final SoSFFloat creaseAngle ; 
	 public final SoMFVec2f crossSection ; 
	 public final SoSFBool endCap ; 
	 public final SoMFRotation orientation ; 
	 public final SoMFVec2f scale ; 
	 public final SoMFVec3f spine ; 
	 
	 static native String getClassTypeId();
	
}
