/*
 * Wraps a native multi-value field whose elements are four-int vectors, forwarding every read,
 * write, search and edit to a static native method keyed by the object's native handle. Most
 * native calls run between a take and a release of ObjectManager.globalLock, with the release in a
 * finally block. Setters first call an onSet hook from the base class, then pass the data on as
 * int, float or double arrays, or as object arrays. Buffers from getDirectValues and startEditing
 * are viewed in native byte order as IntBuffers, and startEditing is paired with finishEditing on
 * the same handle.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4d;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbVec4i32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class SoMFVec4i32 extends SoMField {
	static native String getClassTypeId();

	/**
	 * Passes false for addItemOnFailure, so a value that is not found is not appended, and the
	 * native result is returned unchanged.
	 */
	public int find(SbVec4i32 value) {
		return find(value, false);
	}

	@Deprecated
	public SoMFVec4i32() {
		// Creates a fresh native instance through ctorImplSync but does not attach it to any
		// container, unlike the three-argument constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	@Deprecated
	public SbVec4i32 get1Value(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Delegates to getValueAt, so each call returns a newly allocated SbVec4i32 rather
			// than a shared one.
			return getValueAt(index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets value[index] to the value
	 */
	public void set1Value(int index, SbVec4i32 value) {
		// The hook runs before the lock is taken; a null vector is forwarded as a null array
		// instead of being rejected here.
		onSet1Value(index);

		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public IntBuffer getDirectValues(int index) {
		// An empty field yields null, not an empty buffer, whatever index is given, because this
		// check comes before the range check.
		if (getNum() == 0)
			return null;

		// Valid indices are 0 through getNum()-1; with three values, index 3 throws.
		if ((index < 0) || (index >= getNum()))
			throw new IndexOutOfBoundsException("Index " + index + " is out of range [0," + getNum() + "[");

		ByteBuffer ret = null;

		acquireLock(ObjectManager.globalLock);
		try {
			ret = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		// ByteBuffer.order changes the buffer in place and returns it, so the reassignment keeps
		// the same buffer with native ordering.
		if (ret.order() != ByteOrder.nativeOrder())
			ret = ret.order(ByteOrder.nativeOrder());

		// asReadOnlyBuffer produces a big-endian view regardless of the source, so native order
		// must be set again before asIntBuffer or ints would be byte-swapped on little-endian
		// hosts.
		return ret.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
	}

	public void setValue(int[] value) {
		onSetValue();

		// The length check comes after the hook, so the hook has already run when a wrong-sized
		// array is rejected; exactly four components are accepted.
		if (value.length != 4)
			throw new IllegalArgumentException("Expected size is 4");
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl2(getNativeResourceHandle(), value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValue(SbVec4i32 value) {
		onSetValue();

		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * A null array counts as zero vectors, and that count is what onSetValues and the native call
	 * receive.
	 */
	public void setValues(int index, SbVec4i32[] values) {
		// This class handle a set of (x,y,z,w)
		int num = values != null ? values.length : 0;

		onSetValues(index, num);

		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl(getNativeResourceHandle(), index, num, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Unlike getDirectValues there is no read-only wrapper, so writes through the returned
	 * IntBuffer reach the buffer given by native code; finishEditing is the matching call.
	 */
	public IntBuffer startEditing() {
		ByteBuffer ret = null;

		acquireLock(ObjectManager.globalLock);
		try {
			ret = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		if (ret.order() != ByteOrder.nativeOrder())
			ret = ret.order(ByteOrder.nativeOrder());

		return ret.asIntBuffer();
	}

	/**
	 * No range check happens here; native code fills the four ints into the new vector's backing
	 * array.
	 */
	public SbVec4i32 getValueAt(int index) {
		SbVec4i32 value = new SbVec4i32();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueAtImpl(getNativeResourceHandle(), index, value.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return value;

	}

	public void finishEditing() {
		acquireLock(ObjectManager.globalLock);
		try {
			finishEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

	}

	public SoMFVec4i32(SoFieldContainer container, String name, FieldTypes type) {

		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// A null container is mapped to Inventor.ZeroHandle, and the field type is passed as its
		// integer value.
		addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name,
				type.getValue());

	}

	public int find(SbVec4i32 value, boolean addItemOnFailure) {
		// The -1 is always overwritten by the native result before it is returned.
		int ret = -1;
		acquireLock(ObjectManager.globalLock);
		try {
			ret = findImpl(getNativeResourceHandle(), value != null ? value.array : null, addItemOnFailure);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return ret;
	}

	public SbVec4i32[] getValues(int index) {
		if (getNum() == 0)
			return null;

		if ((index < 0) || (index >= getNum()))
			throw new IndexOutOfBoundsException("Index " + index + " is out of range [0," + getNum() + "[");

		long addr = Inventor.ZeroHandle;
		acquireLock(ObjectManager.globalLock);
		try {
			addr = getValuesImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		// The count is the number of values from index to the end; with five values and index 2,
		// three vectors are read starting at addr.
		return SbVec4i32.toArray(addr, getNum() - index);

	}

	/**
	 * Float components are handed to native code as-is; any conversion to ints happens there.
	 */
	public void setValue(SbVec4f value) {
		onSetValue();

		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl3(getNativeResourceHandle(), value != null ? value.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Component form of set1Value, which avoids building an array or vector object.
	 */
	public void set1Value(int index, int x, int y, int z, int w) {
		onSet1Value(index);

		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl1(getNativeResourceHandle(), index, x, y, z, w);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

	}

	public void setValue(SbVec4d value) {
		onSetValue();

		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl4(getNativeResourceHandle(), value != null ? value.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void set1Value(int index, int[] value) {
		onSet1Value(index);

		// As in setValue(int[]), the hook has already run before a wrong length throws.
		if (value.length != 4)
			throw new IllegalArgumentException("Expected size is 4");

		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl2(getNativeResourceHandle(), index, value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void set1Value(int index, SbVec4f value) {
		onSet1Value(index);

		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl3(getNativeResourceHandle(), index, value != null ? value.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValue(int x, int y, int z, int w) {
		onSetValue();

		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), x, y, z, w);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void set1Value(int index, SbVec4d value) {
		onSet1Value(index);

		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl4(getNativeResourceHandle(), index, value != null ? value.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValues(int index, SbVec4f[] values) {
		// This class handle a set of (x,y,z,w)
		int num = values != null ? values.length : 0;

		onSetValues(index, num);

		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl2(getNativeResourceHandle(), index, num, values);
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

	public void disableDeleteValues() {
		acquireLock(ObjectManager.globalLock);
		try {
			disableDeleteValuesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Identity short-cuts to true, a non-SoMFVec4i32 gives false, and otherwise native code
	 * compares the two handles' fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;

		if (!(obj instanceof SoMFVec4i32))
			return false;

		boolean ret = false;

		SoMFVec4i32 cmp = (SoMFVec4i32) obj;
		acquireLock(ObjectManager.globalLock);
		try {
			ret = equalsImpl(getNativeResourceHandle(), cmp.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return ret;
	}

	public void setValuesBuffer(ByteBuffer values) {
		// The base-class hook derives the value count from the buffer; the direct and byte-order
		// checks below only run afterwards.
		int num = onSetValuesBuffer(values);

		if (!values.isDirect())
			throw new IllegalArgumentException("Not a direct buffer.");

		// Native code reads the raw memory, so the buffer must be direct and in platform byte
		// order, otherwise this throws.
		if (!values.order().equals(ByteOrder.nativeOrder()))
			throw new IllegalArgumentException("Buffer endian different from native endian.");

		acquireLock(ObjectManager.globalLock);
		try {
			setValuesBufferImpl(getNativeResourceHandle(), num, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValues(int index, int[] values) {
		// This class handle a set of (x,y,z,w)
		int num = values != null ? values.length / 4 : 0;

		onSetValues(index, num);

		if ((values != null) && ((values.length % 4) != 0))
			throw new IllegalArgumentException("Size must be a multiple of 4");

		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl1(getNativeResourceHandle(), index, num, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValues(int index, SbVec4d[] values) {
		// This class handle a set of (x,y,z,w)
		int num = values != null ? values.length : 0;

		onSetValues(index, num);

		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl3(getNativeResourceHandle(), index, num, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Writes num vectors from a flat array starting at field position index; a null array fails on
	 * values.length.
	 */
	public void setValues(int index, int num, int[] values) {
		onSetValues(index, num);

		// The flat array holds (x,y,z,w) groups
		if ((values.length % 4) != 0)
			throw new IllegalArgumentException("Size must be a multiple of 4");

		// Each vector takes four ints, so num 3 needs at least 12 entries; extra entries are
		// ignored.
		if (4 * num > values.length)
			throw new IllegalArgumentException("num is greater than num of elements provided by array");

		// The lock is taken directly with lock/unlock here instead of through
		// acquireLock/releaseLock.
		ObjectManager.globalLock.lock();
		try {
			setValuesImpl1(getNativeResourceHandle(), index, num, values);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * The vector count comes from the caller and is not compared with the array length here.
	 */
	public void setValues(int index, int num, SbVec4d[] values) {
		onSetValues(index, num);

		ObjectManager.globalLock.lock();
		try {
			setValuesImpl3(getNativeResourceHandle(), index, num, values);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public void setValues(int index, int num, SbVec4f[] values) {
		onSetValues(index, num);

		ObjectManager.globalLock.lock();
		try {
			setValuesImpl2(getNativeResourceHandle(), index, num, values);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Every public constructor goes through here, so initializeFields runs after the base class
	 * has taken the command and handle.
	 */
	protected SoMFVec4i32(Inventor.ConstructorCommand cmd, long initHandle) {
		super(cmd, initHandle);
		initializeFields();
	}

	/**
	 * Static so it can run inside this(...) arguments before the object exists, holding the global
	 * lock around native construction.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/*
	 * native implementations
	 */

	private static native Object getDirectValuesImpl(long nativeResourceHandle, int index);

	/**
	 * Returns the handle of a newly created native field that the constructors pass to the
	 * superclass.
	 */
	private static native long ctorImpl();

	private static native void setValueImpl2(long nativeResourceHandle, int[] value);

	private static native void setValueImpl(long nativeResourceHandle, int[] value);

	/**
	 * The Object array holds the SbVec4i32 elements exactly as the caller passed them.
	 */
	private static native void setValuesImpl(long nativeResourceHandle, int index, int num, Object[] values);

	private static native Object startEditingImpl(long nativeResourceHandle);

	private static native void getValueAtImpl(long nativeResourceHandle, int index, int[] value);

	private static native void finishEditingImpl(long nativeResourceHandle);

	private static native int findImpl(long nativeResourceHandle, int[] value, boolean addItemOnFailure);

	private static native void addFieldToContainerNative(long nativeResourceHandle, long fieldContainerPtr, String name, int typeID);

	private static native long getValuesImpl(long nativeResourceHandle, int index);

	private static native void setValueImpl3(long nativeResourceHandle, float[] values);

	private static native void set1ValueImpl(long nativeResourceHandle, int index, int[] value);

	private static native void setValuesImpl1(long nativeResourceHandle, int index, int num, int[] values);

	private static native void setValuesImpl2(long nativeResourceHandle, int index, int num, Object[] values);

	private static native void set1ValueImpl1(long nativeResourceHandle, int index, int x, int y, int z, int w);

	private static native void setValueImpl1(long nativeResourceHandle, int x, int y, int z, int w);

	private static native void setValueImpl4(long nativeResourceHandle, double[] values);

	private static native void set1ValueImpl3(long nativeResourceHandle, int index, float[] value);

	private static native void set1ValueImpl2(long nativeResourceHandle, int index, int[] value);

	private static native void set1ValueImpl4(long nativeResourceHandle, int index, double[] value);

	private static native long getValueSizeImpl(long handle);

	private static native void disableDeleteValuesImpl(long handle);

	private static native boolean equalsImpl(long handle, long nativeResourceHandle);

	/**
	 * The size is the value count from onSetValuesBuffer, passed with the buffer itself.
	 */
	private static native void setValuesBufferImpl(long handle, int size, Object buffer);

	private static native void setValuesImpl3(long nativeResourceHandle, int index, int num, Object[] values);
}
