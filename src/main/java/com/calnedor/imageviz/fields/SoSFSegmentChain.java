/*
 * Wraps a native single-value field that holds an SoSegmentChain. The native field is created
 * under ObjectManager.globalLock, and the four-argument constructor then registers it in a
 * container by name, type and optional default. getValue resolves the stored native handle to its
 * managed Java object. internalDispose unhooks the held chain from the field and then disposes it.
 */
package com.calnedor.imageviz.fields;

public class SoSFSegmentChain extends com.calnedor.inventor.fields.SoSFFieldContainer {
   private native static long getValueImpl(long handle);

   private native static long ctorImpl();
   /**
    * This is static and locks directly because it runs inside the this(...) argument list, where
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
   @Override  protected void internalDispose() {
      // The chain is fetched before setValue(null) removes the field's reference. It is disposed
      // only if it is non-null and disposable, and super.internalDispose runs last.
      com.calnedor.inventor.fields.SoFieldContainer instance = getValue();
      setValue(null);
      if (null != instance && instance.isDisposable()) {
         instance.dispose();
      }
      super.internalDispose();
   }

   protected SoSFSegmentChain(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long handle) {
      super(constructorCommand,handle);
      initializeFields();
   }

   native static String getClassTypeId();
   @Deprecated public SoSFSegmentChain() {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
   }

   @Override public com.calnedor.imageviz.nodes.geometries.SoSegmentChain getValue() {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         long result = getValueImpl(getNativeResourceHandle());
         return com.calnedor.internal.ObjectManager.<com.calnedor.imageviz.nodes.geometries.SoSegmentChain>getManagedObjectFor(com.calnedor.imageviz.nodes.geometries.SoSegmentChain.class, result);
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   public SoSFSegmentChain(com.calnedor.inventor.fields.SoFieldContainer fieldContainer, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldType, com.calnedor.inventor.fields.SoFieldContainer default_object) {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
      // A null container becomes handle 0 and a null default becomes ZeroHandle, so both may be
      // omitted.
      addFieldToContainerNative(getNativeResourceHandle(),(fieldContainer==null)?0:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue(), default_object != null ? default_object.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
   }
}
