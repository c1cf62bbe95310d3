package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbMatrixd;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Java view of a native multiple-value field of matrices; float matrices go through
 * SbMatrix.array, double matrices through SbMatrixd.array.
 */
public class SoMFMatrix extends SoMField
{
   private static native long getValuesImpl(long nativeResourceHandle, int start);

   private static native void set1ValueImpl1(long nativeResourceHandle, int index, double[] newMatrix);

   private static native int findImpl(long nativeResourceHandle, float[] targetMatrix, boolean addIt);

   private static native void setValuesImpl1(long nativeResourceHandle, int start, int num, Object[] values);

   private static native Object getDirectValuesImpl(long nativeResourceHandle, int start);

   private static native void setValueImpl2(long nativeResourceHandle, double[] newValue);

   private static native void setValueImpl1(long vhandle, float m0, float m1, float m2, float m3, float m4, float m5, float m6, float m7, float m8, float m9, float m10, float m11, float m12, float m13, float m14, float m15);

   private static native long getValueSizeImpl(long nativeResourceHandle);

   private static native void setValueImpl(long nativeResourceHandle, float[] newValue);

   private static native boolean equalsImpl(long nativeResourceHandle, long other);

   private static native void setValuesImpl(long nativeResourceHandle, int start, int num, Object[] values);

   private static native void set1ValueImpl(long nativeResourceHandle, int index, float[] newValue);

   static native String getClassTypeId();

   private static native void disableDeleteValuesImpl(long nativeResourceHandle);

   private static native Object startEditingImpl(long nativeResourceHandle);

   private static native long ctorImpl();

   private static native void addFieldToContainerNative(long nativeResourceHandle, long containerHandle, String fieldName, int FieldType);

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

   private static native void getValueAtImpl(long nativeResourceHandle, int index, float[] value);

   private static native void finishEditingImpl(long nativeResourceHandle);

   /**
    * Shared by every constructor: the handle is already created, so this only wraps it and runs
    * initializeFields.
    */
   protected SoMFMatrix(Inventor.ConstructorCommand dummy, long nativeResourceHandle)
   {
      super(dummy, nativeResourceHandle);
      initializeFields();
   }

   // Exposed methods from SoMFMatrix.
   /**
    * Finds value in field. Same as find(targetValue, false).
    */
   public int find(SbMatrix targetValue)
   {
      return find(targetValue, false);
   }

   /**
    * Accesses a single value.
    * 
    * @deprecated Use getValueAt instead.
    */
   @Deprecated
   public SbMatrix get1Value(int index)
   {
      // The global lock is taken here and again inside getValueAt, so the lock must be reentrant.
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

   @Deprecated
   public SoMFMatrix()
   {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
   }

   /**
    * Creates the field and adds it to the given container under the given name.
    */
   public SoMFMatrix(SoFieldContainer container, String fieldName, SoField.FieldTypes type)
   {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, type.getValue());
   }

