package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbVec4us;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Multiple value SbVec4us field.
 *
 */
public class SoMFVec4us extends SoMField
{
	/*
	 * ----------------------------------------------------------------------
	 *                         Native methods        
	 * ----------------------------------------------------------------------
	 */
	private static native void setValuesImpl(long ptr, int start, int num, Object[] values);
	private static native int findImpl(long ptr, short[] value, boolean addIfNotFound);
	private static native long getValuesImpl(long ptr, int start);
	private static native long getValueSizeImpl(long ptr);
	private static native boolean equalsImpl(long ptr, long fptr);
	private static native void disableDeleteValuesImpl(long ptr);
	private static native void setValuesBufferImpl(long ptr, int numValues, Object values);
	private static native void set1ValueImpl(long ptr, int index, short[] value);
	private static native void setValueImpl(long ptr, short[] value);
	private static native Object getDirectValuesImpl(long ptr, int index);
	private static native long ctorImpl();
	private static long ctorImplSync()
	{
		// Construction runs under the global lock so that no other native call can interleave with
		// creating the native field. This helper is static because it runs as a constructor
		// argument, before the object exists.
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native void set1ValueImpl1(long ptr, int index, short x, short y, short z, short w);
	private static native void setValueImpl2(long ptr, short[] value);
	private static native void setValueImpl1(long ptr, short x, short y, short z, short w);
	private static native void set1ValueImpl2(long ptr, int index, short[] value);
	private static native void addFieldToContainerNative(long ptr, long fieldContainerPtr, String fieldName, int fieldType);
	private static native void setValueImpl3(long ptr, float[] value);
	private static native void getValueAtImpl(long ptr, int index, short[] values);
	private static native void setValuesImpl2(long ptr, int start, int num, Object[] values);
	private static native void setValuesImpl1(long ptr, int start, int num, short[] values);
	private static native Object startEditingImpl(long ptr);
	private static native void set1ValueImpl3(long ptr, int index, float[] value);
	private static native void finishEditingImpl(long ptr);


	/*
	 * ----------------------------------------------------------------------
	 *                         Protected and internal methods
	 * ----------------------------------------------------------------------
	 */
	static native String getClassTypeId();

	/*
	 * ----------------------------------------------------------------------
	 *                         Constructors
	 * ----------------------------------------------------------------------
	 */
	@Deprecated
    public SoMFVec4us() {
		// The deprecated no-argument constructor creates a field that is not attached to any
		// container.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoMFVec4us(Inventor.ConstructorCommand command, long resId)
	{
		super(command, resId);
		// Fields are initialized only after the superclass has taken ownership of the native
		// handle.
		initializeFields();
	}

	/*
	 * ----------------------------------------------------------------------
	 *                         Accessor methods
	 * ----------------------------------------------------------------------
	 */
	@Deprecated
    public SbVec4us get1Value(int index)
	{
        // Only delegates to getValueAt, which also takes the global lock.
        acquireLock(ObjectManager.globalLock);
        try
        {
			return getValueAt(index);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Similar to {@link #getValues(int)} except as the data are not
     * copied this is more efficient.
     * <p>
     * The owner's value of the field is accessed through a read-only direct {@link ShortBuffer}.<br>
     * The caller cannot use the buffer to modify the state of the field.<br>
     * <p>
     * To modify the field state, use {@link #startEditing()} which will return a read-write direct {@link ShortBuffer}.<br>
     * {@link #finishEditing()} must be called after the modifications have been done.<br>
     * Between the 2 calls, the field state is undefined.
     * 
     * @param idx Index to the first element to fetch.
     * @return A read-only direct {@link ShortBuffer} instance, or null if the field is empty.
     * @throws IndexOutOfBoundsException if the specified idx is outside the range [0, getNum()[
     */
	public ShortBuffer getDirectValues(int idx) {
        // An empty field returns null before the range check, so getDirectValues(0) on an empty
        // field does not throw.
        if (this.getNum() == 0) { return null; }
        if (idx < 0 || idx >= this.getNum()) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of range [0," + getNum() + "[");
        }
        
        ByteBuffer b = null;
        acquireLock(ObjectManager.globalLock);
        try {
            // The buffer wraps the field's own storage from index idx onward. It is not a copy.
            b = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), idx);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        // asShortBuffer reads with the ByteBuffer's order. Each 2-byte component would be misread
        // if the order were not forced to native order first.
        if (b.order() != ByteOrder.nativeOrder()) {
            b = b.order(ByteOrder.nativeOrder());
        }

        // Read-only, so the caller cannot change the field. Use startEditing and finishEditing for
        // writes.
        return b.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asShortBuffer();
    }

	/**
	 * Get the value at index.
	 * 
	 * @param index Index in the field
	 * 
	 * @return The value at index.
	 * 
	 */
    public SbVec4us getValueAt(int index)
    {
        // A fresh vector is filled in place through its short array. Java short is signed, so
        // components above 32767 read as negative numbers.
        SbVec4us res = new SbVec4us();

        acquireLock(ObjectManager.globalLock);
        try
        {
            // The index is not checked here. Any range handling is left to the native side.
            getValueAtImpl(getNativeResourceHandle(), index, res.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        
        return res;
    }

    /**
     * Get the values of this field, starting at index start.
     *
     * @param start Start index
     *
     * @return The values from the start'th value to the last one,
     * or null if the field is empty.
     * @throws IndexOutOfBoundsException if start is outside the range [0, getNum()[
     */
    public SbVec4us[] getValues(int start)
    {
		// As in getDirectValues, an empty field returns null rather than throwing.
		if (this.getNum() == 0) { return null; }
        if (start < 0 || start >= this.getNum()) {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
        }
        
		long ptr = Inventor.ZeroHandle;
        acquireLock(ObjectManager.globalLock);
        try
        {
            ptr = getValuesImpl(getNativeResourceHandle(), start);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        
        // The result holds every value from start to the end. For example, with 5 values and start
        // 2 it returns 3 vectors.
        return SbVec4us.toArray(ptr, this.getNum() - start);
	}

    /**
     * Sets value at the index position.
     *
     * @param index Start index
     * @param newValues New values
     *
     */
    public void setValues(int index, SbVec4us[] newValues)
    {
        // A null array counts as 0 values and is still passed through to the native call.
        int count = newValues != null ? newValues.length : 0;
		// The change notification runs before the native write, with the same index and count.
		onSetValues(index, count);
        
        acquireLock(ObjectManager.globalLock);
        try
        {
            setValuesImpl(getNativeResourceHandle(), index, count, newValues);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
	 * Look for a given value in the field.
	 * 
     * @param value Value to be searched for.
     * @param addIfNotFound If the value is not found and this parameter is true, then the value
     *          is appended at the end of the field, and the index of the value is returned.
     * 
     * @return The index of the value if found, -1 if not found or index of added value.
     */
    public int find(SbVec4us value, boolean addIfNotFound)
    {
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
    		// A null value is passed as a null array. When addIfNotFound is true, a miss appends
    		// the value, and the returned index then points at the new entry.
    		return findImpl(getNativeResourceHandle(), value != null ? value.array : null, addIfNotFound);
    	}
    	finally
    	{
    		releaseLock(ObjectManager.globalLock);
    	}
	}

    /**
     * Look for a given value in the field.
	 * 
     * @param value Value to be searched for.
     *
     * @return The index of the value if found, -1 if not found.
     */
    public int find(SbVec4us value)
	{
		// Search only. The field is never grown by this overload.
		return find(value, false);
	}

    /**
     * Sets a given value of a SoMField. If specified index is currently greater
     * than the number of values in the field, the field is expanded.
     * @param index Index inside the field
     * @param value SbVec4us
     *
     */
    public void set1Value(int index, SbVec4us value)
    {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            // A null vector is passed through as a null array.
            set1ValueImpl(getNativeResourceHandle(), index, (value != null ? value.array : null));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
	}

    public SoMFVec4us(SoFieldContainer object, String name, FieldTypes fieldType)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// A null container is passed as handle 0. The field registers under the given name and
		// type in the container.
		addFieldToContainerNative(this.getNativeResourceHandle(), (object != null ? object.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), name, fieldType.getValue());
	}

    /**
     * 
     * Initializes this SoMFVec4us to the specified values.
     * @param x1
     * @param x2
     * @param x3
     * @param x4
     *
     */
    public void setValue(short x1, short x2, short x3, short x4)
    {
        // The shorts carry 16-bit patterns. For example, (short) 65535 is -1 in Java.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl1(getNativeResourceHandle(), x1, x2, x3, x4);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Initializes this SoMFVec4us to the specified value.
     * @param v Array of 4 values
     *
     */
    public void setValue(short[] v)
    {
        onSetValue();
        // Exactly 4 shorts make one vector. Any other length throws, but only after onSetValue has
        // run.
        if (v.length != 4)
        {
            throw new IllegalArgumentException("Expected size is 4");
        }
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl2(getNativeResourceHandle(), v);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Finish field editing.
     *
     */
    public void finishEditing()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Ends an edit begun with startEditing. Until this call the field state is undefined.
            finishEditingImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }

	}

    /**
     * Start the field editing.
     * <p>
     * The owner's value of the field is accessed through a direct {@link ShortBuffer}.<br>
     * <p>
     * After the modifications have been done {@link #finishEditing()} must be called,
     * between the 2 calls, the field state is undefined.
     *
     * @return A direct {@link ShortBuffer} instance.
     */
    public ShortBuffer startEditing()
    {
        ByteBuffer b = null;
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The buffer writes straight into the field's storage. Changes are visible without
            // copying.
            b = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }

        // The order is forced to native order before the short view is taken, so each 2-byte
        // component is read and written correctly.
        if (b.order() != ByteOrder.nativeOrder()) {
            b = b.order(ByteOrder.nativeOrder());
        }

        return b.asShortBuffer();
    }

    /**
     * Get size, in bytes, of field value.
     *
     * @return Size of one value, in bytes.
     * 
     */
    @Override
    public long getValueSize()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
             // Reports the byte size of one whole vector, not of one component.
             return getValueSizeImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Sets value at the index position.
     *
     * @param index Start index
     * @param values Array of values
     *
     */
    public void setValues(int index, short[] values)
    {
        // Four shorts form one vector. For example, 12 shorts give a count of 3, and a null array
        // gives 0.
        int count = values != null ? values.length / 4 : 0;

        onSetValues(index, count);
		// A length that is not a multiple of 4 throws, after onSetValues has already run with the
		// truncated count.
		if ((values != null) && (values.length % 4 != 0))
		{
			throw new IllegalArgumentException("Size must be a multiple of 4");
		}
        acquireLock(ObjectManager.globalLock);
        try
        {
            setValuesImpl1(getNativeResourceHandle(), index, count, values);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Tell the field not to delete the value data when the field is modified.
     */
	public void disableDeleteValues()
	{
        acquireLock(ObjectManager.globalLock);
        try
        {
            // After this call, modifying the field no longer frees the value data.
            disableDeleteValuesImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Sets value at the index position.
     *
     * @param index Start index
     * @param newValues New values
     *
     */
    public void setValues(int index, SbVec4f[] newValues)
    {
        int count = newValues != null ? newValues.length : 0;
		onSetValues(index, count);

        acquireLock(ObjectManager.globalLock);
        try
        {
            // Float vectors are converted by the native side into the field's short components.
            setValuesImpl2(getNativeResourceHandle(), index, count, newValues);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Sets the values from a direct buffer in native byte order.
     *
     * @param bytes Bytes buffer
     */
    public void setValuesBuffer(ByteBuffer bytes)
    {
        // The value count comes from the buffer through onSetValuesBuffer. Its checks run before
        // the direct and byte-order checks below.
        int numValues = this.onSetValuesBuffer(bytes);

        // Only a direct buffer exposes memory that native code can read in place.
        if (!bytes.isDirect())
        {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
        
        // The bytes are taken as-is in native layout. Any other byte order would swap each short's
        // bytes.
        if (!bytes.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }

        acquireLock(ObjectManager.globalLock);
        try
        {
            setValuesBufferImpl(getNativeResourceHandle(), numValues, bytes);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Sets value at the index position.
     *
     * @param index Index of the value
     * @param value SbVec4f
     *
     */
    public void set1Value(int index, SbVec4f value)
    {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try
        {
            set1ValueImpl3(getNativeResourceHandle(), index, value != null ? value.array : null);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
	 * Initializes this field to the specified value.
     * @param value SbVec4us
     *
     */
    public void setValue(SbVec4us value)
    {
        onSetValue();

        acquireLock(ObjectManager.globalLock);
        try
        {
            setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Sets num values at the index position.
     *
     * @param index Start index
     * @param num Number of values to set
     * @param values Array of values, 4 per value
     *
     */
	public void setValues(int index, int num, short[] values)
    {
        // Here values must not be null. A null array throws NullPointerException after onSetValues
        // has run.
        onSetValues(index, num);

		if (values.length % 4 != 0)
		{
			throw new IllegalArgumentException("Size must be a multiple of 4");
		}
        // num vectors need 4*num shorts. For example, num 2 needs at least 8. Extra trailing
        // shorts are ignored.
        if (4 * num > values.length)
        {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }
        ObjectManager.globalLock.lock();
        try
        {
            setValuesImpl1(getNativeResourceHandle(), index, num, values);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
	}

    /**
     * Sets num values at the index position.
     *
     * @param index Start index
     * @param num Number of values to set
     * @param newValues New values
     *
     */
	public void setValues(int index, int num, SbVec4f[] newValues)
    {
        onSetValues(index, num);
        ObjectManager.globalLock.lock();
        try
        {
            // num is not checked against newValues.length here.
            setValuesImpl2(getNativeResourceHandle(), index, num, newValues);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
	}

    /**
     * Sets value at the index position.
     *
     * @param index Index of the value
     * @param value Array of 4 values
     *
     */
    public void set1Value(int index, short[] value)
    {
        onSet1Value(index);

        // A null array throws NullPointerException, and a length other than 4 throws
        // IllegalArgumentException. Both happen after onSet1Value.
        if (value.length != 4)
        {
            throw new IllegalArgumentException("Expected size is 4");
        }

        acquireLock(ObjectManager.globalLock);
        try
        {
            set1ValueImpl2(getNativeResourceHandle(), index, value);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Sets a given value of a SoMField. If specified index is currently greater
     * than the number of values in the field, the field is expanded.
     *
     * @param index Index inside the field
     * @param x1
     * @param x2
     * @param x3
     * @param x4
     *
     */
    public void set1Value(int index, short x1, short x2, short x3, short x4)
    {
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Writing past the current count grows the field, as the javadoc above describes.
            set1ValueImpl1(getNativeResourceHandle(), index, x1, x2, x3, x4);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}

    /**
     * Initializes this field to the specified value.
	 */
	public void setValue(SbVec4f value)
    {
        onSetValue();

        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null vector is passed through as a null array.
            setValueImpl3(getNativeResourceHandle(), value != null ? value.array : null);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}
    
    @Override
    public boolean equals(Object object) {
        // Identity short-circuits before taking the lock.
        if (object == this) {
            return true;
        }

        if (object instanceof SoMFVec4us) {
            SoMFVec4us other = (SoMFVec4us)object;
            
            this.acquireLock(ObjectManager.globalLock);
            try {
                // Equality is decided by the native field contents, not by the Java handles.
                return equalsImpl(this.getNativeResourceHandle(), other.getNativeResourceHandle());
            } finally {
                this.releaseLock(ObjectManager.globalLock);
            }
        }

        // Any non-SoMFVec4us object, including null, is unequal.
        return false;
    }
}
