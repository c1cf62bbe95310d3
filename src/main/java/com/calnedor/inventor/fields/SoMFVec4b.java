package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4b;
import com.calnedor.inventor.SbVec4f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Multiple-value field of 4-component byte vectors backed by a native object; every native call
 * below takes the global lock so native state is only touched by one thread at a time.
 */
public class SoMFVec4b extends SoMField {
  
  /**
   * Default constructor
   */
  @Deprecated
  public SoMFVec4b() {
    // The native object is created under the global lock before the superclass constructor runs,
    // since the handle must exist when passed to super.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
  protected SoMFVec4b(Inventor.ConstructorCommand cmd, long handle)
  {
    super(cmd, handle);
    this.initializeFields();
  }

  /**
   * Create the field and add it to the specified container.
   * @param container the owning container, may be null
   * @param fieldName the name of the field
   * @param fieldType the type of the field
   */
  public SoMFVec4b(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    // A null container is passed to native code as handle 0.
    addFieldToContainerNative(getNativeResourceHandle(),
        container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), fieldName, fieldType.getValue());
  }


  /**
   * Get value.
   * @param index the specific index
   * @return value
   * @deprecated
   */
  @Deprecated
  public SbVec4b get1Value(int index) {
    // The lock is taken here and again inside getValueAt, so it must be reentrant or this call
    // would deadlock.
    acquireLock(ObjectManager.globalLock);
    try {
      return this.getValueAt(index);
    } finally {
      this.releaseLock(ObjectManager.globalLock);
    }
  }

  
  /***
   * Get the values from this multifield starting from the specified index onwards. 
   * @param index
   * @return the values, or null if the multifield is empty
   */
  public SbVec4b[] getValues(int index) {
    // An empty field returns null rather than an empty array, before any index check.
    if (this.getNum() == 0)
      return null;
    
    // Valid indices are 0 to getNum()-1; for example with 4 values, index 4 throws.
    if (index < 0 || index >= this.getNum())
      throw new IndexOutOfBoundsException("Index " + index + " is out of range [0," + this.getNum() + "[");
    long handle = Inventor.ZeroHandle;
    acquireLock(ObjectManager.globalLock);
    try
    {
      handle = this.getValuesImpl(this.getNativeResourceHandle(), index);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    
    // The handle becomes getNum()-index vectors; for example 6 values from index 1 gives 5
    // vectors.
    return SbVec4b.toArray(handle, this.getNum() - index);
  }
  
  /**
   * Get single value at specified index.
   * @param index index to get from
   * @return a SbVec4b instance
   */
  public SbVec4b getValueAt(int index) {
    SbVec4b value = new SbVec4b();
    acquireLock(ObjectManager.globalLock);
    try
    {
      // Native code writes the four components straight into the array of the new vector.
      this.getValueAtImpl(this.getNativeResourceHandle(), index, value.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return value;
  }

  /**
   * Get a direct buffer of values, starting from the specified index until the end of the array.
   * @param index of values
   * @return the read-only buffer
   */
  public ByteBuffer getDirectValues(int index) {
    if (this.getNum() == 0)
      return null;
    
    if (index < 0 || index >= this.getNum())
      throw new IndexOutOfBoundsException("Index " + index + " is out of range [0," + this.getNum() + "[");
    
    ByteBuffer nioBuf = null;
    acquireLock(ObjectManager.globalLock);
    try {
      nioBuf = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), index);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    // Byte order does not change single-byte reads, but setting it keeps any wider views taken by
    // callers correct.
    if (nioBuf.order() != ByteOrder.nativeOrder())
    {
      nioBuf = nioBuf.order(ByteOrder.nativeOrder());
    }
    // The returned buffer is read-only; each vector uses 4 bytes.
    return nioBuf.asReadOnlyBuffer().order(ByteOrder.nativeOrder());
  }


  /**
   * Set values using an array instance.
   * @param values the values
   */
  public void setValues(int index, SbVec4b[] values) {
    int num = (values != null) ? values.length : 0;
    this.onSetValues(index, num);
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.setValuesImpl(this.getNativeResourceHandle(), index, num, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }


  /**
   * Set values using a byte array instance.
   * @param values the values
   */
  public void setValues(int index, byte[] values) {
    // Four bytes make one vector, so 8 bytes give num 2; a null array gives num 0.
    int num = (values != null) ? values.length / 4 : 0;
    // onSetValues runs before the length check, so it also runs for input that is then rejected.
    this.onSetValues(index, num);
    // A length such as 10 is rejected, because a partial last vector cannot be stored.
    if (values != null && values.length % 4 != 0)
      throw new IllegalArgumentException("Size must be a multiple of 4");
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.setValuesImpl1(this.getNativeResourceHandle(), index, num, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  
  
  /**
   * Set values using a vector instance.
   * @param values the values
   */
  public void setValues(int index, SbVec4f[] values) {
    int num = (values != null) ? values.length : 0;
    this.onSetValues(index, num);
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.setValuesImpl2(this.getNativeResourceHandle(), index, num, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }


  /**
   * Set the given number of values from a byte array, starting at the specified index.
   * @param index
   * @param num number of vectors to set
   * @param values the values, 4 bytes per vector
   */
  public void setValues(int index, int num, byte[] values) {
    this.onSetValues(index, num);
    // Unlike the overload without num, a null array is not handled and fails on its length.
    if (values.length % 4 != 0)
      throw new IllegalArgumentException("Size must be a multiple of 4");
    // num may be less than the array holds; for example 8 bytes allow num up to 2, and num 3
    // throws.
    if (4 * num > values.length)
      throw new IllegalArgumentException("num is greater than num of elements provided by array");
    // This locks the global lock directly instead of going through acquireLock.
    ObjectManager.globalLock.lock();
    try
    {
      this.setValuesImpl1(this.getNativeResourceHandle(), index, num, values);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }


  /**
   * Set the given number of values from a vector array, starting at the specified index.
   * @param index
   * @param num number of vectors to set
   * @param values the values
   */
  public void setValues(int index, int num, SbVec4f[] values) {
    this.onSetValues(index, num);
    ObjectManager.globalLock.lock();
    try
    {
      this.setValuesImpl2(this.getNativeResourceHandle(), index, num, values);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }


  /**
   * Set values using a direct buffer instance.
   * @param buf the direct buffer
   * @throws IllegalArgumentException thrown if the buffer argument is not a direct buffer, or does not use the native endianness
   */
  public void setValuesBuffer(ByteBuffer buf) {
    // num is taken from the buffer before it is checked to be direct and in native order.
    int num = onSetValuesBuffer(buf);
    if (!buf.isDirect())
      throw new IllegalArgumentException("Not a direct buffer.");
    // Native code reads the buffer's memory as it is, so its byte order must match the platform.
    if (!buf.order().equals(ByteOrder.nativeOrder()))
      throw new IllegalArgumentException("Buffer endian different from native endian.");
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.setValuesBufferImpl(this.getNativeResourceHandle(), num, buf);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }


  /**
   * Set values using the specified array starting from the specified index.
   * @param index
   * @param values
   */
  public void set1Value(int index, byte[] values) {
    this.onSet1Value(index);
    // A single value needs exactly 4 bytes; other lengths throw after onSet1Value has already run.
    if (values.length != 4)
      throw new IllegalArgumentException("Expected size is 4");
    acquireLock(ObjectManager.globalLock);
    try {
      this.set1ValueImpl2(this.getNativeResourceHandle(), index, values);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  
  /**
   * Set values using the specified byte instance starting from the specified index.
   * @param index
   * @param x
   * @param y
   * @param z
   * @param w
   */
  public void set1Value(int index, byte x, byte y, byte z, byte w) {
    this.onSet1Value(index);
    acquireLock(ObjectManager.globalLock);
    try {
      this.set1ValueImpl1(this.getNativeResourceHandle(), index, x, y, z, w);    
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
  
  /**
   * Set values using the specified vector instance starting from the specified index.
   */
  public void set1Value(int index, SbVec4f point) {
    this.onSet1Value(index);
    acquireLock(ObjectManager.globalLock);
    try{
      // A null point is passed to native code as a null array.
      this.set1ValueImpl3(this.getNativeResourceHandle(), index, (point != null) ? point.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
  
  /**
   * Set values using the specified instance starting from the specified index.
   */
  public void set1Value(int index, SbVec4b point) {
    this.onSet1Value(index);
    acquireLock(ObjectManager.globalLock);
    try {
      this.set1ValueImpl(this.getNativeResourceHandle(), index, (point != null) ? point.array : null);
    }  finally {
      releaseLock(ObjectManager.globalLock);
    }
  }


  /**
   * Set value using the specified array instance.
   * @param coord
   */
  public void setValue(byte[] coord) {
    this.onSetValue();
    // Only exactly 4 bytes are accepted, and the length is checked after onSetValue.
    if (coord.length != 4)
      throw new IllegalArgumentException("Expected size is 4");
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.setValueImpl2(this.getNativeResourceHandle(), coord);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  
  /**
   * Set value using the specified values.
   * @param x
   * @param y
   * @param z
   * @param w
   */
  public void setValue(byte x, byte y, byte z, byte w) {
    this.onSetValue();
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.setValueImpl1(this.getNativeResourceHandle(), x, y, z, w);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  
  /**
   * Set value using the specified vector instance.
   * @param point
   */
  public void setValue(SbVec4f point) {
    this.onSetValue();
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.setValueImpl3(this.getNativeResourceHandle(), (point != null) ? point.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
  
  /**
   * Set value using the specified instance.
   * @param point
   */
  public void setValue(SbVec4b point) {
    this.onSetValue();
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.setValueImpl(this.getNativeResourceHandle(), (point != null) ? point.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }


  /**
   * Allow read/write access a on direct buffer of the inner contiguous values of this multifield.
   * @return the read/write direct buffer
   */
  public ByteBuffer startEditing() {
    ByteBuffer nioBuf = null;
    acquireLock(ObjectManager.globalLock);
    try {
      nioBuf = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    if (nioBuf.order() != ByteOrder.nativeOrder())
    {
      nioBuf = nioBuf.order(ByteOrder.nativeOrder());
    }
    // Writable buffer over the native values, 4 bytes per vector; finishEditing should be called
    // after the edits.
    return nioBuf;
  }


  /**
   * Notify that buffer edition is finished.
   */
  public void finishEditing() {
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.finishEditingImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  
  /**
   * Get the size of an inner value in bytes.
   * @return size in bytes
   */
  public long getValueSize() {
    acquireLock(ObjectManager.globalLock);
    try
    {
      return this.getValueSizeImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }


  /**
   * Check if the specified object is logically equals to this multifield.
   * @return true if the inner contiguous values of this multifield match the
   * inner values of the other multifield
   */
  public boolean equals(Object obj) {
    if (obj == this)
      return true;

    if (obj instanceof SoMFVec4b)
    {
      SoMFVec4b mf = (SoMFVec4b) obj;
      acquireLock(ObjectManager.globalLock);
      try
      {
        // Comparison is left to native code on the two handles, and any other type is unequal.
        return equalsImpl(this.getNativeResourceHandle(), mf.getNativeResourceHandle());
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    return false;
  }

  
  /**
   * Find the specified value in this multifield.
   * @param value
   * @param start
   * @return the index found
   */
  public int find(SbVec4b value, boolean start) {
    acquireLock(ObjectManager.globalLock);
    try
    {
      return this.findImpl(this.getNativeResourceHandle(), (value != null) ? value.array : null, start);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  

  /**
   * Find the specified value in this multifield.
   * @param value
   * @return the index found
   */
  public int find(SbVec4b value) {
    // Shorthand for find with start set to false.
    return find(value, false);
  }


  /**
   * Disable the deletion of the inner values on destruction of this object.
   */
  public void disableDeleteValues() {
    acquireLock(ObjectManager.globalLock);
    try
    {
      this.disableDeleteValuesImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  

  //---------------------------------------------------------
  //         Native Implementation section
  //---------------------------------------------------------
  static native String getClassTypeId();

  private static native long ctorImpl();

  /**
   * Used from constructors, before any instance exists to call acquireLock on, so the static lock
   * is used directly.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try
    {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }


  private static native long getValuesImpl(long nativeResource, int index);

  private static native void getValueAtImpl(long nativeResource, int index, byte[] value);

  private static native void setValuesImpl(long nativeResource, int index, int num, Object[] values);

  private static native void setValuesImpl1(long nativeResource, int index, int num, byte[] values);

  private static native void setValuesImpl2(long nativeResource, int index, int num, Object[] parcelables);
  
  private static native void setValuesBufferImpl(long nativeResource, int num, Object buffer);

  private static native void set1ValueImpl(long nativeResource, int index, byte[] value);

  private static native void set1ValueImpl1(long nativeResource, int index, byte x, byte y, byte z, byte w);

  private static native void set1ValueImpl2(long nativeResource, int index, byte[] value);
  
  private static native void set1ValueImpl3(long nativeResource, int index, float[] value);

  private static native void setValueImpl(long nativeResource,  byte[] value);
  
  private static native void setValueImpl1(long nativeResource,  byte x, byte y, byte z, byte w);

  private static native void setValueImpl2(long nativeResource,  byte[] value);
  
  private static native void setValueImpl3(long nativeResource,  float[] value);
  
  private static native Object getDirectValuesImpl(long nativeResource,  int index);

  private static native Object startEditingImpl(long nativeResouce);

  private static native void finishEditingImpl(long nativeResource);

  private static native long getValueSizeImpl(long nativeResource);

  private static native boolean equalsImpl(long thisObj, long otherObj);

  private static native int findImpl(long nativeResource, byte[] value, boolean start);

  private static native void disableDeleteValuesImpl(long nativeResource);

  private static native void addFieldToContainerNative(long thisHandle, long containerHandle, String fieldName, int fieldTypeValue);
}
