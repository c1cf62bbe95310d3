package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.LongBuffer;

/**
 * Java view of a native multiple-value field of 64-bit integers; every native call runs under
 * ObjectManager.globalLock, so the Java object only forwards calls and holds the native handle.
 */
public class SoMFInt64 extends SoMField
{
   private static native long[] getValuesImpl(long nativeResourceHandle, int start);

   private static native int findImpl(long nativeResourceHandle, long target, boolean addIt);

   private static native Object getDirectValuesImpl(long nativeResourceHandle, int start);

   private static native void set1ValueImpl(long nativeResourceHandle, int index, long value);

   private static native void setValueImpl(long nativeResourceHandle, long value);

   private static native boolean equalsImpl(long ResourceHandle, long other);

   private static native void setValuesBufferImpl(long ResourceHandle, int numValues, Object buffer);

   private static native void setValuesImpl(long nativeResourceHandle, int start, int num, long[] values);

   private static native long getValueSizeImpl(long nativeResourceHandle);

   private static native long getValueAtImpl(long nativeResourceHandle, int index);

   static native String getClassTypeId();

   private static native long ctorImpl();

   private static native void disableDeleteValuesImpl(long nativeResourceHandle);

   private static native void addFieldToContainerNative(long nativeResourceHandle, long containerHandle, String fieldName, int fieldType);

   /**
    * Construction takes the global lock directly because no instance exists yet to call
    * acquireLock on, and ctorImpl must not run alongside other native calls.
    */
   private static long ctorImplSync()
   {
      ObjectManager.globalLock.lock();
      try
      {
         return ctorImpl();
      }
      finally
      {
         ObjectManager.globalLock.unlock();
      }
   }

   private static native Object startEditingImpl(long nativeResourceHandle);

   private static native void finishEditingImpl(long nativeResourceHandle);

   /**
    * Shared by every constructor: the handle is already created, so this only wraps it and runs
    * initializeFields.
    */
   protected SoMFInt64(Inventor.ConstructorCommand dummy, long nativeResourceHandle)
   {
      super(dummy, nativeResourceHandle);
      initializeFields();
   }

   @Deprecated
   public SoMFInt64()
   {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
   }

   // Exposed methods from SoMFInt64.
   /**
    * Finds value in field. Same as find(targetValue, false).
    */
   public int find(long targetValue)
   {
      return find(targetValue, false);
   }

