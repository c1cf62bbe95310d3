/*
 * Wraps a native single-valued field whose value is a field container, and exposes it as a managed
 * SoLDMDataTransform object. Each Java instance owns a native field created under
 * ObjectManager.globalLock. The public constructor then attaches that field to a target container
 * by name. getValue converts the native value handle into its managed wrapper, and internalDispose
 * releases the held object before the base class tears the field down.
 */
package com.calnedor.ldm.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.ldm.nodes.SoLDMDataTransform;

public class SoSFLDMDataTransform extends SoSFFieldContainer {

	static native String getClassTypeId();
	
	native private static long ctorImpl();
	
    /**
     * Static, so it can run inside the this(...) call before the instance exists; holding
     * globalLock serializes native creation with the other locked calls.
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
	
	public SoSFLDMDataTransform(SoFieldContainer target, String fieldName, SoField.FieldTypes fieldType, SoFieldContainer defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

		// Runs after the delegated constructor so getNativeResourceHandle is already valid; a null
		// target or default is sent as Inventor.ZeroHandle, and the field type goes as its int
		// value.
		addFieldToContainerNative(getNativeResourceHandle(), target == null ? Inventor.ZeroHandle : target.getNativeResourceHandle(), fieldName, fieldType.getValue(), defaultValue != null ? defaultValue.getNativeResourceHandle() : Inventor.ZeroHandle);		
	}
	
	@Override
	protected void internalDispose() {
	    // The held object is read before setValue(null) so it can still be disposed once the field
	    // no longer refers to it; it is disposed only when isDisposable reports true.
	    SoFieldContainer entity = this.getValue();
	    setValue(null);
	    
	    if (null != entity) {
	    	if (entity.isDisposable()) {
	    		entity.dispose();
	    	}
	    }
	    
	    // Base disposal comes last, because getValue and setValue above still use this field's
	    // native handle.
	    super.internalDispose();
	}
	
	protected SoSFLDMDataTransform(Inventor.ConstructorCommand ctor, long nativeHandle) {
		super(ctor, nativeHandle);
        initializeFields();
	}
	
	@Override
	public SoLDMDataTransform getValue()
	{
	    acquireLock(ObjectManager.globalLock);
	    try {
		// getValueImpl yields a native handle, and ObjectManager maps it to the matching managed
		// SoLDMDataTransform.
		return ObjectManager.getManagedObjectFor(SoLDMDataTransform.class, getValueImpl(getNativeResourceHandle()));
	    } finally {
	        releaseLock(ObjectManager.globalLock);
	    }
	}

	native private static long getValueImpl(long resourceHandle);

	@Deprecated
	public SoSFLDMDataTransform() {
		this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
