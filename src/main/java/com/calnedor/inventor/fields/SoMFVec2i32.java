package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class SoMFVec2i32 extends SoMField {
   protected SoMFVec2i32(Inventor.ConstructorCommand cmd, long nHandle) {
      super(cmd, nHandle);
      initializeFields();
   }

   static native String getClassTypeId();

   private static native long ctorImpl();

   private static long ctorImplSync() {
      // The native constructor runs under the global lock because it is called before this object
      // exists and cannot use acquireLock.
      ObjectManager.globalLock.lock();
      try {
         return ctorImpl();
      } finally {
         ObjectManager.globalLock.unlock();
      }
   }

   @Deprecated
   public SoMFVec2i32() {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
   }

   /**
    * Returns one value from field.
    *
    * @param i index into multi-value field
    * @return single value
    * @deprecated
    */

   @Deprecated
   public SbVec2i32 get1Value(int i) {
      acquireLock(ObjectManager.globalLock);
      try {
         return getValueAt(i);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void getValueAtImpl(long nHandle, int index, int[] arr);

   public SbVec2i32 getValueAt(int index) {
      // A new vector is allocated per call and filled by the native side, so the caller owns the
      // returned object.
      SbVec2i32 v = new SbVec2i32();
      acquireLock(ObjectManager.globalLock);
      try {
         getValueAtImpl(getNativeResourceHandle(), index, v.array);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
      return v;
   }


   /**
    * Search for a value.  Finds the index of the first instance of the given value, if any.
    *
    * @param v   the value to find
    * @param all consider all instances
    * @return index of the value, or (-1) for not found.
    * @see SoField
    */
   private static native int findImpl(long nHandle, int[] v, boolean all);

   public int find(SbVec2i32 v, boolean all) {
      acquireLock(ObjectManager.globalLock);
      try {
         // A null search value is forwarded as a null array; the native side decides the result.
         return findImpl(getNativeResourceHandle(), v != null ? v.array : null, all);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * This is an overloaded member function, provided for convenience. It
    * behaves essentially like the above member function.
    * <p>Implies 'false' for all
    */
   public int find(SbVec2i32 vec2i) {
      // Passing false limits the search as described for the all parameter of find(SbVec2i32,
      // boolean).
      return find(vec2i, false);
   }

   private static native long getValuesImpl(long nHandle, int i);

   /**
    * Returns the values of the field from index i to the end, or null if the
    * field is empty.
    *
    * @param i array [i] is first element returned
    * @return array of values
    * @see SoField
    */
   public SbVec2i32[] getValues(int i) {
      // An empty field yields null rather than an empty array, so callers must check for null.
      if (getNum() == 0) {
         return null;
      }
      // The range is half-open: i may equal getNum() - 1 but not getNum(); for getNum() == 5,
      // valid indices are 0 to 4.
      if (i < 0 || i >= getNum()) {
         throw new IndexOutOfBoundsException("Index " + i + " is out of range [0," + getNum() + "[");
      }
      long arrPtr = Inventor.ZeroHandle;
      acquireLock(ObjectManager.globalLock);
      try {
         arrPtr = getValuesImpl(getNativeResourceHandle(), i);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
      // The element count is derived from the field size: with 5 values and i = 2, three vectors
      // are returned.
      return SbVec2i32.toArray(arrPtr, getNum() - i);
   }

   private static native Object getDirectValuesImpl(long nHandle, int i);

   public IntBuffer getDirectValues(int i) {
      if (getNum() == 0) {
         return null;
      }
      // Same half-open range as getValues; for an empty field the earlier return of null applies
      // instead of this exception.
      if (i < 0 || i >= getNum()) {
         throw new IndexOutOfBoundsException("Index " + i + " is out of range [0," + getNum() + "[");
      }
      ByteBuffer directValuesBuffer = null;
      acquireLock(ObjectManager.globalLock);
      try {
         directValuesBuffer = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), i);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
      // The native buffer may arrive in the JVM's default big-endian order; reinterpreting it in
      // native order makes the ints read back as the native side stored them.
      if (directValuesBuffer.order() != ByteOrder.nativeOrder()) {
         directValuesBuffer = directValuesBuffer.order(ByteOrder.nativeOrder());
      }

      // The view is read-only so callers cannot change field data without going through
      // startEditing and finishEditing; the int view holds two ints per vector, so starting at
      // index i it covers 2 * (getNum() - i) ints.
      return directValuesBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
   }

   /**
    * Used to edit directly the buffer. User must call FinishEditing.
    *
    * @return direct buffer
    */
   private static native Object startEditingImpl(long nHandle);

   public IntBuffer startEditing() {
      Object directValuesBuffer = null;
      acquireLock(ObjectManager.globalLock);
      try {
         directValuesBuffer = startEditingImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
      // Same byte-order correction as getDirectValues; without it, writes through the IntBuffer
      // would store byte-swapped ints on little-endian hosts.
      if (((ByteBuffer) directValuesBuffer).order() != ByteOrder.nativeOrder()) {
         directValuesBuffer = ((ByteBuffer) directValuesBuffer).order(ByteOrder.nativeOrder());
      }
      // This view is writable, unlike getDirectValues; changes go straight into the field's
      // storage and must be closed with finishEditing.
      return ((ByteBuffer) directValuesBuffer).asIntBuffer();
   }

   /**
    * Change value to new value
    *
    * @param index index into field
    * @param x     x
    * @param y     y
    * @see SoMFVec2i32#setValue
    */
   private static native void set1ValueImpl1(long nHandle, int index, int x, int y);

   public void set1Value(int index, int x, int y) {
      onSet1Value(index);
      acquireLock(ObjectManager.globalLock);
      try {
         set1ValueImpl1(getNativeResourceHandle(), index, x, y);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void set1ValueImpl2(long nHandle, int index, int[] arr);

   /**
    * Change value to new value
    *
    * @param index index into field
    * @param v     single value
    * @see SoMFVec2i32#setValue
    */
   public void set1Value(int index, int[] v) {
      // onSet1Value runs before the length check, so it happens even when the array is rejected; a
      // null array throws NullPointerException.
      onSet1Value(index);
      // Exactly two ints are required, x then y; longer or shorter arrays are refused.
      if (v.length != 2) {
         throw new IllegalArgumentException("Expected size is 2");
      }
      acquireLock(ObjectManager.globalLock);
      try {
         set1ValueImpl2(getNativeResourceHandle(), index, v);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void set1ValueImpl3(long nHandle, int index, float[] arr);

   /**
    * Change value to new value
    *
    * @param index index into field
    * @param v     single value
    * @see SoMFVec2i32#setValue
    */
   public void set1Value(int index, SbVec2f v) {
      onSet1Value(index);
      acquireLock(ObjectManager.globalLock);
      try {
         // A null vector is forwarded to the native call as a null array rather than being
         // rejected in Java.
         set1ValueImpl3(getNativeResourceHandle(), index, v != null ? v.array : null);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void set1ValueImpl4(long nHandle, int index, double[] arr);

   /**
    * Change value to new value
    *
    * @param index index into field
    * @param v     single value
    * @see SoMFVec2i32#setValue
    */
   public void set1Value(int index, SbVec2d v) {
      onSet1Value(index);
      acquireLock(ObjectManager.globalLock);
      try {
         set1ValueImpl4(getNativeResourceHandle(), index, v != null ? v.array : null);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setValueImpl(long nHandle, int[] arr);

   /**
    * Set field to a single value, deleting all other values.
    *
    * @param v single value
    */
   public void setValue(SbVec2i32 v) {
      onSetValue();
      acquireLock(ObjectManager.globalLock);
      try {
         setValueImpl(getNativeResourceHandle(), v != null ? v.array : null);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setValueImpl1(long nHandle, int vex, int vey);

   /**
    * Set field to a single value, deleting all other values.
    *
    * @param vex x
    * @param vey y
    */
   public void setValue(int vex, int vey) {
      onSetValue();
      acquireLock(ObjectManager.globalLock);
      try {
         setValueImpl1(getNativeResourceHandle(), vex, vey);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setValueImpl2(long nHandle, int[] v);

   /**
    * Set field to a single value, deleting all other values.
    *
    * @param v array of 2 values
    */
   public void setValue(int[] v) {
      onSetValue();
      // Same ordering as set1Value(int, int[]): onSetValue has already run when a wrong-sized
      // array is rejected.
      if (v.length != 2) {
         throw new IllegalArgumentException("Expected size is 2");
      }
      acquireLock(ObjectManager.globalLock);
      try {
         setValueImpl2(getNativeResourceHandle(), v);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setValueImpl3(long nHandle, float[] v);

   /**
    * Set field to a single value, deleting all other values.
    *
    * @param v single value
    */
   public void setValue(SbVec2f v) {
      onSetValue();
      acquireLock(ObjectManager.globalLock);
      try {
         setValueImpl3(getNativeResourceHandle(), v != null ? v.array : null);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setValueImpl4(long nHandle, double[] v);

   /**
    * Set field to a single value, deleting all other values.
    *
    * @param v single value
    */
   public void setValue(SbVec2d v) {
      onSetValue();
      acquireLock(ObjectManager.globalLock);
      try {
         setValueImpl4(getNativeResourceHandle(), v != null ? v.array : null);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setValuesImpl(long nHandle, int start, int num, Object[] v);

   /**
    * Change multiple values in field: start at given index.  May grow field.
    *
    * @param start replace starting at this index
    * @param v     array of values
    */

   public void setValues(int start, SbVec2i32[] v) {
      if (v != null) {
         int num = v.length;
         onSetValues(start, num);
         acquireLock(ObjectManager.globalLock);
         try {
            setValuesImpl(getNativeResourceHandle(), start, num, v);
         } finally {
            releaseLock(ObjectManager.globalLock);
         }
      } else {
         onSetValues(start, 0);
         acquireLock(ObjectManager.globalLock);
         try {
            // A null array is passed through as zero values starting at start rather than being
            // rejected.
            setValuesImpl(getNativeResourceHandle(), start, 0, null);
         } finally {
            releaseLock(ObjectManager.globalLock);
         }
      }
   }

   private static native void setValuesImpl1(long nHandle, int start, int num, int[] arr);

   /**
    * Change multiple values in field: start at given index.  May grow field.
    *
    * @param start replace starting at this index
    * @param v     array of values; two ints per value
    */

   public void setValues(int start, int[] v) {
      int num = 0;
      if (v != null) {
         // Each vector takes two ints, so a 6-int array gives num = 3; an odd length is rejected
         // just below.
         num = v.length / 2;
      }
      // onSetValues is called with the rounded-down count before the odd-length check, so it still
      // runs for input that is then rejected.
      onSetValues(start, num);
      if (v != null && v.length % 2 != 0) {
         throw new IllegalArgumentException("Size must be a multiple of 2");
      }
      acquireLock(ObjectManager.globalLock);
      try {
         setValuesImpl1(getNativeResourceHandle(), start, num, v);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setValuesImpl2(long nHandle, int start, int num, Object[] v);

   /**
    * Change multiple values in field: start at given index.  May grow field.
    *
    * @param start replace starting at this index
    * @param v     array of values
    */

   public void setValues(int start, SbVec2f[] v) {
      int num = 0;
      if (v != null) {
         num = v.length;
      }
      onSetValues(start, num);
      acquireLock(ObjectManager.globalLock);
      try {
         setValuesImpl2(getNativeResourceHandle(), start, num, v);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void setValuesImpl3(long nHandle, int start, int num, Object[] v);

   /**
    * Change multiple values in field: start at given index.  May grow field.
    *
    * @param start replace starting at this index
    * @param v     array of values
    */

   public void setValues(int start, SbVec2d[] v) {
      int num = 0;
      if (v != null) {
         num = v.length;
      }
      onSetValues(start, num);
      acquireLock(ObjectManager.globalLock);
      try {
         setValuesImpl3(getNativeResourceHandle(), start, num, v);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native long getValueSizeImpl(long nHandle);

   /**
    * Gets size of value in byte.
    *
    * @return size in bytes
    */
   @Override
   public long getValueSize() {
      acquireLock(ObjectManager.globalLock);
      try {
         return getValueSizeImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }


   private static native boolean equalsImpl(long nHandle, long ref1);

   @Override
   public boolean equals(Object obj) {
      // Identity short-circuits before taking the lock; other objects compare by native field
      // content, not by Java identity.
      if (obj == this) {
         return true;
      }
      if (obj instanceof SoMFVec2i32) {
         SoMFVec2i32 other = (SoMFVec2i32) obj;
         acquireLock(ObjectManager.globalLock);
         try {
            return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
         } finally {
            releaseLock(ObjectManager.globalLock);
         }
      }
      // Objects of any other class, including null, are never equal.
      return false;
   }

   /**
    * Sets the values of the field from a direct buffer in native byte order.
    *
    * @param array C layout, contiguous int values
    */
   private static native void setValuesBufferImpl(long nHandle, int num, Object buffer);

   public void setValuesBuffer(ByteBuffer array) {
      // onSetValuesBuffer runs before the direct and order checks, so its effects happen even when
      // the buffer is then rejected.
      int size = onSetValuesBuffer(array);
      // The native side reads the buffer memory directly, so a heap buffer is refused here rather
      // than copied.
      if (!array.isDirect()) {
         throw new IllegalArgumentException("Not a direct buffer.");
      }
      // The order is checked rather than fixed because changing it would only reinterpret the
      // caller's bytes, not convert them.
      if (!array.order().equals(ByteOrder.nativeOrder())) {
         throw new IllegalArgumentException("Buffer endian different from native endian.");
      }
      acquireLock(ObjectManager.globalLock);
      try {
         setValuesBufferImpl(getNativeResourceHandle(), size, array);
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Change multiple values in field: start at given index,
    * replace no more than num values.  May grow field.
    *
    * @param start  replace starting at this index
    * @param num    max number of fields to replace
    * @param values array of values; array must contain 2*num values
    */

   public void setValues(int start, int num, int[] values) {
      onSetValues(start, num);
      // values is dereferenced here without a null check, so a null array throws
      // NullPointerException after onSetValues has run.
      if (values.length % 2 != 0) {
         throw new IllegalArgumentException("Size must be a multiple of 2");
      }
      // num counts vectors, so values needs at least 2 * num ints; num = 3 requires 6 or more
      // ints, and extra ints are ignored.
      if (2 * num > values.length) {
         throw new IllegalArgumentException("num is greater than num of elements provided by array");
      }
      // This overload and the two below take the global lock directly instead of using acquireLock
      // and releaseLock like the rest of the class.
      ObjectManager.globalLock.lock();
      try {
         setValuesImpl1(getNativeResourceHandle(), start, num, values);
      } finally {
         ObjectManager.globalLock.unlock();
      }
   }

   /**
    * Change multiple values in field: start at given index,
    * replace no more than num values.  May grow field.
    *
    * @param start  replace starting at this index
    * @param num    max number of fields to replace
    * @param values array of values
    */

   public void setValues(int start, int num, SbVec2f[] values) {
      onSetValues(start, num);
      ObjectManager.globalLock.lock();
      try {
         setValuesImpl2(getNativeResourceHandle(), start, num, values);
      } finally {
         ObjectManager.globalLock.unlock();
      }
   }

   /**
    * Change multiple values in field: start at given index,
    * replace no more than num values.  May grow field.
    *
    * @param start  replace starting at this index
    * @param num    max number of fields to replace
    * @param values array of values
    */

   public void setValues(int start, int num, SbVec2d[] values) {
      onSetValues(start, num);
      ObjectManager.globalLock.lock();
      try {
         setValuesImpl3(getNativeResourceHandle(), start, num, values);
      } finally {
         ObjectManager.globalLock.unlock();
      }
   }

   private static native void finishEditingImpl(long nHandle);

   /**
    * Ends the editing started with startEditing.
    */
   public void finishEditing() {
      acquireLock(ObjectManager.globalLock);
      try {
         // Closes an editing session begun by startEditing; the IntBuffer from startEditing should
         // not be used afterwards.
         finishEditingImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   private static native void disableDeleteValuesImpl(long nHandle);

   public void disableDeleteValues() {
      acquireLock(ObjectManager.globalLock);
      try {
         disableDeleteValuesImpl(getNativeResourceHandle());
      } finally {
         releaseLock(ObjectManager.globalLock);
      }
   }

   public SoMFVec2i32(SoFieldContainer object, String name, SoField.FieldTypes type) {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      // A null container is passed as handle 0; the field is created first and then attached under
      // the given name and type.
      addFieldToContainerNative(getNativeResourceHandle(), object == null ? Inventor.ZeroHandle : object.getNativeResourceHandle(), name, type.getValue());
   }

   private static native void addFieldToContainerNative(long nHandle, long ref, String name, int type);

}
