/*
 * Manipulator node built on SoROI. Its constructor binds the public boxOn and constrained boolean
 * fields by looking up native field handles by name after the base fields are initialized.
 * replaceNode, replaceManip and getDragger each convert their Java arguments to native handles,
 * with null becoming Inventor.ZeroHandle. Each then calls the native side while holding
 * ObjectManager.globalLock.
 */
package com.calnedor.ldm.manips;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.draggers.SoDragger;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.ldm.nodes.SoROI;

public class SoROIManip extends SoROI {
	static native String getClassTypeId();
	
	protected SoROIManip(Inventor.ConstructorCommand ctor, long nativeHandle) {
		super(ctor, nativeHandle);
        initializeFields();

		// The string must match the native field name exactly; the returned handle is wrapped as
		// the managed SoSFBool assigned to the final field.
		final long boxOnHandle = getFieldHandle(getNativeResourceHandle(), "boxOn");
		boxOn = ObjectManager.getManagedObjectFor(SoSFBool.class, boxOnHandle);

		final long constrainedHandle = getFieldHandle(getNativeResourceHandle(), "constrained");
		constrained = ObjectManager.getManagedObjectFor(SoSFBool.class, constrainedHandle);
	}

	native private static long ctorImpl();
	
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public final SoSFBool boxOn;
    public final SoSFBool constrained;
	
    /**
     * Takes this node's handle and a path handle, and returns the native boolean unchanged.
     */
    native private static boolean replaceNodeImpl(long nativeHandle, long inputPath);
    
    public boolean replaceNode(SoPath path)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null path is forwarded as Inventor.ZeroHandle rather than rejected in Java.
            return replaceNodeImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }	
    }
    
    native private static long getDraggerImpl(long nativeHandle);

    public SoDragger getDragger()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native dragger handle is resolved through ObjectManager to its managed SoDragger
            // wrapper.
            return ObjectManager.getManagedObjectFor(SoDragger.class, getDraggerImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    native private static boolean replaceManipImpl(long nativeHandle, long inputPath, long newManip);

    public boolean replaceManip(SoPath path, SoROI newManip)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Both the path and the replacement node may be null; each is sent as
            // Inventor.ZeroHandle in that case.
            return replaceManipImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle, newManip != null ? newManip.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }	
    }
 
	public SoROIManip() {
		// Creates the native node under globalLock, then runs the protected constructor that binds
		// boxOn and constrained.
		this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
