/*
 * Wraps a native multi-value field of two-component double vectors so Java code can read, write
 * and search it. Every read or write goes through a static native method that takes the field's
 * native handle, and the call runs while ObjectManager.globalLock is held. Values can be read as
 * copied SbVec2d arrays, one vector at a time, or as read-only double views of native memory.
 * Writes first call the matching SoMField hook (onSetValue, onSetValues, onSet1Value or
 * onSetValuesBuffer), then check the arguments, then make the native call.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

public class SoMFVec2d extends com.calnedor.inventor.fields.SoMField
{
	/**
	 * This is static and takes the lock itself because it runs as an argument to this(...), before
	 * the instance exists, so the instance acquireLock cannot be used yet.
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
	static native private int findImpl(long handle, double[] vec, boolean addIfNotFound);
	static native private long getValuesImpl(long handle, int start);
	static native private long getValueSizeImpl(long handle);
	static native private Object getDirectValuesImpl(long handle, int index);
	static native private void getValueAtImpl(long handle, int index, double[] dest);
	static native private Object startEditingImpl(long handle);
	static native private void finishEditingImpl(long handle);
	static native private void disableDeleteValuesImpl(long handle);
	static native private void setValueImpl2(long handle, double[] vec);
	static native private void set1ValueImpl2(long handle, int index, double[] vec);
	static native private void setValuesBufferImpl(long handle, int start, Object buffer);
	static native private void setValueImpl1(long handle, double x, double y);
	static native private void setValueImpl(long handle, double[] vec);
	static native private void set1ValueImpl(long handle, int index, double[] vec);
	static native private void set1ValueImpl1(long handle, int index, double x, double y);
	static native private void setValuesImpl(long handle, int start, int num, Object[] values);
	static native private void setValuesImpl1(long handle, int start, int num, double[] values);
	static native private void addFieldToContainerNative(long nativeResourceHandle, long containerNativeHandle, String fieldName, int fieldType);

	protected SoMFVec2d(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	@Deprecated
	public SoMFVec2d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Returns null for an empty field. Otherwise start must be in [0, num-1]. The native call
	 * returns a pointer, and SbVec2d.toArray turns it into num - start vectors. For example, with
	 * 5 values and start 2, the result holds 3 vectors.
	 */
	public SbVec2d[] getValues(final int start) {
		if (getNum() == 0) return null;

		if (start <0 || start > getNum() -1 ) throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

		final long pointer2; pointer2 = Inventor.ZeroHandle;
		final long pointer1;
		acquireLock(ObjectManager.globalLock);
		try {
			pointer1 = getValuesImpl(getNativeResourceHandle(), start);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return SbVec2d.toArray(pointer1, getNum() - start);
	}

	/**
	 * Returns null when the field is empty and uses the same start range check as getValues.
	 */
	public DoubleBuffer getDirectValues(final int start) {
		if (getNum() == 0) return null;

		if (start <0 || start > getNum() -1 ) throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

		ByteBuffer buffer = null;
		acquireLock(ObjectManager.globalLock);
		try {
			buffer = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(),start);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		// The native buffer is switched to native byte order so its doubles read correctly on this
		// platform.
		if (buffer.order() != ByteOrder.nativeOrder()) buffer = buffer.order(ByteOrder.nativeOrder());

		// The order is set again after asReadOnlyBuffer because a new ByteBuffer view starts in
		// big-endian order. The double view then inherits native order and is read-only.
		return buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asDoubleBuffer();
	}

	/**
	 * Objects that are not SoMFVec2d instances are never equal. Two distinct wrappers are compared
	 * by their native fields' contents through equalsImpl, not by Java identity.
	 */
	@Override
	public boolean equals(final Object object) {
		if (object == this) return true;
		if (!(object instanceof SoMFVec2d)) return false;
		final SoMFVec2d other; other = (SoMFVec2d) object;
		acquireLock(ObjectManager.globalLock);
		try {
		return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	@Deprecated
	public SbVec2d get1Value(final int i) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAt(i);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Allocates a fresh SbVec2d and has the native side write element i into its backing array, so
	 * the caller owns the result.
	 */
	public SbVec2d getValueAt(final int i) {
		final SbVec2d vec2d; vec2d = new SbVec2d();

		acquireLock(ObjectManager.globalLock);
		try {
			getValueAtImpl(getNativeResourceHandle(), i, vec2d.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return vec2d;
	}

	/// Creates the field and adds it to the given container.
	public SoMFVec2d(final SoFieldContainer ownerContainer, final String name, final FieldTypes fieldType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		addFieldToContainerNative(getNativeResourceHandle(), ownerContainer == null ? Inventor.ZeroHandle : ownerContainer.getNativeResourceHandle(), name, fieldType.getValue());
	}

	public void setValue(final double x, final double y) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), x, y);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The array must hold exactly the x and y components, otherwise an IllegalArgumentException is
	 * thrown.
	 */
	public void setValue(final double vec[]) {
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
	 * A null vector is passed to the native side as a null array.
	 */
	public void setValue(final SbVec2d vec) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), vec == null ? null : vec.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * A null array counts as zero values in both the hook and the native call.
	 */
	public void setValues(final int start, final SbVec2d values[]) {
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
	 * Takes flattened x,y pairs, so the count is length / 2. For example, 6 doubles set 3 vectors
	 * starting at start. An odd length is rejected.
	 */
	public void setValues(final int start, final double values[]) {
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
	 * Only the first numToSet pairs are used. The array length must be even and at least 2 *
	 * numToSet. For example, a length of 6 allows numToSet of at most 3.
	 */
	public void setValues(final int start, final int numToSet, final double values[]) {
		onSetValues(start, numToSet);
		if ((values.length % 2) != 0) throw new IllegalArgumentException("Size must be a multiple of 2");
		if ((2 * numToSet) > values.length) throw new IllegalArgumentException("num is greater than num of elements provided by array");
		ObjectManager.globalLock.lock();
		try {
			setValuesImpl1(getNativeResourceHandle(), start, numToSet, values);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * The start index comes from onSetValuesBuffer. The buffer must be direct and in native byte
	 * order, or an IllegalArgumentException is thrown.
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
	 * Searches only and never appends.
	 */
	public int find(final SbVec2d targetValue) {
		return find(targetValue, false);
	}

	/**
	 * Returns the index the native side reports for the vector. With addIfNotFound true, a missing
	 * vector may be appended instead. A null target is passed as a null array.
	 */
	public int find(final SbVec2d targetValue, final boolean addIfNotFound) {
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

	public void set1Value(final int i, final double x, final double y) {
		onSet1Value(i);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl1(getNativeResourceHandle(), i, x, y);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void set1Value(final int i, final double vec[]) {
		onSet1Value(i);
		if (vec.length != 2) throw new IllegalArgumentException("Expected size is 2");
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl2(getNativeResourceHandle(), i, vec);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void set1Value(final int i, final SbVec2d vec) {
		onSet1Value(i);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), i, vec == null ? null : vec.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns a writable double view over the buffer the native side hands back. Unlike
	 * getDirectValues, it is not made read-only, and it is put in native byte order first.
	 */
	public DoubleBuffer startEditing() {
		ByteBuffer buffer = null;

		acquireLock(ObjectManager.globalLock);
		try {
			buffer = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		if (buffer.order() != ByteOrder.nativeOrder()) buffer = buffer.order(ByteOrder.nativeOrder());
		return buffer.asDoubleBuffer();
	}

	/**
	 * This is the native call that closes the edit opened by startEditing.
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
