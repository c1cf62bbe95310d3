package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.engines.SoEngine;

/**
 * Field containing a array of SoEngine values.
 */
public class SoMFEngine extends SoMField {
	/**
	 * Binds the new native field to a container under the given name and type. A zero container
	 * handle means no parent.
	 */
	private static native void addFieldToContainerNative(long nativeCppInstance, long fieldContainerPtr, String name,
			int value);

	/**
	 * To be used during the InternalDispose operation. It deletes, and dispose
	 * if possible, the values of the multi-field.
	 */
	@Override
	protected void internalDispose() {
		// Values are read into a local array before deleteValues, because getValueAt can no longer
		// reach them once the entries are removed. An empty field skips straight to the base
		// disposal.
		int count = getNum();
		if (count > 0) {
			SoEngine[] values = new SoEngine[count];
			for (int i = 0; i < count; i++)
				values[i] = getValueAt(i);
			// Entries are removed from the native field before any engine is disposed, so the
			// field never holds a disposed engine. Null slots are skipped, and engines that report
			// not disposable are left alone.
			deleteValues(0, count);
			for (int i = 0; i < count; i++)
				if (values[i] != null) {
					if (values[i].isDisposable())
						values[i].dispose();
				}
		}
		// Base disposal runs last, after the field's own values are released.
		super.internalDispose();
	}

	/**
	 * Constructor of proxy instance.
	 * 
	 * @param createMode
	 *            Command to create native c++ instance.
	 * @param nativeCppInstance
	 *            Handle to native c++ instance.
	 */
	protected SoMFEngine(Inventor.ConstructorCommand createMode, long nativeCppInstance) {
		super(createMode, nativeCppInstance);
		// Runs after the base constructor, so the native handle passed in is already attached to
		// this proxy.
		initializeFields();
	}

	private static native int findImpl(long nativeCppInstance, long value, boolean addIfNotFound);

	static native String getClassTypeId();

	/**
	 * Gets the engine with the specified index.
	 *
	 * @param index
	 *            Index.
	 * @return Engine.
	 */
	@Deprecated
	public SoEngine get1Value(int index) {
		// The global lock is taken here and again inside getValueAt.
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAt(index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * List of engine pointers.
	 */
	@Deprecated
	public SoMFEngine() {
		// The native instance is created under the global lock before the proxy exists, then
		// wrapped with CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

	}

	/**
	 * Get number of contained engine pointers. Overrides SoMField.getValueSize.
	 *
	 * @return Number of contained engine pointers.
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
	 * Tests for equality between SoMFEngine instance and another. The contained
	 * engine pointers are tested for equality one by one. Overrides
	 * SoMField.equals.
	 *
	 * @param other
	 *            SoMFEngine to compare to.
	 * @return true if all the engines have the same value. (length and content)
	 */
	@Override
	public boolean equals(Object other) {

		// Identity shortcut: returns without taking the lock or calling native code.
		if (other == this) {
			return true;
		}

		// Any object that is not an SoMFEngine, including null, compares unequal.
		if (other instanceof SoMFEngine) {
			SoMFEngine otherField = (SoMFEngine) other;

			acquireLock(ObjectManager.globalLock);
			try {
				// Both native handles are read and compared while the global lock is held.
				return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
			} finally {
				releaseLock(ObjectManager.globalLock);
			}
		} else {
			return false;
		}
	}

	private static native boolean equalsImpl(long nativeCppInstance, long other);

	private static native long getValueAtImpl(long nativeCppInstance, int index);

	private static native long getValueSizeImpl(long nativeCppInstance);

	private static native void disableDeleteValuesImpl(long nativeCppInstance);

	/**
	 * Disables deletion of values when the value count is changed.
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
	 * Non-Java binding user constructor
	 * 
	 * @param parent
	 *            Field container parent.
	 * @param fieldName
	 *            Field name.
	 * @param fieldType
	 *            Field type
	 */
	public SoMFEngine(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

		// A null parent is passed as handle 0L.
		addFieldToContainerNative(getNativeResourceHandle(),
				parent == null ? Inventor.ZeroHandle : parent.getNativeResourceHandle(), fieldName,
				fieldType.getValue());
	}

	private static native void setValuesImpl(long nativeCppInstance, int start, int num, long[] newValues);

	/**
	 * Sets several values, resets all others.
	 *
	 * @param start
	 *            First index to set.
	 * @param values
	 *            Array of engine pointer values.
	 */
	public void setValues(int start, SoEngine[] values) {

		// A null array is treated as zero values, and valuesIndices then stays null for the native
		// call.
		int nbValues = values != null ? values.length : 0;

		// onSetValues runs before the lock is taken.
		onSetValues(start, nbValues);

		long[] valuesIndices = null;
		if (values != null) {
			valuesIndices = new long[values.length];
			// Each engine is reduced to its native handle, and null entries become ZeroHandle. For
			// example, {e1, null} becomes {handle(e1), ZeroHandle} with a count of 2.
			for (int index = 0; index < values.length; index++)
				valuesIndices[index] = values[index] != null ? values[index].getNativeResourceHandle()
						: Inventor.ZeroHandle;
		}

		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl(getNativeResourceHandle(), start, nbValues, valuesIndices);

		} finally {
			releaseLock(ObjectManager.globalLock);
		}

	}

	/**
	 * Find index of specified value. Returns -1 if not found.
	 *
	 * @param value
	 *            Engine pointer value to find.
	 * @return The index of the found value.
	 */
	public int find(SoEngine value) {
		// Passes addIfNotFound as false, so this overload never changes the field.
		return find(value, false);
	}

	/**
	 * Find index of specified value. Returns -1 if not found.
	 *
	 * @param value
	 *            Engine pointer value to find.
	 * @param addIfNotFound
	 *            If true, will add the engine pointer value if not found in the
	 *            list.
	 * @return The index of the found value.
	 */
	public int find(SoEngine value, boolean addIfNotFound) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null value is searched for as ZeroHandle. With addIfNotFound true, the native call
			// may append the value.
			return findImpl(getNativeResourceHandle(),
					value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle, addIfNotFound);
		}

		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void set1ValueImpl(long nativeCppInstance, int index, long newValue);

	private static native long ctorImpl();

	/**
	 * Static helper that locks globalLock directly, because it runs before any instance exists and
	 * acquireLock is not yet available.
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
	 * Set value at specified index.
	 *
	 * @param index
	 *            Index to set.
	 * @param value
	 *            Engine pointer value.
	 */
	public void set1Value(int index, SoEngine value) {
		// onSet1Value is notified before the native write and outside the lock.
		onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), index,
					value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void setValueImpl(long nativeCppInstance, long newValue);

	/**
	 * Set value of first element.
	 *
	 * @param value
	 *            Engine pointer value to set.
	 */
	public void setValue(SoEngine value) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			// A null engine is stored as ZeroHandle.
			setValueImpl(getNativeResourceHandle(),
					value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Get engine pointer value at specified index.
	 *
	 * @param index
	 *            Index to retrieve.
	 * @return The engine pointer.
	 */
	public SoEngine getValueAt(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native handle is mapped back to its managed SoEngine proxy while still under the
			// lock.
			return ObjectManager.getManagedObjectFor(SoEngine.class,
					getValueAtImpl(getNativeResourceHandle(), index));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
