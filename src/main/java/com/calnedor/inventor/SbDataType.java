/*
 * Wraps a native data-type object that lives behind a handle: each query passes
 * getNativeResourceHandle() to a static native method and returns what it gives back, with getType
 * mapping the native int onto the DataTypes enum. The getTemplateType overloads and toArray first
 * build default SbDataType objects, then let native code write results through those objects'
 * handles. Objects this class creates itself (CreateInstance) get a handle that deletes the native
 * object under ObjectManager.globalLock. DataTypes and the deprecated int constants take their
 * numeric values from native getters when their classes initialize.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

public class SbDataType extends Inventor {

/**
 * Handle type given only to objects created with ConstructorCommand.CreateInstance, so these are
 * the objects whose native side this class deletes.
 */
private static final class NativeResourceHandle
extends DeletableNativeResourceHandle {

public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand cmd) {
super(inventor, nativeHandle, cmd);
}




@Override
protected void deleteNativeHandle(long nativeHandle) {
// Holding the shared global lock means the native delete cannot run while any other code holds
// ObjectManager.globalLock; the finally block releases it even if the native call throws.
ObjectManager.globalLock.lock();
try {
deleteNativeHandleImpl(nativeHandle);
} finally {
ObjectManager.globalLock.unlock();
}
}

private static native void deleteNativeHandleImpl(long nativeHandle);

}

@Override
protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
// Only CreateInstance gets the deleting handle above; every other command gets the shared internal
// handle type, which does not run this class's deleteNativeHandleImpl.
if (cmd == ConstructorCommand.CreateInstance)
return new NativeResourceHandle(this, nativeHandle, cmd);
else
return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
}

// **************************************************************************

protected SbDataType(ConstructorCommand cmd, long nativeHandle) {
super(cmd, nativeHandle);
initializeFields();
}

// **************************************************************************




private static native void setValueImpl(long thisHandle, long typeHandle);

// **************************************************************************

private static native String getStringImpl(long thisHandle);

public String getString() {
return getStringImpl(getNativeResourceHandle());
}

// **************************************************************************

private static native int getSizeImpl(long thisHandle);

public int getSize() {
return getSizeImpl(getNativeResourceHandle());
}

// **************************************************************************

private static native int getTypeImpl(long thisHandle);

public DataTypes getType() {
// The native call returns a raw int, which fromValue maps to a constant through valueOf and
// IntegerValuedEnumHelper.
return DataTypes.fromValue(getTypeImpl(getNativeResourceHandle()));
}

// **************************************************************************

private static native int getNumBitsImpl(long thisHandle);

public int getNumBits() {
return getNumBitsImpl(getNativeResourceHandle());
}

// **************************************************************************

private static native boolean isSignedImpl(long thisHandle);

public boolean isSigned() {
return isSignedImpl(getNativeResourceHandle());
}

// **************************************************************************

private static native boolean isIntegerImpl(long thisHandle);

public boolean isInteger() {
return isIntegerImpl(getNativeResourceHandle());
}

// **************************************************************************

private static native double getMinImpl(long thisHandle);

public double getMin() {
return getMinImpl(getNativeResourceHandle());
}

// **************************************************************************

private static native double getMaxImpl(long thisHandle);

public double getMax() {
return getMaxImpl(getNativeResourceHandle());
}

// **************************************************************************


/**
 * Returns the data type of the given value.
 */
private static native void getTemplateTypeImpl(long thisHandle, byte nBits, long dtHandle);

public SbDataType getTemplateType(byte nBits) {
// A fresh default object is built first so native code has a target handle to write the template
// type into; the receiver is only read through its own handle.
SbDataType ret = new SbDataType();
getTemplateTypeImpl(getNativeResourceHandle(), nBits, ret.getNativeResourceHandle());
return ret;
}

// **************************************************************************
private static native void getTemplateTypeImpl1(long thisHandle, short nBits, long dtHandle);

/**
 * Each overload calls a different native entry point, so the Java type of the argument picks it:
 * (byte) 8 reaches getTemplateTypeImpl, (short) 8 reaches getTemplateTypeImpl1 and a plain 8
 * reaches getTemplateTypeImpl2.
 */
public SbDataType getTemplateType(short nBits) {
SbDataType ret = new SbDataType();
getTemplateTypeImpl1(getNativeResourceHandle(), nBits, ret.getNativeResourceHandle());
return ret;
}

// **************************************************************************
private static native void getTemplateTypeImpl2(long thisHandle, int nBits, long dtHandle);

public SbDataType getTemplateType(int nBits) {
SbDataType ret = new SbDataType();
getTemplateTypeImpl2(getNativeResourceHandle(), nBits, ret.getNativeResourceHandle());
return ret;
}

// **************************************************************************


private static native void getTemplateTypeImpl4(long thisHandle, float val, long dtHandle);

public SbDataType getTemplateType(float val) {
SbDataType ret = new SbDataType();
getTemplateTypeImpl4(getNativeResourceHandle(), val, ret.getNativeResourceHandle());
return ret;
}

// **************************************************************************
private static native void getTemplateTypeImpl5(long thisHandle, double val, long dtHandle);

public SbDataType getTemplateType(double val) {
SbDataType ret = new SbDataType();
getTemplateTypeImpl5(getNativeResourceHandle(), val, ret.getNativeResourceHandle());
return ret;
}

