/*
 * Wraps a native Gaussian-noise measurement engine. The public constructor builds the native
 * engine under the global lock, and the protected constructor binds computeMode and inImage by
 * name and outResult through its own native getter. The nested SbGaussianNoiseDetail wraps one
 * analysis result in native memory and offers a single reading, the standard deviation, plus
 * setValue between two details. Each getter looks up the current native handle on every call and
 * forwards it to a static native method.
 */
package com.calnedor.imageviz.engines.imageanalysis.statistics;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoMeasureGaussianNoiseQuantification  extends SoImageVizEngine  {

	/**** SbGaussianNoiseDetail public inner class *****/
	public static class SbGaussianNoiseDetail extends Inventor {
		/**
		 * Native cleanup for details built with CreateInstance: the delete runs while
		 * ObjectManager.globalLock is held, and the finally block always unlocks.
		 */
		private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
			private static native void deleteNativeHandleImpl(long nativeHandle);
			public NativeResourceHandle(Inventor javaObject, long nativeResourceHandle, ConstructorCommand constructorCommand) {
				super(javaObject, nativeResourceHandle, constructorCommand);
			}
			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				ObjectManager.globalLock.lock();
				try {
					NativeResourceHandle.deleteNativeHandleImpl(nativeHandle);
				}
				finally {
					ObjectManager.globalLock.unlock();
				}
			}
		}
		
		/*********** SbGaussianNoiseDetail in-occ native methods's declaration  *******/
		private static native void setValueImpl(long nativeHandle, long DetailNativeHandle);
		private static native long ctorImpl(long resultNativeHandle, int alg);
		private static native float getStandardDeviationImpl(long nativeHandle);
		
		/*************SbGaussianNoiseDetail created method's declaration *****************/
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
			// Any command other than CreateInstance gets the shared internal NativeResourceHandle,
			// so only self-created details use the deletable handle above.
			if(cmd != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
			}
			return new NativeResourceHandle(this, nativeHandle, cmd);
		}
		
		protected SbGaussianNoiseDetail(ConstructorCommand cmd , long nativeHandle) {
			super(cmd,nativeHandle);

			/* Fields initialization*/
			initializeFields();
		}

		/**
		 * Delegates to the two-argument constructor with algorithm index 0.
		 */
		public SbGaussianNoiseDetail(SoImageAnalysisResult result) {
			this(result,0);
		}

		public float getStandardDeviation() {
			long nativeHandle = getNativeResourceHandle();
			return getStandardDeviationImpl(nativeHandle);
		}

		/**
		 * Detail must not be null: its handle is read before the native call, so a null argument
		 * throws NullPointerException. This object's handle is passed to setValueImpl first.
		 */
		public void setValue(SbGaussianNoiseDetail Detail) {
			long nativeHandle = getNativeResourceHandle();
			long DetailNativeHandle = Detail.getNativeResourceHandle();
			setValueImpl(nativeHandle, DetailNativeHandle);
		}

		public SbGaussianNoiseDetail(SoImageAnalysisResult result, int alg) {
			// A null result becomes Inventor.ZeroHandle before the native constructor is called,
			// so no Java-side exception arises here.
			this(ConstructorCommand.CreateInstance,ctorImpl(((result!= null) ? result.getNativeResourceHandle() : Inventor.ZeroHandle),alg));
		}
	}


	/*********** SoMeasureGaussianNoiseQuantification native methods declaration *******/
	private static native long ctorImpl();

	/**
	 * Holds ObjectManager.globalLock only for the native creation call and releases it in finally,
	 * even on an exception.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoMeasureGaussianNoiseQuantification.ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutResultFieldHandle(long nativeHandle);


	/***************SoMeasureGaussianNoiseQuantification fields's declaration **********************/
	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
	public final SoSFImageDataAdapter inImage;
	public final SoImageVizEngineAnalysisOutput<SbGaussianNoiseDetail> outResult;

	/**
	 * Binds the wrappers after super and initializeFields have run. outResult is parameterised
	 * with SbGaussianNoiseDetail and gets its handle from getOutResultFieldHandle, not from the
	 * by-name lookup used for the inputs.
	 */
	protected SoMeasureGaussianNoiseQuantification(ConstructorCommand cmd , long nativeHandle) {
		super(cmd,nativeHandle);

		/* Fields initialization*/
		initializeFields();

		/* Fields instanciation*/
		computeMode = ObjectManager.getManagedObjectFor(
				SoSFEnum.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "computeMode")),
				SoImageVizEngine.ComputeModes.class);
		inImage = ObjectManager.getManagedObjectFor(
				SoSFImageDataAdapter.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inImage")));
		outResult = ObjectManager.getManagedObjectFor(
				SoImageVizEngineAnalysisOutput.class,
				Long.valueOf(getOutResultFieldHandle(getNativeResourceHandle())),
				SbGaussianNoiseDetail.class);
	}

	public SoMeasureGaussianNoiseQuantification() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}
	
}
