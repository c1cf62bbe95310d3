/*
 * Wraps a native single-byte field, reached through a long handle that every call passes to the
 * native side. The public constructors first create the native field under
 * ObjectManager.globalLock and then hand the new handle to the protected constructor. The
 * container constructor then also registers the field with a container under a name. Reads,
 * writes, size queries and comparisons all take the same global lock around their native call.
 * They release it in a finally block, so an exception thrown by native code never leaves the lock
 * held.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/// <summary>
/// Byte field class.
/// </summary>
/// <remarks>
/// An SoSFUByte represents a single byte.
/// </remarks>
public class SoSFUByte extends SoSField
{
	private static native byte getValueImpl(long handle);
	private static native long getValueSizeImpl(long handle);
	private static native void setValueImpl(long handle, byte value_);
	private static native boolean equalsImpl(long handle, long rhs);
	private static native long ctorImpl();
	private native static void addFieldToContainerNative(long handle,  long container, String name, int fieldType, byte value);
	
	/**
	 * Must be static because it runs while the this(...) argument is evaluated, before any
	 * instance exists, so it locks ObjectManager.globalLock directly instead of going through
	 * acquireLock.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * Used by both public constructors with a freshly created handle; initializeFields runs only
	 * after the superclass constructor has received that handle.
	 */
	protected SoSFUByte(Inventor.ConstructorCommand command_, long handle) {
		super(command_, handle);
		initializeFields();
	}

	static native String getClassTypeId();

	/// <summary>
	/// SoSFUByte constructor.
	/// </summary>
	/// <remarks>
	/// Do not allocate any instance of that class directly (use allocator instead),
	/// otherwise you will introduce memory leaks.
	/// </remarks>
	@Deprecated
	public SoSFUByte() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	public SoSFUByte(SoFieldContainer container, String fieldName, FieldTypes fieldType, byte defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Runs once the native field exists; a null container is passed as Inventor.ZeroHandle,
		// and a null fieldType throws NullPointerException on getValue() before the native call.
		addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), defaultValue);
	}

	public void setValue(byte value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), value_);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Identity returns true at once; null and non-SoSFUByte objects fail the instanceof test and
	 * return false, while two distinct wrappers are decided by equalsImpl on both handles.
	 */
	public boolean equals(Object rhs_){
		if (rhs_ == this){
			return true;
		}
		if (rhs_ instanceof SoSFUByte){
			SoSFUByte object = (SoSFUByte)rhs_;
			boolean result;
			acquireLock(ObjectManager.globalLock);
			try{
				result = equalsImpl(this.getNativeResourceHandle(), object.getNativeResourceHandle());
			}
			finally{
				releaseLock(ObjectManager.globalLock);
			}
			return result;
		}
		return false;
	}
	
	public byte getValue() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public long getValueSize() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
