/*
 * Wraps a native multi-value field of two-component float vectors, and also accepts double vectors
 * as input. Every native call gets the field's native handle and runs while
 * ObjectManager.globalLock is held. Reads come back as copied SbVec2f arrays, single vectors, or
 * read-only float views of native memory. Writes take floats, flattened float arrays, float[][]
 * rows, SbVec2f, SbVec2d or a direct buffer. Each write first calls the matching SoMField hook,
 * then validates the arguments, then calls the native method for that input shape.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec2f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SoMFVec2f extends com.calnedor.inventor.fields.SoMField
{
	/**
	 * This is static and takes the lock directly because it is evaluated inside this(...), before
	 * any instance method may be called.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	static native String getClassTypeId();
	static native private long ctorImpl();
	static native private boolean equalsImpl(long handle, long otherHandle);
	static native private int findImpl(long handle, float[] vec, boolean addIfNotFound);
	static native private long getValuesImpl(long handle, int start);
	static native private long getValueSizeImpl(long handle);
	static native private Object getDirectValuesImpl(long handle, int index);
	static native private void getValueAtImpl(long handle, int index, float[] dest);
	static native private Object startEditingImpl(long handle);
	static native private void finishEditingImpl(long handle);
	static native private void disableDeleteValuesImpl(long handle);
	static native private void setValueImpl2(long handle, float[] vec);
	static native private void set1ValueImpl2(long handle, int index, float[] vec);
	static native private void setValuesBufferImpl(long handle, int start, Object buffer);
	static native private void setValueImpl3(long handle, double[] vec);
	static native private void setValueImpl(long handle, float[] vec);
	static native private void setValueImpl1(long handle, float x, float y);
	static native private void set1ValueImpl3(long handle, int index, double[] vec);
	static native private void set1ValueImpl(long handle, int index, float[] vec);
	static native private void set1ValueImpl1(long handle, int index, float x, float y);
	static native private void setValuesImpl2(long handle, int start, int num, Object[] values);
	static native private void setValuesNativ2(long handle, int start, float[][] values);
	static native private void setValuesImpl(long handle, int start, int num, Object[] values);
	static native private void setValuesImpl1(long handle, int start, int num, float[] values);
	static native private void addFieldToContainerNative(long nativeResourceHandle, long containerNativeHandle, String fieldName, int fieldType);

	protected SoMFVec2f(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	@Deprecated
	public SoMFVec2f() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Returns null for an empty field. Otherwise start must be in [0, num-1], and the result holds
	 * num - start vectors copied from the native pointer. For example, with 4 values and start 1,
	 * it holds 3 vectors.
	 */
	public SbVec2f[] getValues(final int start) {
		if (getNum() == 0) return null;

		if (start <0 || start > getNum() -1 ) throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

		final long pointer3; pointer3 = Inventor.ZeroHandle;
		final long pointer2;
		acquireLock(ObjectManager.globalLock);
		try {
			pointer2 = getValuesImpl(getNativeResourceHandle(), start);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return SbVec2f.toArray(pointer2, getNum() - start);
	}

	/**
	 * Returns null when the field is empty and uses the same range check as getValues.
	 */
	public FloatBuffer getDirectValues(final int start) {
		if (getNum() == 0) return null;

		if (start <0 || start > getNum() -1 ) throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

		ByteBuffer buffer = null;
		acquireLock(ObjectManager.globalLock);
		try {
			buffer = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(),start);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		if (buffer.order() != ByteOrder.nativeOrder()) buffer = buffer.order(ByteOrder.nativeOrder());

		// The float view takes its byte order from the byte buffer it is made from, so the order
		// is set before asFloatBuffer. The read-only view of the float buffer keeps that order.
		return buffer.asFloatBuffer().asReadOnlyBuffer();
	}

	/**
	 * Distinct wrappers are equal when the native comparison of their two fields says so. Objects
	 * that are not SoMFVec2f instances are never equal.
	 */
	@Override
	public boolean equals(final Object object) {
		if (object == this) return true;
		if (!(object instanceof SoMFVec2f)) return false;
		final SoMFVec2f other; other = (SoMFVec2f) object;
		acquireLock(ObjectManager.globalLock);
		try {
		return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	@Deprecated
	public SbVec2f get1Value(final int i) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAt(i);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * A fresh SbVec2f is filled in place by the native side at index i, so each call returns a
	 * separate object.
	 */
	public SbVec2f getValueAt(final int i) {
		final SbVec2f vec2f; vec2f = new SbVec2f();

		acquireLock(ObjectManager.globalLock);
		try {
			getValueAtImpl(getNativeResourceHandle(), i, vec2f.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return vec2f;
	}

	/// Creates the field and adds it to the given container.
	public SoMFVec2f(final SoFieldContainer ownerContainer, final String name, final FieldTypes fieldType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		addFieldToContainerNative(getNativeResourceHandle(), ownerContainer == null ? Inventor.ZeroHandle : ownerContainer.getNativeResourceHandle(), name, fieldType.getValue());
	}

	public void setValue(final float x, final float y) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), x, y);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The array must have exactly two entries, otherwise an IllegalArgumentException is thrown.
	 */
	public void setValue(final float vec[]) {
		onSetValue();
		if (vec.length != 2) throw new IllegalArgumentException("Expected size is 2");
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl2(getNativeResourceHandle(), vec);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * A null vector is sent as a null array.
	 */
	public void setValue(final SbVec2f vec) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), vec == null ? null : vec.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The double components are passed unchanged to a separate native entry, setValueImpl3. A null
	 * vector becomes a null array.
	 */
	public void setValue(final SbVec2d vec) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl3(getNativeResourceHandle(), vec == null ? null : vec.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * A null array counts as zero values.
	 */
	public void setValues(final int start, final SbVec2f values[]) {
		final int sz; sz = values == null ? 0 : values.length;
		onSetValues(start, sz);
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl(getNativeResourceHandle(), start, sz, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * This is the double-vector form. The count is the array length, and null counts as zero.
	 */
	public void setValues(final int start, final SbVec2d values[]) {
		final int sz; sz = values == null ? 0 : values.length;
		onSetValues(start, sz);
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl2(getNativeResourceHandle(), start, sz, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The count is the caller's num, not the array length, and it is passed unchecked to both the
	 * hook and the native call.
	 */
	public void setValues(final int start, final int num, final SbVec2d values[]) {
		onSetValues(start, num);
		ObjectManager.globalLock.lock();
		try {
			setValuesImpl2(getNativeResourceHandle(), start, num, values);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Takes flattened x,y pairs, so the count is length / 2. For example, 8 floats set 4 vectors.
	 * An odd length is rejected after the hook has run.
	 */
	public void setValues(final int start, final float values[]) {
		final int sz; sz = values == null ? 0 : values.length / 2;
		onSetValues(start, sz);
		if (values != null && values.length % 2 != 0) throw new IllegalArgumentException("Size must be a multiple of 2");
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl1(getNativeResourceHandle(), start, sz, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Uses only the first num pairs. The array must have an even length of at least 2 * num. For
	 * example, 5 floats are rejected as odd, and 4 floats allow num of at most 2.
	 */
	public void setValues(final int start, final int num, final float values[]) {
		onSetValues(start, num);
		if ((values.length % 2) != 0) throw new IllegalArgumentException("Size must be a multiple of 2");
		if ((2 * num) > values.length) throw new IllegalArgumentException("num is greater than num of elements provided by array");
		ObjectManager.globalLock.lock();
		try {
			setValuesImpl1(getNativeResourceHandle(), start, num, values);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Each row of the outer array counts as one value, so the count is values.length. The rows are
	 * passed to the native side as they are.
	 */
	public void setValues(final int start, final float values[][]) {
		onSetValues(start, values.length);
		ObjectManager.globalLock.lock();
		try {
			setValuesNativ2(getNativeResourceHandle(), start, values);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * The start index comes from onSetValuesBuffer. Only direct buffers in native byte order are
	 * accepted.
	 */
	public void setValuesBuffer(final ByteBuffer buffer) {
		final int start; start = onSetValuesBuffer(buffer);
		if (!buffer.isDirect()) throw new IllegalArgumentException("Not a direct buffer.");
		if (!buffer.order().equals(ByteOrder.nativeOrder())) throw new IllegalArgumentException("Buffer endian different from native endian.");
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesBufferImpl(getNativeResourceHandle(), start, buffer);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Searches without appending.
	 */
	public int find(final SbVec2f targetValue) {
		return find(targetValue, false);
	}

	/**
	 * Returns the native-reported index of the vector. When addIfNotFound is true, a missing
	 * vector may be appended. A null target becomes a null array.
	 */
	public int find(final SbVec2f targetValue, final boolean addIfNotFound) {
		acquireLock(ObjectManager.globalLock);
		try {
			return findImpl(getNativeResourceHandle(), targetValue == null ? null : targetValue.array, addIfNotFound);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	public long getValueSize() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Writes element i from its two components after the onSet1Value hook.
	 */
	public void set1Value(final int i, final float x, final float y) {
		onSet1Value(i);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl1(getNativeResourceHandle(), i, x, y);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The array must hold exactly two floats.
	 */
	public void set1Value(final int i, final float vec[]) {
		onSet1Value(i);
		if (vec.length != 2) throw new IllegalArgumentException("Expected size is 2");
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl2(getNativeResourceHandle(), i, vec);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void set1Value(final int i, final SbVec2f vec) {
		onSet1Value(i);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), i, vec == null ? null : vec.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The double components go to their own native entry, set1ValueImpl3.
	 */
	public void set1Value(final int i, final SbVec2d vec) {
		onSet1Value(i);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl3(getNativeResourceHandle(), i, vec == null ? null : vec.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns a writable float view in native byte order. Unlike getDirectValues, it is not made
	 * read-only.
	 */
	public FloatBuffer startEditing() {
		ByteBuffer buffer = null;

		acquireLock(ObjectManager.globalLock);
		try {
			buffer = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		if (buffer.order() != ByteOrder.nativeOrder()) buffer = buffer.order(ByteOrder.nativeOrder());
		return buffer.asFloatBuffer();
	}

	/**
	 * This is the native call that ends the edit opened by startEditing.
	 */
	public void finishEditing() {
		acquireLock(ObjectManager.globalLock);
		try {
			finishEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void disableDeleteValues() {
		acquireLock(ObjectManager.globalLock);
		try {
			disableDeleteValuesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
