/*
 * Wraps a native multi-value field of SbKernel3i32 values. Each read, write, search and comparison
 * is passed to native code while ObjectManager.globalLock is held. Arguments go across as native
 * handles, with null mapped to Inventor.ZeroHandle. getValueAt fills a newly allocated
 * SbKernel3i32, and getValues builds an array from one native handle through SbKernel3i32.toArray.
 * The native field is created by a helper that takes the lock itself, and the container
 * constructor can then attach it to a container.
 */
package com.calnedor.imageviz.fields;

import com.calnedor.imageviz.SbKernel3i32;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 *
 * A list containing SbKernel3i32 values.
 *
 */

public class SoMFKernel3i32 extends com.calnedor.inventor.fields.SoMField {
	/**
	 * Adopts a native handle that already exists, and runs initializeFields after the superclass
	 * has stored it.
	 */
	protected SoMFKernel3i32(
			com.calnedor.inventor.Inventor.ConstructorCommand cmd, long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();


	private static native long ctorImpl();
	/**
	 * Runs inside this(...) before an instance exists, so it cannot use acquireLock and locks the
	 * global lock directly.
	 */
	private static long ctorImplSync(){
        ObjectManager.globalLock.lock();
        try {

        	return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

	private static native void addFieldToContainerNative(long nativeHandle, long containerNativeHandle, String fieldName, int typeId);

	@Deprecated
	public SoMFKernel3i32(){
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public SoMFKernel3i32(com.calnedor.inventor.fields.SoFieldContainer container, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldID){
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// A null container is sent as Inventor.ZeroHandle, and the field type is sent as the int
		// from fieldID.getValue().
		addFieldToContainerNative(getNativeResourceHandle(), container == null? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldID.getValue());
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public SbKernel3i32 get1Value( int index )
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// Forwards to getValueAt while the global lock is already held.
			return getValueAt(index);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}

	}

	private static native void getValueAtImpl(long thisHandle, int index, long resultHandle);
	public SbKernel3i32 getValueAt( int index )
	{
		// Each call allocates its own SbKernel3i32 outside the lock and passes its handle for
		// native code to fill, so callers never share a result object.
		SbKernel3i32 result = new SbKernel3i32();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueAtImpl(getNativeResourceHandle(), index, result.getNativeResourceHandle());
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}

		return result;
	}

	private static native void setValueImpl(long thisHandle, long valueHandle);
	/**
	 * @param value If null, a null handle is passed to the native side.
	 */
	public void	setValue( SbKernel3i32 value )
	{
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void disableDeleteValuesImpl(long thisHandle);
	public void disableDeleteValues()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			disableDeleteValuesImpl(getNativeResourceHandle());
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long getValueSizeImpl(long thisHandle);
	@Override
	public long getValueSize()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native int findImpl(long thisHandle, long contentPtr, boolean addIfNotFound);
	public int find(SbKernel3i32 content) {
		// Forwards with addIfNotFound set to false.
		return this.find(content, false);
	}

	public int find(SbKernel3i32 content, boolean addIfNotFound)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return findImpl(getNativeResourceHandle(), content != null ? content.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, addIfNotFound);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long getValuesImpl(long thisHandle, int start);
	public SbKernel3i32[] getValues(int start)
	{
		// No values means a null result, not an empty array.
		if (this.getNum() == 0)
			return null;
		// start must lie in [0, getNum()); with 4 values, start 4 or -1 throws
		// IndexOutOfBoundsException.
		if ( start < 0 || start >= this.getNum() )
			throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + this.getNum() + "[");
		long h = Inventor.ZeroHandle;
		acquireLock(ObjectManager.globalLock);
		try {
			h = getValuesImpl(getNativeResourceHandle(), start);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}

		// The returned length is getNum() - start: with 4 values and start 1, toArray builds 3
		// kernels from h.
		return SbKernel3i32.toArray(h, this.getNum()-start);
	}

	private static native void setValuesImpl(long thisHandle, int start, int num, long[] ptr);
	public void setValues(int start, SbKernel3i32[] values) {
		// With a null array, num is 0 and no handle array is built; the onSetValues hook still
		// runs with that count.
		int len = values != null? values.length : 0;
		onSetValues(start, len);
		long[] ar = null;
		if(values != null){
			ar = new long[values.length];
			for(int i = 0; i< values.length; i++){
				// A null entry becomes Inventor.ZeroHandle, so the handle array keeps the same
				// length and order as values.
				ar[i]= values[i] != null ? values[i].getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
			}
		}
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl(getNativeResourceHandle(), start, len, values != null ? ar : null);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}


	private static native void set1ValueImpl(long thisHandle, int index, long valueHandle);
	public void set1Value( int index, SbKernel3i32 value )
	{
		// The onSet1Value hook runs before the lock and the native write.
		onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native boolean equalsImpl(long thisHandle, long otherPtr);
	@Override
	public boolean equals(final Object object) {
		// The same instance is equal without a native call, another SoMFKernel3i32 is compared
		// natively under the lock, and anything else, including null, is unequal.
		if (object == this)
			return true;
		if (object instanceof SoMFKernel3i32)
		{
			SoMFKernel3i32 other = (SoMFKernel3i32) object;
			acquireLock(ObjectManager.globalLock);
			try {
				return equalsImpl(this.getNativeResourceHandle(), other.getNativeResourceHandle());
			}
			finally {
			   releaseLock(ObjectManager.globalLock);
			}
		}
		return false;
	}
}
