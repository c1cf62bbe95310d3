/*
 * Wraps a native cache of primitive counts: surface triangles, lines and points, texture
 * triangles, and text. get reads all five in one native call through single-element output arrays
 * and returns them in that fixed order, and set accepts them in the same order. Instance methods
 * forward this object's handle under the global lock. The two static setters act only on an
 * SoState and take the lock directly, because no instance exists to call acquireLock on.
 */
package com.calnedor.inventor.caches;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoPrimitiveCountCache extends SoCache {

  private static native void getImpl(long _this, int[] numSurfaceTriangles, int[] numSurfaceLines, int[] numSurfacePoints, int[] numTextureTriangles, int[] numText);

/**
 * Returns {surface triangles, surface lines, surface points, texture triangles, text}; if the
 * native call fills 12, 0, 3, 0 and 1, the result is {12, 0, 3, 0, 1}.
 */
public int[] get() {
  // Single-element arrays act as output slots that the native call writes into, since Java cannot
  // pass an int by reference.
  int[] numSurfaceTriangles = new int[1];
  int[] numSurfaceLines = new int[1];
  int[] numSurfacePoints = new int[1];
  int[] numTextureTriangles = new int[1];
  int[] numText = new int[1];
  acquireLock(ObjectManager.globalLock);
  try {
    getImpl(getNativeResourceHandle(), numSurfaceTriangles, numSurfaceLines, numSurfacePoints, numTextureTriangles, numText);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
  // The results are copied after the lock is released; the slot arrays are local, so no other
  // thread can see them.
  int[] result = new int[5];
  result[0] = numSurfaceTriangles[0];
  result[1] = numSurfaceLines[0];
  result[2] = numSurfacePoints[0];
  result[3] = numTextureTriangles[0];
  result[4] = numText[0];
  return result;
}

  private static native void setImpl(long _this, int numSurfaceTriangles, int numSurfaceLines, int numSurfacePoints, int numTextureTriangles, int numText);

/**
 * The argument order matches indexes 0 to 4 of the array returned by get.
 */
public void set(int numSurfaceTriangles, int numSurfaceLines, int numSurfacePoints, int numTextureTriangles, int numText) {
  acquireLock(ObjectManager.globalLock);
  try {
    setImpl(getNativeResourceHandle(), numSurfaceTriangles, numSurfaceLines, numSurfacePoints, numTextureTriangles, numText);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native boolean isApproximateCountImpl(long _this);

public boolean isApproximateCount() {
  acquireLock(ObjectManager.globalLock);
  try {
    return isApproximateCountImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  static private native long ctorImpl(long state);

  private static long ctorImplSync(SoState state) {
    // A null state is sent as Inventor.ZeroHandle; the static helper exists because it runs inside
    // this(...) before an instance exists.
    ObjectManager.globalLock.lock(); try { return ctorImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle); } finally { ObjectManager.globalLock.unlock(); }
  }

public SoPrimitiveCountCache(SoState state)
  { this(ConstructorCommand.CreateInstance, ctorImplSync(state)); }

  private static native void setCount3DTextAsTrianglesImpl(long _this, boolean flag);

public void setCount3DTextAsTriangles(boolean flag) {
  acquireLock(ObjectManager.globalLock);
  try {
    setCount3DTextAsTrianglesImpl(getNativeResourceHandle(), flag);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native boolean was3DTextCountedAsTrianglesImpl(long _this);

public boolean was3DTextCountedAsTriangles() {
  acquireLock(ObjectManager.globalLock);
  try {
    return was3DTextCountedAsTrianglesImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native boolean contains3DTextImpl(long _this);

public boolean contains3DText() {
  acquireLock(ObjectManager.globalLock);
  try {
    return contains3DTextImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native void setContains3DTextImpl(long state);

/**
 * Static: it passes only the state handle, so it affects no particular cache object and takes the
 * lock without acquireLock.
 */
public static void setContains3DText(SoState state) {
  ObjectManager.globalLock.lock(); try { setContains3DTextImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle); } finally { ObjectManager.globalLock.unlock(); }
}

  private static native void setIsApproximatedImpl(long state);

public static void setIsApproximated(SoState state) {
  ObjectManager.globalLock.lock(); try { setIsApproximatedImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle); } finally { ObjectManager.globalLock.unlock(); }
}

  /**
   * Wraps an existing handle according to the command; initializeFields runs after the superclass
   * has bound it.
   */
  protected SoPrimitiveCountCache(ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }

}
