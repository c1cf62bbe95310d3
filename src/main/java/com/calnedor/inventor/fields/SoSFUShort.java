/*
 * Wraps a native 16-bit short field through a long handle. A public constructor obtains the handle
 * from a locked static factory and passes it to the protected constructor, which finishes setup
 * with initializeFields. The container variant then attaches the field to a container under
 * fieldName with a default short value. Each accessor brackets its single native call with
 * acquireLock and releaseLock on ObjectManager.globalLock. Because the release is in finally, an
 * exception from native code does not leave the lock held.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/// <summary>
/// A short (16-bit integer) field class.
/// </summary>
/// <remarks>
/// An SoSFUShort represents a single short value.  
/// </remarks>
public class SoSFUShort extends SoSField
{
	private static native short getValueImpl(long handle);
	private static native long getValueSizeImpl(long handle);
	private static native void setValueImpl(long handle, short value_);
	private static native boolean equalsImpl(long handle, long rhs);
	private static native long ctorImpl();
	private native static void addFieldToContainerNative(long handle,  long container, String name, int fieldType, short value);
	
	/**
	 * Static so it can be evaluated in the this(...) call, where no instance exists yet; it
	 * therefore locks ObjectManager.globalLock directly.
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
	
	protected SoSFUShort(Inventor.ConstructorCommand command_, long handle) {
		super(command_, handle);
		initializeFields();
	}

	static native String getClassTypeId();

	/// <summary>
	/// SoSFUShort constructor.
	/// </summary>
	/// <remarks>
	/// Do not allocate any instance of that class directly (use allocator instead),
	/// otherwise you will introduce memory leaks.
	/// </remarks>
	@Deprecated
	public SoSFUShort()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	public SoSFUShort(SoFieldContainer container, String fieldName, FieldTypes fieldType, short defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Order matters: the handle from this(...) must exist before it can be registered; when
		// container is null, Inventor.ZeroHandle is sent in its place.
		addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), defaultValue);
	}

	public void setValue(short value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), value_);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Returns true for the same object, and false for null or any class that is not SoSFUShort.
	 * Otherwise the result comes from equalsImpl on the two native handles, evaluated under the
	 * global lock.
	 */
	public boolean equals(Object rhs_){
		if (rhs_ == this){
			return true;
		}
		if (rhs_ instanceof SoSFUShort){
			SoSFUShort object = (SoSFUShort)rhs_;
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

	public short getValue() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the native size figure unchanged as a long; it takes the lock like every other
	 * accessor.
	 */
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
