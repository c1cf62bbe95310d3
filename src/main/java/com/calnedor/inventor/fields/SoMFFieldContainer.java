package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Field containing a array of SoFieldContainer instances.
 */
public class SoMFFieldContainer extends SoMField {

	/**
	 * Binds the new native field to a container. A zero container handle means no parent.
	 */
	private static native void addFieldToContainerNative(long nativeCppInstance, long fieldContainerPtr, String name,
			int value);

	/**
	 * To be used during the InternalDispose operation. It deletes, and dispose
	 * if possible, the values of the multi-field.
	 */
	@Override
	protected void internalDispose() {

		// Containers are read into a local array before deleteValues removes them, because
		// getValueAt no longer reaches them once the entries are gone.
		int count = getNum();
		if (count > 0) {
			SoFieldContainer[] values = new SoFieldContainer[count];
			for (int i = 0; i < count; i++)
				values[i] = getValueAt(i);
			// Entries are removed from the native field first, so the field never points at a
			// disposed container. Null slots and non-disposable containers are skipped.
			deleteValues(0, count);
			for (int i = 0; i < count; i++) {
				if (values[i] != null) {
					if (values[i].isDisposable()) {
						values[i].dispose();
					}
				}
			}
		}
		// Base disposal runs after the values are released.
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
	protected SoMFFieldContainer(Inventor.ConstructorCommand createMode, long nativeCppInstance) {
		super(createMode, nativeCppInstance);
		// Runs after the base constructor has attached the native handle.
		initializeFields();
	}

	private static native int findFieldContainerImpl(long nativeCppInstance, long container);

	private static native int findImpl(long nativeCppInstance, long value, boolean search);

	static native String getClassTypeId();

	private static native void removeAllFieldContainersImpl(long nativeCppInstance);

	/**
	 * Gets the container with the specified index.
	 *
	 * @param index
	 *            Index.
	 * @return Container.
	 */
	@Deprecated
	public SoFieldContainer get1Value(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAt(index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Field container vector.
	 */
	@Deprecated
	public SoMFFieldContainer() {
		// Deprecated no-argument form: it creates an unparented native field.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

	}

	/**
	 * Find index of specified container. Returns -1 if not found.
	 *
	 * @param container
	 *            Container to find.
	 * @return The index of the found container.
	 */
	public int find(SoFieldContainer container) {

		// Passes addIfNotFound as false, so this overload never changes the field.
		return find(container, false);
	}

	/**
	 * Find index of specified container.
	 *
	 * @param fc
	 *            Field container to find.
	 * @return The index of the found container.
	 */
	public int findFieldContainer(SoFieldContainer fc) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A separate native lookup from find(). A null container is searched for as
			// ZeroHandle.
			return findFieldContainerImpl(getNativeResourceHandle(), fc != null ? fc.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long getValueAtImpl(long nativeCppInstance, int index);

	/**
	 * Get container pointer at specified index.
	 *
	 * @param index
	 *            Index of field element to get.
	 * @return The container with this index.
	 */
	public SoFieldContainer getValueAt(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The handle is mapped back to its managed SoFieldContainer proxy while the lock is
			// still held.
			return ObjectManager.getManagedObjectFor(SoFieldContainer.class,
					getValueAtImpl(getNativeResourceHandle(), index));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Find index of specified value. Returns -1 if not found.
	 *
	 * @param value
	 *            SoFieldContainer pointer to find.
	 * @param addIfNotFound
	 *            If true, will add the container pointer value if not found in
	 *            the list.
	 * @return The index of the found value.
	 */
	public int find(SoFieldContainer value, boolean addIfNotFound) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null value is searched for as ZeroHandle. With addIfNotFound true, the native call
			// may append it.
			return findImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle, addIfNotFound);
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
	public SoMFFieldContainer(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

		// A null parent is passed as handle 0L.
		addFieldToContainerNative(getNativeResourceHandle(),
				parent == null ? Inventor.ZeroHandle : parent.getNativeResourceHandle(), fieldName,
				fieldType.getValue());
	}

	private static native void setValuesImpl(long nativeCppInstance, int start, int num, long[] newValues);

	/**
	 * Set several containers, resets all others.
	 *
	 * @param start
	 *            First index to set.
	 * @param values
	 *            Array of container values.
	 */
	public void setValues(int start, SoFieldContainer[] values) {

		// A null array means zero values, and valuesIndices then stays null for the native call.
		int nbValues = values != null ? values.length : 0;

		// onSetValues runs before the lock is taken.
		onSetValues(start, nbValues);

		long[] valuesIndices = null;
		if (values != null) {
			valuesIndices = new long[values.length];
			// Containers are reduced to native handles, and null entries become ZeroHandle. For
			// example, {a, null, b} is sent as three handles with the middle one zero.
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

	private static native int getNumFieldContainersImpl(long nativeCppInstance);

	/**
	 * Returns the number of containers.
	 * 
	 * @see #getNum()
	 * @return the number of containers.
	 */
	public int getNumFieldContainers() {

		acquireLock(ObjectManager.globalLock);
		try {
			// Goes through its own native call instead of getNum().
			return getNumFieldContainersImpl(getNativeResourceHandle());
		} finally {

			releaseLock(ObjectManager.globalLock);
		}

	}

	private static native long getValueSizeImpl(long nativeCppInstance);

	/**
	 * Get number of contained values. Overrides SoMField.getValueSize.
	 *
	 * @return Number of contained values.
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

	private static native void removeFieldContainerImpl(long nativeCppInstance, int index);

	/**
	 * Remove the field container at the specified index.
	 *
	 * @param index
	 *            Index of field container to remove.
	 */
	public void removeFieldContainer(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Removes by position. The overload taking a container removes by identity instead.
			removeFieldContainerImpl(getNativeResourceHandle(), index);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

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

	private static native void insertFieldContainerImpl(long nativeCppInstance, long container, int index);

	/**
	 * Insert a container at the specified index position.
	 *
	 * @param container
	 *            Container to insert.
	 * @param index
	 *            Index where to insert container.
	 */
	public void insertFieldContainer(SoFieldContainer container, int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null container is inserted as ZeroHandle at the given index.
			insertFieldContainerImpl(getNativeResourceHandle(), container != null ? container.getNativeResourceHandle()
					: Inventor.ZeroHandle, index);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void addFieldContainerImpl(long nativeCppInstance, long container);

	/**
	 * Add a container at the end of the list.
	 *
	 * @param container
	 *            Container to add.
	 */
	public void addFieldContainer(SoFieldContainer container) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null container is appended as ZeroHandle.
			addFieldContainerImpl(getNativeResourceHandle(), container != null ? container.getNativeResourceHandle()
					: Inventor.ZeroHandle);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long getFieldContainerImpl(long nativeCppInstance, int index);

	/**
	 * Get a container pointer at specified index.
	 *
	 * @param index
	 *            Index of field element to get.
	 * @return The container with this index.
	 */
	public SoFieldContainer getFieldContainer(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Reads through its own native accessor, separate from getValueAt, and wraps the
			// handle as a managed proxy.
			return ObjectManager.getManagedObjectFor(SoFieldContainer.class,
					getFieldContainerImpl(getNativeResourceHandle(), index));
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void setValueImpl(long nativeCppInstance, long newValue);

	/**
	 * Set value of first element.
	 *
	 * @param value
	 *            Container pointer value to set.
	 */
	public void setValue(SoFieldContainer value) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			// onSetValue has already run. A null container becomes ZeroHandle.
			setValueImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle()
					: Inventor.ZeroHandle);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}

	}

	private static native void replaceFieldContainerImpl1(long nativeCppInstance, long oldContainer, long newContainer);

	/**
	 * Replace an instance of the container.
	 *
	 * @param oldContainer
	 *            Old container to replace.
	 * @param newContainer
	 *            New container.
	 */
	public void replaceFieldContainer(SoFieldContainer oldContainer, SoFieldContainer newContainer) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Both arguments may be null, and each becomes ZeroHandle. Replacing null therefore
			// targets ZeroHandle entries.
			replaceFieldContainerImpl1(getNativeResourceHandle(), oldContainer != null ? oldContainer
					.getNativeResourceHandle() : Inventor.ZeroHandle, newContainer != null ? newContainer
					.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void set1ValueImpl(long nativeCppInstance, int index, long newValue);

	private static native long ctorImpl();

	/**
	 * Static helper that locks globalLock directly, because no instance exists yet to call
	 * acquireLock.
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
	 *            Container pointer value.
	 */
	public void set1Value(int index, SoFieldContainer value) {
		// onSet1Value is notified before the native write and outside the lock.
		onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.getNativeResourceHandle()
					: Inventor.ZeroHandle);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Remove all the containers.
	 */
	public void removeAllFieldContainers() {
		acquireLock(ObjectManager.globalLock);
		try {
			// Unlike internalDispose, this only empties the native list. It does not dispose the
			// removed containers.
			removeAllFieldContainersImpl(getNativeResourceHandle());
		} finally {

			releaseLock(ObjectManager.globalLock);
		}

	}

	private static native void removeFieldContainerImpl1(long nativeCppInstance, long container);

	/**
	 * Removes the given container.
	 *
	 * @param container
	 *            Container to remove.
	 */
	public void removeFieldContainer(SoFieldContainer container) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Removes by identity. A null argument targets a ZeroHandle entry.
			removeFieldContainerImpl1(getNativeResourceHandle(),
					container != null ? container.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void replaceFieldContainerImpl(long nativeCppInstance, int index, long newContainer);

	/**
	 * Replace a container at the specified index position.
	 *
	 * @param index
	 *            Index of container to replace.
	 * @param newContainer
	 *            New container.
	 */
	public void replaceFieldContainer(int index, SoFieldContainer newContainer) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Replaces by position. A null newContainer is stored as ZeroHandle.
			replaceFieldContainerImpl(getNativeResourceHandle(), index, newContainer != null ? newContainer.getNativeResourceHandle()
					: Inventor.ZeroHandle);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native boolean equalsImpl(long nativeCppInstance, long other);

	/**
	 * Tests for equality between SoMFFieldContainer instance and another. The
	 * contained containers are tested for equality one by one. Overrides
	 * SoMField.equals.
	 *
	 * @param other
	 *            SoMFFieldContainer to compare to.
	 * @return true if all the containers have the same value. (also if length)
	 */
	@Override
	public boolean equals(Object other) {

		// Identity shortcut: returns without taking the lock or calling native code.
		if (other == this) {
			return true;
		}

		// Any object that is not an SoMFFieldContainer, including null, compares unequal.
		if (other instanceof SoMFFieldContainer) {
			SoMFFieldContainer otherField = (SoMFFieldContainer) other;
			acquireLock(ObjectManager.globalLock);
			try {
				return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
			} finally {
				releaseLock(ObjectManager.globalLock);
			}

		} else {
			return false;
		}
	}
}
