/*
 * Wraps a native container of named fields. It looks fields up by name, reads and writes all their
 * values as text, copies and compares values with another container, controls notification and
 * resets the fields to defaults. Native objects are created through static Sync helpers that hold
 * ObjectManager.globalLock while the native constructor runs, and instance members take the same
 * lock around their native calls. Constructors used from Java subclasses register the concrete
 * class with native code through initCustomClass. preMortenClean runs internalDispose on the
 * wrapper of every field the container reports.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;

import java.lang.reflect.Method;

/// <summary>
/// Implementation of SoFieldContainer in the object oriented part
/// </summary>
public class SoFieldContainer extends com.calnedor.inventor.misc.SoBase
{
	
	static native String getClassTypeId();
	
	/**
	 * Runs once, when the class is initialised, so nativeDerivedClassInit has run before any
	 * constructor or static member of this class is used.
	 */
	static
	{
		nativeDerivedClassInit();
	}

	@Override
	protected void preMortenClean()
	{
		// The field array is fetched under the global lock inside getAllFields, and the disposal
		// calls run after that lock has been released.
		SoField[] fields = getAllFields();
		try
		{
			// getDeclaredMethod finds internalDispose whatever its access modifier. Each field is
			// cast to Inventor and handed to ObjectManager's invokeMethod with null arguments.
			Method method = Inventor.class.getDeclaredMethod("internalDispose");
			for(int i = 0; i < fields.length; i++)
				ObjectManager.helperFor(Inventor.class).invokeMethod(method, (Inventor)fields[i], null);
		}
		catch(Exception e)
		{
			// Any exception, including NoSuchMethodException from the lookup, is printed and
			// swallowed. Because the loop sits inside the try, fields after the one that threw are
			// not disposed.
			e.printStackTrace();
		}
	}

	/**
	 * Raw-handle variant of getField for subclasses: it returns a long instead of a wrapper and
	 * takes no lock here.
	 */
	static protected native long getFieldHandle(long containerHandle, String fieldName);

	public SoField[] getAllFields()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return getFieldsNativ(getNativeResourceHandle());
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}


	/**
	 * Unlike the static Impl methods this is an instance native method, and it returns SoField
	 * wrappers instead of raw handles.
	 */
	private native SoField[/*nFields*/] getFieldsNativ(long handle);

	
	/* Construction/finalization connectivity */

	protected SoFieldContainer(ConstructorCommand command, String stringRepresentation, Object... args)
	{
		super(command, stringRepresentation, args);
		initializeFields();
	}
	
	protected SoFieldContainer(ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
	}

	/* Member access */

	public void copyFieldValues(SoFieldContainer referenceContainerToCopyFields)
	{
		copyFieldValues(referenceContainerToCopyFields, false);
	}
	protected SoFieldContainer(SoFieldContainer referenceContainerToCopyFields)
	{
		// ctorImpl1Sync runs as the argument to this(...), so the native copy is created under the
		// lock before any superclass constructor runs. Only after that can initCustomClass use
		// getNativeResourceHandle().
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(referenceContainerToCopyFields));
		Class cls = getClass();
		// getClass() returns the most derived class, so NativeTypeMap describes the runtime
		// subclass, not SoFieldContainer itself.
		initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls));
	}
	protected SoFieldContainer()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
		Class cls = getClass();
		initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls));
	}
	@Override
	protected boolean readInstance(SoInput io, short fileVersion)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null SoInput is passed as ZeroHandle; fileVersion goes through unchanged.
			return readInstanceImpl(getNativeResourceHandle(), io != null ? io.getNativeResourceHandle() : Inventor.ZeroHandle, fileVersion);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean hasDefaultValues()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return hasDefaultValuesImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean enableNotify(boolean flag)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return enableNotifyImpl(getNativeResourceHandle(), flag);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void setToDefaults()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setToDefaultsImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public java.lang.String getFieldName(com.calnedor.inventor.fields.SoField queryField)
	{
		java.lang.String[] result = new java.lang.String[1];
		
		acquireLock(ObjectManager.globalLock);
		boolean ret;
		try
		{
			// A null queryField becomes ZeroHandle. When getFieldNameImpl returns false, whatever
			// is in result[0] is ignored and null is returned.
			ret = getFieldNameImpl(getNativeResourceHandle(), queryField != null ? queryField.getNativeResourceHandle() : Inventor.ZeroHandle, result);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return ret
			? result[0] : null;
	}
	public com.calnedor.inventor.fields.SoField getEventOut(java.lang.String fieldName)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// getEventOut, getField and getEventIn share this shape: the name goes to native code,
			// and the returned handle is wrapped as an SoField by
			// ObjectManager.getManagedObjectFor.
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoField.class, getEventOutImpl(getNativeResourceHandle(), fieldName));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public com.calnedor.inventor.fields.SoField getField(java.lang.String fieldName)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoField.class, getFieldImpl(getNativeResourceHandle(), fieldName));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public java.lang.String get()
	{
		java.lang.String[] result = new java.lang.String[1];
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			getImpl(getNativeResourceHandle(), result);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return result[0];
	}
	public boolean isNotifyEnabled()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isNotifyEnabledImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public com.calnedor.inventor.fields.SoField getEventIn(java.lang.String fieldName)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoField.class, getEventInImpl(getNativeResourceHandle(), fieldName));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void copyFieldValues(com.calnedor.inventor.fields.SoFieldContainer fromContainer, boolean copyoncheck)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null source container becomes ZeroHandle; copyoncheck is passed through unchanged,
			// and the one-argument overload sends false.
			copyFieldValuesImpl(getNativeResourceHandle(), fromContainer != null ? fromContainer.getNativeResourceHandle() : Inventor.ZeroHandle, copyoncheck);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean fieldsAreEqual(com.calnedor.inventor.fields.SoFieldContainer container)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return fieldsAreEqualImpl(getNativeResourceHandle(), container != null ? container.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean set(java.lang.String valueString)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return setImpl1(getNativeResourceHandle(), valueString);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/*
	 * Implementations of Native methods
	 */
	
	private static native void nativeDerivedClassInit();
	
	private static native void initCustomClass(long handle, Inventor m, boolean custom, String nativeName);

	private static native long ctorImpl1(long referenceContainerToCopyFields_handle);
	/**
	 * Static so it can run as the argument of this(...) before the object exists. The native copy
	 * is made while ObjectManager.globalLock is held, and a null reference is passed as
	 * ZeroHandle.
	 */
	private static long ctorImpl1Sync(SoFieldContainer referenceContainerToCopyFields)
	{
        ObjectManager.globalLock.lock();
        try
        {
        	return ctorImpl1(referenceContainerToCopyFields != null ? referenceContainerToCopyFields.getNativeResourceHandle() : ZeroHandle);
        }
        finally
        {
        	ObjectManager.globalLock.unlock();
        }
	}
	private static native long ctorImpl();
	/**
	 * Uses the same locking as ctorImpl1Sync, for the no-argument native constructor.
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


	/* Native implementations for members */
	
	
	private final static native void setToDefaultsImpl(long fieldContainer_handle);
	private final static native boolean hasDefaultValuesImpl(long fieldContainer_handle);
	private final static native boolean enableNotifyImpl(long fieldContainer_handle, boolean flag);
	private final static native boolean readInstanceImpl(long fieldContainer_handle, long io_handle, short fileVersion);
	private final static native boolean getFieldNameImpl(long fieldContainer_handle, long queryField_handle, java.lang.String[] cool_ctor_param);
	private final static native long getEventOutImpl(long fieldContainer_handle, java.lang.String fieldName);
	private final static native long getEventInImpl(long fieldContainer_handle, java.lang.String fieldName);
	private final static native void copyFieldValuesImpl(long fieldContainer_handle, long fromContainer_handle, boolean copyoncheck);
	private final static native boolean fieldsAreEqualImpl(long fieldContainer_handle, long container_handle);
	private final static native boolean isNotifyEnabledImpl(long fieldContainer_handle);
	private final static native boolean setImpl1(long fieldContainer_handle, java.lang.String valueString);
	private final static native void getImpl(long fieldContainer_handle, java.lang.String[] cool_ctor_param);
	private final static native long getFieldImpl(long fieldContainer_handle, java.lang.String fieldName);
}
