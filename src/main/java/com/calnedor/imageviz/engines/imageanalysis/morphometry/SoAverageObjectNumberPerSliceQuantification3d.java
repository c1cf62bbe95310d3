/*
 * Provides a native quantification engine over an object image and a mask image, with one analysis
 * output typed by a nested detail class. Each detail wraps a native record built from an analysis
 * result and an index. It offers one float getter and can copy another record's values into itself
 * through setValue. The detail chooses its handle by constructor command, so native deletion under
 * the global lock happens only for records it created itself. Engine construction follows the
 * usual order: locked native creation, then field lookup by name.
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

public class SoAverageObjectNumberPerSliceQuantification3d extends SoImageVizEngine {

	public static class SbAverageObjectNumberPerSliceDetail extends Inventor {

		private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
			
			private final static native void deleteNativeHandleImpl(long nativeHandle);
			
			public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand constructor) {
				super(owner, nativeHandle, constructor);
			}
			
			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				// The global lock guards the native delete, and finally releases it on every exit
				// path.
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
			// Any command other than CreateInstance gets the plain handle from
			// com.calnedor.internal; only CreateInstance records get the nested handle that calls
			// deleteNativeHandleImpl.
			if (constructor != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructor);
			}
			return new NativeResourceHandle(this, nativeHandle, constructor);
		}
		
		protected SbAverageObjectNumberPerSliceDetail(ConstructorCommand command, long nativeResourceHandle) {
			super(command, nativeResourceHandle);
			initializeFields();
		}
		
		public SbAverageObjectNumberPerSliceDetail(SoImageAnalysisResult result) {
			// Defaults the index to 0, which is identical to calling the two-argument constructor
			// with (result, 0).
			this(result, 0);
		}
		
		public float getMeanObjectNumber() {
			return getMeanObjectNumberImpl(getNativeResourceHandle());
		}
		
		private static native float getMeanObjectNumberImpl(long nativeHandle);

		// Setter

		public void setValue(SbAverageObjectNumberPerSliceDetail other) {
			// A null other fails with NullPointerException in Java, because its native handle is
			// fetched before setValueImpl runs.
			setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
		}

		private static native void setValueImpl(long nativeHandle, long otherHandle);
		
		public SbAverageObjectNumberPerSliceDetail(SoImageAnalysisResult result, int index) {
			// A null result becomes ZeroHandle, so the null case is left to native code.
			this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : ZeroHandle, index));
		}

		private native static long ctorImpl(long resultHandle, int index);

	}

	public final SoSFImageDataAdapter inObjectImage;
	public final SoSFImageDataAdapter inMaskImage;
	public final SoImageVizEngineAnalysisOutput<SbAverageObjectNumberPerSliceDetail> outResult;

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

	protected SoAverageObjectNumberPerSliceQuantification3d(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		this.inMaskImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
		this.outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbAverageObjectNumberPerSliceDetail.class);
	}

	public SoAverageObjectNumberPerSliceQuantification3d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
}
