/*
 * Wraps a native single-value field that holds an SoMorphoLut2D. The native field is created under
 * ObjectManager.globalLock, and the four-argument constructor then adds it to a container with a
 * name, field type and optional default. getValue maps the native handle to its managed Java
 * object. Disposal clears the field, then disposes the table it held.
 */
package com.calnedor.imageviz.fields;

public class SoSFMorphoLut2D extends com.calnedor.inventor.fields.SoSFFieldContainer {
   private native static long getValueImpl(long handle);

   private native static long ctorImpl();
   /**
    * This is static and locks directly because it is evaluated as an argument to this(...), where
    * acquireLock cannot yet be used.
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
      // The table is captured before setValue(null) drops the field's reference. It is disposed
      // only when non-null and disposable, and the superclass cleanup runs afterward.
      com.calnedor.inventor.fields.SoFieldContainer instance = getValue();
      setValue(null);
      if (null != instance && instance.isDisposable()) {
         instance.dispose();
      }
      super.internalDispose();
   }

   protected SoSFMorphoLut2D(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long handle) {
      super(constructorCommand,handle);
      initializeFields();
   }

   native static String getClassTypeId();
   @Deprecated public SoSFMorphoLut2D() {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
   }

   @Override public com.calnedor.imageviz.nodes.luts.SoMorphoLut2D getValue() {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         long result = getValueImpl(getNativeResourceHandle());
         return com.calnedor.internal.ObjectManager.<com.calnedor.imageviz.nodes.luts.SoMorphoLut2D>getManagedObjectFor(com.calnedor.imageviz.nodes.luts.SoMorphoLut2D.class, result);
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   public SoSFMorphoLut2D(com.calnedor.inventor.fields.SoFieldContainer fieldContainer, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldType, com.calnedor.inventor.fields.SoFieldContainer default_object) {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
      // A null container becomes handle 0 and a null default becomes ZeroHandle.
      addFieldToContainerNative(getNativeResourceHandle(),(fieldContainer==null)?0:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue(), default_object != null ? default_object.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
   }
}
