/*
 * Wraps a native cache of surface normals. The binding comes back as an int and is mapped to a
 * SoNormalBindingElement.Bindings constant. Normals can be read as a copied SbVec3f array or as a
 * read-only FloatBuffer view, and set sends a Java array together with its length. Each access
 * goes through the global lock and this object's native handle.
 */
package com.calnedor.inventor.caches;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.elements.SoNormalBindingElement;
import com.calnedor.inventor.misc.SoState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SoNormalCache extends SoCache {

  private static native int getNormalBindingImpl(long _this);

public SoNormalBindingElement.Bindings getNormalBinding() {
  acquireLock(ObjectManager.globalLock);
  try {
    int result = getNormalBindingImpl(getNativeResourceHandle());
    return IntegerValuedEnumHelper.fromIntValue(SoNormalBindingElement.Bindings.class, result);
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native long getNormalsImpl(long _this);

/**
 * The native pointer, the count and the copy are all taken within one lock section.
 */
public SbVec3f[] getNormals() {
  long result;
  acquireLock(ObjectManager.globalLock);
  try {
    result = getNormalsImpl(getNativeResourceHandle());
    // The length comes from getNumImpl, so the array always has as many elements as the native
    // count reports; with a count of 4, SbVec3f.toArray reads four vectors starting at the
    // returned pointer.
    return SbVec3f.toArray(result, getNumImpl(getNativeResourceHandle()));
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native int getNumImpl(long _this);

public int getNum() {
  acquireLock(ObjectManager.globalLock);
  try {
    return getNumImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  private static native Object getDirectNormalsImpl(long _this);

public FloatBuffer getDirectNormals() {
  ByteBuffer buffer;
  acquireLock(ObjectManager.globalLock);
  try {
    // The lock covers only the native fetch; the buffer view work after it touches no native
    // state.
    buffer = (ByteBuffer)getDirectNormalsImpl(getNativeResourceHandle());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
  // Sets native byte order so that floats read through the view match how the native side stored
  // them.
  if (buffer.order() != ByteOrder.nativeOrder())
    buffer = buffer.order(ByteOrder.nativeOrder());
  // The order is set again after asReadOnlyBuffer because the read-only duplicate starts as
  // big-endian, and asFloatBuffer takes its order from the byte buffer at the moment it is called.
  return buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
}

  private static native long ctorImpl(long state);

  private static long ctorImplSync(SoState state) {
    ObjectManager.globalLock.lock(); try { return ctorImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle); } finally { ObjectManager.globalLock.unlock(); }
  }

public SoNormalCache(SoState state)
  { this(ConstructorCommand.CreateInstance, ctorImplSync(state)); }

  private static native void setImpl(long _this, int numnormals, Object[] normals, int binding);

public void set(SbVec3f[] normals, SoNormalBindingElement.Bindings binding) {
  acquireLock(ObjectManager.globalLock);
  try {
    // A null array is sent as count 0; otherwise the count is the array length, for example 3
    // normals gives 3. The binding is sent as its integer value.
    setImpl(getNativeResourceHandle(), normals != null ? normals.length : 0, normals, binding.getValue());
  } finally {
    releaseLock(ObjectManager.globalLock);
  }
}

  protected SoNormalCache(ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }

}
