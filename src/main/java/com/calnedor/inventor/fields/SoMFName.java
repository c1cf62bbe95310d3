package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Java view of a native multiple-value field of names, exchanged with native code as Java Strings.
 */
public class SoMFName extends SoMField
{
   private static native long getValueSizeImpl(long nativeResourceHandle);

   private static native void set1ValueImpl(long nativeResourceHandle, int index, String value);

   private static native void disableDeleteValuesImpl(long nativeResourceHandle);

   private static native void setValueImpl(long handle, String newValue);

   private static native boolean equalsImpl(long nativeResourceHandle, long other);

   private static native String getValueAtImpl(long nativeResourceHandle, int index);

   static native String getClassTypeId();

   private static native int findImpl(long nativeResourceHandle, String target, boolean addIt);

   private static native void addFieldToContainerNative(long nativeResourceHandle, long containerHandle, String fieldName, int fieldType);

   /**
    * Construction takes the global lock directly because no instance exists yet to call
    * acquireLock on.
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

   private static native long ctorImpl();

   protected SoMFName(Inventor.ConstructorCommand dummy, long nativeResourceHandle)
   {
      super(dummy, nativeResourceHandle);
      initializeFields();
   }

   // Exposed methods from SoMFName.
   @Deprecated
   public SoMFName()
   {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
   }

   /**
    * Accesses a single value.
    * 
    * @deprecated Use getValueAt instead.
    */
   @Deprecated
   public String get1Value(int index)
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
    * Finds value in field. Same as find(targetValue, false).
    */
   public int find(String targetValue)
   {
      return find(targetValue, false);
   }

   /**
    * Accesses a single value from multiple-value fields.
    */
   public String getValueAt(int index)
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
   public SoMFName(SoFieldContainer container, String fieldName, SoField.FieldTypes type)
   {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
      // A null container is passed to native code as handle 0; the field is created before it is
      // registered.
      addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, type.getValue());
   }

   /**
    * Tests two fields for equal values. Unlike the <code>==</code> operator,
    * this compares the field contents rather than the object references.
    */
   @Override
   public boolean equals(Object object)
   {
      // The same object always equals itself, so no native comparison or lock is needed; a null
      // argument returns false.
      if (object == this)
         return true;
      if (object instanceof SoMFName)
      {
         SoMFName other = (SoMFName) object;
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
    * Sets the field to a single string value.
    */
   public void setValue(String newValue)
   {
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
    * Finds value in field; the addIt flag is passed on to the native search.
    */
   public int find(String targetValue, boolean addIt)
   {
      acquireLock(ObjectManager.globalLock);
      try
      {
         // A null target String is passed to native code as is; with addIt true the field may
         // grow.
         return findImpl(getNativeResourceHandle(), targetValue, addIt);
      }
      finally
      {
         releaseLock(ObjectManager.globalLock);
      }
   }

   /**
    * Changes a single value.
    */
   public void set1Value(int index, String newValue)
   {
      // onSet1Value gets the index before the native write, with no bounds check in this class.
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
}
