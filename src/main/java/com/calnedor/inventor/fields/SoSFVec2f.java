/*
 * Wraps a native field holding one two-component float vector, addressed by a long handle. A
 * locked static factory creates the native field and the protected constructor wraps it; the
 * container constructor also registers it with a default SbVec2f. Values can be written as two
 * floats, an SbVec2f, a float array or a double-precision SbVec2d, and each form uses its own
 * native setter. Any conversion for the SbVec2d form happens on the native side. getValue fills a
 * new SbVec2f, and every accessor holds ObjectManager.globalLock around its native call, releasing
 * it in finally.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec2f;

/// <summary>
/// A vector2 (<see cref="SbVec2f"/>) field class.
/// </summary>
/// <remarks>
/// An SoSFVec2f represents a single 32 bit vector2 value.  
/// </remarks>
public class SoSFVec2f extends SoSField
{
	private static native void getValueImpl(long handle, float array[]);
	private static native void setValueImpl(long handle, float array[]);
	private static native void setValueImpl1(long handle, float x, float y);
	private static native void setValueImpl2(long handle, float array[]);
	private static native void setValueImpl3(long handle, double array[]);
	private static native long getValueSizeImpl(long handle);
	private static native boolean equalsImpl(long handle, long rhs);
	private static native long ctorImpl();
	private native static void addFieldToContainerNative(long handle,  long container, String name, int fieldType, float[] value);
	
	/**
	 * Must be static: it supplies the this(...) argument before an instance exists, so it locks
	 * the global lock itself.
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
	
	protected SoSFVec2f(Inventor.ConstructorCommand command_, long handle) {
		super(command_, handle);
		initializeFields();
	}

	static native String getClassTypeId();

	/// <summary>
	/// Creates a 32-bit floating point vec2 field.
	/// </summary>
	/// <remarks>
	/// Do not allocate any instance of that class directly (use allocator instead),
	/// otherwise you will introduce memory leaks.
	/// </remarks>
	@Deprecated
	public SoSFVec2f()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	public SoSFVec2f(SoFieldContainer container, String fieldName, FieldTypes fieldType, SbVec2f defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// By this point this(...) has created and initialized the native field; a null
		// defaultValue is sent as a null array and a null container as Inventor.ZeroHandle.
		addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(),
				 (defaultValue != null) ? defaultValue.array : null);
	}
	
	public void setValue(float x_, float y_) {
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
		// Null or non-SoSFVec2f arguments return false before any locking; only matching wrappers
		// reach equalsImpl with both handles.
		if (rhs_ instanceof SoSFVec2f){
			SoSFVec2f object = (SoSFVec2f)rhs_;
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
	 * A new SbVec2f is created per call and its array is filled by native code while the lock is
	 * held.
	 */
	public SbVec2f getValue() {
		SbVec2f value_ = new SbVec2f();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueImpl(getNativeResourceHandle(), value_.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return value_;
	}

	public void setValue(SbVec2f value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Passes the SbVec2f's own float array to native code, with null passed through as
			// null.
			setValueImpl(getNativeResourceHandle(), (value_ != null) ? value_.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Takes a double-precision vector and hands its double array to setValueImpl3, the only setter
	 * here that sends doubles into this float field.
	 */
	public void setValue(SbVec2d value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl3(getNativeResourceHandle(), (value_ != null) ? value_.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The length check runs before the lock: a null array throws NullPointerException, and any
	 * length other than 2, such as a one-element {0.5f}, throws IllegalArgumentException.
	 */
	public void setValue(float[] value_) {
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
