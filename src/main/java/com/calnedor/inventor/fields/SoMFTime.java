/*
 * Wraps a native multiple-value field of SbTime values. Every public operation takes
 * ObjectManager.globalLock, passes this object's native handle to a static native method, and
 * releases the lock in a finally block. SbTime values cross the boundary as native handles:
 * setters send each SbTime's handle, or Inventor.ZeroHandle for null, while getValueAt hands
 * native code the handle of a fresh SbTime to fill. Constructors first get a handle from ctorImpl
 * under the lock. The container-taking constructor then registers the new field by name and type.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;

public class SoMFTime extends SoMField {

    /*
     * Constructors
     */

    /*
     * Constructor for internal use
     */
    protected SoMFTime(Inventor.ConstructorCommand ctorCode, long prNativeResourceHandle) {

        super(ctorCode, prNativeResourceHandle);
        initializeFields();
    }

    /*
     * getClassTypeId
     */
    native static String getClassTypeId();

    public int find(SbTime itemToFind) {
        // Same as find(itemToFind, false); with addIfRequired false the field is only searched.
        return find(itemToFind, false);
    }

    /*
     * Constructor
     */
    @Deprecated
    public SoMFTime() {
        // ctorImplSync runs as the this(...) argument, so the native field exists before the
        // superclass constructor receives its handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /*
     * get1Value
     */
    @Deprecated
    public SbTime get1Value(/* int32 */ int index) {

        SbTime returnValue;
        acquireLock(ObjectManager.globalLock);
        try {
            // This deprecated path delegates to getValueAt, which takes the same global lock again
            // inside this locked block.
            returnValue = getValueAt(index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

        return returnValue;
    }

    public SbTime getValueAt(/* int32 */ int index) {

        // A new SbTime is made on every call, and its handle is passed as the native output
        // argument. Each result is therefore a separate object.
        SbTime workImpl = new SbTime();
        acquireLock(ObjectManager.globalLock);
        try {
            getValueAtImpl(getNativeResourceHandle(), index, workImpl.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

        return workImpl;
    }

    /*
     * getValueSize
     */
    @Override
    public long getValueSize() {
        long returnValue;
        acquireLock(ObjectManager.globalLock);
        try {
            // The size is whatever the native side reports; nothing is computed in Java.
            returnValue = getValueSizeImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

    private static native long getValueSizeImpl(/* int64 */ long apiHandle);

    private static native void getValueAtImpl(/* int64 */ long apiHandle, /* int32 */ int index,
            /* int64 */ long returnValue);

    private static native long getValuesImpl(/* int64 */ long apiHandle, /* int32 */ int start);

    private static native void setValuesImpl(/* int64 */ long apiHandle, /* int32 */ int start, /* int32 */ int num,
            /* alien Time noref */ long[] userData);

    private static native void disableDeleteValuesImpl(/* int64 */ long apiHandle);

    private static native boolean equalsImpl(/* int64 */ long apiHandle, /* int64 */ long lh);

    private static native void set1ValueImpl(/* int64 */ long apiHandle, /* int32 */ int index,
            /* alien Time noref */ long newValue);

    private static native void setValueImpl(/* int64 */ long apiHandle, /* alien Time noref */ long newValue);

    private static native long ctorImpl();

    private static long ctorImplSync() {
        // Because this method is static, it locks ObjectManager.globalLock directly instead of
        // going through the instance acquireLock helper.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void addFieldToContainerNative(/* int64 */ long apiHandle,
            /* int64 */ long fieldContainerHandle, /* const char* */ String fieldName, /* int32 */ int fieldType);

    private static native int findImpl(/* int64 */ long apiHandle, /* alien Time noref */ long value, boolean addIfRequired);

    public SoMFTime(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType) {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is sent as Inventor.ZeroHandle, and the enum is sent as its integer
        // getValue().
        addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null) ? Inventor.ZeroHandle : fieldContainer
                .getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

    /*
     * equals
     */
    @Override
    public boolean equals(Object object) {

        // An identity match returns true without taking the lock or calling native code.
        if (object == this)
            return true;

        if (object instanceof SoMFTime) {

            SoMFTime wrappedObject = (SoMFTime) object;
            boolean isEqual;
            acquireLock(ObjectManager.globalLock);
            try {
                // Equality is decided natively from the two field handles. A null argument fails
                // the instanceof test above and returns false.
                isEqual = equalsImpl(getNativeResourceHandle(), wrappedObject.getNativeResourceHandle());
            }
            finally {
                releaseLock(ObjectManager.globalLock);
            }

            return isEqual;
        }
        else {

            return false;
        }
    }

    /*
     * setValue
     */
    public void setValue(SbTime newValue) {
        // onSetValue runs before the lock is taken, for every call, including a null newValue.
        onSetValue();
        acquireLock(ObjectManager.globalLock);
        try {
            // A null SbTime reaches native code as Inventor.ZeroHandle.
            setValueImpl(getNativeResourceHandle(), (newValue != null) ? newValue.getNativeResourceHandle()
                    : Inventor.ZeroHandle);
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

    public int find(SbTime value, boolean addIfRequired) {

        int index;
        acquireLock(ObjectManager.globalLock);
        try {
            // A null value is searched as Inventor.ZeroHandle. The returned index is passed
            // through from native code unchanged.
            index = findImpl(getNativeResourceHandle(), (value != null) ? value.getNativeResourceHandle()
                    : Inventor.ZeroHandle, addIfRequired);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

        return index;
    }

    /*
     * getValues
     */
    public SbTime[] getValues(/* int32 */ int start) {

        // An empty field yields null rather than an empty array, so callers must check for null.
        if (getNum() == 0)
            return null;

        // start must lie in [0, getNum()). For example, with 3 values, starts 0 to 2 pass and 3
        // throws.
        if ((start < 0) || (start >= getNum()))
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");

        long returnHandle = Inventor.ZeroHandle;
        acquireLock(ObjectManager.globalLock);
        try {
            returnHandle = getValuesImpl(getNativeResourceHandle(), start);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }

        // Convert to array of structures
        SbTime returnValue[] = SbTime.toArray(returnHandle, getNum() - start);

        // The array length is getNum() - start. For example, 5 values from start 2 build 3 SbTime
        // objects from the returned handle.
        return returnValue;
    }

    /*
     * set1Value
     */
    public void set1Value(/* int32 */ int index, SbTime value) {
        // onSet1Value receives the index before any native write happens.
        onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try {
            set1ValueImpl(getNativeResourceHandle(), index, (value != null) ? value.getNativeResourceHandle()
                    : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /*
     * setValues
     */
    public void setValues(/* int32 */ int start, SbTime userData[]) {

        // Handle arrays.
        int userCnt = (userData != null) ? userData.length : 0;
        // The count given to onSetValues is 0 when userData is null.
        onSetValues(start, userCnt);
        long[] tmparg = null;
        if (userData != null) {
            tmparg = new long[userData.length];
            for (int i = 0; i < userData.length; i++)
                tmparg[i] = (userData[i] != null) ? userData[i].getNativeResourceHandle() : Inventor.ZeroHandle;
        }
        acquireLock(ObjectManager.globalLock);
        try {
            // A null userData passes a null array with num 0.
            setValuesImpl(getNativeResourceHandle(), start, userCnt, (userData != null) ? tmparg : null);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
