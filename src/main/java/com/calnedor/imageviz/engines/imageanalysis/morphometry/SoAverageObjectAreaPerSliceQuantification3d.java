/*
 * Wraps a native quantification engine that has an object image, a mask image and an analysis
 * result output, whose entries are read through a nested detail class. The detail class wraps one
 * native record built from an analysis result and an index. It exposes two float getters and a
 * setValue that copies from another record. A lock-guarded delete handle releases the native
 * memory behind a detail only when the detail was created with CreateInstance. The engine itself
 * follows the usual order: locked native creation, then field lookup by name.
 */
package com.calnedor.imageviz.engines.imageanalysis.morphometry;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoAverageObjectAreaPerSliceQuantification3d extends SoImageVizEngine {

	public static class SbAverageObjectAreaPerSliceDetail extends Inventor {

		private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
			
			private final static native void deleteNativeHandleImpl(long nativeHandle);
			
			public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand constructor) {
				super(owner, nativeHandle, constructor);
			}
			
			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(nativeHandle);
				} finally {
					ObjectManager.globalLock.unlock();
				}
				
			}
		}

		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructor, long nativeHandle) {
			// Only CreateInstance gets the nested deletable handle; any other command gets the
			// plain com.calnedor.internal handle, which carries no deleteNativeHandleImpl call.
			if (constructor != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructor);
			}
			return new NativeResourceHandle(this, nativeHandle, constructor);
		}
		
		protected SbAverageObjectAreaPerSliceDetail(ConstructorCommand command, long nativeResourceHandle) {
			super(command, nativeResourceHandle);
			initializeFields();
		}
		
		public SbAverageObjectAreaPerSliceDetail(SoImageAnalysisResult result) {
			// Shortcut for index 0: new SbAverageObjectAreaPerSliceDetail(result) builds the same
			// record as passing (result, 0).
			this(result, 0);
		}
		
		// Setter

		public void setValue(SbAverageObjectAreaPerSliceDetail other) {
			// Passing null as other throws NullPointerException before the native call, because
			// its handle is read first.
			setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
		}

		private static native void setValueImpl(long nativeHandle, long otherHandle);
		
		// Getters
		
		public float getMeanObjectSurface() {
			return getMeanObjectSurfaceImpl(getNativeResourceHandle());
		}
		
		private static native float getMeanObjectSurfaceImpl(long nativeHandle);

		public float getMeanVoxelNumber() {
			return getMeanVoxelNumberImpl(getNativeResourceHandle());
		}
		
		private static native float getMeanVoxelNumberImpl(long nativeHandle);

		public SbAverageObjectAreaPerSliceDetail(SoImageAnalysisResult result, int index) {
			// A null result is sent to native code as ZeroHandle instead of failing in Java; the
			// returned handle is owned as a CreateInstance object.
			this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : ZeroHandle, index));
		}

		private native static long ctorImpl(long resultHandle, int index);

	}

	public final SoSFImageDataAdapter inObjectImage;
	public final SoSFImageDataAdapter inMaskImage;
	public final SoImageVizEngineAnalysisOutput<SbAverageObjectAreaPerSliceDetail> outResult;

	private static native long ctorImpl();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	};
	
	private static native long getOutResultFieldHandle(long nativeHandle);

	protected SoAverageObjectAreaPerSliceQuantification3d(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		this.inMaskImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
		// The analysis output is parameterised with the nested detail class declared above.
		this.outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbAverageObjectAreaPerSliceDetail.class);
	}

	public SoAverageObjectAreaPerSliceQuantification3d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
}
