package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.SingleMemberClassAnnotation;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Field containing a vector of enumeration values.
 */
public class SoMFEnum<EnumType extends Enum<EnumType> & IntegerValuedEnum> extends SoMField {
	private static native void addEnumValueNative(long nativeCppInstance, String enumName, String valueName,
			int value);

	private static native void addFieldToContainerNative(long nativeCppInstance, long fieldContainerPtr, String name,
			int value);

	/**
	 * Static helper that creates the native field under globalLock before any proxy exists to call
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
	 * Constructor of proxy instance.
	 * 
	 * @param createMode
	 *            Command to create native c++ instance.
	 * @param nativeCppInstance
	 *            Handle to native c++ instance.
	 * @param enumTypeClass
	 *            Enumeration type of the values.
	 */
	protected SoMFEnum(Inventor.ConstructorCommand createMode, long nativeCppInstance, Class<EnumType> enumTypeClass) {
		super(createMode, nativeCppInstance);
		initializeFields();
		// Assigned after initializeFields, so initializeFields never sees the enum class. The
		// two-argument constructor leaves it null.
		m_enumTypeClass = enumTypeClass;
	}

	/**
	 * Constructor of proxy instance.
	 * 
	 * @param createMode
	 *            Command to create native c++ instance.
	 * @param nativeCppInstance
	 *            Handle to native c++ instance.
	 */
	protected SoMFEnum(Inventor.ConstructorCommand createMode, long nativeCppInstance) {
		super(createMode, nativeCppInstance);
		// This constructor leaves m_enumTypeClass null, so code that needs the enum class must not
		// rely on it.
		initializeFields();
	}

	private static native boolean equalsImpl(long nativeCppInstance, long other);

	private static native int findImpl(long nativeCppInstance, int value, boolean addIfNotFound);

	private static native Object getDirectValuesImpl(long nativeCppInstance, int start);

	static native String getClassTypeId();

	private static native int[] getValuesImpl(long nativeCppInstance, int start);

	private static native long getValueSizeImpl(long nativeCppInstance);

	private static native void set1ValueImpl(long nativeCppInstance, int index, int newValue);

	private static native int getValueAtImpl(long nativeCppInstance, int index);

	private static native void set1ValueImpl1(long nativeCppInstance, int index, String newValue);

	private static native Object startEditingImpl(long nativeCppInstance);

	private static native void setValueImpl1(long nativeCppInstance, String newValue);

	private static native void setValuesImpl(long nativeCppInstance, int start, int num, int[] newValues);

	private static native void setEnumTypeNative(long nativeCppInstance, long fieldContainerPtr, String name);

	private static native void setValuesBufferImpl(long nativeCppInstance, int num, Object values);

	private static native void setValueImpl(long nativeCppInstance, int newValue);

	private static native void finishEditingImpl(long nativeCppInstance);

	private static native void disableDeleteValuesImpl(long nativeCppInstance);

	private static native long ctorImpl();

