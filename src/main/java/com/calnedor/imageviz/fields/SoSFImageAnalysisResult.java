/*
 * Wraps a native single-value field that holds an SoImageAnalysisResult, building on
 * SoSFAnalysisResult. Construction creates the native field under ObjectManager.globalLock, and
 * the four-argument form then registers it in a container by name. getValue turns the native
 * handle into its managed Java object. Disposal detaches the held result before disposing it.
 */
package com.calnedor.imageviz.fields;

public class SoSFImageAnalysisResult extends com.calnedor.imageviz.fields.SoSFAnalysisResult {
   private native static long getValueImpl(long handle);

   private native static long ctorImpl();
   /**
    * Locks the global lock directly because this static helper is evaluated as an argument to
    * this(...), before the object exists.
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
      // The current result is captured before setValue(null) clears the field. The captured result
      // is then disposed only if it is non-null and disposable, and super.internalDispose runs
      // last.
      com.calnedor.inventor.fields.SoFieldContainer instance = getValue();
      setValue(null);
      if (null != instance && instance.isDisposable()) {
         instance.dispose();
      }
      super.internalDispose();
   }

   protected SoSFImageAnalysisResult(com.calnedor.inventor.Inventor.ConstructorCommand constructorCommand, long handle) {
      super(constructorCommand,handle);
      initializeFields();
   }

   native static String getClassTypeId();
   @Deprecated public SoSFImageAnalysisResult() {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
   }

   /**
    * The return type narrows the inherited getValue. The native handle is resolved through
    * ObjectManager while the lock is still held, and the finally block releases the lock even if
    * either call throws.
    */
   @Override public com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult getValue() {
      acquireLock(com.calnedor.internal.ObjectManager.globalLock);
      try {
         long result = getValueImpl(getNativeResourceHandle());
         return com.calnedor.internal.ObjectManager.<com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult>getManagedObjectFor(com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult.class, result);
      } finally {
         releaseLock(com.calnedor.internal.ObjectManager.globalLock);
      }
   }

   public SoSFImageAnalysisResult(com.calnedor.inventor.fields.SoFieldContainer fieldContainer, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldType, com.calnedor.inventor.fields.SoFieldContainer default_object) {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
      addFieldToContainerNative(getNativeResourceHandle(),(fieldContainer==null)?0:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue(), default_object != null ? default_object.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
   }
}
