/*
 * Wraps a native scale node whose scaleFactor field is one 3-component vector. The no-argument
 * constructor creates the native node under the global lock, and the protected constructor binds
 * the field wrapper to it by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

@SuppressWarnings("deprecation")
public class SoScale extends SoTransformation {

    public final SoSFVec3f scaleFactor;
	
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
	 * scaleFactor can only be looked up after super has bound the native handle it is read from.
	 */
	protected SoScale(Inventor.ConstructorCommand command, long handle) {
    	super(command, handle);
    	initializeFields();
    	scaleFactor = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "scaleFactor"));
    }
	public SoScale() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
	static native String getClassTypeId();

}
