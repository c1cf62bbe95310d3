/*
 * Single float field backed by a native handle. Each accessor (getValue, setValue, getValueSize,
 * equals) holds ObjectManager.globalLock around one static native call on that handle. The handle
 * comes from ctorImpl, called under the same lock before the protected constructor runs
 * initializeFields. The four-argument constructor then registers the field in a container with a
 * float default value.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFFloat extends SoSField
{
	private static native float getValueImpl(long handle);
	private static native long getValueSizeImpl(long handle);
	private static native void setValueImpl(long handle, float value);
	private static native boolean equalsImpl(long handle, long other);
	private static native long ctorImpl();
	/**
	 * Static lock-and-call wrapper, because instance locking is not yet available during a
	 * constructor's this(...) argument.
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

	private static native void addFieldToContainerNative(long handle, long container, String name, int type, float defaultValue);

	protected SoSFFloat(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

    static native String getClassTypeId();

	@Deprecated
	public SoSFFloat()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public void setValue(float value) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The float crosses to native code as is; the lock is released in finally even if the
			// native call throws.
			setValueImpl(getNativeResourceHandle(), value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	@Override
	public boolean equals(Object other)
	{
		// Equality is decided by the native side for two SoSFFloat handles; identity returns true
		// without locking, and null or a different class returns false.
		if(other == this)
		{
			return true;
		}
		else if(other instanceof SoSFFloat)
		{
			SoSFFloat otherAsSoSFFloat = (SoSFFloat)other;
			acquireLock(ObjectManager.globalLock);
			try
			{
				return equalsImpl(getNativeResourceHandle(), otherAsSoSFFloat.getNativeResourceHandle());
			}
			finally
			{
				releaseLock(ObjectManager.globalLock);
			}
		}
		return false;
	}

	public float getValue() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getValueImpl(getNativeResourceHandle()); 
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoSFFloat(SoFieldContainer container, String name, SoField.FieldTypes type, float defaultValue)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container becomes 0L; defaultValue is handed to the native registration together
        // with the type's integer code.
        addFieldToContainerNative(getNativeResourceHandle(), null!=container ? container.getNativeResourceHandle() : 0L, name, type.getValue(), defaultValue);
        
	}
    public long getValueSize()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getValueSizeImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
}
