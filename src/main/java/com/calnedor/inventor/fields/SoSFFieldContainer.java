/*
 * Wraps a native single-value field whose value is a field container, and sends every get, set,
 * size query and equality test to a static native method while holding ObjectManager.globalLock.
 * Construction first gets a native handle from ctorImpl under the same lock, and the protected
 * constructor then runs initializeFields. The public four-argument constructor also registers the
 * new field with a container by name and type. getValue maps the returned native handle back to a
 * managed SoFieldContainer through ObjectManager.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFFieldContainer extends SoSField
{
	private static native long getValueImpl(long handle);
	private static native boolean equalsImpl(long handle, long other);
	private static native long getValueSizeImpl(long handle);
	private static native void setValueImpl(long handle, long value);
	private static native long ctorImpl();

	private static native void addFieldToContainerNative(long handle, long container, String name, int type, long FieldContainerHandle);
	/**
	 * Static, so it locks globalLock directly instead of using the instance acquireLock, because
	 * no object exists yet; the finally releases the lock even if the native constructor throws.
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

	@Override
	protected void internalDispose()
	{
		// Reads the value and sets the field to null before disposing, so the field no longer
		// refers to the container when that container is disposed; the field itself is disposed
		// last through super.
		SoFieldContainer value = getValue();
		setValue(null);
		if (null!=value && value.isDisposable()){
			value.dispose();
		}
		super.internalDispose();
	}

	protected SoSFFieldContainer(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

    static native String getClassTypeId();

	@Deprecated
	public SoSFFieldContainer()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	@Override
	public boolean equals(Object other)
	{
		// Same instance is equal at once; any other SoSFFieldContainer is compared natively by
		// handle, and null or other types give false.
		if(other == this)
		{
			return true;
		}
		else if(other instanceof SoSFFieldContainer)
		{
			SoSFFieldContainer otherAsSoSFFieldContainer = (SoSFFieldContainer)other;
			acquireLock(ObjectManager.globalLock);
			try
			{
				return equalsImpl(getNativeResourceHandle(), otherAsSoSFFieldContainer.getNativeResourceHandle());
			}
			finally
			{
				releaseLock(ObjectManager.globalLock);
			}
		}
		return false;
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
	public SoFieldContainer getValue()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return ObjectManager.getManagedObjectFor(SoFieldContainer.class, getValueImpl(getNativeResourceHandle())); 
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public SoSFFieldContainer(SoFieldContainer container, String name, SoField.FieldTypes type, SoFieldContainer FieldContainerObject)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is passed as 0L and a null FieldContainerObject as Inventor.ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), null!=container ? container.getNativeResourceHandle() : 0L, name, type.getValue(), (FieldContainerObject!=null) ? FieldContainerObject.getNativeResourceHandle() : Inventor.ZeroHandle);
        
	}
    public void setValue(SoFieldContainer value)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// Passing null stores Inventor.ZeroHandle, which is how internalDispose clears the
			// field.
			setValueImpl(getNativeResourceHandle(), null!=value ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
}
