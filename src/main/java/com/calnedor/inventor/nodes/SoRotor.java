/*
 * Wraps a native rotor node, a rotation node with added speed and on fields. Its no-argument
 * constructor creates a rotor natively under the global lock. It then builds through SoRotation's
 * protected constructor, which binds rotation, before this class binds speed and on.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

@SuppressWarnings("deprecation")
public class SoRotor extends SoRotation {

    public final SoSFFloat speed;
	
    public final SoSFBool on;
	
	private static long ctorImplSync() {
    		ObjectManager.globalLock.lock();
    		try {
    			return ctorImpl();
    		} finally {
    			ObjectManager.globalLock.unlock();
    		}
    	}
	
	/**
	 * This ctorImpl is private to SoRotor and hides nothing in SoRotation. The local ctorImplSync
	 * therefore creates a rotor node, not a plain rotation.
	 */
	private static native long ctorImpl();
	
	/**
	 * initializeFields runs again here after SoRotation's constructor has already run it, and
	 * speed and on are bound only after that.
	 */
	protected SoRotor(Inventor.ConstructorCommand command, long handle) {
    	super(command, handle);
    	initializeFields();
    	speed = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "speed"));
    	on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
    }
	public SoRotor() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
	static native String getClassTypeId();

}
