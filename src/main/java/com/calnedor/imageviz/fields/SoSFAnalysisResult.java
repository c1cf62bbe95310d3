/*
 * Wraps a native single-value field that holds one SoAnalysisResult container, and reads it
 * through a native getter and ObjectManager while ObjectManager.globalLock is held. Construction
 * creates the native field through a helper that takes the lock itself, and can register the field
 * in a container with a default value. Disposal clears the field before it disposes the object the
 * field held, and then lets the superclass finish.
 */
package com.calnedor.imageviz.fields;

import com.calnedor.imageviz.nodes.analysis.SoAnalysisResult;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;

/**
 *
 * Describes SoAnalysisResult object.
 *
 *
 */
public class SoSFAnalysisResult extends com.calnedor.inventor.fields.SoSFFieldContainer {
	/**
	 * Adopts an existing native handle; initializeFields runs once the superclass has stored it.
	 */
	protected SoSFAnalysisResult(com.calnedor.inventor.Inventor.ConstructorCommand cmd, final long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void addFieldToContainerNative(final long nativeHandle, final long containerNativeHandle, final String fieldName, int typeId, final long defaultValueHandle);

	@Deprecated
	public SoSFAnalysisResult(){
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public SoSFAnalysisResult(final com.calnedor.inventor.fields.SoFieldContainer container, final String fieldName, final com.calnedor.inventor.fields.SoField.FieldTypes fieldID, final SoFieldContainer defaultValue){
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// A null container and a null defaultValue are each sent as Inventor.ZeroHandle.
		addFieldToContainerNative(getNativeResourceHandle(), container == null? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldID.getValue(), defaultValue != null? defaultValue.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	private static native long getValueImpl(long thisHandle);
	@Override
	public SoAnalysisResult getValue()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// ObjectManager maps the handle returned natively to a SoAnalysisResult object.
			return ObjectManager.getManagedObjectFor(SoAnalysisResult.class, getValueImpl(getNativeResourceHandle()));
		} finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
    protected void internalDispose() {
		// The held value is fetched first, and the field is set to null before dispose, so the
		// field no longer refers to the container when it is disposed; only a container that
		// reports isDisposable is disposed.
		SoFieldContainer  v =getValue();
        setValue(null);
        if(null!=v && v.isDisposable()){
            v.dispose();
        }
        super.internalDispose();
    }


    private static native long ctorImpl();
	/**
	 * Called inside this(...) before an instance exists, so it locks ObjectManager.globalLock
	 * directly.
	 */
	private static long ctorImplSync(){
        ObjectManager.globalLock.lock();
        try {

        	return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
