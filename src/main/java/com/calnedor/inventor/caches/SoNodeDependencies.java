/*
 * Wraps a native node-dependency record that is reference-counted on the Java side. The public
 * constructor creates the native instance under the global lock before the superclass constructor
 * runs, and every later call forwards the handle under that same lock. Dependencies are added by
 * mapping a Java class to its native type name. Disposal is allowed only while the reference count
 * is exactly one, and a second dispose is refused with an exception.
 */
package com.calnedor.inventor.caches;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.misc.SoState;

public class SoNodeDependencies extends Inventor implements SafeDisposable {

  private static native long ctorImpl();

  /**
   * Has to be static because it runs as an argument to this(...), before any instance exists; for
   * the same reason it calls lock and unlock directly instead of acquireLock and releaseLock.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
  }

public SoNodeDependencies()
  { this(ConstructorCommand.CreateInstance, ctorImplSync()); }

  private static native void invalidateImpl(long _this);

public void invalidate() {
  acquireLock(ObjectManager.globalLock);
  try {
    invalidateImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native void addDependencyImpl(long _this, String classTypeId, int interestCode);

/**
 * A class with no native type name in NativeTypeMap (null result) is rejected with
 * IllegalArgumentException before the lock is taken, so no native call is made.
 */
public void addDependency(Class<? extends Inventor> classType, int interestCode) {
  String classTypeId = NativeTypeMap.getNativeTypeName(classType);
  if (classTypeId == null) throw new IllegalArgumentException();
  acquireLock(ObjectManager.globalLock);
  try {
    addDependencyImpl(getNativeResourceHandle(), classTypeId, interestCode);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native void updateCacheImpl(long _this, long state);

public void updateCache(SoState state) {
  acquireLock(ObjectManager.globalLock);
  try {
    updateCacheImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native boolean isValidImpl(long _this, long state);

public boolean isValid(SoState state) {
  acquireLock(ObjectManager.globalLock);
  try {
    return isValidImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  protected SoNodeDependencies(ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }

  /**
   * Makes this object's native resource be held by a RefCountedNativeResourceHandle, the kind of
   * handle that the reference count checked in isDisposable belongs with.
   */
  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long resource) {
    return new RefCountedNativeResourceHandle(this, resource, command);
  }

  /**
   * Never returns false: it either disposes and returns true or throws. Calling isDisposable first
   * means an already disposed object also ends in an exception here.
   */
  @Override
  public boolean dispose() {
    if (isDisposable()) {
      internalDispose();
      return true;
    } else {
      throw new IllegalStateException("Object still referenced.");
    }
  }

  @Override
  public boolean isDisposable() {
    if (hasDispose()) {
      throw new IllegalStateException("Object already disposed.");
    }
    // Only a count of exactly 1 allows disposal; with a count of 2, for example, dispose throws
    // "Object still referenced."
    return getRefCount() == 1;
  }

}
