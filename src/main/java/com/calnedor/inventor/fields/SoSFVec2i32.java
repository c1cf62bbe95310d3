/*
 * Wraps a native field holding one two-component 32-bit integer vector behind a long handle. A
 * locked static factory creates the native field, and the protected constructor wraps the handle.
 * The container constructor also registers it with a default SbVec2i32. Writes accept two ints, an
 * SbVec2i32, an int array, a float SbVec2f or a double SbVec2d. Each form goes to a separate
 * native setter, so any conversion from float or double happens natively. getValue fills a new
 * SbVec2i32. Each native call other than registration is bracketed by ObjectManager.globalLock,
 * released in finally.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;

/// <summary>
/// A 32 bits integer vector2 (<see cref="SbVec2i32"/>) field class.
/// </summary>
/// <remarks>
/// An SoSFVec2i32 represents a single 32 bits integer vector2 value.  
/// </remarks>
public class SoSFVec2i32 extends SoSField
{
	private static native long getValueSizeImpl(long handle);
	private static native void getValueImpl(long handle, int array[]);
	private static native void setValueImpl(long handle, int array[]);
	private static native void setValueImpl1(long handle, int x, int y);
	private static native void setValueImpl2(long handle, int array[]);
	private static native void setValueImpl3(long handle, float array[]);
	private static native void setValueImpl4(long handle, double array[]);
	private static native boolean equalsImpl(long handle, long rhs);
	private static native long ctorImpl();
	private native static void addFieldToContainerNative(long handle,  long container, String name, int fieldType, int[] value);
	
	/**
	 * Static and locking directly, since it produces the handle passed to this(...) before the
	 * object itself exists.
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
	
	protected SoSFVec2i32(Inventor.ConstructorCommand command_, long handle) {
		super(command_, handle);
		initializeFields();
	}

	static native String getClassTypeId();

///<remarks>
///Do not allocate any instance of that class directly (use allocator instead),
///otherwise you will introduce memory leaks.
///</remarks>
	@Deprecated
	public SoSFVec2i32()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	public SoSFVec2i32(SoFieldContainer container, String fieldName, FieldTypes fieldType, SbVec2i32 defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Registration follows creation so the handle is valid; a null container becomes
		// Inventor.ZeroHandle and a null defaultValue a null array.
		addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
								  fieldName, fieldType.getValue(), (defaultValue != null) ? defaultValue.array : null);
	}

	public void setValue(int x_, int y_) {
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
		// instanceof rejects null and other classes with false; otherwise equalsImpl compares
		// using both native handles under the lock.
		if (rhs_ instanceof SoSFVec2i32){
			SoSFVec2i32 object = (SoSFVec2i32)rhs_;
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
	 * Allocates the result outside the lock; the native call writes both components into
	 * value_.array, and a new object is returned every time.
	 */
	public SbVec2i32 getValue() {
		SbVec2i32 value_ = new SbVec2i32();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueImpl(getNativeResourceHandle(), value_.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return value_;
	}

	public void setValue(SbVec2i32 value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Sends the SbVec2i32's int array unchanged, or null when value_ is null.
			setValueImpl(getNativeResourceHandle(), (value_ != null) ? value_.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Routes a float vector to setValueImpl3 as its float array; the int field receives whatever
	 * the native setter produces from those floats.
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
	 * Checked before locking: a null array throws NullPointerException, and an array such as {1,
	 * 2, 3} (length 3) throws IllegalArgumentException, so setValueImpl2 only gets two ints.
	 */
	public void setValue(int[] value_) {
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
	
	/**
	 * Routes a double vector to setValueImpl4, separate from the float path, passing its double
	 * array or null.
	 */
	public void setValue(SbVec2d value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl4(getNativeResourceHandle(), (value_ != null) ? value_.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

}
