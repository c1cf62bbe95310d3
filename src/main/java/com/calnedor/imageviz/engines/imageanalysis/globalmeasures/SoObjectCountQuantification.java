/*
 * Wraps a native engine that takes one object image and produces two outputs: a label image, and
 * an analysis result read through the nested count detail. The public constructor builds the
 * native engine under the global lock and hands its handle to the protected constructor. That
 * constructor binds the input by its field name and each output by its own native getter. The
 * detail type is a thin handle: it is created from an analysis result and answers getObjectNumber
 * with a native call. It deletes its native object, again under the global lock, only when it was
 * created from Java.
 */
package com.calnedor.imageviz.engines.imageanalysis.globalmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoObjectCountQuantification extends SoImageVizEngine {
	public static class SbObjectCountDetail extends Inventor {
		private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
			private static native void deleteNativeHandleImpl(long nativeHandle);
			public NativeResourceHandle(Inventor owner, long nativeResourceHandle, ConstructorCommand ctorCommand) { super(owner, nativeResourceHandle, ctorCommand); }
	        /**
	         * Holding ObjectManager.globalLock keeps this native delete from overlapping any
	         * engine construction done through ctorImplSync; the lock is released in finally even
	         * if deletion throws.
	         */
	        protected void deleteNativeHandle(long h) { ObjectManager.globalLock.lock(); try { deleteNativeHandleImpl(h); } finally { ObjectManager.globalLock.unlock(); }}}
		// Only instances created from Java own and delete their native object
		@Override protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeResourceHandle) { if (ctorCommand != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand); else return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand); }

		private static native long getObjectNumberImpl(long thiz);
		private static native void setValueImpl(long thiz, long refDetail);
		private static native long ctorImpl(long imageAnalysisResult, int cpuIndex);
		protected SbObjectCountDetail(ConstructorCommand ctorCommand, long nativeResourceHandle) { super(ctorCommand, nativeResourceHandle); initializeFields(); }
		public SbObjectCountDetail(SoImageAnalysisResult imageAnalysisResult) { this(imageAnalysisResult, 0); }
		/**
		 * A null result becomes ZeroHandle instead of a NullPointerException; the one-argument
		 * form delegates here with cpuIndex 0.
		 */
		public SbObjectCountDetail(SoImageAnalysisResult imageAnalysisResult, int cpuIndex) { this(ConstructorCommand.CreateInstance, ctorImpl((imageAnalysisResult != null) ? imageAnalysisResult.getNativeResourceHandle().longValue() : ZeroHandle, cpuIndex)); }
		/**
		 * Returned as a Java long, so the native count is passed through without narrowing to int.
		 */
		public long getObjectNumber() { return getObjectNumberImpl(getNativeResourceHandle()); }
		/**
		 * refDetail's handle is read before the native call, so passing null throws
		 * NullPointerException.
		 */
		public void setValue(SbObjectCountDetail refDetail) { setValueImpl(getNativeResourceHandle(), refDetail.getNativeResourceHandle()); }
	}

	private static native long ctorImpl();
    /**
     * Native construction runs under the global lock, and finally unlocks it even when ctorImpl
     * fails.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }}
    
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inObjectImage;
    public final com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput<com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoObjectCountQuantification.SbObjectCountDetail> outResult;
    public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outLabelImage;
    
    private static native long getOutLabelImageFieldHandle(long thiz);
    private static native long getOutResultFieldHandle(long thiz);
    /**
     * All three final fields are assigned here after initializeFields, so every public constructor
     * must delegate to this one. outLabelImage is typed with both its field class and its image
     * value class, while outResult needs only the detail class.
     */
    protected SoObjectCountQuantification(ConstructorCommand ctorCommand, long nativeResourceHandle) { super(ctorCommand, nativeResourceHandle); initializeFields();inObjectImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));outLabelImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoObjectCountQuantification.SbObjectCountDetail.class);}
    public SoObjectCountQuantification() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }
}
