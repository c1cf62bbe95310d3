/*
 * Wraps a native single-value field that holds a SoDataMeasureAttributes object and passes it
 * between Java and native code by handle. The public four-argument constructor creates the native
 * field, then attaches it by name to a container. getValue maps the stored native handle back to
 * its managed Java object. Disposal clears the field before disposing the object it held.
 */
package com.calnedor.imageviz.fields;

public class SoSFDataMeasureAttributes extends com.calnedor.inventor.fields.SoSFFieldContainer {
   private native static long getValueImpl(long handle);

   private native static long ctorImpl();
   /**
    * This is static and locks the global lock directly because it runs as an argument to
    * this(...), where no instance method such as acquireLock can be called yet.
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
      // The value is read first because setValue(null) drops the field's reference to it. The old
      // object is disposed only after the field has stopped pointing at it, and only if it reports
      // itself disposable.
      com.calnedor.inventor.fields.SoFieldContainer instance = getValue();
      setValue(null);
      if (null != instance && instance.isDisposable()) {
         instance.dispose();
      }
      super.internalDispose();
   }

   protected SoSFDataMeasureAttributes(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long handle) {
      super(constructorCommand,handle);
      initializeFields();
   }

   native static String getClassTypeId();
   @Deprecated public SoSFDataMeasureAttributes() {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
   }

   @Override public com.calnedor.imageviz.nodes.measures.SoDataMeasureAttributes getValue() {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         long result = getValueImpl(getNativeResourceHandle());
         return com.calnedor.internal.ObjectManager.<com.calnedor.imageviz.nodes.measures.SoDataMeasureAttributes>getManagedObjectFor(com.calnedor.imageviz.nodes.measures.SoDataMeasureAttributes.class, result);
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   public SoSFDataMeasureAttributes(com.calnedor.inventor.fields.SoFieldContainer fieldContainer, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldType, com.calnedor.inventor.fields.SoFieldContainer default_object) {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
      // A null container is passed as handle 0 and a null default as ZeroHandle, so both may be
      // omitted.
      addFieldToContainerNative(getNativeResourceHandle(),(fieldContainer==null)?0:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue(), default_object != null ? default_object.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
   }
}
