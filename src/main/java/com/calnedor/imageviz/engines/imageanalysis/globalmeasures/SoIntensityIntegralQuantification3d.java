/*
 * Wraps a native image engine that has one image input and one analysis output, whose values are
 * read through the nested detail type. The public constructor creates the native engine while
 * holding the global lock. It then hands the handle to the protected constructor, which wraps each
 * native field as a managed Java object: the input is found by field name and the output through a
 * dedicated native getter. A detail object is built from an analysis result and reads its float
 * values with native calls on its handle. Its native object is freed, under the same global lock,
 * only when Java created it.
 */
package com.calnedor.imageviz.engines.imageanalysis.globalmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoIntensityIntegralQuantification3d extends SoImageVizEngine {
	/**
	 * Holds only a native handle, with no values of its own: each accessor passes that handle to a
	 * static native method and returns what it gives back.
	 */
	public static class SbVolumeDetail extends Inventor {
		private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
			private static native void deleteNativeHandleImpl(long nativeHandle);
			public NativeResourceHandle(Inventor owner, long nativeResourceHandle, ConstructorCommand ctorCommand) { super(owner, nativeResourceHandle, ctorCommand); }
	        /**
	         * Deletion takes ObjectManager.globalLock, the lock the engine constructors also hold,
	         * so native creation and deletion through these wrappers never run at the same time;
	         * the finally block releases the lock even if the native call throws.
	         */
	        protected void deleteNativeHandle(long h) { ObjectManager.globalLock.lock(); try { deleteNativeHandleImpl(h); } finally { ObjectManager.globalLock.unlock(); }}}
		// Only instances created from Java own and delete their native object
		@Override protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeResourceHandle) { if (ctorCommand != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand); else return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand); }

		private static native void setValueImpl(long thiz, long refDetail);
		private static native float getDensityImpl(long thiz);
		private static native float getIntensityIntegralImpl(long thiz);
		private static native long ctorImpl(long imageAnalysisResult, int cpuIndex);
		protected SbVolumeDetail(ConstructorCommand ctorCommand, long nativeResourceHandle) { super(ctorCommand, nativeResourceHandle); initializeFields(); }
		public SbVolumeDetail(SoImageAnalysisResult imageAnalysisResult) { this(imageAnalysisResult, 0); }
		/**
		 * A null result is not dereferenced but passed to the native constructor as ZeroHandle;
		 * the one-argument constructor reaches this one with cpuIndex 0.
		 */
		public SbVolumeDetail(SoImageAnalysisResult imageAnalysisResult, int cpuIndex) { this(ConstructorCommand.CreateInstance, ctorImpl((imageAnalysisResult != null) ? imageAnalysisResult.getNativeResourceHandle().longValue() : ZeroHandle, cpuIndex)); }
		/**
		 * refDetail must not be null: its handle is read before the native call, so null throws
		 * NullPointerException and the native side is never reached.
		 */
		public void setValue(SbVolumeDetail refDetail) { setValueImpl(getNativeResourceHandle(), refDetail.getNativeResourceHandle()); }
		public float getDensity() { return getDensityImpl(getNativeResourceHandle()); }
		public float getIntensityIntegral() { return getIntensityIntegralImpl(getNativeResourceHandle()); }
	}

	private static native long ctorImpl();
    /**
     * Holds the global lock for the native construction; finally releases it even when ctorImpl
     * throws.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }}
    
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
    public final com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput<com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoIntensityIntegralQuantification3d.SbVolumeDetail> outResult;
    
    private static native long getOutResultFieldHandle(long thiz);
    /**
     * initializeFields runs first, and then each final field is assigned here, which is why the
     * public constructor must delegate to this one. outResult gets SbVolumeDetail.class so the
     * wrapper is typed to the detail class.
     */
    protected SoIntensityIntegralQuantification3d(ConstructorCommand ctorCommand, long nativeResourceHandle) { super(ctorCommand, nativeResourceHandle); initializeFields();inImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoIntensityIntegralQuantification3d.SbVolumeDetail.class);}
    public SoIntensityIntegralQuantification3d() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }
}
