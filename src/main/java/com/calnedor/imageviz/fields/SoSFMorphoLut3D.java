/*
 * Wraps a native single-value field that holds an SoMorphoLut3D. The native field is created under
 * ObjectManager.globalLock, and the four-argument constructor then attaches it to a container with
 * a name, field type and optional default. getValue maps the stored native handle to its managed
 * Java object. Disposal detaches the table before disposing it.
 */
package com.calnedor.imageviz.fields;

public class SoSFMorphoLut3D extends com.calnedor.inventor.fields.SoSFFieldContainer {
   private native static long getValueImpl(long handle);

   private native static long ctorImpl();
   /**
    * The global lock is taken directly because this static helper runs as an argument to
    * this(...), before any instance exists.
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
      // The table is read before setValue(null) clears the field, so it can still be disposed. It
      // is disposed only if non-null and disposable, and the superclass cleanup follows.
      com.calnedor.inventor.fields.SoFieldContainer instance = getValue();
      setValue(null);
      if (null != instance && instance.isDisposable()) {
         instance.dispose();
      }
      super.internalDispose();
   }

   protected SoSFMorphoLut3D(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long handle) {
      super(constructorCommand,handle);
      initializeFields();
   }

   native static String getClassTypeId();
   @Deprecated public SoSFMorphoLut3D() {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
   }

   @Override public com.calnedor.imageviz.nodes.luts.SoMorphoLut3D getValue() {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         long result = getValueImpl(getNativeResourceHandle());
         return com.calnedor.internal.ObjectManager.<com.calnedor.imageviz.nodes.luts.SoMorphoLut3D>getManagedObjectFor(com.calnedor.imageviz.nodes.luts.SoMorphoLut3D.class, result);
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   public SoSFMorphoLut3D(com.calnedor.inventor.fields.SoFieldContainer fieldContainer, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldType, com.calnedor.inventor.fields.SoFieldContainer default_object) {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
      // A null container is passed as handle 0 and a null default as ZeroHandle.
      addFieldToContainerNative(getNativeResourceHandle(),(fieldContainer==null)?0:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue(), default_object != null ? default_object.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
   }
}
