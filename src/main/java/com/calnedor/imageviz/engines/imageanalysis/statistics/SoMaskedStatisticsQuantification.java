/*
 * Wraps a native masked-statistics engine. The public constructor creates the native object under
 * the global lock, then the protected constructor binds computeMode, inImage and inMaskImage by
 * name and binds outResult through its own native getter. The nested SbStatisticsDetail wraps one
 * analysis result held in native memory. It exposes the pixel count, mean, minimum, maximum,
 * intensity range, standard deviation, skewness and kurtosis through getters. Each getter resolves
 * the current native handle on every call and forwards it to a static native method, and outResult
 * is parameterised with SbStatisticsDetail.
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

public class SoMaskedStatisticsQuantification  extends SoImageVizEngine  {

	/**** SbStatisticsDetail public inner class *****/
	public static class SbStatisticsDetail extends Inventor {
		/**
		 * Owns the native detail object for instances built with CreateInstance.
		 * deleteNativeHandle frees it while holding ObjectManager.globalLock, and the finally
		 * block releases the lock even if the native delete throws.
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
		
		/*********** SbStatisticsDetail in-occ native methods's declaration  *******/
		private static native float getMaximumImpl(long nativeHandle);
		private static native float getSkewnessImpl(long nativeHandle);
		private static native float getMinimumImpl(long nativeHandle);
		private static native float getMeanImpl(long nativeHandle);
		private static native float getIntensityRangeImpl(long nativeHandle);
		private static native float getStandardDeviationImpl(long nativeHandle);
		private static native long ctorImpl(long resultNativeHandle, int alg);
		private static native void setValueImpl(long nativeHandle, long DetailNativeHandle);
		private static native float getKurtosisImpl(long nativeHandle);
		private static native long getPixelNumberImpl(long nativeHandle);
		
		/*************SbStatisticsDetail created method's declaration *****************/
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
			// Only objects this class constructed itself get the deletable handle above. Any other
			// ConstructorCommand is wrapped in the shared NativeResourceHandle from the internal
			// package instead.
			if(cmd != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
			}
			return new NativeResourceHandle(this, nativeHandle, cmd);
		}
		
		protected SbStatisticsDetail(ConstructorCommand cmd , long nativeHandle) {
			super(cmd,nativeHandle);

			/* Fields initialization*/
			initializeFields();
		}

		/**
		 * Uses algorithm index 0; the two-argument constructor shows how the result handle reaches
		 * the native side.
		 */
		public SbStatisticsDetail(SoImageAnalysisResult result) {
			this(result,0);
		}

		/**
		 * The native count arrives as a long, so values beyond the int range are not truncated
		 * here.
		 */
		public long getPixelNumber() {
			long nativeHandle = getNativeResourceHandle();
			return getPixelNumberImpl(nativeHandle);
		}
		public SbStatisticsDetail(SoImageAnalysisResult result, int alg) {
			// A null result is passed to the native constructor as Inventor.ZeroHandle rather than
			// failing in Java. Pairing the returned handle with CreateInstance makes
			// createHandleForNativeResource attach the deletable handle.
			this(ConstructorCommand.CreateInstance,ctorImpl(((result!= null) ? result.getNativeResourceHandle() : Inventor.ZeroHandle),alg));
		}

		public float getMean() {
			long nativeHandle = getNativeResourceHandle();
			return getMeanImpl(nativeHandle);
		}

		/**
		 * Passes both native handles to setValueImpl, this object's first. detail must not be
		 * null: its handle is read before the native call, so a null argument throws
		 * NullPointerException.
		 */
		public void setValue(SbStatisticsDetail detail) {
			long nativeHandle = getNativeResourceHandle();
			long detailNativeHandle = detail.getNativeResourceHandle();
			setValueImpl(nativeHandle, detailNativeHandle);
		}

		public float getMinimum() {
			long nativeHandle = getNativeResourceHandle();
			return getMinimumImpl(nativeHandle);
		}

		public float getIntensityRange() {
			long nativeHandle = getNativeResourceHandle();
			return getIntensityRangeImpl(nativeHandle);
		}

		public float getStandardDeviation() {
			long nativeHandle = getNativeResourceHandle();
			return getStandardDeviationImpl(nativeHandle);
		}

		public float getSkewness() {
			long nativeHandle = getNativeResourceHandle();
			return getSkewnessImpl(nativeHandle);
		}

		public float getKurtosis() {
			long nativeHandle = getNativeResourceHandle();
			return getKurtosisImpl(nativeHandle);
		}

		public float getMaximum() {
			long nativeHandle = getNativeResourceHandle();
			return getMaximumImpl(nativeHandle);
		}
	}


	/*********** SoMaskedStatisticsQuantification native methods declaration *******/
	private static native long ctorImpl();

	/**
	 * Serialises native engine creation on ObjectManager.globalLock, and the finally block
	 * releases the lock even when ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoMaskedStatisticsQuantification.ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutResultFieldHandle(long nativeHandle);


	/***************SoMaskedStatisticsQuantification fields's declaration **********************/
	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
	public final SoSFImageDataAdapter inImage;
	public final SoSFImageDataAdapter inMaskImage;
	public final SoImageVizEngineAnalysisOutput<SbStatisticsDetail> outResult;

	/**
	 * Fields are bound only after super and initializeFields have run, because each lookup reads
	 * getNativeResourceHandle(). The three inputs are found by their string names, while outResult
	 * comes from the dedicated native getter and is typed with SbStatisticsDetail.
	 */
	protected SoMaskedStatisticsQuantification(ConstructorCommand cmd , long nativeHandle) {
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
		inMaskImage = ObjectManager.getManagedObjectFor(
				SoSFImageDataAdapter.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inMaskImage")));
		outResult = ObjectManager.getManagedObjectFor(
				SoImageVizEngineAnalysisOutput.class,
				Long.valueOf(getOutResultFieldHandle(getNativeResourceHandle())),
				SbStatisticsDetail.class);
	}

	/**
	 * Creates a new native engine under the lock and wraps it with CreateInstance.
	 */
	public SoMaskedStatisticsQuantification() {
		this(ConstructorCommand.CreateInstance,ctorImplSync());
	}
	
}
