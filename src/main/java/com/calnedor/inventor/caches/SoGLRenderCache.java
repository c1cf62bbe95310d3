/*
 * Wraps a native OpenGL render cache object as a thin Java proxy. Each public method takes
 * ObjectManager.globalLock, passes this object's native handle and any argument handles to a
 * matching static native method, and releases the lock in a finally block, so an exception from
 * the native side still unlocks. The open, call and close methods each take an SoState, and the
 * flag and lazy-bit setters pass their values through unchanged. Nothing is stored on the Java
 * side: all state lives in the native object behind the handle.
 */
package com.calnedor.inventor.caches;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoGLLazyElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.oglobjects.SoGLDisplayList;

public class SoGLRenderCache extends SoCache {

  static native String getClassTypeId();

  private static native long getLazyEltImpl(long _this);

/**
 * The handle returned by the native call is turned into a Java SoGLLazyElement through
 * ObjectManager.getManagedObjectFor while the global lock is still held, so the lookup and the
 * native call happen inside the same lock section.
 */
public SoGLLazyElement getLazyElt() {
  acquireLock(ObjectManager.globalLock);
  try {
    long result = getLazyEltImpl(getNativeResourceHandle());
    return ObjectManager.getManagedObjectFor(SoGLLazyElement.class, result);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native void addNestedCacheImpl(long _this, long dl);

public void addNestedCache(SoGLDisplayList dl) {
  acquireLock(ObjectManager.globalLock);
  try {
    // A null display list is sent as Inventor.ZeroHandle instead of raising an exception on the
    // Java side, so how an absent list is handled is up to the native code.
    addNestedCacheImpl(getNativeResourceHandle(), dl != null ? dl.getNativeResourceHandle() : Inventor.ZeroHandle);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native void openImpl(long _this, long state);

public void open(SoState state) {
  acquireLock(ObjectManager.globalLock);
  try {
    // A null state is likewise sent as Inventor.ZeroHandle; call does the same conversion below.
    openImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native void callImpl(long _this, long state);

public void call(SoState state) {
  acquireLock(ObjectManager.globalLock);
  try {
    callImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native void setCompileAndExecuteImpl(long _this, boolean yesno);

public void setCompileAndExecute(boolean yesno) {
  acquireLock(ObjectManager.globalLock);
  try {
    setCompileAndExecuteImpl(getNativeResourceHandle(), yesno);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native boolean isListOpenedImpl(long _this);

public boolean isListOpened() {
  acquireLock(ObjectManager.globalLock);
  try {
    return isListOpenedImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native void setLazyBitsImpl(long _this, int feature, int fallbackBitmask, int overrideBitsToSet);

/**
 * The three ints go to the native call as they are, with no range or bitmask checks in Java.
 */
public void setLazyBits(int feature, int fallbackBitmask, int overrideBitsToSet) {
  acquireLock(ObjectManager.globalLock);
  try {
    setLazyBitsImpl(getNativeResourceHandle(), feature, fallbackBitmask, overrideBitsToSet);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native boolean closeImpl(long _this);

/**
 * Returns the native result directly; the Java object keeps no record of whether a list is open.
 */
public boolean close() {
  acquireLock(ObjectManager.globalLock);
  try {
    return closeImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native boolean isCompileAndExecuteImpl(long _this);

public boolean isCompileAndExecute() {
  acquireLock(ObjectManager.globalLock);
  try {
    return isCompileAndExecuteImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  /**
   * Wraps an existing native handle chosen by the ConstructorCommand; initializeFields runs only
   * after the superclass has bound the handle.
   */
  protected SoGLRenderCache(ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }

}
