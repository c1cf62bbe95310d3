/*
 * Wraps a native 32-bit integer field addressed by a long handle. Construction runs in two steps:
 * a static helper creates the native field under ObjectManager.globalLock, then the protected
 * constructor wraps the returned handle. The container constructor also registers the field with a
 * named slot. setValue, getValue, getValueSize and equals each forward the handle to one native
 * call inside acquireLock/releaseLock on the same global lock. The release sits in finally, so a
 * failing native call still frees the lock for other threads.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/// <summary>
/// 32 bits integer field class.
/// </summary>
/// <remarks>
/// An SoSFUInt32 represents a single 32 bits integer.
/// </remarks>
public class SoSFUInt32 extends SoSField
{
	private static native int getValueImpl(long handle);
	private static native long getValueSizeImpl(long handle);
	private static native void setValueImpl(long handle, int value_);
	private static native boolean equalsImpl(long handle, long rhs);
	private static native long ctorImpl();
	private native static void addFieldToContainerNative(long handle,  long container, String name, int fieldType, int value);
	
	/**
	 * Takes the lock by hand because, as the argument of this(...), it cannot call instance
	 * methods such as acquireLock.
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
	
	protected SoSFUInt32(Inventor.ConstructorCommand command_, long handle) {
		super(command_, handle);
		initializeFields();
	}

	static native String getClassTypeId();

	/// <summary>
	/// SoSFUInt32 constructor.
	/// </summary>
	/// <remarks>
	/// Do not allocate any instance of that class directly (use allocator instead),
	/// otherwise you will introduce memory leaks.
	/// </remarks>
	@Deprecated
	public SoSFUInt32()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/**
	 * The field is created and initialized before addFieldToContainerNative runs, so the handle it
	 * sends is valid; a missing container becomes Inventor.ZeroHandle.
	 */
	public SoSFUInt32(SoFieldContainer container, String fieldName, FieldTypes fieldType, int defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), defaultValue);
	}

	public void setValue(int value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), value_);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * The instanceof test also covers null, giving false without taking the lock; only two
	 * SoSFUInt32 wrappers reach equalsImpl, which receives both native handles.
	 */
	public boolean equals(Object rhs_){
		if (rhs_ == this){
			return true;
		}
		if (rhs_ instanceof SoSFUInt32){
			SoSFUInt32 object = (SoSFUInt32)rhs_;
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

	/**
	 * The int is returned from inside the try block, yet the finally block still releases the lock
	 * before the caller sees the value.
	 */
	public int getValue() {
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