// **************************************************************************

// **************************************************************************
// **************************************************************************

private static native long ctorImpl(int type);

private static native long ctorImpl1(String typeName);

private static native long ctorImpl2();

private static native void toArrayImpl(long sbDataTypeHandle, long[] sbDataTypeHandles);

public static SbDataType[] toArray(long sbDataTypeHandle, long size) {
	// size is cast to int for the array lengths while the loop compares against the long; a size
	// of 0 returns an empty array without creating any objects.
	SbDataType[] ret = new SbDataType[(int)size];
	long[] handles = new long[(int)size];
	for (int i=0; i < size; i++) {
	ret[i] = new SbDataType();
	// Handles are collected in the same order as ret, so for size 3 the native call fills ret[0],
	// ret[1] and ret[2] through handles[0..2] from the source handle.
	handles[i] = ret[i].getNativeResourceHandle();
	}
	toArrayImpl(sbDataTypeHandle, handles);
	return ret;
}
// **************************************************************************

/**
 * Unsigned integers
 */
@Deprecated
public static final int  UNSIGNED_BYTE  = DataTypes.getUNSIGNEDBYTE();

/**
 * Unsigned integers
 */
@Deprecated
public static final int  UNSIGNED_SHORT = DataTypes.getUNSIGNEDSHORT();

/**
 * Unsigned integers
 */
@Deprecated
public static final int  UNSIGNED_INT32 = DataTypes.getUNSIGNEDINT32();

/**
 * Signed integers
 */
@Deprecated
public static final int  SIGNED_BYTE    = DataTypes.getSIGNEDBYTE();

/**
 * Signed integers
 */
@Deprecated
public static final int  SIGNED_SHORT   = DataTypes.getSIGNEDSHORT();

/**
 * Signed integers
 */
@Deprecated
public static final int  SIGNED_INT32   = DataTypes.getSIGNEDINT32();

/**
 * Floating point
 */
@Deprecated
public static final int  FLOAT          = DataTypes.getFLOAT();

/**
 * Floating point
 */
@Deprecated
public static final int  DOUBLE         = DataTypes.getDOUBLE();

/**
 * Unknown type
 */
@Deprecated
public static final int  UNKNOWN        = DataTypes.getUNKNOWN();

public SbDataType(DataTypes type) {
// The enum's native int, not its ordinal, goes to the native constructor; a null type throws
// NullPointerException at getValue before any native object is made.
this(ConstructorCommand.CreateInstance, ctorImpl(type.getValue()));
}

public SbDataType(String typeName) {
this(ConstructorCommand.CreateInstance, ctorImpl1(typeName));
}

/**
 * Copy constructor.
 */
public SbDataType(SbDataType sbDataType) {
// The copy first gets its own native object from the default constructor, then setValue passes
// both handles to setValueImpl, so the new instance and the argument keep separate handles.
this();
setValue(sbDataType);
}

public void setValue(SbDataType sbDataType) {
// The argument must be non-null, because its handle is read before the native call.
setValueImpl(getNativeResourceHandle(), sbDataType.getNativeResourceHandle());
}

/**
 * Default constructor.
 */
public SbDataType() {
this(ConstructorCommand.CreateInstance, ctorImpl2());
}


/**
 * Data types supported by the Inventor API.
 */
public enum DataTypes implements IntegerValuedEnum  {

/**
 * Each constant's value comes from a native getter while the enum class initializes, so the native
 * library has to be linked before DataTypes is first touched, or initialization fails.
 */
UNSIGNED_BYTE(getUNSIGNEDBYTE()),
UNSIGNED_SHORT(getUNSIGNEDSHORT()),
UNSIGNED_INT32(getUNSIGNEDINT32()),
SIGNED_BYTE(getSIGNEDBYTE()),
SIGNED_SHORT(getSIGNEDSHORT()),
SIGNED_INT32(getSIGNEDINT32()),
FLOAT(getFLOAT()),
DOUBLE(getDOUBLE()),
UNKNOWN(getUNKNOWN());

/**
 * Holds the native numeric code reported by getValue and used by valueOf to find a constant.
 */
private int value;

private DataTypes(int nativeValue) {
value = nativeValue;
}

@Deprecated
public static DataTypes fromValue(int nativeValue) {
  return DataTypes.valueOf(nativeValue);
}

/**
 * Overloads the built-in valueOf(String) with a lookup by native int value instead of by constant
 * name.
 */
public static DataTypes valueOf(int nativeValue) {
  return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, nativeValue);
}

@Override
public int getValue() {
  return value;
}


/**
 * Unsigned integers
 */
private static native int getUNSIGNEDBYTE();

/**
 * Unsigned integers
 */
private static native int getUNSIGNEDSHORT();

/**
 * Unsigned integers
 */
private static native int getUNSIGNEDINT32();

/**
 * Signed integers
 */
private static native int getSIGNEDBYTE();

/**
 * Signed integers
 */
private static native int getSIGNEDSHORT();

/**
 * Signed integers
 */
private static native int getSIGNEDINT32();

/**
 * Floating point
 */
private static native int getFLOAT();

/**
 * Floating point
 */
private static native int getDOUBLE();

/**
 * Unknown type
 */
private static native int getUNKNOWN();
}


};