   /**
    * Tests two fields for equal values. Unlike the <code>==</code> operator,
    * this compares the field contents rather than the object references.
    */
   @Override
   public boolean equals(Object object)
   {
      if (object == this)
         return true;
      if (object instanceof SoMFMatrix)
      {
         SoMFMatrix other = (SoMFMatrix) object;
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
    * Starts editing values and returns the field's buffer in native byte order.
    * Call finishEditing when done.
    */
   public FloatBuffer startEditing()
   {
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
      // order() is set before asFloatBuffer because a derived view keeps the order it had when it
      // was created.
      if (byteBuffer.order() != ByteOrder.nativeOrder())
      {
         byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
      }
      return byteBuffer.asFloatBuffer();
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
    * Accesses a single value from multiple-value fields.
    */
   public SbMatrix getValueAt(int index)
   {
      // The native call fills result.array in place, so a new SbMatrix is made on every call and
      // never shared.
      SbMatrix result = new SbMatrix();
      acquireLock(ObjectManager.globalLock);
      try
      {
         getValueAtImpl(getNativeResourceHandle(), index, result.array);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
      return result;
   }

   /**
    * Changes a single value.
    */
   public void set1Value(int index, SbMatrix newValue)
   {
      onSet1Value(index);
      acquireLock(ObjectManager.globalLock);
      try
      {
         // A null matrix is passed to native code as a null array; no check is made here.
         set1ValueImpl(getNativeResourceHandle(), index, (newValue != null) ? newValue.array : null);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Sets the field to a single matrix value given its 16 entries.
    */
   public void setValue(float m0, float m1, float m2, float m3, float m4, float m5, float m6, float m7, float m8, float m9, float m10, float m11, float m12, float m13, float m14, float m15)
   {
      onSetValue();
      acquireLock(ObjectManager.globalLock);
      try
      {
         // All 16 entries are passed in one call so native code writes the whole matrix at once
         // instead of one entry at a time.
         setValueImpl1(getNativeResourceHandle(), m0, m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12, m13, m14, m15);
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
    * Sets the field to a single matrix value from a float array.
    */
   public void setValue(SbMatrix matrix)
   {
      onSetValue();
      acquireLock(ObjectManager.globalLock);
      try
      {
         setValueImpl(getNativeResourceHandle(), (matrix != null) ? matrix.array : null);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Changes multiple values starting at the given index: all values of the
    * array are copied into the field. A null array counts as zero values.
    */
   public void setValues(int start, SbMatrix[] values)
   {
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
    * Returns the values of the field from the given index on, or null if the
    * field is empty.
    */
   public SbMatrix[] getValues(int start)
   {
      if (getNum() == 0)
      {
         return null;
      }
      if ((start < 0) || (start >= getNum()))
      {
         throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + getNum() + "[");
      }
      // ZeroHandle is the start value in case the native call throws before handleArray is
      // assigned.
      long handleArray = Inventor.ZeroHandle;
      acquireLock(ObjectManager.globalLock);
      try
      {
         handleArray = getValuesImpl(getNativeResourceHandle(), start);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
      // The result count is getNum() - start; for example, a field of 5 matrices read from start 2
      // gives 3 matrices.
      return SbMatrix.toArray(handleArray, getNum() - start);
   }

   /**
    * Changes multiple values starting at the given index: numValues values
    * are read from the array and copied into the field.
    */
   public void setValues(int start, int numValues, SbMatrixd[] values)
   {
      // Unlike the other setters, this locks globalLock directly rather than through acquireLock,
      // and numValues comes from the caller without being compared to values.length.
      onSetValues(start, numValues);
      ObjectManager.globalLock.lock();
      try
      {
         setValuesImpl1(getNativeResourceHandle(), start, numValues, values);
      }
      finally
      {
         ObjectManager.globalLock.unlock();
      }
   }

   /**
    * Changes multiple values starting at the given index: all values of the
    * array are copied into the field. A null array counts as zero values.
    */
   public void setValues(int start, SbMatrixd[] values)
   {
      // A null array counts as zero values, as in the float overload.
      int numValues = (values != null) ? values.length : 0;
      onSetValues(start, numValues);
      acquireLock(ObjectManager.globalLock);
      try
      {
         setValuesImpl1(getNativeResourceHandle(), start, numValues, values);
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
    * @return direct read only FloatBuffer
    */
   public FloatBuffer getDirectValues(int start)
   {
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
      // The byte order is set before the read-only and float views are made, because each derived
      // view keeps the order it had when it was created.
      if (byteBuffer.order() != ByteOrder.nativeOrder())
      {
         byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
      }
      return byteBuffer.asFloatBuffer().asReadOnlyBuffer();
   }

   /**
    * Changes a single value.
    */
   public void set1Value(int index, SbMatrixd newValue)
   {
      onSet1Value(index);
      acquireLock(ObjectManager.globalLock);
      try
      {
         set1ValueImpl1(getNativeResourceHandle(), index, (newValue != null) ? newValue.array : null);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Finds value in field; the addIt flag is passed on to the native search.
    */
   public int find(SbMatrix targetValue, boolean addIt)
   {
      acquireLock(ObjectManager.globalLock);
      try
      {
         // A null target is passed to native code as a null array; with addIt true the native
         // search may append the matrix.
         return findImpl(getNativeResourceHandle(), (targetValue != null) ? targetValue.array : null, addIt);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Sets the field to a single matrix value from a double array.
    */
   public void setValue(SbMatrixd newValue)
   {
      onSetValue();
      acquireLock(ObjectManager.globalLock);
      try
      {
         setValueImpl2(getNativeResourceHandle(), (newValue != null) ? newValue.array : null);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }
}
