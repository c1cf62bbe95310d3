/*
 * Wraps a native single-value field whose value is an SbKernel2i32, copied in and out through
 * native handles. Each accessor takes ObjectManager.globalLock, calls its native counterpart with
 * this field's handle, and releases the lock in a finally block even when the native call throws.
 * The public four-argument constructor creates the native field and then registers it by name in a
 * container.
 */
package com.calnedor.imageviz.fields;

public class SoSFKernel2i32 extends com.calnedor.inventor.fields.SoSField {
   private native static void getValueImpl(long handle, long valueHandle);

   private native static long getValueSizeImpl(long handle);

   private native static void setValueImpl(long handle, long valueHandle);

   private native static boolean equalsImpl(long handle, long otherHandle);
   private native static long ctorImpl();
   /**
    * This is static and locks directly because it is evaluated as an argument to this(...), where
    * no instance method can yet be called.
    */
   private static long ctorImplSync() {
      com.calnedor.internal.ObjectManager.globalLock.lock();
      try {
         return ctorImpl();
      } finally {
         com.calnedor.internal.ObjectManager.globalLock.unlock();
      }
   }

   private native static void addFieldToContainerNative(long handle, long fieldContainerHandle, String fieldName, int type, long default_handle);

   protected SoSFKernel2i32(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long handle) {
      super(constructorCommand,handle);
      initializeFields();
   }

   native static String getClassTypeId();
   @Deprecated public SoSFKernel2i32() {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
   }

   public void setValue(com.calnedor.imageviz.SbKernel2i32 value) {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         // A null kernel is not rejected; it is passed to the native setter as ZeroHandle.
         setValueImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   @Override  public boolean equals(Object obj) {
      // The identity check returns true without taking the lock. Null and any object that is not
      // an SoSFKernel2i32 give false, and two distinct fields are compared by equalsImpl on their
      // two native handles.
      if(obj == this) return true;
      if(obj instanceof SoSFKernel2i32) {
         SoSFKernel2i32 field=(SoSFKernel2i32) obj;
         acquireLock(com.calnedor.internal.ObjectManager.globalLock);
         try {
            return equalsImpl(getNativeResourceHandle(),field.getNativeResourceHandle());
         } finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
         }
      }
      return false;
   }

   public com.calnedor.imageviz.SbKernel2i32 getValue() {
      // A new SbKernel2i32 is allocated on every call as the destination that getValueImpl writes
      // into, so each call returns a distinct Java object.
      com.calnedor.imageviz.SbKernel2i32 dst = new com.calnedor.imageviz.SbKernel2i32();
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         getValueImpl(getNativeResourceHandle(), dst.getNativeResourceHandle());
         return dst;
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   public SoSFKernel2i32(com.calnedor.inventor.fields.SoFieldContainer fieldContainer, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldType, com.calnedor.imageviz.SbKernel2i32 default_object) {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
      // A null container becomes handle 0 and a null default becomes ZeroHandle, so both arguments
      // may be omitted.
      addFieldToContainerNative(getNativeResourceHandle(),(fieldContainer==null)?0:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue(), default_object != null ? default_object.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
   }

   public long getValueSize() {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         // The size comes straight from native code for this field's handle.
         return getValueSizeImpl(getNativeResourceHandle());
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }
}
