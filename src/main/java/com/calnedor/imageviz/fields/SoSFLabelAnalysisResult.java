/*
 * Wraps a native single-value field that holds an SoLabelAnalysisResult, extending
 * SoSFAnalysisResult. The native field is created under ObjectManager.globalLock, and the
 * four-argument constructor then attaches it to a container by name. getValue converts the stored
 * native handle into the managed Java result object. Disposal unhooks the held result before
 * disposing it.
 */
package com.calnedor.imageviz.fields;

public class SoSFLabelAnalysisResult extends com.calnedor.imageviz.fields.SoSFAnalysisResult {
   private native static long getValueImpl(long handle);

   private native static long ctorImpl();
   /**
    * The global lock is taken directly because this static helper runs within the this(...)
    * argument list, before the object exists.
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
      // The result must be read before setValue(null) clears it. It is then disposed only if
      // non-null and disposable, and super.internalDispose runs last.
      com.calnedor.inventor.fields.SoFieldContainer instance = getValue();
      setValue(null);
      if (null != instance && instance.isDisposable()) {
         instance.dispose();
      }
      super.internalDispose();
   }

   protected SoSFLabelAnalysisResult(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long handle) {
      super(constructorCommand,handle);
      initializeFields();
   }

   native static String getClassTypeId();
   @Deprecated public SoSFLabelAnalysisResult() {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
   }

   /**
    * The return type narrows the inherited getValue. Handle lookup and the ObjectManager mapping
    * both happen under the lock, which the finally block always releases.
    */
   @Override public com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult getValue() {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         long result = getValueImpl(getNativeResourceHandle());
         return com.calnedor.internal.ObjectManager.<com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult>getManagedObjectFor(com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult.class, result);
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   public SoSFLabelAnalysisResult(com.calnedor.inventor.fields.SoFieldContainer fieldContainer, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldType, com.calnedor.inventor.fields.SoFieldContainer default_object) {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
      addFieldToContainerNative(getNativeResourceHandle(),(fieldContainer==null)?0:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue(), default_object != null ? default_object.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
   }
}
