/*
 * Wraps a native rotation node that exposes its rotation value as one SoSFRotation field. The
 * no-argument constructor creates the native node under the global lock, and the protected
 * constructor binds the field wrapper to it by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;

@SuppressWarnings("deprecation")
public class SoRotation extends SoTransformation {

    public final SoSFRotation rotation;
	
	private static native long ctorImpl();
	private static long ctorImplSync() {
    		ObjectManager.globalLock.lock();
    		try {
    			return ctorImpl();
    		} finally {
    			ObjectManager.globalLock.unlock();
    		}
    	}
	
	/**
	 * Subclasses such as SoRotor reach this constructor with their own native handle, so the
	 * rotation field is bound on the subclass node as well.
	 */
	protected SoRotation(Inventor.ConstructorCommand command, long handle) {
    	super(command, handle);
    	initializeFields();
    	rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
    };
	public SoRotation() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    };
    
	static native String getClassTypeId();

}
