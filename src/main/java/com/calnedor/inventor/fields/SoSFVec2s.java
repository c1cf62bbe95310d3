/*
 * Wraps a native field holding one two-component 16-bit short vector, addressed by a long handle.
 * A static factory creates the native field under ObjectManager.globalLock, and the protected
 * constructor wraps the handle. The container constructor also registers the field with a default
 * SbVec2s. Writes accept two shorts, an SbVec2s, a short array or a float SbVec2f, each through
 * its own native setter, so the float form is converted natively. Reads fill a new SbVec2s. All
 * accessors hold the global lock during their native call and release it in finally.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;

/// <summary>
/// A short 2nd order vector (<see cref="SbVec2s"/>) field class.
/// </summary>
/// <remarks>
/// An SoSFVec2s represents a single 16 bits vector2 value.
/// </remarks>
public class SoSFVec2s extends SoSField{
	private static native void getValueImpl(long handle, short array[]);
	private static native void setValueImpl(long handle, short array[]);
	private static native void setValueImpl1(long handle, short x, short y);
	private static native void setValueImpl2(long handle, short array[]);
	private static native void setValueImpl3(long handle, float array[]);
	private static native long getValueSizeImpl(long handle);
	private static native boolean equalsImpl(long handle, long rhs);
	private static native long ctorImpl();
	private native static void addFieldToContainerNative(long handle,  long container, String name, int fieldType, short[] value);
	
	/**
	 * Cannot use instance helpers because it runs inside the this(...) argument, so it locks and
	 * unlocks the global lock itself.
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
	
	protected SoSFVec2s(Inventor.ConstructorCommand command_, long handle) {
		super(command_, handle);
		initializeFields();
	}

	static native String getClassTypeId();

	///<remarks>
///Do not allocate any instance of that class directly (use allocator instead),
///otherwise you will introduce memory leaks.
///</remarks>
@Deprecated
	public SoSFVec2s()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	public SoSFVec2s(SoFieldContainer container, String fieldName, FieldTypes fieldType, SbVec2s defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Called after creation and initializeFields so the handle already exists; null container
		// and null defaultValue become Inventor.ZeroHandle and a null array.
		addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(),
								  (defaultValue != null) ? defaultValue.array : null);
	}

	public void setValue(short x_, short y_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), x_, y_);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public boolean equals(Object rhs_){
		if (rhs_ == this){
			return true;
		}
		// A null argument fails instanceof and returns false; distinct SoSFVec2s wrappers are
		// compared by equalsImpl on their handles.
		if (rhs_ instanceof SoSFVec2s){
			SoSFVec2s object = (SoSFVec2s)rhs_;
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

	public long getValueSize() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Each call builds a new SbVec2s and lets native code fill its short array under the lock.
	 */
	public SbVec2s getValue() {
		SbVec2s value_ = new SbVec2s();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueImpl(getNativeResourceHandle(), value_.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return value_;
	}

	public void setValue(SbVec2s value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), (value_ != null) ? value_.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sends the float vector's array to setValueImpl3, separate from the short setters; null is
	 * forwarded as null.
	 */
	public void setValue(SbVec2f value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl3(getNativeResourceHandle(), (value_ != null) ? value_.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Validates before locking: null throws NullPointerException on length, and a length other
	 * than 2, such as an empty array, throws IllegalArgumentException.
	 */
	public void setValue(short[] value_) {
		if (value_.length!= 2)
		{
			throw new IllegalArgumentException("Expected size is 2");
		}
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl2(getNativeResourceHandle(), value_);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
}