	/**
	 * Enumeration value vector.
	 */
	@Deprecated
	public SoMFEnum() {

		// Deprecated no-argument form: it has no enum class and registers no enum names.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Find index of specified enumeration value. Returns -1 if not found.
	 *
	 * @param searchForThis
	 *            Search value.
	 * @return Index of found value, -1 if not found.
	 */
	public int find(int searchForThis) {
		// Passes addIfNotFound as false, so this overload never changes the field.
		return find(searchForThis, false);
	}

	/**
	 * Gets the value with the specified index.
	 *
	 * @param index
	 *            Index.
	 * @return Value.
	 */
	@Deprecated
	public int get1Value(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAt(index);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Get a read-only pointer to the data.
	 *
	 * @param start
	 *            Start index of values.
	 * @return Direct buffer.
	 */
	public IntBuffer getDirectValues(int start) {
		IntBuffer res = null;

		// An empty field returns null rather than an empty buffer. Otherwise start must lie in [0,
		// getNum()); with 3 values, 0..2 are accepted and 3 throws.
		if (getNum() == 0)
			return res;

		if (start < 0 || start >= getNum()) {
			throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
		}

		ByteBuffer resBB = null;
		acquireLock(ObjectManager.globalLock);
		try {
			resBB = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), start);

		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		// We need to set native byte ordering.
		if (resBB.order() != ByteOrder.nativeOrder()) {
			resBB = resBB.order(ByteOrder.nativeOrder());
		}

		// A read-only int view of the native memory. Four bytes make one enum value, so a 12-byte
		// buffer exposes 3 ints.
		res = resBB.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();

		return res;
	}

	/**
	 * Gets an enumeration value at the specified index.
	 *
	 * @param index
	 *            Index.
	 * @return Value at the specified index.
	 */
	public int getValueAt(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAtImpl(getNativeResourceHandle(), index);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Finishes the editing started with startEditing().
	 */
	public void finishEditing() {
		acquireLock(ObjectManager.globalLock);
		try {
			finishEditingImpl(getNativeResourceHandle());
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	protected Class<EnumType> m_enumTypeClass;

	/**
	 * Non-Java binding user constructor
	 * 
	 * @param parent
	 *            Field container parent.
	 * @param fieldName
	 *            Field name.
	 * @param fieldType
	 *            Field type
	 * @param enumClass
	 *            Enumeration type of the values.
	 */
	public SoMFEnum(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldType,
			@SingleMemberClassAnnotation("@sharpen.remove") Class<EnumType> enumClass) {
		// m_enumTypeClass must be set right after construction, since the registration loop below
		// reads it.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		m_enumTypeClass = enumClass;
		// A null parent is passed as handle 0L.
		addFieldToContainerNative(getNativeResourceHandle(),
				parent == null ? Inventor.ZeroHandle : parent.getNativeResourceHandle(), fieldName,
				fieldType.getValue());

		// The enum's simple class name is the type name every constant is registered under.
		String enumName = m_enumTypeClass.getSimpleName();
		EnumType enumValues[] = m_enumTypeClass.getEnumConstants();
		for (Object value : enumValues) {
			String name = value.toString();
			// Enum.valueOf resolves by the string from toString(). If an enum overrides toString
			// to return something other than the constant name, this throws
			// IllegalArgumentException.
			EnumType enumValue = Enum.valueOf(m_enumTypeClass, name);
			int intValue = enumValue.getValue();
			// Each constant is registered on the parent's native handle, not on the field's own
			// handle, as the pair (name, getValue()). A constant RED whose getValue() is 2
			// registers as (simple name, "RED", 2).
			addEnumValueNative(
					parent == null ? Inventor.ZeroHandle : parent.getNativeResourceHandle(), enumName, name,
					intValue);
		}

		// The enum type name is attached to the field only when the parent is an SoNode. Other
		// containers keep only the per-value registrations.
		if (parent != null && SoNode.class.isAssignableFrom(parent.getClass())) {
			setEnumTypeNative(getNativeResourceHandle(),
					parent == null ? Inventor.ZeroHandle : parent.getNativeResourceHandle(), enumName);
		}

	}

	/**
	 * Start editing the values and retrieve the pointer to the data. Call
	 * finishEditing() when done.
	 *
	 * @return Read-Write buffer.
	 */
	public IntBuffer startEditing() {
		IntBuffer res = null;

		ByteBuffer resBB = null;
		acquireLock(ObjectManager.globalLock);
		try {
			// Returns a writable view of the live native data. The caller must pair it with
			// finishEditing().
			resBB = (ByteBuffer) startEditingImpl(getNativeResourceHandle());

		} finally {

			releaseLock(ObjectManager.globalLock);
		}

		// We need to set native byte ordering.
		if (resBB.order() != ByteOrder.nativeOrder()) {
			// Switched to native order for the same reason as in getDirectValues. No empty check
			// is made here, unlike getDirectValues.
			resBB = resBB.order(ByteOrder.nativeOrder());
		}

		// Not read-only: writes through this buffer change the field's storage directly.
		res = resBB.asIntBuffer();

		return res;
	}

	/**
	 * Set first value as a string naming an enumeration value.
	 *
	 * @param strValue
	 *            The string value that will be converted to the corresponding
	 *            enumeration type value.
	 */
	public void setValue(String strValue) {
		onSetValue();

		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), strValue);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

	}

	/**
	 * Get several values starting at specified index.
	 *
	 * @param start
	 *            First index to get.
	 * @return The values, or null if the field is empty.
	 */
	public int[] getValues(int start) {
		int[] res = null;

		// An empty field returns null. A non-empty field requires start in [0, getNum()), or
		// IndexOutOfBoundsException is thrown.
		if (getNum() == 0)
			return res;

		if (start < 0 || start >= getNum()) {
			throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
		}
		acquireLock(ObjectManager.globalLock);
		try {
			res = getValuesImpl(getNativeResourceHandle(), start);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}

		return res;
	}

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
	 * Set a string value at specified index.
	 *
	 * @param index
	 *            Index of field element to set.
	 * @param strValue
	 *            String value corresponding to the enumeration type.
	 */
	public void set1Value(int index, String strValue) {
		onSet1Value(index);

		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl1(getNativeResourceHandle(), index, strValue);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Set value with a buffer pointer.
	 * 
	 * @param values
	 *            the buffer containing the new values
	 */
	public void setValuesBuffer(ByteBuffer values) {
		// onSetValuesBuffer runs before the direct-buffer and byte-order checks, and its result
		// gives the value count.
		int nbValues = onSetValuesBuffer(values);

		// Native code needs memory it can address, and only a direct buffer provides that.
		if (!values.isDirect()) {
			throw new IllegalArgumentException("Not a direct buffer.");
		}

		// The buffer must already be in native order. It is rejected rather than reordered,
		// because order() on the caller's buffer would change the caller's own state.
		if (!values.order().equals(ByteOrder.nativeOrder())) {
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		}

		acquireLock(ObjectManager.globalLock);
		try {
			setValuesBufferImpl(getNativeResourceHandle(), nbValues, values);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Tests for equality between SoMFEnum instance and another. The contained
	 * values are tested for equality one by one. Overrides SoMField.equals.
	 *
	 * @param other
	 *            SoMFEnum to compare to.
	 * @return true if all the values have the same value. (also if length)
	 */
	@Override
	public boolean equals(Object other) {

		if (other == this) {
			return true;
		}

		// The generic type is erased, so fields of different enum classes still reach the native
		// comparison.
		if (other instanceof SoMFEnum<?>) {
			SoMFEnum<?> otherField = (SoMFEnum<?>) other;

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

	/**
	 * Set several values, resets all others.
	 *
	 * @param start
	 *            First index to set.
	 * @param values
	 *            Array of enumeration values.
	 */
	public void setValues(int start, int[] values) {

		// A null array is passed through as null with a count of 0.
		int nbValues = values != null ? values.length : 0;

		// onSetValues runs before the lock, with the count derived above.
		onSetValues(start, nbValues);

		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl(getNativeResourceHandle(), start, nbValues, values);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Find index of specified enumeration value. Returns -1 if not found.
	 *
	 * @param searchForThis
	 *            Search value.
	 * @param addIfNotFound
	 *            If true, will add the value if not found in the list.
	 * @return Index of found value, -1 if not found.
	 */
	public int find(int searchForThis, boolean addIfNotFound) {
		acquireLock(ObjectManager.globalLock);
		try {
			return findImpl(getNativeResourceHandle(), searchForThis, addIfNotFound);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Set first value.
	 *
	 * @param value
	 *            Enumeration value to set.
	 */
	public void setValue(int value) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), value);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}

	}

	/**
	 * Set value at specified index.
	 *
	 * @param index
	 *            Index of field element to set.
	 * @param value
	 *            Enumeration value to set.
	 */
	public void set1Value(int index, int value) {
		onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), index, value);
		} finally {

			releaseLock(ObjectManager.globalLock);
		}
	}

}
