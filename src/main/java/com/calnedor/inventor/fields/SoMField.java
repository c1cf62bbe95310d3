package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * SoMField is a base class for fields that are possibly multiple-valued
 * fields. Multiple-valued fields are also referred to as arrays.
 * 
 * This class contains protected methods and functions to facilitate
 * operations on multiple-valued fields.
 * 
 * Knowledge of the field architecture is necessary to implement other
 * fields. See 'Writing Field Containers' for a description.
 * 
 * 
 * 
 */
public abstract class SoMField extends SoField {

////////////////////////////////////////////////////////////////////////////////////////////////
// Static Native Implementation

/* deleteValues(int index, int count) */
private static native void deleteValuesImpl(long __nativehandle, int __index, int __count);

/* getNum() */
private static native int getNumImpl(long __nativehandle);

/* insertSpace(int index, int count) */
private static native void insertSpaceImpl(long __nativehandle, int __index, int __count);

/* get1(int index, String[] strings) */
private static native void get1Impl(long __nativehandle, int __index, String[] strings);

/* set1(int index, String str) */
private static native boolean set1Impl(long __nativehandle, int __index, String str);

/* setNum(int num) */
private static native void setNumImpl(long __nativehandle, int num);


////////////////////////////////////////////////////////////////////////////////////////////////
// Class Members


/**
 * Clear user-defined buffer on regular set
 */
protected void onSetValue() {
    m_userDefinedBuffer = null;
}

/**
 * Validates a user-supplied buffer, keeps it as the user-defined buffer
 * and returns the number of elements it holds.
 */
protected int onSetValuesBuffer(ByteBuffer newBuffer) {
    // The limit, not the capacity, counts as the buffer size, so only bytes up to the limit are
    // taken as elements.
    if (newBuffer == null || newBuffer.limit() == 0) {
        throw new IllegalArgumentException("Empty or null user supplied buffer.");
    }

    // A heap buffer is refused because its content has no fixed native address the field could use
    // as storage.
    if (!newBuffer.isDirect()) {
        throw new IllegalArgumentException("Not a direct buffer supplied.");
    }

    // Elements are read in place as native values, so a buffer in the other byte order would give
    // swapped numbers.
    if (!newBuffer.order().equals(ByteOrder.nativeOrder())) {
        throw new IllegalArgumentException("Buffer endian different from native endian.");
    }

    // A read-only buffer is refused because the field may write values through it.
    if (newBuffer.isReadOnly()) {
        throw new IllegalArgumentException("Read-only buffer supplied.");
    }

    // Partial elements are refused: with a value size of 4, a limit of 10 bytes throws, while 12
    // bytes gives 3 elements.
    if (newBuffer.limit() % getValueSize() != 0) {
        throw new IllegalArgumentException("Buffer size is incompatible with element size.");
    }

    long nbelements = newBuffer.limit() / getValueSize();

    // While this buffer is held, capacityChange() throws on any operation that would resize the
    // field.
    m_userDefinedBuffer = newBuffer;

    // The long count is narrowed to int, so a count above Integer.MAX_VALUE would not come back
    // intact.
    return (int) nbelements;
}

/**
 * Empties the field before the native resource is cleaned up.
 */
@Override
protected void preMortenClean() {
    /* We zap the internal collection before it gets stale. */
    setNum(0);

    // The field is emptied first, because after the superclass cleanup the native handle can no
    // longer be used.
    super.preMortenClean();
}

/**
 * Return true if the capacity of this field would change for the
 * given number of values.
 */
private boolean capacityChangeForSetNum(int num) {
    // An equal count leaves the storage as it is, so setNum(getNum()) is allowed while a user
    // buffer is held.
    return getNum() != num;
}

/**
 * A count of -1 means "to the end" and is non-zero, so it counts as a resize too.
 */
private boolean capacityChangeForDeleteValues(int start, int deleteBlockLength) {
    return deleteBlockLength != 0;
}
private boolean capacityChangeForInsertSpace(int start, int newBlockLength) {
    // Inserting zero or a negative count is not treated as a resize.
    return newBlockLength > 0;
}
private boolean capacityChangeForSet1Value(int start) {
    // Writing at or past the current count grows the field; writing inside the range does not.
    return start >= getNum();
}
private boolean capacityChangeForSetValues(int start, int newNum) {
    // Example: with 10 values, setting 4 values from index 6 keeps the count at 10, while setting
    // 5 from index 6 gives 11.
    return start + newNum > getNum();
}

/**
 * Called before the number of values is set.
 */
protected void onSetNum(int num) {
    /* Check for impacted optimization */
    if (num >= 0 && num <= 1) {
        // A count of 0 or 1 drops the user buffer instead of throwing, so emptying a field, as
        // preMortenClean() does, always works.
        onSetValue();
        return;
    }

    if (capacityChangeForSetNum(num)) {
        capacityChange();
    }
};

/**
 * Called before values are deleted.
 */
protected void onDeleteValues(int start, int deleteBlockLength) {
    if (capacityChangeForDeleteValues(start, deleteBlockLength)) {
        capacityChange();
    }
}

/**
 * Called before space is inserted.
 */
protected void onInsertSpace(int start, int newBlockLength) {
    if (capacityChangeForInsertSpace(start, newBlockLength)) {
        capacityChange();
    }
}

/**
 * Called before a single value is set.
 */
protected void onSet1Value(int start) {
    if (capacityChangeForSet1Value(start)) {
        capacityChange();
    }
}

/**
 * Called before a range of values is set.
 */
protected void onSetValues(int start, int newNum) {
    if (capacityChangeForSetValues(start, newNum)) {
        capacityChange();
    }
}

/**
 * This runs before any native call, so a refused resize leaves the field unchanged.
 */
private void capacityChange() {
    if (m_userDefinedBuffer != null) {
        throw new UnsupportedOperationException("Capacity of field cannot be changed while user data is used");
    }
}

/**
 * Return the fixed size of value held in this field, in bytes. 
 * Given this value, to retrieve the n'th value, use value offset = n * size.
 * @return the size of value in bytes.
 */
public abstract long getValueSize();

/** User defined buffer */
private ByteBuffer m_userDefinedBuffer = null;

/**
 * initializeFields() runs only after the superclass has bound the native handle.
 */
protected SoMField(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);

