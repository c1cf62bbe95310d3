/*
 * Wraps a native field holding one two-component double vector, exchanged with the native side as
 * a double array. Creation goes through a locked static factory, then the protected constructor;
 * the container constructor also registers the field under a name with a default vector. The value
 * can be written as an SbVec2d, as two doubles or as a double array, and each form maps to its own
 * native setter. Reads fill a new SbVec2d's array. Every native call except registration runs
 * under ObjectManager.globalLock, which is released in finally.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;

public class SoSFVec2d extends SoSField {
	private static native void getValueImpl(long handle, double array[]);
	private static native void setValueImpl(long handle, double array[]);
	private static native void setValueImpl1(long handle, double x, double y);
	private static native void setValueImpl2(long handle, double array[]);
	private static native long getValueSizeImpl(long handle);
	private static native boolean equalsImpl(long handle, long rhs);
	private static native long ctorImpl();
	private native static void addFieldToContainerNative(long handle,  long container, String name, int fieldType, double[] value);
	
	/**
	 * Static and self-locking because it is evaluated as the argument of this(...), before the
	 * object exists.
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
	
	protected SoSFVec2d(Inventor.ConstructorCommand command_, long handle) {
		super(command_, handle);
		initializeFields();
	}

	static native String getClassTypeId();

	///<summary>
	///Creates a 64-bit floating point vec2 field.
	///</summary>
	///<remarks>
	///Do not allocate any instance of that class directly (use allocator instead),
	///otherwise you will introduce memory leaks.
	///</remarks>
	@Deprecated
	public SoSFVec2d()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	public SoSFVec2d(SoFieldContainer container, String fieldName, FieldTypes fieldType, SbVec2d defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// A null defaultValue is sent as a null array rather than rejected here, and a null
		// container becomes Inventor.ZeroHandle.
		addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(),
								 (defaultValue != null) ? defaultValue.array : null);
	}

	public void setValue(SbVec2d value_) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Only the SbVec2d's backing array crosses to native code; a null vector is passed on
			// as a null array.
			setValueImpl(getNativeResourceHandle(), (value_ != null) ? value_.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public boolean equals(Object rhs_){
		if (rhs_ == this){
			return true;
		}
		// null fails this instanceof test and yields false; two distinct SoSFVec2d wrappers are
		// decided by equalsImpl on their handles.
		if (rhs_ instanceof SoSFVec2d){
			SoSFVec2d object = (SoSFVec2d)rhs_;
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
	 * The vector is allocated before the lock is taken, which keeps the locked section to the
	 * native call that fills value_.array; each call returns a new SbVec2d.
	 */
	public SbVec2d getValue() {
		SbVec2d value_ = new SbVec2d();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueImpl(getNativeResourceHandle(), value_.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return value_;
	}
	
	public void setValue(double x_, double y_) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), x_, y_);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Validated before locking: a null array throws NullPointerException on length, and a length
	 * other than 2, such as {1.0, 2.0, 3.0} with length 3, throws IllegalArgumentException, so the
	 * native setter only ever receives two elements.
	 */
	public void setValue(double[] value_) {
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
