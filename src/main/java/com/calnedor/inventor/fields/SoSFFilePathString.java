/*
 * Native file-path string field that adds nothing to SoSFString except its own native constructor
 * and its own way of registering a field with a container, which passes a string default value.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFFilePathString extends SoSFString
{
	private static native long ctorImpl();
	/**
	 * Takes the global lock itself because it runs before any instance exists, and unlocks in
	 * finally.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void addFieldToContainerNative(long handle, long container, String name, int type, String defaultValue);

	protected SoSFFilePathString(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

    static native String getClassTypeId();

	@Deprecated
	public SoSFFilePathString()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	public SoSFFilePathString(SoFieldContainer container, String name, SoField.FieldTypes type, String defaultValue)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is sent to native code as 0L; name, type code and defaultValue are
        // passed on unchanged.
        addFieldToContainerNative(getNativeResourceHandle(), null!=container ? container.getNativeResourceHandle() : 0L, name, type.getValue(), defaultValue);
        
	}
}
