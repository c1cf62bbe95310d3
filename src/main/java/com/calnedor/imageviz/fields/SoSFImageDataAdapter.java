/*
 * Wraps a native single-value field that holds an SoImageDataAdapter. Native construction runs
 * under ObjectManager.globalLock, and the four-argument constructor then adds the new field to a
 * container under the given name, type and optional default. getValue resolves the stored native
 * handle to its managed Java wrapper. internalDispose releases the held adapter after unhooking it
 * from the field.
 */
package com.calnedor.imageviz.fields;

public class SoSFImageDataAdapter extends com.calnedor.inventor.fields.SoSFFieldContainer {
   private native static long getValueImpl(long handle);

   private native static long ctorImpl();
   /**
    * This is static and takes the global lock itself because it runs inside the this(...) argument
    * list, where instance methods are not yet usable.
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
   @Override  protected void internalDispose() {
      // The adapter is fetched before setValue(null) loses the reference, so it can still be
      // disposed afterward. Disposal happens only if it is non-null and disposable.
      com.calnedor.inventor.fields.SoFieldContainer instance = getValue();
      setValue(null);
      if (null != instance && instance.isDisposable()) {
         instance.dispose();
      }
      super.internalDispose();
   }

   protected SoSFImageDataAdapter(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long handle) {
      super(constructorCommand,handle);
      initializeFields();
   }

   native static String getClassTypeId();
   @Deprecated public SoSFImageDataAdapter() {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
   }

   @Override public com.calnedor.imageviz.nodes.images.SoImageDataAdapter getValue() {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         long result = getValueImpl(getNativeResourceHandle());
         return com.calnedor.internal.ObjectManager.<com.calnedor.imageviz.nodes.images.SoImageDataAdapter>getManagedObjectFor(com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class, result);
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   public SoSFImageDataAdapter(com.calnedor.inventor.fields.SoFieldContainer fieldContainer, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldType, com.calnedor.inventor.fields.SoFieldContainer default_object) {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
      // A null container becomes handle 0 and a null default becomes ZeroHandle.
      addFieldToContainerNative(getNativeResourceHandle(),(fieldContainer==null)?0:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue(), default_object != null ? default_object.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
   }
}
