/*
 * Wraps a native multi-value field of three-float vectors as a Java object that holds a native
 * handle. Almost every call follows one pattern: take ObjectManager's global lock, pass
 * getNativeResourceHandle() and the arguments to a static native method, and release the lock in a
 * finally block so a native exception cannot leave it held. Setters first pass the target position
 * and count to an onSetValues, onSet1Value or onSetValue hook, and do so before taking the lock.
 * Readers return either new SbVec3f objects or FloatBuffer views forced to native byte order.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SoMFVec3f extends SoMField {
  /**
   * Attaches this field's native handle to the container's native handle under fieldName, with the
   * field type sent as its int value; only the three-argument constructor calls it.
   */
  private static native void addFieldToContainerNative(long handle, long containerHandle, String fieldName, int fieldType);
  
  static native String getClassTypeId();
  
  public void disableDeleteValues() {
    acquireLock(ObjectManager.globalLock);
    try {
      disableDeleteValuesImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void disableDeleteValuesImpl(long handle);
  
  public void finishEditing() {
    acquireLock(ObjectManager.globalLock);
    try {
      finishEditingImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void finishEditingImpl(long handle);
  
  @Deprecated
  public SbVec3f get1Value(int index) {
    acquireLock(ObjectManager.globalLock);
    try {
      return getValueAt(index);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  /**
   * An empty field returns null before the index is checked, so any index on an empty field gives
   * null rather than an exception. Otherwise the range is half-open: with getNum() of 4, indexes 0
   * to 3 pass and 4 throws. Each vector takes three consecutive floats in the view.
   */
  public FloatBuffer getDirectValues(int index) {
    if (getNum() == 0)
      return null; 
    if (index < 0 || index >= getNum())
      throw new IndexOutOfBoundsException("Index " + index + " is out of range [0," + 
          getNum() + "["); 
    ByteBuffer bb = null;
    acquireLock(ObjectManager.globalLock);
    try {
      bb = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), index);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
    // Floats are read from native memory, so the bytes must be decoded in the platform's order and
    // not in the ByteBuffer default of big-endian.
    if (bb.order() != ByteOrder.nativeOrder())
      bb = bb.order(ByteOrder.nativeOrder()); 
    // asReadOnlyBuffer yields a big-endian buffer whatever the source order, so the order is set
    // again before asFloatBuffer; without it every float would be misread on a little-endian
    // machine.
    return bb.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
  }
  
  private static native Object getDirectValuesImpl(long handle, int index);
  
  @Override
  public long getValueSize() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getValueSizeImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native long getValueSizeImpl(long handle);
  
  /**
   * The native call writes the three components into the array of a freshly created SbVec3f, so
   * each call returns a new vector object.
   */
  public SbVec3f getValueAt(int index) {
    SbVec3f res = new SbVec3f();
    acquireLock(ObjectManager.globalLock);
    try {
      getValueAtImpl(getNativeResourceHandle(), index, res.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
    return res;
  }
  
  private static native void getValueAtImpl(long handle, int index, float[] result);
  
  /**
   * Has the same empty-field and range rules as getDirectValues. The native call returns an
   * address for element start, and SbVec3f.toArray builds getNum() - start vectors from it; for
   * example, with 5 values and start 2 it builds 3. That conversion and the final getNum() call
   * run after the lock is released.
   */
  public SbVec3f[] getValues(int start) {
    if (getNum() == 0)
      return null; 
    if (start < 0 || start >= getNum())
      throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + 
          getNum() + "["); 
    long ptr = Inventor.ZeroHandle;
    acquireLock(ObjectManager.globalLock);
    try {
      ptr = getValuesImpl(getNativeResourceHandle(), start);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
    return SbVec3f.toArray(ptr, getNum() - start);
  }
  
  private static native long getValuesImpl(long handle, int start);
  
  public int find(SbVec3f value) { return find(value, false); }
  
  /**
   * The vector's float array, or null for a null vector, and the flag go to native code unchanged,
   * and its int result is returned as it is.
   */
  public int find(SbVec3f value, boolean addIfNotFound) {
    acquireLock(ObjectManager.globalLock);
    try {
      return findImpl(getNativeResourceHandle(), (value == null) ? null : value.array, addIfNotFound);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native int findImpl(long handle, float[] value, boolean addIfNotFound);
  
  /**
   * Unlike getDirectValues, this view is writable and has no emptiness check. The byte order is
   * set before asFloatBuffer so that floats written through the view land in the platform's
   * layout.
   */
  public FloatBuffer startEditing() {
    ByteBuffer bb = null;
    acquireLock(ObjectManager.globalLock);
    try {
      bb = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
    if (bb.order() != ByteOrder.nativeOrder())
      bb = bb.order(ByteOrder.nativeOrder()); 
    return bb.asFloatBuffer();
  }
  
  private static native Object startEditingImpl(long handle);
  
  /**
   * Wraps a handle that already exists; initializeFields runs only after the superclass
   * constructor has stored it.
   */
  protected SoMFVec3f(Inventor.ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
  }
  
  @Deprecated
  public SoMFVec3f() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
  
  /**
   * Static and run before the object exists, so it locks and unlocks the global lock directly
   * around native creation.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    } 
  }
  
  private static native long ctorImpl();
  
  /**
   * The native field is created first and then added to the container; a null container sends
   * Inventor.ZeroHandle in its place.
   */
  public SoMFVec3f(SoFieldContainer fc, String fieldName, SoField.FieldTypes fieldType) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    long nativeFCHandle = (fc != null) ? fc.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
    addFieldToContainerNative(getNativeResourceHandle(), nativeFCHandle, fieldName, fieldType.getValue());
  }
  
  /**
   * A null array counts as zero values, and that count and start go to onSetValues before the lock
   * is taken.
   */
  public void setValues(int start, SbVec3f[] values) {
    int num = (values != null) ? values.length : 0;
    onSetValues(start, num);
    acquireLock(ObjectManager.globalLock);
    try {
      setValuesImpl(getNativeResourceHandle(), start, num, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void setValuesImpl(long handle, int start, int num, Object[] values);
  
  /**
   * The caller's num is passed through as given; this method does not compare it with
   * values.length.
   */
  public void setValues(int start, int num, SbVec3d[] values) {
    onSetValues(start, num);
    ObjectManager.globalLock.lock();
    try {
      setValuesImpl2(getNativeResourceHandle(), start, num, values);
    } finally {
      ObjectManager.globalLock.unlock();
    } 
  }
  
  public void setValues(int start, SbVec3d[] values) {
    int num = (values != null) ? values.length : 0;
    onSetValues(start, num);
    acquireLock(ObjectManager.globalLock);
    try {
      setValuesImpl2(getNativeResourceHandle(), start, num, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  /**
   * Flat layout with three floats per vector. The checks run after onSetValues. A 9-float array
   * accepts num 3 but rejects num 4, because 12 > 9, and a 10-float array is rejected outright.
   */
  public void setValues(int start, int num, float[] values) {
    onSetValues(start, num);
    if (values.length % 3 != 0)
      throw new IllegalArgumentException("Size must be a multiple of 3"); 
    if (3 * num > values.length)
      throw new IllegalArgumentException("num is greater than num of elements provided by array"); 
    ObjectManager.globalLock.lock();
    try {
      setValuesImpl1(getNativeResourceHandle(), start, num, values);
    } finally {
      ObjectManager.globalLock.unlock();
    } 
  }
  
  /**
   * The count is derived by integer division: 12 floats give 4 vectors, and a null array gives 0.
   */
  public void setValues(int start, float[] values) {
    int num = (values != null) ? values.length / 3 : 0;
    onSetValues(start, num);
    if (values != null && values.length % 3 != 0)
      throw new IllegalArgumentException("Size must be a multiple of 3"); 
    acquireLock(ObjectManager.globalLock);
    try {
      setValuesImpl1(getNativeResourceHandle(), start, num, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void setValuesImpl1(long handle, int start, int num, float[] values);
  
  private static native void setValuesImpl2(long handle, int start, int num, Object[] values);
  
  /**
   * The count comes from onSetValuesBuffer before the checks. Only direct buffers in native byte
   * order are accepted, because native code reads their memory as raw floats; a heap buffer or a
   * foreign-endian buffer is refused.
   */
  public void setValuesBuffer(ByteBuffer values) {
    int num = onSetValuesBuffer(values);
    if (!values.isDirect())
      throw new IllegalArgumentException("Not a direct buffer."); 
    if (!values.order().equals(ByteOrder.nativeOrder()))
      throw new IllegalArgumentException("Buffer endian different from native endian."); 
    acquireLock(ObjectManager.globalLock);
    try {
      setValuesBufferImpl(getNativeResourceHandle(), num, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void setValuesBufferImpl(long handle, int num, Object values);
  
  /**
   * Each inner array is one vector, and the outer length is the count passed to onSetValues.
   */
  public void setValues(int start, float[][] values) {
    onSetValues(start, values.length);
    ObjectManager.globalLock.lock();
    try {
      setValuesNativ2(getNativeResourceHandle(), start, values);
    } finally {
      ObjectManager.globalLock.unlock();
    } 
  }
  
  private static native void setValuesNativ2(long handle, int start, float[][] values);
  
  /**
   * A null vector is sent to native code as a null array.
   */
  public void set1Value(int index, SbVec3f value) {
    onSet1Value(index);
    acquireLock(ObjectManager.globalLock);
    try {
      set1ValueImpl(getNativeResourceHandle(), index, (value != null) ? value.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void set1ValueImpl2(long handle, int index, float[] values);
  
  private static native void set1ValueImpl3(long handle, int index, double[] values);
  
  private static native void set1ValueImpl(long handle, int index, float[] values);
  
  /**
   * Exactly three floats are required; any other length is rejected after onSet1Value has already
   * run.
   */
  public void set1Value(int index, float[] values) {
    onSet1Value(index);
    if (values.length != 3)
      throw new IllegalArgumentException("Expected size is 3"); 
    acquireLock(ObjectManager.globalLock);
    try {
      set1ValueImpl2(getNativeResourceHandle(), index, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  /**
   * The components are passed separately, so no array is built.
   */
  public void set1Value(int index, float value1, float value2, float value3) {
    onSet1Value(index);
    acquireLock(ObjectManager.globalLock);
    try {
      set1ValueImpl1(getNativeResourceHandle(), index, value1, value2, value3);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void set1ValueImpl1(long handle, int index, float value1, float value2, float value3);
  
  /**
   * The double-precision components go to their own native entry point.
   */
  public void set1Value(int index, SbVec3d value) {
    onSet1Value(index);
    acquireLock(ObjectManager.globalLock);
    try {
      set1ValueImpl3(getNativeResourceHandle(), index, (value != null) ? value.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  /**
   * Follows the same pattern as set1Value but calls onSetValue, with a null vector sent as a null
   * array.
   */
  public void setValue(SbVec3f value) {
    onSetValue();
    acquireLock(ObjectManager.globalLock);
    try {
      setValueImpl(getNativeResourceHandle(), (value != null) ? value.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void setValueImpl2(long handle, float[] values);
  
  private static native void setValueImpl3(long handle, double[] values);
  
  private static native void setValueImpl(long handle, float[] values);
  
  /**
   * The length check runs after onSetValue, so the hook has already run when a wrong-sized array
   * is rejected.
   */
  public void setValue(float[] values) {
    onSetValue();
    if (values.length != 3)
      throw new IllegalArgumentException("Expected size is 3"); 
    acquireLock(ObjectManager.globalLock);
    try {
      setValueImpl2(getNativeResourceHandle(), values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  public void setValue(float value1, float value2, float value3) {
    onSetValue();
    acquireLock(ObjectManager.globalLock);
    try {
      setValueImpl1(getNativeResourceHandle(), value1, value2, value3);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  private static native void setValueImpl1(long handle, float value1, float value2, float value3);
  
  /**
   * The double array goes to a separate native setter from the float one.
   */
  public void setValue(SbVec3d value) {
    onSetValue();
    acquireLock(ObjectManager.globalLock);
    try {
      setValueImpl3(getNativeResourceHandle(), (value != null) ? value.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    } 
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    if (obj instanceof SoMFVec3f) {
      SoMFVec3f other = (SoMFVec3f)obj;
      acquireLock(ObjectManager.globalLock);
      try {
        return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
      } finally {
        releaseLock(ObjectManager.globalLock);
      } 
    } 
    return false;
  }
  
  private static native boolean equalsImpl(long v1, long v2);
}
