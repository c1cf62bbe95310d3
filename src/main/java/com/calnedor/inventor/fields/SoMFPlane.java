/*
 * Wraps a native multiple-value field of planes, passing each SbPlane to native code as its float
 * array rather than as a handle. Single values are copied in and out through that array, and
 * getValues builds SbPlane objects from a native array handle. startEditing and getDirectValues
 * turn ByteBuffers returned by native code into FloatBuffers in platform byte order; the second is
 * read-only. The public methods run their native calls between acquireLock and releaseLock on
 * ObjectManager.globalLock, and mutators call a superclass notification hook first.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbPlane;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SoMFPlane extends SoMField {
	protected SoMFPlane(Inventor.ConstructorCommand command, long h) {
		super(command, h);
		initializeFields();
	}
	
	private static native void setValuesImpl(long nativeHandle, int start, int num, Object[] value);
	private static native void set1ValueImpl(long nativeHandle, int index, float[] value);
	private static native long getValueSizeImpl(long nativeHandle);
	private static native boolean equalsImpl(long h1, long h2);
	private static native long ctorImpl();
	private static native void disableDeleteValuesImpl(long nativeHandle);
	private static native void setValueImpl(long nativeHandle, float[] value);
	private static native int findImpl(long handle, float[] value, boolean ignoreBaseClass);
	static native String getClassTypeId();
	private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int fieldType);
	private static native void getValueAtImpl(long handle, int index, float[] values);
	
	/**
	 * Locks ObjectManager.globalLock directly because it runs inside the this(...) argument,
	 * before an instance exists. The finally block releases it even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * SoMField()
	 */
	@Deprecated
	public SoMFPlane() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/**
	 * SoMFPlane(_SoFieldContainer, SbName, const FieldTypes)
	 */
	public SoMFPlane(SoFieldContainer container, String name, SoField.FieldTypes fieldType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		addFieldToContainerNative(this.getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), name, fieldType.getValue());
	}

	private static native void finishEditingImpl(long handle);
	/**
	 * void finishEditing()
	 */
	public void finishEditing() {
		acquireLock(ObjectManager.globalLock);
		try {
			finishEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native Object startEditingImpl(long handle);
	/**
	 * FloatBuffer startEditing()
	 */
	public FloatBuffer startEditing() {
		ByteBuffer buffer;
		acquireLock(ObjectManager.globalLock);
		try {
			// The native side returns its buffer typed as Object, which is cast to ByteBuffer
			// here.
			buffer = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// asFloatBuffer decodes using the buffer's current byte order, so it is switched to the
		// platform order first. Otherwise floats written natively would read byte-swapped on a
		// little-endian platform.
		if (buffer.order() != ByteOrder.nativeOrder()) {
			buffer = buffer.order(ByteOrder.nativeOrder());
		}
		// The float view shares content with buffer, so writes through it land in the buffer the
		// native call returned.
		return buffer.asFloatBuffer();
	}

	private static native long getValuesImpl(long handle, int start);
	/**
	 * SbPlane * getValues( int start)
	 * The user can run through the array just like if it was an array of SbPlane.
	 */
	public SbPlane[] getValues(int start) {
		// An empty field yields null instead of an empty array. Otherwise start must lie in [0,
		// getNum()), or IndexOutOfBoundsException is thrown.
		if(getNum() == 0) {
			return null;
		} else if (start < 0 || start >= getNum()) {
			throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
		}
		long arrayHandle = Inventor.ZeroHandle;
		acquireLock(ObjectManager.globalLock);
		try {
			arrayHandle = getValuesImpl(getNativeResourceHandle(), start);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// Covers the planes from start to the end: with 5 planes and start 2, toArray gets the
		// handle and a count of 3.
		return SbPlane.toArray(arrayHandle, getNum() - start);
	}


	/**
	 * SbPlane getValueAt( int index )
	 */
	public SbPlane getValueAt(int index) {
		// Each call returns a new SbPlane whose float array the native call fills in.
		SbPlane plane = new SbPlane();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueAtImpl(getNativeResourceHandle(), index, plane.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return plane;
	}

	/**
	 * void set1Value(int , SbPlane)
	 */
	public void set1Value(int index, SbPlane plane) {
		super.onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			// The plane goes across as its float array, and a null plane is passed as null.
			set1ValueImpl(getNativeResourceHandle(), index, (plane != null ? plane.array : null));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * void setValues(int,int,const *SbPlane)
	 */
	public void setValues(int start, SbPlane[] plane) {
		super.onSetValues(start, plane != null ? plane.length : 0);
		acquireLock(ObjectManager.globalLock);
		try {
			// The SbPlane objects themselves go to native code as an Object array, with num 0 when
			// the array is null.
			setValuesImpl(getNativeResourceHandle(), start, plane != null ? plane.length : 0, plane);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * void setValue(SbPlane)
	 */
	public void setValue(SbPlane plane) {
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), (plane != null ? plane.array : null));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * int find(const SbPlane *, bool)
	 */
	public int find(SbPlane plane) {
		// Defaults ignoreBaseClass to false.
		return find(plane, false);
	}
	
	/**
	 * int find(const SbPlane *, bool)
	 */
	public int find(SbPlane plane, boolean ignoreBaseClass) {
		acquireLock(ObjectManager.globalLock);
		try {
			return findImpl(getNativeResourceHandle(), (plane != null ? plane.array : null), ignoreBaseClass);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	
	/**
	 * long getValueSize()
	 */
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
	 * void disableDeleteValues
	 */
	public void disableDeleteValues() {
		acquireLock(ObjectManager.globalLock);
		try {
			disableDeleteValuesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * SbPlane get1Value(int)
	 */
	@Deprecated
	public SbPlane get1Value(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Delegates to getValueAt, which takes the global lock again inside this one.
			return getValueAt(index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns a read-only view of the values starting at the given index.
	 */
	public FloatBuffer getDirectValues(int start) {
		// Follows the same rules as getValues: null when there are no values, and
		// IndexOutOfBoundsException for start outside [0, getNum()).
		if(getNum() == 0) {
			return null;
		} else if (start < 0 || start >= getNum()) {
			throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
		}
		ByteBuffer buffer;
		acquireLock(ObjectManager.globalLock);
		try {
			buffer = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), start);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		if (buffer.order() != ByteOrder.nativeOrder()) {
			buffer = buffer.order(ByteOrder.nativeOrder());
		}
		// asReadOnlyBuffer returns a view whose byte order is big-endian, so native order is
		// applied again before the float view is taken. The returned FloatBuffer cannot be written
		// through.
		return buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	private static native Object getDirectValuesImpl(long handle, int start);
	
	/**
	 * bool operator==(const SoMFPlane &)
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity returns true at once, and null or any non-SoMFPlane is unequal. Two distinct
		// fields are compared natively through their handles.
		if (obj == this) {
			return true;
		}
		if (obj instanceof SoMFPlane == false) {
			return false;
		}
		SoMFPlane other = (SoMFPlane)obj;
		acquireLock(ObjectManager.globalLock);
		try {
			return equalsImpl(this.getNativeResourceHandle(), other.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
