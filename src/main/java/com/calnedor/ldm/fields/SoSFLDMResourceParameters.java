/*
 * Java binding for a native single-valued field that holds a field container, typed on read as
 * SoLDMResourceParameters. Construction creates the native field under ObjectManager.globalLock,
 * then optionally registers it on a target container under the given name and type. Reads go
 * through the same lock and resolve the native handle to a managed object. Disposal detaches the
 * current value, disposes it when it is disposable, and then defers to the base class.
 */
package com.calnedor.ldm.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.ldm.nodes.SoLDMResourceParameters;

public class SoSFLDMResourceParameters extends SoSFFieldContainer {

	static native String getClassTypeId();
	
	native private static long ctorImpl();
	
    /**
     * Takes globalLock directly because no instance exists yet to call acquireLock on.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
	
	native private static void addFieldToContainerNative(long resourceHandle, long targetHandle, String fieldName, int fieldType,
			long defaultHandle);
	
	public SoSFLDMResourceParameters(SoFieldContainer target, String fieldName, SoField.FieldTypes fieldType, SoFieldContainer defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

		// A null target or null default becomes Inventor.ZeroHandle; fieldType is passed by its
		// getValue integer.
		addFieldToContainerNative(getNativeResourceHandle(), target == null ? Inventor.ZeroHandle : target.getNativeResourceHandle(), fieldName, fieldType.getValue(), defaultValue != null ? defaultValue.getNativeResourceHandle() : Inventor.ZeroHandle);		
	}
	
	@Override
	protected void internalDispose() {
	    // The value is captured first, then cleared from the field, so disposal acts on an object
	    // the field no longer holds.
	    SoFieldContainer entity = this.getValue();
	    setValue(null);
	    
	    if (null != entity) {
	    	if (entity.isDisposable()) {
	    		entity.dispose();
	    	}
	    }
	    
	    // Must follow the value handling, since getValue and setValue need this field's native
	    // handle.
	    super.internalDispose();
	}
	
	protected SoSFLDMResourceParameters(Inventor.ConstructorCommand ctor, long nativeHandle) {
		super(ctor, nativeHandle);
        initializeFields();
	}
	
	@Override
	public SoLDMResourceParameters getValue()
	{
	    acquireLock(ObjectManager.globalLock);
	    try {
		// The native value handle is resolved to a managed SoLDMResourceParameters while
		// globalLock is held.
		return ObjectManager.getManagedObjectFor(SoLDMResourceParameters.class, getValueImpl(getNativeResourceHandle()));
	    } finally {
	        releaseLock(ObjectManager.globalLock);
	    }
	}

	native private static long getValueImpl(long resourceHandle);

	@Deprecated
	public SoSFLDMResourceParameters() {
		// Creates a native field that is not attached to any container.
		this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
