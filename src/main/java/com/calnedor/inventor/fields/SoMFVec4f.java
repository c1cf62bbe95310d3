package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4d;
import com.calnedor.inventor.SbVec4f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A multiple-value field that holds four-dimensional float vectors.
 * It inherits from and behaves very much like a built-in one-dimensional array.
 * See {@link SoMField} for information about the properties of multiple-value fields.
 */
public class SoMFVec4f extends SoMField {
	protected SoMFVec4f(ConstructorCommand c, long handle) {
		super(c, handle);
		initializeFields();
	}
	
	/**
	 * Returns the class type id as a String from the native side.
	 */
	static native String getClassTypeId();
	
	/**
	 * Finds requested value in the field.
	 * @param value value to find.
	 * @return index if the value is found, -1 otherwise.
	 */
	public int find(SbVec4f value) {
		return this.find(value, false);
	}
	
	/**
	 * Constructor.
	 * @deprecated Use the SoMFVec4f(SoFieldContainer container, String name, FieldTypes type) instead.
	 */
	@Deprecated
	public SoMFVec4f() {
		// The instance is created without a container; the three-argument constructor also
		// attaches it to one.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/**
	 * Get value at the specified location in the field.
	 * @param index the index of the value to retrieve.
	 * @deprecated Use the getValueAt() method instead.
	 */
	@Deprecated
	public SbVec4f get1Value(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAt(index);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Get direct native field value buffer.
	 * @param num index of the first value in the returned buffer.
	 * @return native field buffer.
	 */
	public FloatBuffer getDirectValues(int num) {
		if(this.getNum() == 0)
			return null;
		if(num < 0 || num >= this.getNum())
			throw new IndexOutOfBoundsException("Index " + num + " is out of range [0," + this.getNum() + "[");
		ByteBuffer b = null;
		acquireLock(ObjectManager.globalLock);
		try {
			b = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), num);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The native side hands back a ByteBuffer whose order may not be the platform's; without
		// switching to native order, the floats read through asFloatBuffer() would have their
		// bytes swapped.
		if(b.order() != ByteOrder.nativeOrder())
			b = b.order(ByteOrder.nativeOrder());
		// Each value is four floats, so the buffer starts at float 4*num of the native array; for
		// num = 2 it begins at float 8.
		return b.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
	
	/**
	 * Getting value at the specified location in the field.
	 * @param index index of the value to retrieve.
	 * @return 4D float vector.
	 */
	public SbVec4f getValueAt(int index) {
		SbVec4f ret = new SbVec4f();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueAtImpl(getNativeResourceHandle(), index, ret.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return ret;
	}
	
	/**
	 * Getting the field values.
	 * @param num index of the first value to retrieve.
	 * @return array of 4D float vectors.
	 */
	public SbVec4f[] getValues(int num) {
		// An empty field gives null rather than an empty array, so callers must check for null.
		if(getNum() == 0)
			return null;
		if(num < 0 || num >= getNum())
			throw new IndexOutOfBoundsException("Index " + num + " is out of range [0," + getNum() + "[");
		long valuesHandle = Inventor.ZeroHandle;
		acquireLock(ObjectManager.globalLock);
		try {
			valuesHandle = getValuesImpl(getNativeResourceHandle(), num);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The count is getNum() - num; with 5 values and num = 2, the array holds the 3 vectors at
		// indices 2, 3 and 4.
		return SbVec4f.toArray(valuesHandle, this.getNum() - num);
	}
	
	/**
	 * Setting field values.
	 * @param start - the starting location to 'begin to insert' at.
	 * @param vectors - array of values to insert.
	 */
	public void setValues(int start, SbVec4f[] vectors) {
		// A null array is passed on as a count of zero rather than rejected here.
		int num = (vectors != null) ? vectors.length : 0;
		// onSetValues runs before the lock is taken, so any check it makes happens outside the
		// global lock.
		onSetValues(start, num);
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl(getNativeResourceHandle(), start, num, vectors);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Finds requested value in the field.
	 * @param value value to find.
	 * @param addIfNotFound - if true, the value will be added to the array and the index of this value will be returned.
	 * @return index if the value is found or newly added, -1 otherwise.
	 */
	public int find(SbVec4f value, boolean addIfNotFound) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null value is passed on as a null array; the returned index is -1 unless found or
			// added.
			return findImpl(getNativeResourceHandle(), (value != null) ? value.array : null, addIfNotFound);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Setting value at specified location in the field.
	 * @param num - location where the values will be inserted.
	 * @param value - array of float values.
	 */
	public void set1Value(int num, float[] value) {
		// onSet1Value runs before the length check, so it is called even when the array is then
		// rejected.
		onSet1Value(num);
		if(value.length != 4)
			throw new IllegalArgumentException("Expected size is 4");
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl2(getNativeResourceHandle(), num, value);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Creates new SoMFVec4f object and attach it to specified container class and field name.
	 * @param container owner container.
	 * @param name field name.
	 * @param type field type.
	 */
	public SoMFVec4f(SoFieldContainer container, String name, FieldTypes type) {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
		// A null container is sent as handle 0.
		addFieldToContainerNative(this.getNativeResourceHandle(),
				(container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name, type.getValue());
	}
	
	/**
	 * Setting value of the field.
	 * @param x float value component of a vector.
	 * @param y float value component of a vector.
	 * @param z float value component of a vector.
	 * @param w float value component of a vector.
	 */
	public void setValue(float x, float y, float z, float w) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), x, y, z, w);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Setting value of the field.
	 * @param v array of float values.
	 */
	public void setValue(float[] v) {
		onSetValue();
		if(v.length != 4)
			throw new IllegalArgumentException("Expected size is 4");
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl2(getNativeResourceHandle(), v);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Finishing editing operations on the field.
	 */
	public void finishEditing() {
		acquireLock(ObjectManager.globalLock);
		try {
			finishEditingImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns a writable view over the native values in native byte order; pair each call with
	 * finishEditing().
	 */
	public FloatBuffer startEditing() { 
		ByteBuffer b = null;
		acquireLock(ObjectManager.globalLock);
		try {
			b = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		if(b.order() != ByteOrder.nativeOrder())
			b = b.order(ByteOrder.nativeOrder());
		return b.asFloatBuffer();
	}
	
	/**
	 * Getting the size of the underlying data structure.
	 * @return size of the native field value structure.
	 */
	@Override
	public long getValueSize() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValues(int start, float[] values) {
		// The count is values.length / 4; 12 floats give 3 vectors. onSetValues is called with
		// that count before the multiple-of-4 check, so an array of 10 floats reaches it as 2
		// before the exception.
		int num = (values != null) ? values.length / 4 : 0;
		onSetValues(start, num);
		if(values != null && values.length % 4 != 0)
			throw new IllegalArgumentException("Size must be a multiple of 4");
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl1(getNativeResourceHandle(), start, num, values);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void disableDeleteValues() {
		acquireLock(ObjectManager.globalLock);
		try {
			disableDeleteValuesImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValues(int start, SbVec4d[] vectors) {
		int num = (vectors != null) ? vectors.length : 0;
		onSetValues(start, num);
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl2(getNativeResourceHandle(), start, num, vectors);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Here num is given by the caller and may be smaller than the array holds; 4 * num must not
	 * exceed values.length, so num = 3 needs at least 12 floats.
	 */
	public void setValues(int start, int num, float[] values) {
		onSetValues(start, num);
		if(values.length % 4 != 0)
			throw new IllegalArgumentException("Size must be a multiple of 4");
		if(4 * num > values.length)
			throw new IllegalArgumentException("num is greater than num of elements provided by array");
		// This overload locks ObjectManager.globalLock directly rather than through
		// acquireLock/releaseLock, as the SbVec4d overload below also does.
		ObjectManager.globalLock.lock();
		try {
			setValuesImpl1(getNativeResourceHandle(), start, num, values);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public void setValues(int start, int num, SbVec4d[] vectors) {
		onSetValues(start, num);
		ObjectManager.globalLock.lock();
		try {
			setValuesImpl2(getNativeResourceHandle(), start, num, vectors);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * The buffer must be direct and in native byte order; the count comes from onSetValuesBuffer,
	 * which is called before either check.
	 */
	public void setValuesBuffer(ByteBuffer buffer) {
		int num = onSetValuesBuffer(buffer);
		if(!buffer.isDirect())
			throw new IllegalArgumentException("Not a direct buffer.");
		if(!buffer.order().equals(ByteOrder.nativeOrder()))
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The double-precision vector is passed as its double[] so the native side does the conversion
	 * to float.
	 */
	public void set1Value(int index, SbVec4d value) {
		onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			// A null value is passed on as a null array; what happens then is up to the native
			// side.
			set1ValueImpl3(getNativeResourceHandle(), index, (value != null) ? value.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Setting value of the field.
	 * @param v 4D float vector.
	 */
	public void setValue(SbVec4f v) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), (v != null) ? v.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Setting value at specified location in the field.
	 * @param num - location where the values will be inserted.
	 * @param value - a 4D float vector.
	 */
	public void set1Value(int num, SbVec4f value) {
		onSet1Value(num);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), num, (value != null) ? value.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValue(SbVec4d value) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl3(getNativeResourceHandle(), (value != null) ? value.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Setting value at specified location in the field.
	 * @param num - location where the values will be inserted.
	 * @param x x float value of a vector.
	 * @param y y float value of a vector.
	 * @param z z float value of a vector.
	 * @param w w float value of a vector.
	 */
	public void set1Value(int num, float x, float y, float z, float w) {
		onSet1Value(num);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl1(getNativeResourceHandle(), num, x, y, z, w);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Object equality check.
	 * @param value object to check equality to.
	 * @return true if the objects are the same, false otherwise.
	 */
	@Override
	public boolean equals(Object value) {
		// Two distinct instances are equal when the native side compares their fields as equal,
		// not only when they are the same object.
		if(value == this)
			return true;
		if (value instanceof SoMFVec4f) {
			SoMFVec4f obj = (SoMFVec4f) value;
			// Both handles are read under the one global lock so neither field changes during the
			// comparison.
			acquireLock(ObjectManager.globalLock);
			try {
				return equalsImpl(this.getNativeResourceHandle(), obj.getNativeResourceHandle());
			}
			finally {
				releaseLock(ObjectManager.globalLock);
			}
		}
		return false;
	}

	private static native boolean equalsImpl(long handle, long handle2);

	private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int fieldType);

	/**
	 * Native construction runs under the global lock because this is called from constructor
	 * arguments, before any instance exists to call acquireLock on.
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
	
	private static native long ctorImpl();
	private static native Object startEditingImpl(long handle);
	private static native void finishEditingImpl(long handle);
	private static native long getValueSizeImpl(long handle);
	private static native void setValuesImpl(long handle, int start, int num, Object[] vectors);
	private static native void setValuesImpl1(long handle, int start, int num, float[] values);
	private static native void setValuesImpl2(long handle, int start, int num, Object[] vectors);
	private static native void disableDeleteValuesImpl(long handle);
	private static native int findImpl(long handle, float[] value, boolean addIfNotFound);
	private static native Object getDirectValuesImpl(long handle, int num);
	private static native long getValuesImpl(long handle, int num);
	private static native void getValueAtImpl(long handle, int index, float[] value);
	private static native void set1ValueImpl(long handle, int num, float[] value);
	private static native void set1ValueImpl1(long handle, int num, float x, float y, float z, float w);
	private static native void set1ValueImpl2(long handle, int num, float[] value);
	private static native void set1ValueImpl3(long handle, int num, double[] value);
	private static native void setValueImpl(long handle, float[] v);
	private static native void setValueImpl1(long handle, float x, float y, float z, float w);
	private static native void setValueImpl2(long handle, float[] v);
	private static native void setValueImpl3(long handle, double[] v);
	private static native void setValuesBufferImpl(long handle, int num, Object buffer);
}