    initializeFields();
}

static native String getClassTypeId();

/**
 * Sets the value at 'index' elements from a string representation. The
 * string should match the file-format representation.
 * Set1 with Null or empty strings should cause SetNum(index) to be called.
 * The empty or null string could also set the element to a well-defined
 * default value such as zero.
 * 
 * Returns TRUE if the number of fields changed.
 * 
 */

public boolean set1(int index, String str) {
	/* Check for impacted optimization */
	onSet1Value(index);
	
	// The resize check above runs outside the lock, so another thread could change the count
	// between the check and the native call.
	acquireLock(ObjectManager.globalLock);
    try {
		return set1Impl(getNativeResourceHandle(), index, str);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

/**
 * Returns the values at index element as a string, appropriate for
 * writing to a file.
 * 
 * Do not include any preceding or following white-space.
 * 
 */
public String get1(int index) {
    // The native side writes its result into the one-element array; value[0] stays null if nothing
    // is written.
    String[] value = new String[1];
    
	acquireLock(ObjectManager.globalLock);
    try {
		get1Impl(getNativeResourceHandle(), index, value);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
    
	return value[0];
}

/**
 * Sets number of elements in field.
 * Does nothing if the field is not multi-valued.
 */
public void setNum(int num) {
	/* Check for impacted optimization */
	onSetNum(num);
	
	acquireLock(ObjectManager.globalLock);
    try {
		setNumImpl(getNativeResourceHandle(), num);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

/**
 * Returns number of elements in field.
 */
public int getNum() {
	acquireLock(ObjectManager.globalLock);
    try {
		return getNumImpl(getNativeResourceHandle());
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

/**
 * Deletes a contiguous chunk of 'num' values, starting at 'start'. If 'num'
 * is -1 or exceeds the bounds of the array, it is clamped to the number of
 * remaining values. The field is guaranteed to be empty after
 * <code>
 *  field->DeleteValues(0, -1);
 * </code> Note: This I the canonical method to clear a field and prevent
 * re-notification. <code>
 *  field->DeleteValues(field->GetNum()-1);
 * </code> is equivalent to the preferred
 *  <code>
 *  field->DeleteValues(0, -1);
 *  </code>
 * However, the former is more costly as it first manipulates references to the
 * items in the collection.
 * Does nothing if the fld is not multi-valued.
 */
public void deleteValues(int start, int numToDelete) {
    /* Check for impacted optimization */
    onDeleteValues(start, numToDelete);

    acquireLock(ObjectManager.globalLock);
	try {
	    deleteValuesImpl(getNativeResourceHandle(), start, numToDelete);
	} finally {
	    releaseLock(ObjectManager.globalLock);
	}
}

/**
 * -1 deletes every value from start to the end.
 */
public void deleteValues(int start) {
	deleteValues(start, -1);
}

/**
 * Inserts 'num' uninitialized values before the value at index 'start'.
 * <code>
 *  field->InsertSpace(0, n);
 * </code> creates space for new values at the beginning of the array. <code>
 *  field->InsertSpace(field->GetNum(), n);
 * </code> has the same effect as <code>
 *  field->SetNum(num + n);
 * </code>
 * Does nothing if the field is not multi-valued.
 */

public void insertSpace(int start, int num) {
	/* Check for impacted optimization */
	onInsertSpace(start, num);
	
	acquireLock(ObjectManager.globalLock);
    try {
		insertSpaceImpl(getNativeResourceHandle(), start, num);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

}
