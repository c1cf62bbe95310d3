/*
 * Wraps a native scene-graph field in a Java object that holds its handle. Callers can read and
 * write the field's value as text, query its state and connect it to engine outputs, VRML
 * interpolator outputs or other fields. Public members take ObjectManager.globalLock through
 * acquireLock, pass getNativeResourceHandle() to a static native method, and release the lock in a
 * finally block, so a throwing native call never leaves the lock held. Handles coming back from
 * native code become Java wrappers through ObjectManager.getManagedObjectFor. How the native
 * object is freed depends on the ConstructorCommand the instance was built with.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.engines.SoEngineOutput;

public abstract class SoField extends Inventor
{
	
	static native String getClassTypeId();
	
	/**
	 * Integer codes 1 to 5 for the kinds of field, exchanged with native code through getValue.
	 * SoMFBitMask passes getValue() of one of these as the type argument when it adds a field to a
	 * container.
	 */
	public enum FieldTypes implements IntegerValuedEnum
	{
		EVENT_IN(1),
		EVENT_OUT(2),
		FIELD__EVENTIN(3),
		INTERNAL_FIELD(4),
		EXPOSED_FIELD(5);

		private int value;

		private FieldTypes(int value)
		{
			this.value = value;
		}
		public int getValue()
		{
			return value;
		}
		/**
		 * Overload taking an int, next to the enum's built-in valueOf(String). It maps a native
		 * code back to its constant through IntegerValuedEnumHelper, for example 2 to EVENT_OUT.
		 */
		public static FieldTypes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(FieldTypes.class, value);
		}
	}

	/* Construction/finalization connectivity */

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
	{
		// The unqualified NativeResourceHandle here is the private nested class below, which
		// shadows the one in com.calnedor.internal. Only a CreateInstance command gets the nested
		// handle with its deleting override; every other command gets the com.calnedor.internal
		// handle.
		return command != ConstructorCommand.CreateInstance ? new com.calnedor.internal.NativeResourceHandle(this, handle, command) : new NativeResourceHandle(this, handle, command);
	}

	/**
	 * Handle for instances built with CreateInstance; its deleteNativeHandle override frees the
	 * native field.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor managedInstance, long handle, ConstructorCommand command)
		{
			super(managedInstance, handle, command);
		}
		
		@Override
		protected void deleteNativeHandle(long handle)
		{
			// The global lock is taken directly here, and the finally block releases it even if
			// deleteNativeHandleImpl throws. This keeps native deletion from overlapping the other
			// native calls in these classes that hold the same lock.
			ObjectManager.globalLock.lock();
			try
			{
				deleteNativeHandleImpl(handle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
		
		static private native void deleteNativeHandleImpl(long handle);
	}

	protected SoField(ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
	}

	/* Member access */

	public boolean connectFrom(SoEngineOutput leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null source is sent as Inventor.ZeroHandle instead of causing a
			// NullPointerException, and native code decides the outcome. Every connectFrom,
			// appendConnection and disconnect overload that takes a source uses the same mapping.
			return connectFromImpl(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean isConnectionEnabled()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isConnectionEnabledImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public com.calnedor.inventor.fields.SoFieldContainer getContainer()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// getContainerImpl returns a raw handle; ObjectManager.getManagedObjectFor turns it
			// into the SoFieldContainer wrapper for that handle.
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoFieldContainer.class, getContainerImpl(getNativeResourceHandle()));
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
			return setImpl(getNativeResourceHandle(), valueString);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean isConnectedFromVRMLInterp()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isConnectedFromVRMLInterpImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean isConnectedFromEngine()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isConnectedFromEngineImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public com.calnedor.inventor.vrmlnodes.SoVRMLInterpOutput getConnectedVRMLInterp()
	{
		// Native code writes the interpolator handle into result[0] and returns whether there is
		// one. The one-slot array serves as an out parameter because the boolean already uses the
		// return value.
		long[] result = new long[1];
		
		acquireLock(ObjectManager.globalLock);
		boolean ret;
		try
		{
			ret = getConnectedVRMLInterpImpl(getNativeResourceHandle(), result);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		// result[0] is read only when the native call returned true. A field with no interpolator
		// connection therefore yields null instead of a wrapper for the 0 left in the new array.
		return ret
			? ObjectManager.getManagedObjectFor(com.calnedor.inventor.vrmlnodes.SoVRMLInterpOutput.class, result[0]) : null;
	}
	public boolean isConnectedFromField()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isConnectedFromFieldImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Uses the same out-parameter pattern as getConnectedVRMLInterp and returns null when
	 * getConnectedFieldImpl reports no field source.
	 */
	public com.calnedor.inventor.fields.SoField getConnectedField()
	{
		long[] result = new long[1];
		
		acquireLock(ObjectManager.globalLock);
		boolean ret;
		try
		{
			ret = getConnectedFieldImpl(getNativeResourceHandle(), result);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return ret
			? ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoField.class, result[0]) : null;
	}
	/**
	 * Uses the same out-parameter pattern as getConnectedVRMLInterp and returns null when
	 * getConnectedEngineImpl reports no engine source.
	 */
	public com.calnedor.inventor.engines.SoEngineOutput getConnectedEngine()
	{
		long[] result = new long[1];
		
		acquireLock(ObjectManager.globalLock);
		boolean ret;
		try
		{
			ret = getConnectedEngineImpl(getNativeResourceHandle(), result);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return ret
			? ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, result[0]) : null;
	}
	public boolean isDefault()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isDefaultImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void enableConnection(boolean flag)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			enableConnectionImpl(getNativeResourceHandle(), flag);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void setIgnored(boolean state)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setIgnoredImpl(getNativeResourceHandle(), state);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean isIgnored()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isIgnoredImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean appendConnection(com.calnedor.inventor.vrmlnodes.SoVRMLInterpOutput leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return appendConnectionImpl2(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void disconnect(com.calnedor.inventor.engines.SoEngineOutput leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			disconnectImpl(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void disconnect(com.calnedor.inventor.fields.SoField leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			disconnectImpl1(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean appendConnection(com.calnedor.inventor.fields.SoField leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return appendConnectionImpl1(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean connectFrom(com.calnedor.inventor.fields.SoField leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return connectFromImpl1(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean connectFrom(com.calnedor.inventor.vrmlnodes.SoVRMLInterpOutput leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return connectFromImpl2(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean appendConnection(com.calnedor.inventor.engines.SoEngineOutput leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return appendConnectionImpl(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void disconnect(com.calnedor.inventor.vrmlnodes.SoVRMLInterpOutput leftField)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			disconnectImpl2(getNativeResourceHandle(), leftField != null ? leftField.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * result[0] starts as null, so the method returns null if getImpl does not fill it. The string
	 * is read after the lock has been released.
	 */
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
	public boolean isConnected()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isConnectedImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void disconnect()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			disconnectImpl3(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public int getNumConnections()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getNumConnectionsImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Two wrappers are equal when native equalsImpl reports their handles as equal. The identity
	 * check skips the lock and the native call, and anything that is not an SoField, including
	 * null, gives false without locking.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
		if(obj instanceof SoField)
		{
			SoField that = (SoField)obj;
			acquireLock(ObjectManager.globalLock);
			try
			{
				return equalsImpl(getNativeResourceHandle(), that.getNativeResourceHandle());
			}
			finally
			{
				releaseLock(ObjectManager.globalLock);
			}
		}
		else
			return false;
	}
	
	public void touch()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			touchImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private final static native void touchImpl(long fieldHandle);
	
	/* Native implementations for members */
	
	private final static native boolean getConnectedEngineImpl(long field_handle, long[] cool_ctor_param);
	/**
	 * Numbered suffixes keep the overloads apart on the native side. connectFromImpl,
	 * appendConnectionImpl and disconnectImpl take an SoEngineOutput handle, the Impl1 versions
	 * take an SoField handle, and the Impl2 versions take an SoVRMLInterpOutput handle.
	 * disconnectImpl3 backs the no-argument disconnect.
	 */
	private final static native boolean appendConnectionImpl1(long field_handle, long leftField_handle);
	private final static native boolean appendConnectionImpl2(long field_handle, long leftField_handle);
	private final static native void disconnectImpl1(long field_handle, long leftField_handle);
	private final static native void disconnectImpl2(long field_handle, long leftField_handle);
	private final static native void disconnectImpl(long field_handle, long leftField_handle);
	private final static native boolean isConnectedFromEngineImpl(long field_handle);
	private final static native long getContainerImpl(long field_handle);
	private final static native boolean getConnectedVRMLInterpImpl(long field_handle, long[] cool_ctor_param);
	private final static native boolean getConnectedFieldImpl(long field_handle, long[] cool_ctor_param);
	private final static native boolean isConnectedFromFieldImpl(long field_handle);
	private final static native void disconnectImpl3(long field_handle);
	private final static native boolean isConnectedImpl(long field_handle);
	private final static native boolean isConnectedFromVRMLInterpImpl(long field_handle);
	private final static native boolean setImpl(long field_handle, java.lang.String valueString);
	private final static native boolean isIgnoredImpl(long field_handle);
	private final static native boolean connectFromImpl(long field_handle, long leftField_handle);
	private final static native boolean isDefaultImpl(long field_handle);
	private final static native void enableConnectionImpl(long field_handle, boolean flag);
	private final static native void setIgnoredImpl(long field_handle, boolean state);
	private final static native boolean connectFromImpl2(long field_handle, long leftField_handle);
	private final static native boolean appendConnectionImpl(long field_handle, long leftField_handle);
	private final static native boolean isConnectionEnabledImpl(long field_handle);
	private final static native boolean connectFromImpl1(long field_handle, long leftField_handle);
	private final static native void getImpl(long field_handle, java.lang.String[] cool_ctor_param);
	private final static native int getNumConnectionsImpl(long field_handle);
	private final static native boolean equalsImpl(long field_handle1, long field_handle2);
}
