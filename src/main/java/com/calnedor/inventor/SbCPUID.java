package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

/**
 * The CPUID class provides a few static functions that you can use to query the system on its CPU features.
 */

public class SbCPUID 
extends Inventor {

/**
 * Handle type for native objects this class creates itself; deleting it frees the native object.
 */
private static final class NativeResourceHandle
extends DeletableNativeResourceHandle {

public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand cmd) {
super(inventor, nativeHandle, cmd);
}




@Override
protected void deleteNativeHandle(long nativeHandle) {
// Native deletion runs under the global object lock, so it cannot overlap other native calls that
// take the same lock.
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
// Only instances built with CreateInstance own their native object and get a deleting handle; any
// other command wraps a native object without freeing it.
if (cmd == ConstructorCommand.CreateInstance)
return new NativeResourceHandle(this, nativeHandle, cmd);
else
return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
}

// **************************************************************************

protected SbCPUID(ConstructorCommand cmd, long nativeHandle) {
super(cmd, nativeHandle);
initializeFields();
}

/**
 * Copies the value of the given object into this one.
 */
public void setValue(SbCPUID cpu) {
// Copies on the native side between the two handles; a null cpu throws NullPointerException before
// any native call.
setValueImpl(getNativeResourceHandle(), cpu.getNativeResourceHandle());
}

private static native void setValueImpl(long thisHandle, long cpuHandle);

// **************************************************************************

/**
 * Returns <code>true</code> if the CPU supports SSE3 instructions.
 */
public static boolean sse3Supported() {
// A static query that needs no instance or native handle.
return sse3SupportedImpl();
}

private static native boolean sse3SupportedImpl();

// **************************************************************************

/**
 * Returns <code>true</code> if the CPU supports SSE2 instructions.
 */
public static boolean sse2Supported() {
return sse2SupportedImpl();
}

private static native boolean sse2SupportedImpl();

// **************************************************************************

/**
 * Returns <code>true</code> if the CPU supports MMX instructions.
 */
public static boolean mmxSupported() {
return mmxSupportedImpl();
}

private static native boolean mmxSupportedImpl();

// **************************************************************************

/**
 * Returns <code>true</code> if the CPU supports SSE instructions.
 */
public static boolean sseSupported() {
return sseSupportedImpl();
}

private static native boolean sseSupportedImpl();

// **************************************************************************

};