   /**
    * Accesses a single value.
    * 
    * @deprecated Use getValueAt instead.
    */
   @Deprecated
   public long get1Value(int index)
   {
      // The global lock is taken here and again inside getValueAt, so the lock must be reentrant
      // or this call would block itself.
      acquireLock(ObjectManager.globalLock);
      try
      {
         return getValueAt(index);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Starts editing values and returns the field's buffer in native byte order.
    * Call finishEditing when done.
    */
   public LongBuffer startEditing()
   {
      // The buffer is returned after the lock is released, so it stays live and writable until
      // finishEditing is called; a null result from startEditingImpl would fail here with a
      // NullPointerException.
      ByteBuffer byteBuffer = null;
      acquireLock(ObjectManager.globalLock);
      try
      {
         byteBuffer = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
      // order() changes only how this buffer view reads bytes, not the bytes themselves; it is set
      // before asLongBuffer because a derived view keeps the order it had when it was created.
      if (byteBuffer.order() != ByteOrder.nativeOrder())
      {
         byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
      }
      return byteBuffer.asLongBuffer();
   }

   /**
    * Tests two fields for equal values. Unlike the <code>==</code> operator,
    * this compares the field contents rather than the object references.
    */
   @Override
   public boolean equals(Object object)
   {
      // The same object always equals itself, so no native comparison or lock is needed; a null
      // argument fails instanceof and returns false.
      if (object == this)
         return true;
      if (object instanceof SoMFInt64)
      {
         SoMFInt64 other = (SoMFInt64) object;
         acquireLock(ObjectManager.globalLock);
         try
         {
            return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
         }
         finally
         {
            releaseLock(ObjectManager.globalLock);
         }
      }
      else
         return false;
   }

   /**
    * Sets the field to a single long value.
    */
   public void setValue(long newValue)
   {
      // onSetValue runs before the lock is taken, so any Java-side bookkeeping it does happens
      // outside the native critical section.
      onSetValue();
      acquireLock(ObjectManager.globalLock);
      try
      {
         setValueImpl(getNativeResourceHandle(), newValue);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Tells the native field not to delete its values.
    */
   public void disableDeleteValues()
   {
      acquireLock(ObjectManager.globalLock);
      try
      {
         disableDeleteValuesImpl(getNativeResourceHandle());
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Creates the field and adds it to the given container under the given name.
    */
   public SoMFInt64(SoFieldContainer container, String fieldName, SoField.FieldTypes type)
   {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      // A null container is passed to native code as handle 0; the field is created first so that
      // a valid handle already exists when it is registered.
      addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, type.getValue());
   }

   /**
    * See explanation of startEditing method.
    */
   public void finishEditing()
   {
      acquireLock(ObjectManager.globalLock);
      try
      {
         finishEditingImpl(getNativeResourceHandle());
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Changes a single value.
    */
   public void set1Value(int index, long newValue)
   {
      // onSet1Value gets the index before the native write and does no bounds check of its own in
      // this class.
      onSet1Value(index);
      acquireLock(ObjectManager.globalLock);
      try
      {
         set1ValueImpl(getNativeResourceHandle(), index, newValue);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Returns the size of the field values as reported by the native field.
    */
   @Override
   public long getValueSize()
   {
      acquireLock(ObjectManager.globalLock);
      try
      {
         return getValueSizeImpl(getNativeResourceHandle());
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Changes multiple values starting at the given index: all values of the
    * array are copied into the field. A null array counts as zero values.
    * 
    * @see setValuesBuffer
    */
   public void setValues(int start, long[] values)
   {
      // numValues is derived from the array, so a null array sends num 0 with a null pointer to
      // native code; for example, 3 values at start 5 write indices 5, 6 and 7.
      int numValues = (values != null) ? values.length : 0;
      onSetValues(start, numValues);
      acquireLock(ObjectManager.globalLock);
      try
      {
         setValuesImpl(getNativeResourceHandle(), start, numValues, values);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Changes multiple values given a direct ByteBuffer in native byte order
    * containing the new values.
    */
   public void setValuesBuffer(ByteBuffer buffer)
   {
      // onSetValuesBuffer is called before the direct and byte-order checks, so it still runs on a
      // buffer those checks will reject.
      int numValues = onSetValuesBuffer(buffer);

      /* test if is direct */
      if (!buffer.isDirect())
         throw new IllegalArgumentException("Not a direct buffer.");

      /* the buffer must use the native byte order */
      if (!buffer.order().equals(ByteOrder.nativeOrder()))
         throw new IllegalArgumentException("Buffer endian different from native endian.");
      // Native code reads the direct buffer's memory in place, which is why a heap buffer or one
      // in the wrong byte order is rejected before this point.
      acquireLock(ObjectManager.globalLock);
      try
      {
         setValuesBufferImpl(getNativeResourceHandle(), numValues, buffer);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Returns a direct read only buffer containing the values of the field from
    * the given index on, or null if the field is empty.
    * 
    * @param start index of the first value
    * @return direct read only LongBuffer
    */
   public LongBuffer getDirectValues(int start)
   {
      // An empty field returns null rather than throwing, so start is only range-checked when the
      // field holds at least one value; with 4 values the valid range is 0 to 3.
      if (getNum() == 0)
      {
         return null;
      }
      if ((start < 0) || (start >= getNum()))
      {
         throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
      }
      ByteBuffer byteBuffer = null;
      acquireLock(ObjectManager.globalLock);
      try
      {
         byteBuffer = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), start);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
      if (byteBuffer.order() != ByteOrder.nativeOrder())
      {
         byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
      }
      // The read-only view stops callers from writing into the field's native storage outside
      // startEditing and finishEditing.
      return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asLongBuffer();
   }

   /**
    * Accesses a single value from multiple-value fields.
    */
   public long getValueAt(int index)
   {
      acquireLock(ObjectManager.globalLock);
      try
      {
         return getValueAtImpl(getNativeResourceHandle(), index);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Finds value in field; the addIt flag is passed on to the native search.
    */
   public int find(long targetValue, boolean addIt)
   {
      acquireLock(ObjectManager.globalLock);
      try
      {
         // With addIt true the native search may append the target, so this call can change the
         // field.
         return findImpl(getNativeResourceHandle(), targetValue, addIt);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Returns the values of the field from the given index on, or null if the
    * field is empty.
    */
   public long[] getValues(int start)
   {
      // getNum is read without the global lock, so the count can change before getValuesImpl runs.
      if (getNum() == 0)
      {
         return null;
      }
      if ((start < 0) || (start >= getNum()))
      {
         throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
      }
      acquireLock(ObjectManager.globalLock);
      try
      {
         return getValuesImpl(getNativeResourceHandle(), start);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }
}
